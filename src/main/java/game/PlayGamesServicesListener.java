package game;

/**
 * Marks the activity that hears about Play Games sign-in. Callers cast to MainActivity for its
 * members.
 */
public interface PlayGamesServicesListener {
}
