/*
 * Robolectric tests that store games through GameRecorder into the database and read them back
 * through the loaders. They then drive the statistics screen from the main activity: the card
 * list, its chart, a board's games history with a drawn board, removal of a board, and the empty
 * state. A fresh database before each test keeps the stored games to those the test records. Each
 * load is followed by settle so that posted results arrive before they are checked. The tall
 * screen qualifier gives the cards room to be laid out, which findViewHolderForAdapterPosition
 * needs, since it only returns attached holders.
 */
package app.statistics

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.settings.BoardChartHolder
import app.settings.BoardStatsAdapter
import app.settings.GameStatisticsAdapter
import app.settings.GameStatisticsViewHolder
import app.settings.GamesListener
import app.settings.StatisticsBinder
import app.settings.StatisticsFragment
import app.settings.StatisticsViewHolder
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import dk.calrinix.mastermind.MainActivity
import dk.calrinix.mastermind.R
import dk.calrinix.mastermind.TestSupport
import dk.calrinix.mastermind.TestSupport.settle
import dk.calrinix.mastermind.database.MastermindDatabase
import app.databinding.FragmentStatisticsBinding
import gamestats.GameStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Stored games and their statistics: the database and the statistics screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class StatisticsTest {
    /**
     * A getter, so the current application is fetched on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = TestSupport.freshDatabase()

    /**
     * Colours differ for every row and column: red is 10·row, green is 20·column. Answer colours
     * have red 250, which no cell reaches with up to 12 rows, so an answer can never match a guess
     * cell.
     */
    private fun cell(row: Int, column: Int) = Color.rgb(10 * row, 20 * column, 90)
    private fun answer(column: Int) = Color.rgb(250, 40 * column, 0)

    /** Stores one game as BoardFragment.endRound does; every board row holds distinct colours. */
    private fun record(colors: Int, rows: Int, columns: Int, unique: Boolean, learning: Boolean, won: Boolean,
                       seconds: Long, guesses: Int, points: Int, hints: Int) {
        // Builds the board row by row; row r holds cell(r, 0) through cell(r, columns − 1).
        val board = Array(rows) { r -> Array(columns) { c -> cell(r, c) } }
        runBlocking(Dispatchers.IO) {
            // Sets the shared database on BoardStatistic before recording; later reads of the cell
            // rows go through the same reference.
            BoardStatistic.mastermindDatabase = MastermindDatabase.getInstance(app)
            GameRecorder(colors, rows, columns, unique, learning, won, seconds, guesses, points, hints, board,
                IntArray(columns) { answer(it) }).record()
        }
        settle(1) // the next game gets a later id
    }

    /** Three games on 6 colours, 10 rows, 4 columns; one on 8 colours, 12 rows, 5 columns. */
    private fun storeGames() {
        record(6, 10, 4, unique = true, learning = false, won = true, seconds = 100, guesses = 3, points = 8, hints = 1)
        record(6, 10, 4, unique = false, learning = true, won = false, seconds = 250, guesses = 10, points = 0, hints = 2)
        record(6, 10, 4, unique = true, learning = false, won = true, seconds = 40, guesses = 5, points = 6, hints = 0)
        record(8, 12, 5, unique = true, learning = true, won = true, seconds = 70, guesses = 4, points = 9, hints = 3)
    }

    @Suppress("UNCHECKED_CAST")
    private fun boards(): List<BoardStatistic> {
        var result: List<*>? = null
        // The loader reports through its callback. If settle does not deliver a list, the null
        // cast below fails the test.
        runBlocking(Dispatchers.IO) { GameStatisticsLoader(app) { result = it }.load() }
        settle(2)
        return result as List<BoardStatistic>
    }

    private fun games(colors: Int, rows: Int, columns: Int): List<GameStatistics> {
        // A bare fragment with a plain RecyclerView and TextView as its binding gives the games
        // listener views to fill without an activity. The games are then read back from the
        // adapter it sets.
        val fragment = StatisticsFragment().apply { binding = FragmentStatisticsBinding(RecyclerView(app), TextView(app)) }
        runBlocking(Dispatchers.IO) { GamesByBoardLoader(app, colors, rows, columns, GamesListener(fragment, 1)).load() }
        settle(2)
        return ((fragment.binding!!.recyclerView as RecyclerView).adapter as GameStatisticsAdapter).statistics
    }

    @Test
    fun perBoardAggregatesMatchTheStoredGames() {
        storeGames()
        // The 6-colour board comes first, followed by the 8-colour one.
        val (a, b) = boards()
        assertEquals(listOf(6, 10, 4, 8, 12, 5), listOf(a.colors, a.rows, a.columns, b.colors, b.rows, b.columns))
        // Worked from storeGames: 3 games, 2 wins; points 8+0+6=14 with a maximum of 8; seconds
        // 100+250+40=390, from 40 to 250; guesses 3+10+5=18, from 3 to 10; hints 1+2+0=3 with a
        // maximum of 2.
        assertEquals(listOf(3, 2, 1, 1, 2, 14, 8, 40, 250, 390, 3, 10, 18, 3, 2),
            listOf(a.games, a.wins, a.losses, a.learningModeGames, a.uniqueColorGames, a.totalPoints, a.maxPoints,
                a.minSeconds, a.maxSeconds, a.totalSeconds, a.minGuesses, a.maxGuesses, a.totalGuesses, a.totalHints, a.maxHints))
        // Averages: 14/3 points, 390/3=130 s, wins only (100+40)/2=70 s, 18/3=6 guesses, 3/3=1
        // hint.
        assertArrayEquals(doubleArrayOf(14 / 3.0, 130.0, 70.0, 6.0, 1.0),
            doubleArrayOf(a.averagePoints, a.averageSeconds, a.averageWinSeconds, a.averageGuesses, a.averageHints), 1e-9)
        assertEquals(listOf(1, 1, 0, 1, 1, 9, 70, 70, 4, 3), listOf(b.games, b.wins, b.losses, b.learningModeGames,
            b.uniqueColorGames, b.totalPoints, b.minSeconds, b.maxSeconds, b.totalGuesses, b.totalHints))
    }

    @Test
    fun aBoardsGamesComeNewestFirstWithTheirColumnsAndCells() {
        storeGames()
        val games = games(6, 10, 4)
        val ids = games.map { it.gameId!! }
        assertEquals(ids.sortedDescending(), ids)
        // Argument order here is id, colours, rows, columns, learning, unique, won, seconds,
        // guesses, hints, points. Newest first, the 40 s game comes first and the 100 s game last.
        assertEquals(listOf(
            GameStatistics(ids[0], 6, 10, 4, false, true, true, 40L, 5, 0, 6),
            GameStatistics(ids[1], 6, 10, 4, true, false, false, 250L, 10, 2, 0),
            GameStatistics(ids[2], 6, 10, 4, false, true, true, 100L, 3, 1, 8)), games)
        assertEquals(listOf(9), games(8, 12, 5).map { it.points })
        // The first game's 3 guesses from the bottom up, then the answer row flagged at row 10.
        val cells = runBlocking(Dispatchers.IO) { BoardStatistic.mastermindDatabase.rowColumnStatisticsDao().get(ids[2]) }
        // Guess row r holds the board's row 9 − r, so rows 9, 8 and 7 are stored as 0 to 2. This
        // gives 3×4 guess cells plus 4 answer cells, 16 in all.
        val expected = (0 until 3).flatMap { r -> (0 until 4).map { c -> listOf(r, c, cell(9 - r, c), false) } } +
            (0 until 4).map { c -> listOf(10, c, answer(c), true) }
        // Compared as sets so that storage order does not matter; the size check below catches
        // duplicates a set would hide.
        assertEquals(expected.toSet(), cells.map { listOf(it.rowId, it.columnId, it.value, it.answer) }.toSet())
        assertEquals(expected.size, cells.size)
    }

    @Test
    fun deleteByBoardThenClearAll() {
        storeGames()
        // Removes only the 6×10×4 board; the 8-colour board and its game must stay.
        runBlocking(Dispatchers.IO) { BoardStatisticsDeleter(6, 10, 4).delete() }
        assertEquals(listOf(8), boards().map { it.colors })
        assertTrue(games(6, 10, 4).isEmpty())
        // Clears everything else; afterwards no board is left.
        runBlocking(Dispatchers.IO) { StatisticsClearer().clear() }
        assertTrue(boards().isEmpty())
    }

    // The statistics screen, from the app's start.

    private fun openStatistics(): Pair<MainActivity, RecyclerView> {
        // Games are stored after start and before the menu click, so the screen loads all four.
        val activity = TestSupport.start().get()
        storeGames()
        shadowOf(activity).clickMenuItem(R.id.board_statistics)
        settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("boardStatisticsFragment") as StatisticsFragment
        return activity to fragment.binding!!.recyclerView as RecyclerView
    }

    private fun bars(chart: BoardChartHolder): List<Float> {
        // Reads the chart's private data field by reflection. single() fails unless there is
        // exactly one data set, and each entry's y value is returned.
        val data = HorizontalBarChart::class.java.getDeclaredField("data").apply { isAccessible = true }.get(chart.binding.chart) as BarData
        return ((data.mDataSets.single() as BarDataSet).mEntries as List<*>).map { (it as Entry).y }
    }

    @Test
    fun screenShowsACardPerBoardAndTheChartCyclesItsCategories() {
        val (_, list) = openStatistics()
        // Position 0 holds the chart, positions 1 and 2 hold the two board cards, and position 3
        // holds a StatisticsViewHolder.
        assertEquals(listOf(0, 1, 1, 2), (0 until 4).map { list.adapter!!.getItemViewType(it) })
        assertTrue(list.findViewHolderForAdapterPosition(3) is StatisticsViewHolder)
        val figures = (1..2).map { (list.findViewHolderForAdapterPosition(it) as StatisticsBinder).binding }
            .map { listOf(it.gamesPlayedView, it.gamesWonView, it.scoreView, it.fastestTimeView).map { v -> v.text.toString() } }
        // Fastest times: 40 s shows as 00:00:40 and 70 s as 00:01:10.
        assertEquals(listOf(listOf("3", "2", "14", "00:00:40"), listOf("1", "1", "9", "00:01:10")), figures)
        val chart = list.findViewHolderForAdapterPosition(0) as BoardChartHolder
        val title = chart.binding.titleText.text.toString()
        // The first category is total points per board. A click moves to the next category, with a
        // new title and average points 14/3 and 9.
        assertEquals(listOf(14f, 9f), bars(chart))
        chart.itemView.performClick()
        assertNotEquals(title, chart.binding.titleText.text.toString())
        assertEquals(listOf((14 / 3.0).toFloat(), 9f), bars(chart))
    }

    @Test
    fun gamesHistoryListsTheBoardsGamesDrawsOneAndBackReturnsToTheCards() {
        val (activity, list) = openStatistics()
        (list.findViewHolderForAdapterPosition(1) as StatisticsBinder).binding.toolbar.menu.performIdentifierAction(R.id.show_games_history, 0)
        settle()
        assertEquals(3, list.adapter!!.itemCount)
        val rows = (0 until 3).map { (list.findViewHolderForAdapterPosition(it) as GameStatisticsViewHolder).binding }
        assertEquals(listOf("6", "0", "8"), rows.map { it.scoreValue.text.toString() })
        // The list is newest first, so index 2 is the first game recorded.
        val first = rows[2] // won in 3 guesses, 100 s, 1 hint, unique colours, no learning mode
        assertEquals(listOf(activity.getString(R.string.yes), "3", "00:01:40", "1", activity.getString(R.string.no), activity.getString(R.string.yes)),
            listOf(first.solvedValue, first.turnsValue, first.durationValue, first.hintsValue, first.learningModeValue, first.uniqueColorsValue).map { it.text.toString() })
        first.actionIcon.performClick()
        settle()
        // Ten guess rows plus the answer row make 11 children.
        val board = first.board
        assertEquals(11, board.childCount)
        // Rows are counted from the bottom child up, so row 10, the answer row, is child 0.
        fun dot(row: Int, column: Int) = ((board.getChildAt(board.childCount - 1 - row) as LinearLayout).getChildAt(column).background as GradientDrawable).color!!.defaultColor
        val empty = TypedValue().also { activity.theme.resolveAttribute(R.attr.king_backgroundElement, it, true) }.data
        // Row 5 was never guessed in a 3-guess game, so it shows the theme's empty background; row
        // 10 shows the answer.
        assertEquals(listOf(cell(9, 0), cell(7, 3), empty, answer(2)), listOf(dot(0, 0), dot(2, 3), dot(5, 1), dot(10, 2)))
        // The first back returns from the games list to the cards; the second back closes the
        // statistics screen.
        activity.onBackPressed()
        settle()
        assertTrue(list.adapter is BoardStatsAdapter)
        activity.onBackPressed()
        assertNull(activity.supportFragmentManager.findFragmentByTag("boardStatisticsFragment"))
    }

    @Test
    fun saveBoardResultAsksThenRemovesTheCardAndItsGames() {
        val (_, list) = openStatistics()
        (list.findViewHolderForAdapterPosition(1) as StatisticsBinder).binding.toolbar.menu.performIdentifierAction(R.id.save_board_result, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Nothing is removed while the dialog is open: still the chart, two cards and the last
        // item.
        assertEquals(4, list.adapter!!.itemCount)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Only entries with positive colours are compared, so just the 8-colour board is left.
        assertEquals(listOf(8), (list.adapter as BoardStatsAdapter).boardStatistics.map { (it as BoardStatistic).colors }.filter { it > 0 })
        assertEquals(listOf(8), boards().map { it.colors })
    }

    @Test
    fun withNothingStoredTheEmptyViewShows() {
        val activity = TestSupport.start().get()
        // Opened directly with nothing stored, so the empty view must show instead of the list.
        activity.showStatisticsFragment()
        settle()
        val binding = (activity.supportFragmentManager.findFragmentByTag("boardStatisticsFragment") as StatisticsFragment).binding!!
        assertEquals(View.VISIBLE, (binding.emptyView as TextView).visibility)
        assertEquals(View.GONE, (binding.recyclerView as RecyclerView).visibility)
    }
}
