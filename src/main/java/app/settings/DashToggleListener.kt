/*
 * Long-pressing a board cell switches its outline between a dashed stroke in a theme color and a
 * solid stroke in the color stored for that cell in game.board. The view's tag holds the current
 * state, and every toggle ends with a short tick vibration.
 */
package app.settings

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

// Toggles a dashed outline on a board cell
class DashToggleListener(
    private val game: BoardFragment,
    val row: Int,
    private val column: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Views that are not a TextView are ignored, but the long press is still reported as
        // handled.
        val view = v as? TextView ?: return true
        val dashedGradientDrawable = view.background as GradientDrawable
        val isDashed = view.tag == "dashed"

        if (isDashed) {
            // The solid stroke takes its color from game.board at this row and column, so it
            // matches whatever color the cell holds now.
            dashedGradientDrawable.setStroke(game.strokeWidth, game.board[row][column])
            view.tag = ""
        } else {
            // The two float arguments are the dash length and the gap between dashes.
            dashedGradientDrawable.setStroke(
                game.strokeWidth,
                game.colorHandler.resolveThemeAttribute(R.attr.king_pegContentDescription),
                15f,
                10f
            )
            view.tag = "dashed"
        }
        game.vibrate(game.tickVibrationMs)
        return true
    }
}
