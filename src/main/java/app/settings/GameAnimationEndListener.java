/*
 * Listens to a board animation and acts only when it ends; the cancel, repeat and start callbacks
 * do nothing.
 */
package app.settings;

import android.animation.Animator;

public final class GameAnimationEndListener implements Animator.AnimatorListener {
    public final BoardFragment boardFragment;

    public GameAnimationEndListener(BoardFragment boardFragment) {
        this.boardFragment = boardFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // With sequentialPositioning on, the selection animation is left in place at the end.
        // Otherwise clearSelectionAnimation runs on the fragment.
        if (!boardFragment.sequentialPositioning) {
            boardFragment.clearSelectionAnimation();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
