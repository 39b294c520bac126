package game;

/**
 * Marks the activity that hosts the board. Callers cast to MainActivity for its members.
 */
public interface BoardListener {
}
