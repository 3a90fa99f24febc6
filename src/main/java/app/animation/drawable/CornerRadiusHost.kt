package app.animation.drawable

/**
 * Owner of an animated corner radius, handed to CornerRadiusUpdater.
 */
interface CornerRadiusHost
