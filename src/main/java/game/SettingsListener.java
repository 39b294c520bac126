package game;

/**
 * Marks the activity that hosts the settings. Callers cast to MainActivity for its members.
 */
public interface SettingsListener {
}
