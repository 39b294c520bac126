package app.actions;

import app.settings.BoardFragment;

/**
 * Scrolls the board view fully in direction (130 is View.FOCUS_DOWN: the first rows are at the
 * bottom) when the view's queue runs it. kind names the posted action; 2 is this scroll.
 */
public final class PostedGameAction implements Runnable {
    public final int direction;
    public final int kind;
    public final BoardFragment fragment;

    public PostedGameAction(int direction, int kind, BoardFragment fragment) {
        this.direction = direction;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.binding.boardView.fullScroll(this.direction);
    }
}
