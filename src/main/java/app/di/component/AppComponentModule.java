package app.di.component;

/**
 * Module slot of AppComponent's constructor; it provides nothing.
 */
public final class AppComponentModule {}
