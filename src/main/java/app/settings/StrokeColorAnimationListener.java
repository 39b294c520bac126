/*
 * Chooses the stroke colour for the selected column as an animation begins: a theme colour for
 * locked columns or the colour given at construction.
 */
package app.settings;

import android.animation.Animator;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a column's stroke when its animation starts: strokeColor is the colour it animates to. The
 * width always comes from the fragment's strokeWidth, read at start time.
 */
public final class StrokeColorAnimationListener implements Animator.AnimatorListener {
    public final GradientDrawable strokeDrawable;
    public final int strokeColor;
    public final BoardFragment boardFragment;

    public StrokeColorAnimationListener(BoardFragment boardFragment, GradientDrawable strokeDrawable, int strokeColor) {
        this.boardFragment = boardFragment;
        this.strokeDrawable = strokeDrawable;
        this.strokeColor = strokeColor;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // selectedColumn -1 means no column is selected, and the stroke is left as it is. Any
        // other value must be a valid index into lockedColumns.
        int column = boardFragment.selectedColumn;
        if (column == -1) {
            return;
        }
        boolean locked = boardFragment.lockedColumns[column];
        // A locked column takes the theme colour of attribute 2130968889 while the round is
        // running, and strokeColor once isRoundOver() is true. For example, a locked column 2 gets
        // the theme colour mid-round, while unlocked columns always get strokeColor.
        if (locked && !boardFragment.isRoundOver()) {
            int strokeWidth = this.boardFragment.strokeWidth;
            PreferenceStore preferenceStore = boardFragment.colorHandler;
            if (preferenceStore != null) {
                strokeDrawable.setStroke(strokeWidth, preferenceStore.resolveThemeAttribute(2130968889));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("colorHandler");
                throw null;
            }
        }
        strokeDrawable.setStroke(boardFragment.strokeWidth, strokeColor);
    }
}
