package app.evtevan.ui.account.auth;

/**
 * Injection target of AppComponent.inject(AccountBinder), which sets nothing on it.
 */
public final class AccountBinder {}
