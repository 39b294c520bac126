/*
 * Handles long presses in two modes. In mode 0, long-pressing a color option dims it or restores
 * it. The option's new alpha is then copied to every cell on the board that holds that color. In
 * any other mode, long-pressing a cell in the current row locks or unlocks its column, with a
 * vibration and an accessibility announcement. Every path returns true, so the long press always
 * counts as handled.
 */
package app.settings

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get

// Consolidated long click listener for operational modes
class PegLongClickListener(
    private val board: BoardFragment,
    private val position: Int,
    private val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        when (mode) {
            0 -> { // Color Transparency Logic

                val textView = v as? TextView ?: return true
                val selectedGradientDrawable = textView.background as GradientDrawable
                val transparency = selectedGradientDrawable.alpha

                // An alpha equal to board.dimmedAlpha marks the option as dimmed. A long click then
                // restores opaqueAlpha and re-attaches the click listener; otherwise the option is
                // dimmed and loses its click listener so it cannot be picked.
                if (transparency == board.dimmedAlpha) {
                    selectedGradientDrawable.alpha = board.opaqueAlpha
                    textView.setOnClickListener(PegClickListener(
                        board, position, 0))
                } else {
                    selectedGradientDrawable.alpha = board.dimmedAlpha
                    textView.setOnClickListener(null)
                }

                // The alpha is read again after the toggle, so the board receives the new value.
                val alpha = selectedGradientDrawable.alpha

                // Every cell is scanned. For example, dimming the red option also dims every red
                // peg already placed in any row.
                for (row in 0 until board.numberOfRows) {
                    for (column in 0 until board.numberOfColumns) {
                        if (board.optionColors[position] == board.board[row][column]) {

                            // The child views of the board layout are indexed by row. Each row has
                            // a child tagged "guess" whose children are the cells, indexed by
                            // column.
                            val rowView = board.binding.board[row]

                            val guessRow = rowView
                                .findViewWithTag<ViewGroup>("guess")

                            val dot = guessRow[column] as TextView

                            val locationGradientDrawable =
                                dot.background as GradientDrawable

                            locationGradientDrawable.alpha = alpha
                        }
                    }
                }
                board.vibrate(board.tickVibrationMs)
                return true
            }

            else -> { // Column lock logic
                val vibrationMs = board.tickVibrationMs

                val textView = v as? TextView ?: return true
                val gradientDrawable = textView.background as GradientDrawable

                // Unlocking restores the stroke to the color stored for this cell in the current
                // row.
                if (board.lockedColumns[position]) {
                    board.lockedColumns[position] = false
                    gradientDrawable.setStroke(
                        board.strokeWidth,
                        board.board[board.currentRow][position])
                    board.vibrate(vibrationMs)

                    val announcement = board.getString(R.string.accessibleAnnouncementGuessUnlockedAccessibilityAction)
                    textView.announceForAccessibility(announcement)
                } else {
                    // At most numberOfColumns minus 1 columns may be locked at once. With 4
                    // columns and 3 already locked, a long press on the fourth does nothing: no
                    // stroke change, vibration or announcement.
                    val lockedCount = (0 until board.numberOfColumns).count { board.lockedColumns[it] }
                    if (lockedCount < board.numberOfColumns - 1) {
                        board.lockedColumns[position] = true
                        gradientDrawable.setStroke(
                            board.strokeWidth,
                            board.colorHandler.resolveThemeAttribute(
                                R.attr.king_pegContentDescription))

                        board.vibrate(vibrationMs)

                        val announcement = board.getString(R.string.AccessibleAnnouncementGuessLockedAccessibilityAction)
                        textView.announceForAccessibility(announcement)
                    }
                }
                return true
            }
        }
    }
}
