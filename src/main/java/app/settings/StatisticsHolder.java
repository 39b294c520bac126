package app.settings;

/**
 * Marks the holders GameStatisticsAdapter binds.
 */
public interface StatisticsHolder {
}
