/*
 * Empty interface implemented by AppComponent; it declares no members.
 */
package app.di.component;

public interface ApplicationComponent {}
