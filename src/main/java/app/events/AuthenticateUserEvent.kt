package app.events

/**
 * The AuthenticateUser outcome under the name the bus posts and observes it by.
 */
class AuthenticateUserEvent(isAuthenticated: Boolean) : AuthenticateUser(isAuthenticated)
