/*
 * Copies each value of a running ValueAnimator into the stroke color of one GradientDrawable,
 * keeping the width from game.strokeWidth.
 */
package app.settings

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class StrokeAnimationListener(
    private val background: GradientDrawable,
    private val game: BoardFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val strokeColor = animation.animatedValue as Int
        background.setStroke(game.strokeWidth, strokeColor)
    }
}
