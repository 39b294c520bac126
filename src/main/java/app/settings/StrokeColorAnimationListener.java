package app.settings;

import android.animation.Animator;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a column's stroke when its animation starts. Although it is named $strokeWidth, that field
 * is passed as the colour argument of setStroke. The width always comes from the fragment's
 * strokeWidth, read at start time.
 */
public final class StrokeColorAnimationListener implements Animator.AnimatorListener {
    public final GradientDrawable $strokeDrawable;
    public final int $strokeWidth;
    public final BoardFragment this$0;

    public StrokeColorAnimationListener(BoardFragment boardFragment, GradientDrawable gradientDrawable, int i) {
        this.this$0 = boardFragment;
        this.$strokeDrawable = gradientDrawable;
        this.$strokeWidth = i;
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
        GradientDrawable gradientDrawable = this.$strokeDrawable;
        BoardFragment boardFragment = this.this$0;
        int i = boardFragment.selectedColumn;
        // -1 means no column is selected, and the stroke is then left unchanged.
        if (i == -1) {
            return;
        }
        boolean booleanValue = boardFragment.lockedColumns[i];
        int i2 = this.$strokeWidth;
        // A locked column in an unfinished round gets the themed colour. colorHandler must be set
        // by then or this throws. Every other case uses the captured colour.
        if (booleanValue && !boardFragment.isRoundOver()) {
            int i3 = this.this$0.strokeWidth;
            PreferenceStore preferenceStore = boardFragment.colorHandler;
            if (preferenceStore != null) {
                gradientDrawable.setStroke(i3, preferenceStore.resolveThemeAttribute(2130968889));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("colorHandler");
                throw null;
            }
        }
        gradientDrawable.setStroke(boardFragment.strokeWidth, i2);
    }
}
