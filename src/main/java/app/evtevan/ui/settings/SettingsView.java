package app.evtevan.ui.settings;

/**
 * The settings screen's view: DeleteErrorListener under the name the settings classes use.
 */
public interface SettingsView extends DeleteErrorListener {
}
