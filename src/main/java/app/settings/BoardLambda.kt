package app.settings

import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.statistics.BoardStatistic
import actions.DelayedAction
import gamestats.CellColor
import kotlin.jvm.internal.Lambda
import android.graphics.drawable.GradientDrawable

// Consolidated lambdas for operational modes
class BoardLambda(
    private val mode:   Int,
    private val target: Any
) : Lambda<Unit>(1), Function1<Any, Unit> {

    /**
     * The mode decides how p1 and target are cast; a mismatched type throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when(mode) {
        0 -> { // (List<BoardStatistic>)
            // An empty statistics list shows the tutorial.
            if ((p1 as List<*>).isEmpty()) {
                (target as BoardFragment).showTutorial()
            }}

        1 -> { // (List<BoardStatistic>)
            // Schedules a delayed action whenever the summed count is a non-zero multiple of gamesPerReviewRequest
            (p1 as List<BoardStatistic>).run {
                with (target as BoardFragment) {
                    val gamesPlayed = sumOf {it.count }
                    if (gamesPlayed != 0 && gamesPlayed % gamesPerReviewRequest == 0) {
                        // The action runs on the main thread no earlier than reviewDelay plus
                        // reviewExtraDelay. For example, with gamesPerReviewRequest 4, a sum of 8 schedules
                        // it but 6 does not.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(5, this),
                            reviewDelay + reviewExtraDelay)
                    }}}}

        else -> { // (List<CellColor>) - draws the board cells with their colors
            val cellColors = p1 as List<CellColor>

            val viewHolder = target as GameStatisticsViewHolder
            val gameBoard = viewHolder.binding.board

            // Calculate sizes and margin
            val circleSize = (25 * Resources.getSystem().displayMetrics.density).toInt()
            // Sizes are dp converted with system density: at density 2, 50px circles, 8px margins
            // and 20px vertical margins.
            val margin = (4 * Resources.getSystem().displayMetrics.density).toInt()
            val verticalMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()

            // Get current theme color
            val currentThemeColor = TypedValue().apply {
                viewHolder.context.theme?.resolveAttribute(
                    R.attr.king_backgroundElement, this, true)
            }.data

            // One LayoutParams instance is shared by every dot.
            val layoutParams = LinearLayout.LayoutParams(circleSize, circleSize).apply {
                setMargins(margin, margin, margin, margin)
            }

            val rowsLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, verticalMargin, 0, verticalMargin)
            }

            // Create rows of TextViews dynamically
            for (i in 0..viewHolder.statistics?.rows!!) {
                // The row range is inclusive, so rows + 1 row layouts are added. Only the first
                // row gets the vertical margins.
                val rowLayout = LinearLayout(viewHolder.context).apply {
                    if (i == 0) setLayoutParams(rowsLayoutParams)
                }

                // Add TextViews to each row dynamically
                for (j in 0 until viewHolder.statistics?.columns!!) {
                    val bgGradient = (
                            ContextCompat.getDrawable(viewHolder.context, R.drawable.accessible_oval_board)!!.mutate() as GradientDrawable)
                    bgGradient.apply {
                        setColor(currentThemeColor)
                        setStroke(0, Color.BLACK)
                    }

                    val dot = TextView(viewHolder.context).apply {
                        background = bgGradient
                        gravity = Gravity.CENTER
                        setLayoutParams(layoutParams)
                    }

                    rowLayout.addView(dot)
                }

                // Add row layout to the gameboard
                gameBoard.addView(rowLayout)
            }

            // Color each listed cell, counting rows from the bottom
            for (cellColor in cellColors) {

                // Rows count from the bottom: with 6 row layouts, cellColor.row 0 is child 5. This
                // assumes gameBoard holds only these rows.
                val rowLayout = gameBoard[
                    gameBoard.childCount - 1 - cellColor.row] as LinearLayout
                val dotView = rowLayout[
                    cellColor.column] as TextView
                val backgroundGradient = dotView.background as GradientDrawable

                // Apply the cell color
                backgroundGradient.apply {
                    // The color must be non-null, or !! throws.
                    setColor(cellColor.color!!)
                    mutate()
                }
            }
        }}
    }
}
