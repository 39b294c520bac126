package view.state;

/**
 * The state that stands for "no superclass state"; its own superState is null.
 */
public final class EmptyState extends AbsSavedState {
}
