/*
 * Handles taps in two modes, chosen by the mode argument. In mode 0 a tapped TextView selects the
 * color option at position. In any other mode the tap clears the current row's cell at column
 * position. The clear fades the cell to emptyColor, stores emptyColor in board.board, clears the
 * text, unlocks the column and resets the outline.
 */
package app.settings

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

// Consolidated click listener for operational modes
class PegClickListener(
    private val board: BoardFragment,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(mode) {
            0 -> {
                if (v is TextView) {
                    board.selectColor(position)
                }
            }

            else -> {
                val cell = v as? TextView ?: return

                // Any running selection animation is stopped before this cell becomes the new
                // selection.
                board.clearSelectionAnimation()

                board.selectedCircleTextView = cell
                board.selectedColumn = position

                val colorDrawable = cell.background as GradientDrawable

                // The start color is read from board.board here, before the next line overwrites
                // it. Reversing these two steps would animate from emptyColor to emptyColor.
                board.animateDrawableColor(
                    colorDrawable,
                    board.board[board.currentRow][position],
                    board.emptyColor,
                    board.animDuration
                )

                board.board[board.currentRow][position] = board.emptyColor

                board.selectedCircleTextView.text = ""
                // A cleared cell never stays locked, even if its column was locked before the tap.
                board.lockedColumns[position] = false

                val strokeDrawable = board.selectedCircleTextView.background as GradientDrawable
                // The stroke is set from the value just written, which is emptyColor, so any lock
                // outline on this cell is removed.
                strokeDrawable.setStroke(board.strokeWidth, board.board[board.currentRow][position])
                strokeDrawable.alpha = board.opaqueAlpha

                if (board.sequentialPositioning) {
                    board.selectCell(position)
                }
            }
        }
    }
}
