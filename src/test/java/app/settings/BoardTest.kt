/*
 * Drives MainActivity's board under Robolectric on a fixed 360 by 640 dp xhdpi screen. open writes
 * settings into the mastermind preferences before the activity starts. The BoardFragment
 * extensions find options, guess cells and result pegs by child index and view tag. Tests fix the
 * secret with code rather than the random draw, act through clicks, touches, drags and back
 * presses, and then check fragment fields, snackbar text and stored games.
 */
package app.settings

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.os.Vibrator
import android.util.TypedValue
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.view.get
import dk.calrinix.mastermind.MainActivity
import dk.calrinix.mastermind.TestSupport
import dk.calrinix.mastermind.database.MastermindDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The board, from MainActivity's start, by clicks on the board's views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoardTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Preferences are written with commit, which is synchronous, before the activity starts, so it
     * reads them when it is created. An Int goes in with putInt and any other value is cast to
     * Boolean, so any other type throws ClassCastException.
     */
    private fun open(vararg settings: Pair<String, Any>, link: String? = null): Pair<MainActivity, BoardFragment> {
        val edit = app.getSharedPreferences("mastermind", Context.MODE_PRIVATE).edit()
        for ((key, value) in settings) if (value is Int) edit.putInt(key, value) else edit.putBoolean(key, value as Boolean)
        edit.commit()
        val activity = TestSupport.start(link).get()
        return activity to TestSupport.board(activity)
    }

    /**
     * Option indexes are child positions in options and match optionColors indexes, which code
     * relies on.
     */
    private fun BoardFragment.option(i: Int) = binding.options[i]
    /**
     * row is the board's child index, and column is the index inside that row's view tagged guess.
     */
    private fun BoardFragment.cell(row: Int, column: Int) = binding.board[row].findViewWithTag<ViewGroup>("guess")[column] as TextView
    /**
     * For example, code(0, 1, 2, 3) makes the secret the first four option colours.
     */
    private fun BoardFragment.code(vararg options: Int) { correctAnswer = options.map { optionColors[it] }.toIntArray() }
    /**
     * Each click fills the selected cell. The check button is pressed only when autoCheck is off,
     * because with autoCheck on a full row is checked without it.
     */
    private fun BoardFragment.play(vararg options: Int) {
        options.forEach { option(it).performClick() }
        if (!autoCheck) binding.checkButton.performClick()
    }
    /**
     * The !! fails the test if the snackbar has no text view.
     */
    private fun BoardFragment.message() = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.text.toString()

    /** Right colour in the right place, and right colour elsewhere, as the result pegs of row show them. */
    private fun BoardFragment.result(row: Int): Pair<Int, Int> {
        // Pegs of any other colour count toward neither figure; on a four-column row, 4 to 0 means
        // the row is solved.
        val pegs = binding.board[row].findViewWithTag<ViewGroup>("result").children.map { (it.background as GradientDrawable).color!!.defaultColor }.toList()
        return pegs.count { it == colorHandler.resultCorrectPositionColor } to pegs.count { it == colorHandler.resultCorrectColor }
    }

    /**
     * Events are 10 ms apart and x is 300 + dx * min(i, 2) / 2. With dx 250 that gives 300, 425,
     * 550 and 550, so the pointer covers the full distance in 20 ms and lifts where the last move
     * ended.
     */
    private fun fling(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val events = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        events.forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 300 + dx * minOf(i, 2) / 2, 300 + dy * minOf(i, 2) / 2, 0))
        }
    }

    @Test
    fun startUsesStoredThemeAndBoardSize() {
        // With 7 rows, the first guess goes in row 6, the highest index, and 5 colours give 5
        // options.
        val (activity, board) = open("colortheme" to R.style.Theme_MasterMind_Brown, "colors_" to 5, "columns_" to 3, "rows_" to 7)
        val primary = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(activity.getColor(R.color.brown_primary), primary.data)
        assertEquals(7, board.binding.board.childCount)
        assertEquals(3, (board.binding.board[0].findViewWithTag<ViewGroup>("guess")).childCount)
        assertEquals(5, board.binding.options.childCount)
        assertTrue(board.correctAnswer.size == 3 && board.correctAnswer.all { it in board.optionColors })
        assertEquals(6, board.currentRow)
    }

    @Test
    fun deepLinksOpenTheBoard() {
        // Only the play link puts a settings value into the fragment's arguments. Both links open
        // the default board of 10 rows, guessing from row 9.
        for (link in listOf("mastermind://app/play?settings=x", "mastermind://app/main")) {
            val board = open(link = link).second
            assertEquals(if ("play" in link) "x" else null, board.arguments?.getString("settings"))
            assertEquals(10, board.binding.board.childCount)
            assertEquals(9, board.currentRow)
        }
    }

    @Test
    fun gamesWonAndLostAreShownAndStored() {
        // Two rows under the default 6 colours and 4 columns, which the later query for (6, 2, 4)
        // depends on.
        val (_, board) = open("rows_" to 2)
        board.code(0, 1, 2, 3)
        board.option(0).performClick()
        board.option(5).performClick()
        // Clicking the filled cell clears it and selects its column, so play(1, 2, 3) then fills
        // columns 1 to 3 and the row reads 0, 1, 2, 3.
        board.cell(1, 1).performClick()
        assertEquals(board.emptyColor, board.board[1][1])
        assertEquals(1, board.selectedColumn)
        board.play(1, 2, 3)
        assertEquals(4 to 0, board.result(1))
        assertTrue(board.isRoundOver())
        assertEquals(app.getString(R.string.board_won, 1), board.message())
        assertTrue(ShadowToast.getLatestToast() != null)

        board.snackbar.view.findViewById<View>(R.id.snackbar_action)!!.performClick()
        assertFalse(board.isRoundOver())
        assertEquals(1, board.currentRow)
        board.code(0, 0, 0, 0)
        board.play(1, 1, 1, 1)
        board.play(1, 1, 1, 1)
        assertEquals(app.getString(R.string.board_lost), board.message())
        assertEquals(View.VISIBLE, board.binding.statusBinding.root.visibility)
        // board.board has one row past the two guess rows, at index 2, which holds the revealed
        // code.
        assertEquals(board.correctAnswer.toList(), board.board[2].toList())
        TestSupport.settle()
        // The read runs on Dispatchers.IO under runBlocking. game_id DESC puts the lost game (2
        // guesses, 0 points) before the earlier win (1 guess, 2 points).
        val games = runBlocking(Dispatchers.IO) { MastermindDatabase.getInstance(app).gameStatisticsDao().getGameStatistics(6, 2, 4) }
        assertEquals(listOf(false to 2, true to 1), games.map { it.won to it.guesses })
        assertEquals(listOf(0, 2), games.map { it.points })
    }

    @Test
    fun scoringCountsRepeatedColoursOnce() {
        val (_, board) = open()
        board.code(0, 0, 1, 2)
        board.play(0, 1, 0, 0)
        board.play(0, 0, 0, 0)
        board.play(2, 2, 0, 0)
        board.play(1, 2, 3, 4)
        // Against the secret 0, 0, 1, 2, the guess 0, 1, 0, 0 has one exact match, and its
        // leftovers 1, 0, 0 against 0, 1, 2 give 2 more. The guess 2, 2, 0, 0 has no exact match,
        // and its colour counts give min(2, 1) + min(2, 2) = 3. Each secret peg is matched at most
        // once.
        assertEquals(listOf(1 to 2, 2 to 0, 0 to 3, 0 to 2), (9 downTo 6).map { board.result(it) })
        assertEquals(5, board.currentRow)
    }

    @Test
    fun uniqueColoursDrawNoRepeatsAndRefuseARepeatedCode() {
        val (activity, board) = open("uniquecolors" to true, "colors_" to 4)
        // Ten fresh draws with 4 colours and 4 columns must each be a permutation of all four
        // colours.
        repeat(10) {
            shadowOf(activity).clickMenuItem(R.id.board_new_game)
            assertEquals(4, board.correctAnswer.distinct().size)
        }
        shadowOf(activity).clickMenuItem(R.id.board_two_players)
        // Option 1 used twice is refused, and gameMode stays at 2, the code maker's mode.
        listOf(0, 1, 1, 2).forEach { board.option(it).performClick() }
        board.binding.statusBinding.button.performClick()
        assertEquals(app.getString(R.string.two_player_invalid_code_error), board.message())
        assertEquals(2, board.gameMode)
    }

    @Test
    fun twoPlayersCodeMakerHandsTheCodeToTheBreaker() {
        val (activity, board) = open()
        shadowOf(activity).clickMenuItem(R.id.board_two_players)
        assertEquals(app.getString(R.string.board_code_maker_text), activity.supportActionBar!!.subtitle)
        val done = board.binding.statusBinding.button
        board.option(3).performClick()
        board.option(1).performClick()
        // Two pegs out of four are an incomplete code. The next two make 3, 1, 4, 1, whose
        // repeated 1 is allowed because unique colours is off.
        done.performClick()
        assertEquals(app.getString(R.string.two_player_incomplete_code_error), board.message())
        assertEquals(2, board.gameMode)
        board.option(4).performClick()
        board.option(1).performClick()
        done.performClick()
        // Mode 3 is the code breaker's turn, so guessing the same four colours wins on the first
        // row.
        assertEquals(3, board.gameMode)
        assertEquals(View.GONE, board.binding.statusBinding.root.visibility)
        assertEquals(app.getString(R.string.two_player_codebreaker_text), activity.supportActionBar!!.subtitle)
        board.play(3, 1, 4, 1)
        assertEquals(app.getString(R.string.board_won, 1), board.message())
    }

    @Test
    fun autoCheckChecksAFullRow() {
        val (_, board) = open("autocheck" to true)
        assertEquals(View.GONE, board.binding.checkButton.visibility)
        board.code(1, 1, 1, 1)
        // Filling the fourth cell checks the row. 0, 1, 0, 0 against 1, 1, 1, 1 gives one exact
        // match, and play moves to row 8.
        board.play(0, 1, 0, 0)
        assertEquals(1 to 0, board.result(9))
        assertEquals(8, board.currentRow)
    }

    @Test
    fun columnLockCarriesColoursAndLeavesOneColumnFree() {
        val (_, board) = open()
        board.code(5, 5, 5, 5)
        listOf(0, 1, 2, 3).forEach { board.option(it).performClick() }
        (0..3).forEach { board.cell(9, it).performLongClick() }
        assertEquals(listOf(true, true, true, false), board.lockedColumns.toList())
        board.binding.checkButton.performClick()
        assertEquals(board.optionColors.take(3) + board.emptyColor, board.board[8].toList())
        assertEquals(3, board.selectedColumn)
        board.cell(8, 0).performClick()
        assertFalse(board.lockedColumns[0])
    }

    @Test
    fun dimmedOptionAndDashedMarker() {
        val (_, board) = open()
        board.code(5, 5, 5, 5)
        board.play(0, 1, 2, 3)
        val option = board.option(0)
        // A long click dims option 0 and its peg in the checked row. While dimmed, clicking the
        // option places nothing, and a second long click restores it.
        option.performLongClick()
        assertEquals(board.dimmedAlpha, (option.background as GradientDrawable).alpha)
        assertEquals(board.dimmedAlpha, (board.cell(9, 0).background as GradientDrawable).alpha)
        option.performClick()
        assertEquals(board.emptyColor, board.board[8][0])
        option.performLongClick()
        option.performClick()
        assertEquals(board.optionColors[0], board.board[8][0])

        val marked = board.cell(9, 2)
        // Long clicks on a checked cell toggle a dashed outline, with a dash width of 15 and then
        // 0.
        marked.performLongClick()
        assertEquals(15f, shadowOf(marked.background as GradientDrawable).strokeDashWidth)
        marked.performLongClick()
        assertEquals(0f, shadowOf(marked.background as GradientDrawable).strokeDashWidth)
    }

    @Test
    fun dragAndDropPutsTheOptionColourInTheCell() {
        val (_, board) = open("draganddrop" to true)
        // A touch down on an option vibrates for dragVibrationMs. The drop's clip text 2 puts
        // option 2's colour into cell (9, 3).
        board.option(2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(board.dragVibrationMs, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        val drop = DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, ClipData.newPlainText("2", "2"), null, null, false)
        board.cell(9, 3).dispatchDragEvent(drop)
        assertEquals(board.optionColors[2], board.board[9][3])
    }

    @Test
    fun swipesMoveTheSelectionAndCheck() {
        val (_, board) = open("gestures" to true, "rows_" to 3)
        val view = board.binding.boardView
        // A 250 px swipe right moves the selection one column. A 250 px swipe up checks the row,
        // which is incomplete, so only the message shows.
        fling(view, 250f, 0f)
        assertEquals(1, board.selectedColumn)
        fling(view, 60f, 0f) // fast, but shorter than a swipe
        assertEquals(1, board.selectedColumn)
        fling(view, -250f, 0f)
        assertEquals(0, board.selectedColumn)
        fling(view, 0f, -250f)
        assertEquals(app.getString(R.string.board_incomplete_row), board.message())
    }

    /**
     * Under SDK 35 the platform's own back handling asks the activity task manager, which
     * Robolectric does not run, to finish or move the task; so the test counts the presses that
     * reach the activity's default back handling (its OnBackPressedDispatcher) instead.
     */
    @Suppress("DEPRECATION")
    @Test
    fun backTwiceWithinDelayLeaves() {
        // The 1600 ms pause outlasts MainActivity's delay, so the second press does not leave. The
        // third press, right after it, does.
        val (activity, board) = open()
        var left = 0
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { left++ }
        })
        activity.onBackPressed()
        assertEquals(app.getString(R.string.back_toast), board.message())
        Thread.sleep(1600) // MainActivity reads the wall clock
        activity.onBackPressed()
        assertEquals(0, left)
        activity.onBackPressed()
        assertEquals(1, left)
    }

    @Test
    fun screensOnTheBackStackStayUntilPoppedOneByOne() {
        val manager = open().first.supportFragmentManager
        // Each commit is settled before the next one, so both entries are on the back stack, and
        // one pop removes only the later entry.
        for (tag in listOf("first", "second")) {
            manager.beginTransaction().add(R.id.container, TintPreviewFragment(), tag).addToBackStack(tag).commit()
            TestSupport.settle(3)
        }
        assertEquals(2, manager.backStackEntryCount)
        manager.popBackStack()
        TestSupport.settle(3)
        assertEquals(listOf(true, false), listOf("first", "second").map { manager.findFragmentByTag(it) != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun howToPlayShowsOnAFirstStartInTheCurrentColoursUntilAGameIsStored() {
        // The colours are stored under the four preference keys before the first start, so the
        // how-to-play pegs have to draw in them.
        val colours = intArrayOf(0xFF102030.toInt(), 0xFF405060.toInt(), 0xFF708090.toInt(), 0xFFA0B0C0.toInt())
        app.getSharedPreferences("mastermind", Context.MODE_PRIVATE).edit().putInt("optioncolor1", colours[0]).putInt("optioncolor2", colours[1])
            .putInt("resultcorrectpositionandcolor", colours[2]).putInt("resultcorrectcolor", colours[3]).commit()
        val activity = TestSupport.start(leaveHowToPlay = false).get()
        val board = TestSupport.board(activity)
        val b = TestSupport.howToPlay(activity)!!.binding
        assertTrue(board.isHidden)
        assertEquals(app.getString(R.string.how_to_play_label_title), activity.supportActionBar!!.title)
        // NATIVE graphics mode draws real pixels. Each peg's drawable is painted into an 8 by 8
        // bitmap, and its centre pixel is read.
        fun drawn(peg: Any?): Int {
            val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            (peg as ImageView).drawable.apply { setBounds(0, 0, 8, 8) }.draw(Canvas(bitmap))
            return bitmap.getPixel(4, 4)
        }
        // Option pegs 2 and 3 share optioncolor2. Result pegs 2 and 4 take the right-position
        // colour, and pegs 1 and 3 take the right-colour one.
        assertEquals(listOf(0, 1, 1, 2, 3, 2, 3).map { colours[it] }, listOf(b.optionPeg1, b.optionPeg2, b.optionPeg3, b.resultPeg2, b.resultPeg1, b.resultPeg4, b.resultPeg3).map(::drawn))

        activity.onBackPressed()
        assertNull(TestSupport.howToPlay(activity))
        assertFalse(board.isHidden)
        assertEquals(app.getString(R.string.app_name), activity.supportActionBar!!.title)
        board.code(0, 1, 2, 3)
        board.play(0, 1, 2, 3)
        TestSupport.settle()
        // Once a game is stored, a new activity no longer opens how-to-play.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.settle()
        assertNull(TestSupport.howToPlay(again))
    }

    @Test
    fun turningTheDeviceKeepsTheGameOnTheBoardAndWithSettingsOpen() {
        val controller = TestSupport.start()
        val activity = controller.get()
        val board = TestSupport.board(activity)
        board.code(0, 1, 3, 2)
        board.play(0, 1, 2, 3)
        fun state() = listOf(board.correctAnswer.toList(), board.board.map { it.toList() }, board.currentRow, board.result(board.numberOfRows - 1))
        val before = state()
        // Landscape, then portrait; assertSame shows that the activity and the board survive
        // without being recreated.
        fun turn() {
            for (qualifiers in listOf("+land", "+port")) {
                RuntimeEnvironment.setQualifiers(qualifiers)
                controller.configurationChange()
                TestSupport.settle(3)
            }
            assertSame(activity, controller.get())
            assertSame(board, TestSupport.board(activity))
            assertEquals(before, state())
        }
        turn()
        // The secret 0, 1, 3, 2 against the guess 0, 1, 2, 3 gives two exact matches and two
        // swapped ones.
        assertEquals(2 to 2, board.result(board.numberOfRows - 1))
        // Home opens the settings fragment and hides the board. The fragment has to survive the
        // turn, and back has to restore the same game.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        TestSupport.settle(3)
        val settings = activity.supportFragmentManager.findFragmentByTag("settingsFragment")!!
        turn()
        assertSame(settings, activity.supportFragmentManager.findFragmentByTag("settingsFragment"))
        assertTrue(board.isHidden)
        activity.onBackPressed()
        TestSupport.settle(3)
        assertFalse(board.isHidden)
        assertEquals(before, state())
    }
}
