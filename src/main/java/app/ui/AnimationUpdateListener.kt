/*
 * Applies each ValueAnimator frame to a target chosen by type: alpha copies the animated Float
 * into the FadeRow content's alpha, scale invalidates the parent of the holder's content view, and
 * any other type sets the animated Int as a GradientDrawable colour.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.widget.ContentLayout
import app.widget.WidgetHolder

private const val ANIM_ALPHA = 0
private const val ANIM_SCALE = 1

class AnimationUpdateListener(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Always builds a scale listener whose target is the holder.
     */
    constructor(holder: WidgetHolder, view: View) : this(ANIM_SCALE, holder)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            ANIM_ALPHA -> {
                (target as FadeRow).let {
                    it.content.alpha = animation.animatedValue as Float
                }
            }

            ANIM_SCALE -> {
                (((target as WidgetHolder).host as ContentLayout).content.parent as View).invalidate()
            }

            // Any other type animates the background colour
            else -> {
                (target as GradientDrawable).setColor(animation.animatedValue as Int)
            }
        }
    }
}
