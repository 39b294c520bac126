/*
 * Runs one code-guessing board: newGame reads the stored settings, builds the peg views and draws
 * a hidden code, and advanceRow makes each next row current. selectColor paints the selected cell
 * through animateDrawableColor, and checkCurrentRow scores a full row into its result pegs and
 * then advances, wins or loses. endRound reveals the code, offers a new game and stores the game
 * on a background coroutine. The board array and the peg views are kept in step by row and column.
 * selectedColumn, selectedCircleTextView and selectionAnimator form the selection state that every
 * selection method shares.
 */
package app.settings

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import app.actions.PostedGameAction
import app.databinding.BoardBinding
import app.statistics.BoardStatistic
import app.statistics.GameRecorder
import app.statistics.GameStatisticsLoader
import app.ui.AnimationUpdateListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import dk.calrinix.mastermind.MainActivity
import dk.calrinix.mastermind.database.MastermindDatabase
import game.PlayGamesServicesHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The game board. Rows are children of binding.board from the top, so the first guess is row
 * numberOfRows - 1 at the bottom and currentRow counts down; board has one row more, numberOfRows,
 * for the code row in statusBinding. gameMode is 0 for one player, 2 while the code maker sets the
 * code and 3 while the code breaker plays it.
 */
class BoardFragment : Fragment() {
    lateinit var binding: BoardBinding
    /**
     * A cell holding emptyColor is unfilled; selectNextCell, autoCheck and checkCurrentRow all
     * test for it.
     */
    lateinit var board: Array<Array<Int>>
    /**
     * The hidden code, one colour per column; in code maker mode it starts all emptyColor and is
     * filled as the maker paints.
     */
    lateinit var correctAnswer: IntArray
    lateinit var optionColors: ArrayList<Int>
    /**
     * Columns whose colour advanceRow carries up into each new row; newGame resets them all to
     * false.
     */
    lateinit var lockedColumns: BooleanArray
    /**
     * The view of selectedColumn in the current row; it has meaning only while selectedColumn is
     * not -1.
     */
    lateinit var selectedCircleTextView: TextView
    lateinit var colorHandler: PreferenceStore
    lateinit var playGamesServicesHandler: PlayGamesServicesHandler
    lateinit var snackbar: Snackbar
    /**
     * Starts at numberOfRows, the code row, after newGame, and drops by one with each advanceRow;
     * an unsolved row 0 loses.
     */
    var currentRow = 0
    var numberOfRows = 0
    @JvmField var numberOfColumns = 0
    @JvmField var emptyColor = 0
    /**
     * -1 means no cell is selected, and selectColor then does nothing.
     */
    @JvmField var selectedColumn = -1
    @JvmField var gameMode = 0
    @JvmField var uniqueColors = false
    @JvmField var autoCheck = false
    @JvmField var sequentialPositioning = true
    @JvmField var dragAndDropVibration = true
    @JvmField var reviewInfo: ReviewInfo? = null
    @JvmField var windowInsets: Insets? = null
    /**
     * Three dp in screen pixels, e.g. (3 * 2.75).toInt() = 8 at density 2.75.
     */
    @JvmField val strokeWidth = (3 * Resources.getSystem().displayMetrics.density).toInt()
    // Alpha of a visible colour, and of a dimmed option colour.
    val opaqueAlpha = 255
    val dimmedAlpha = 70
    // A review is asked for after every gamesPerReviewRequest stored games.
    val gamesPerReviewRequest = 10
    /**
     * Length of one colour change, and of each half of the selection blink.
     */
    val animDuration = 300L
    @JvmField val tickVibrationMs = 20L
    @JvmField val dragVibrationMs = 10L
    // Together the delay, in ms, of the review request after a stored game (BoardLambda 1).
    val reviewDelay = 2000L
    val reviewExtraDelay = 1000L
    private var numberOfColors = 0
    private var dragAndDrop = false
    /**
     * One label character per colour when labelling is on, otherwise empty, so label returns empty
     * text.
     */
    private var labels = ""
    private var roundOver = false
    /**
     * Set when the first guess row becomes current; endRound measures the game's seconds from it.
     */
    private var startTime = 0L
    /**
     * The running blink of the selected cell's stroke, or null; it is cancelled before any other
     * cell is selected.
     */
    private var selectionAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BoardBinding(inflater.inflate(R.layout.board, container, false))
        return binding.boardLayout
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Both handlers must exist before resetGame below, because newGame reads option colours
        // and theme attributes from colorHandler.
        colorHandler = PreferenceStore(requireContext(), 0)
        playGamesServicesHandler = PlayGamesServicesHandler(requireActivity())
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(this))
        // DelayedAction asks for a review only after this request has filled reviewInfo; until
        // then it does nothing.
        ReviewManagerFactory.create(requireContext()).requestReviewFlow().addOnCompleteListener(InsetsListener(this) as OnCompleteListener<ReviewInfo>)
        binding.checkButton.setOnClickListener(GameClickListener(3, this))
        binding.statusBinding.button.setOnClickListener(GameClickListener(0, this))
        // Builds the board and activates its first guess row, so the game is playable before any
        // stored statistics load.
        resetGame(this)
        // Taken on the main thread so the background loader never calls requireContext, which
        // throws once the fragment is detached.
        val context = requireContext()
        // The tutorial is for a first start, not for the activity recreated by a theme change.
        if (savedInstanceState == null) CoroutineScope(Dispatchers.IO).launch {
            GameStatisticsLoader(context, BoardLambda(0, this@BoardFragment)).load()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.board, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handler = playGamesServicesHandler
        // Handled items return true; any other id returns false, leaving it to other handlers.
        when (item.itemId) {
            R.id.board_new_game -> resetGame(this)
            R.id.board_two_players -> setCodeMakerMode(true)
            R.id.board_statistics -> (activity as MainActivity).showStatisticsFragment()
            R.id.board_achievements -> showPlayGames(AchievementLoader(handler, 0))
            R.id.board_leaderboard -> showPlayGames(LeaderboardLoader(handler, numberOfColors, numberOfColumns, numberOfRows, uniqueColors))
            else -> return false
        }
        return true
    }

    // Runs the loader when signed in, otherwise signs in and leaves it to run afterwards.
    private fun showPlayGames(loader: Function0<*>) {
        val handler = playGamesServicesHandler
        if (handler.signedInAccount == null) {
            handler.onSignedIn = loader
            handler.signIn()
        } else {
            loader()
        }
    }

    // A new board with the stored settings and a new hidden code, before its first row is active.
    private fun newGame() {
        clearSelectionAnimation()
        val context = requireContext()
        // All settings come from the private preferences file mastermind; the defaults give 6
        // colours, 4 columns and 10 rows.
        val prefs = context.getSharedPreferences("mastermind", Context.MODE_PRIVATE)
        numberOfColors = prefs.getInt("colors_", 6)
        numberOfColumns = prefs.getInt("columns_", 4)
        numberOfRows = prefs.getInt("rows_", 10)
        uniqueColors = prefs.getBoolean("uniquecolors", false)
        autoCheck = prefs.getBoolean("autocheck", false)
        sequentialPositioning = prefs.getBoolean("sequentialpositioning", true)
        dragAndDrop = prefs.getBoolean("draganddrop", false)
        dragAndDropVibration = prefs.getBoolean("draganddropvibrationfeedback", true)
        val labelStart = prefs.getInt("label", 0)
        // E.g. label start 2 with 6 colours takes characters 2 to 7 of the label string, one per
        // option position.
        labels = if (prefs.getBoolean("labelwithcolor", false)) getString(R.string.label_values).substring(labelStart, labelStart + numberOfColors) else ""
        binding.boardLayout.keepScreenOn = prefs.getBoolean("keepscreenon", false)
        requireActivity().requestedOrientation = if (prefs.getBoolean("portraitmode", false)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        val detector = GestureDetector(context, SwipeListener(this))
        // Returning false leaves each touch unconsumed, so the ScrollView still scrolls while the
        // detector watches for swipes; with gestures off, no listener is set.
        binding.boardView.setOnTouchListener(if (prefs.getBoolean("gestures", false)) View.OnTouchListener { _, event -> detector.onTouchEvent(event); false } else null)
        // With autoCheck on, selectColor checks a full row itself, so the check button is hidden.
        binding.checkButton.visibility = if (autoCheck) View.GONE else View.VISIBLE

        optionColors = ArrayList(colorHandler.getOptionColors().take(numberOfColors))
        emptyColor = colorHandler.resolveThemeAttribute(R.attr.king_backgroundElement)
        // With unique colours the code takes numberOfColumns different colours in random order;
        // otherwise each column draws on its own, so a colour may repeat.
        correctAnswer = if (uniqueColors) optionColors.shuffled().take(numberOfColumns).toIntArray() else IntArray(numberOfColumns) { optionColors.random() }
        // Every cell starts as emptyColor, the code row included, which endRound fills later.
        board = Array(numberOfRows + 1) { Array(numberOfColumns) { emptyColor } }
        lockedColumns = BooleanArray(numberOfColumns)
        gameMode = 0
        roundOver = false
        // The code row stays current until advanceRow or setCodeMakerMode activates a row;
        // resetGame relies on one advanceRow reaching the first guess row.
        currentRow = numberOfRows
        // Dismisses a win or loss snackbar left from the round before; on the first game none
        // exists yet.
        if (::snackbar.isInitialized) snackbar.dismiss()
        setSubtitle("")

        val metrics = resources.displayMetrics
        val margin = (3 * metrics.density).toInt()
        // Guess pegs share two-thirds of the width, capped at 40dp. E.g. at width 1080, density
        // 2.75 and 4 columns: margin 8, 720 / 4 - 16 = 164, so the 110-pixel cap applies; with 8
        // columns the size is 90 - 16 = 74.
        val cellSize = minOf((40 * metrics.density).toInt(), metrics.widthPixels * 2 / 3 / numberOfColumns - 2 * margin)
        binding.board.removeAllViews()
        // Rows are added from the top, so each child index equals the board row index that cell
        // uses.
        for (row in 0 until numberOfRows) {
            val rowLayout = LinearLayout(context).apply { gravity = Gravity.CENTER }
            val guess = LinearLayout(context).apply { tag = "guess" }
            val result = LinearLayout(context).apply { tag = "result" }
            for (column in 0 until numberOfColumns) {
                guess.addView(peg(emptyColor, cellSize, margin))
                // One result peg per column, at a third of the guess size; checkCurrentRow colours
                // them.
                result.addView(peg(emptyColor, cellSize / 3, margin / 2))
            }
            rowLayout.addView(guess)
            rowLayout.addView(result)
            binding.board.addView(rowLayout)
        }
        val status = binding.statusBinding
        status.root.visibility = View.GONE
        status.button.visibility = View.GONE
        status.code.removeAllViews()
        for (column in 0 until numberOfColumns) {
            status.code.addView(peg(emptyColor, cellSize, margin))
        }
        // Option pegs share the full width, e.g. 1080 / 6 - 16 = 164, again capped at 40dp.
        val optionSize = minOf((40 * metrics.density).toInt(), metrics.widthPixels / numberOfColors - 2 * margin)
        binding.options.removeAllViews()
        for (position in 0 until numberOfColors) {
            val option = peg(optionColors[position], optionSize, margin)
            option.text = label(position)
            // Variant 0 marks an option peg; setRowActive passes 1 for board cells.
            option.setOnClickListener(PegClickListener(this, position, 0))
            option.setOnLongClickListener(PegLongClickListener(this, position, 0))
            if (dragAndDrop) {
                option.setOnTouchListener(DragStartListener(position, this))
            }
            option.accessibilityDelegate = AccessibilityActionsDelegate(getString(R.string.board_select_color), getString(R.string.board_dim_color))
            binding.options.addView(option)
        }
    }

    /**
     * Fill and stroke start as the same colour, so the ring shows only when the stroke alone
     * changes: the blinking selection or a locked column.
     */
    private fun peg(color: Int, size: Int, margin: Int) = TextView(requireContext()).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(strokeWidth, color)
        }
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) }
    }

    private fun label(position: Int) = if (labels.isEmpty()) "" else labels[position].toString()

    // Cell column of a row; row numberOfRows is the code row.
    private fun cell(row: Int, column: Int): TextView =
        (if (row == numberOfRows) binding.statusBinding.code else binding.board[row].findViewWithTag<ViewGroup>("guess"))[column] as TextView

    // Gives the current row's cells their listeners, or takes them away again.
    private fun setRowActive(active: Boolean) {
        // Only currentRow is touched, so a caller switches the old row off before changing
        // currentRow and the new row on after, as advanceRow does.
        for (column in 0 until numberOfColumns) {
            val cell = cell(currentRow, column)
            if (active) {
                cell.setOnClickListener(PegClickListener(this, column, 1))
                // The code row gets no long-click handler and no lock label, so locking applies
                // only to guess rows.
                if (currentRow < numberOfRows) {
                    cell.setOnLongClickListener(PegLongClickListener(this, column, 1))
                }
                if (dragAndDrop) {
                    cell.setOnDragListener(DropListener(column, this))
                }
                cell.accessibilityDelegate = AccessibilityActionsDelegate(getString(R.string.board_clear_cell), if (currentRow < numberOfRows) getString(R.string.board_lock_column) else "")
            } else {
                cell.setOnClickListener(null)
                cell.setOnDragListener(null)
                cell.accessibilityDelegate = null
                // A finished guess row keeps a long-click handler bound to its row and column; the
                // code row keeps none.
                cell.setOnLongClickListener(if (currentRow < numberOfRows) DashToggleListener(this, currentRow, column) else null)
            }
        }
    }

    private fun selectNextCell() {
        // The first empty column from the left, or -1 when the row is full; e.g. a row of R,
        // empty, B, empty selects column 1.
        val column = board[currentRow].indexOf(emptyColor)
        if (column == -1) clearSelectionAnimation() else selectCell(column)
    }

    fun selectColor(position: Int) {
        if (selectedColumn == -1 || isRoundOver()) return
        val color = optionColors[position]
        // Runs while selectedColumn still names the painted cell, which animateDrawableColor uses
        // in code maker mode, so it must come before selectNextCell.
        animateDrawableColor(selectedCircleTextView.background as GradientDrawable, board[currentRow][selectedColumn], color, animDuration)
        board[currentRow][selectedColumn] = color
        selectedCircleTextView.text = label(position)
        if (sequentialPositioning) {
            selectNextCell()
        }
        // Code maker mode never checks: its full row is the code, which the status button hands
        // over.
        if (autoCheck && gameMode != 2 && !board[currentRow].contains(emptyColor)) {
            checkCurrentRow()
        }
    }

    // Marks column of the current row as the target of the next colour, its stroke blinking.
    fun selectCell(position: Int) {
        // Restores the previous cell's stroke before the selection moves.
        clearSelectionAnimation()
        selectedColumn = position
        selectedCircleTextView = cell(currentRow, position)
        val background = selectedCircleTextView.background as GradientDrawable
        // Blinks the stroke between the cell's colour and the highlight, reversing forever until
        // clearSelectionAnimation cancels it.
        selectionAnimator = ValueAnimator.ofArgb(board[currentRow][position], colorHandler.resolveThemeAttribute(R.attr.highlightColor)).apply {
            duration = animDuration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(StrokeAnimationListener(background, this@BoardFragment))
            start()
        }
    }

    fun moveSelection(forward: Boolean) {
        if (isRoundOver()) return
        // Wraps around: with 4 columns, back from 0 gives floorMod(-1, 4) = 3 and forward from 3
        // gives 0; with none selected it starts at 0.
        selectCell(if (selectedColumn == -1) 0 else Math.floorMod(selectedColumn + if (forward) 1 else -1, numberOfColumns))
    }

    // Stops the blinking and leaves no cell selected; the cell's stroke is its colour again, or
    // the locked colour.
    fun clearSelectionAnimation() {
        selectionAnimator?.cancel()
        selectionAnimator = null
        if (selectedColumn != -1) {
            // A locked column gets the locked stroke back unless the round is already over.
            val locked = lockedColumns[selectedColumn] && !isRoundOver()
            (selectedCircleTextView.background as GradientDrawable).setStroke(strokeWidth,
                if (locked) colorHandler.resolveThemeAttribute(R.attr.lockedColumnColor) else board[currentRow][selectedColumn])
        }
        selectedColumn = -1
    }

    fun animateDrawableColor(drawable: GradientDrawable, from: Int, to: Int, duration: Long) {
        // While the code maker sets the code, each colour given to the selected cell is the code's.
        if (gameMode == 2) correctAnswer[selectedColumn] = to
        ValueAnimator.ofArgb(from, to).apply {
            // Inside apply the bare name is the parameter, so this. sets the animator's own
            // duration.
            this.duration = duration
            addUpdateListener(AnimationUpdateListener(2, drawable))
            addListener(StrokeColorAnimationListener(this@BoardFragment, drawable, to))
            // A placed colour ends the selection; a cleared cell stays selected for the next colour.
            if (to != emptyColor) addListener(GameAnimationEndListener(this@BoardFragment))
            start()
        }
    }

    fun checkCurrentRow() {
        // Also ignored in code maker mode, where the row being filled is the code itself.
        if (isRoundOver() || gameMode == 2) return
        val guess = board[currentRow]
        // An incomplete row is not scored, and the row stays current.
        if (guess.contains(emptyColor)) {
            showSnackbarWithDuration(getString(R.string.board_incomplete_row), Snackbar.LENGTH_SHORT)
            return
        }
        // Right colour in the right place; then, over each colour, the smaller of its counts in
        // guess and code, less those in the right place, is right colour elsewhere.
        val rightPlace = (0 until numberOfColumns).count { guess[it] == correctAnswer[it] }
        // rightColor counts every colour match, placed or not. E.g. for code R G B Y and guess R B
        // G G, rightPlace is 1; R gives 1, B gives 1 and G gives min(2, 1) = 1, so rightColor is
        // 3.
        val rightColor = guess.distinct().sumOf { color -> minOf(guess.count { it == color }, correctAnswer.count { it == color }) }
        val result = binding.board[currentRow].findViewWithTag<ViewGroup>("result")
        // The first rightPlace pegs get the position colour and the rest, up to rightColor, the
        // colour-only one; in the example pegs 0 to 2 are set and peg 3 stays empty.
        for (i in 0 until rightColor) {
            (result[i].background as GradientDrawable).setColor(if (i < rightPlace) colorHandler.resultCorrectPositionColor else colorHandler.resultCorrectColor)
        }
        when {
            // A full match wins even on row 0; only an unsolved row 0, the last free row, loses.
            rightPlace == numberOfColumns -> endRound(true)
            currentRow == 0 -> endRound(false)
            else -> advanceRow()
        }
    }

    // The current row is done: the next row up becomes current, locked columns keeping their colour.
    fun advanceRow() {
        // Selection and listeners are cleared while currentRow still names the finished row.
        clearSelectionAnimation()
        setRowActive(false)
        currentRow--
        if (currentRow == numberOfRows - 1) startTime = System.currentTimeMillis()
        for (column in 0 until numberOfColumns) {
            if (lockedColumns[column]) {
                // currentRow + 1 is the row just finished, since rows count down.
                board[currentRow][column] = board[currentRow + 1][column]
                cell(currentRow, column).text = cell(currentRow + 1, column).text
                (cell(currentRow, column).background as GradientDrawable).apply {
                    setColor(board[currentRow][column])
                    setStroke(strokeWidth, colorHandler.resolveThemeAttribute(R.attr.lockedColumnColor))
                }
            }
        }
        // Locked colours are already copied, so selectNextCell skips those filled columns.
        setRowActive(true)
        if (sequentialPositioning) {
            selectNextCell()
        }
    }

    fun isRoundOver() = roundOver

    private fun endRound(won: Boolean) {
        // Cleanup runs before roundOver is set, while currentRow still names the last row played.
        clearSelectionAnimation()
        setRowActive(false)
        roundOver = true
        for (column in 0 until numberOfColumns) {
            // The code row takes the code in the board and on screen, each label looked up by the
            // colour's option position.
            board[numberOfRows][column] = correctAnswer[column]
            cell(numberOfRows, column).text = label(optionColors.indexOf(correctAnswer[column]))
            (cell(numberOfRows, column).background as GradientDrawable).apply {
                setColor(correctAnswer[column])
                setStroke(strokeWidth, correctAnswer[column])
            }
        }
        binding.statusBinding.root.visibility = View.VISIBLE
        // E.g. 10 rows won on row 7 give 10 - 7 = 3 guesses.
        val guesses = numberOfRows - currentRow
        if (won) {
            // 2 for a two-player code breaker win, 1 for unique colours, 0 otherwise.
            playGamesServicesHandler.gameWon(if (gameMode == 3) 2 else if (uniqueColors) 1 else 0)
        }
        showSnackbarWithDuration(if (won) getString(R.string.board_won, guesses) else getString(R.string.board_lost), Snackbar.LENGTH_INDEFINITE)
        // Replaces the OK action that showSnackbarWithDuration set, since a snackbar has one
        // action; this one starts a new game.
        snackbar.setAction(R.string.board_new_game, GameClickListener(1, this))

        val context = requireContext()
        // Whole seconds since the first guess row became current.
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        val learningMode = context.getSharedPreferences("mastermind", Context.MODE_PRIVATE).getBoolean("learningmode", false)
        // Points: the rows left unused, plus one, for a win.
        val recorder = GameRecorder(numberOfColors, numberOfRows, numberOfColumns, uniqueColors, learningMode, won, seconds,
            guesses, if (won) numberOfRows - guesses + 1 else 0, 0, board.copyOfRange(0, numberOfRows), correctAnswer)
        // The game is stored off the main thread, without the code row. E.g. 3 guesses of 10 score
        // 10 - 3 + 1 = 8. The loader for BoardLambda 1 runs only after record returns in this
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            BoardStatistic.mastermindDatabase = MastermindDatabase.getInstance(context)
            recorder.record()
            GameStatisticsLoader(context, BoardLambda(1, this@BoardFragment)).load()
        }
    }

    // On: a new board whose code row takes the code maker's code. Off: the code row is left as it is.
    fun setCodeMakerMode(enabled: Boolean) {
        val status = binding.statusBinding
        if (enabled) {
            // newGame leaves currentRow at numberOfRows, so setRowActive below activates the code
            // row.
            newGame()
            gameMode = 2
            // Starts empty; animateDrawableColor fills each column as the maker paints it.
            correctAnswer = IntArray(numberOfColumns) { emptyColor }
            setRowActive(true)
            status.root.visibility = View.VISIBLE
            status.button.visibility = View.VISIBLE
            setSubtitle(getString(R.string.board_code_maker_text))
            if (sequentialPositioning) {
                selectNextCell()
            }
        } else {
            // Only the selection, the code row's listeners and the hand-over button go;
            // status.root stays visible.
            clearSelectionAnimation()
            setRowActive(false)
            status.button.visibility = View.GONE
        }
    }

    fun setSubtitle(text: String) {
        (activity as AppCompatActivity).supportActionBar?.subtitle = text
    }

    fun showSnackbarWithDuration(text: String, duration: Int) {
        // Each call replaces the stored snackbar, so newGame's dismiss reaches only the latest
        // one.
        snackbar = Snackbar.make(binding.boardLayout, text, duration).setAction(R.string.ok, GameClickListener(2, this))
        snackbar.view.setBackgroundColor(colorHandler.resolveThemeAttribute(R.attr.snackbarPrimaryColor))
        snackbar.show()
    }

    fun vibrate(duration: Long) {
        // Nothing vibrates when no Vibrator service is returned.
        requireContext().getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun showTutorial() {
        (activity as MainActivity).showHowToPlayFragment()
    }

    companion object {
        // Starts a new one-player game with the stored settings, its first row active.
        @JvmStatic
        fun resetGame(boardFragment: BoardFragment) {
            boardFragment.newGame()
            // newGame leaves the code row current; this one step makes row numberOfRows - 1
            // current, starts the clock and activates the row.
            boardFragment.advanceRow()
            // Posted to the view's queue rather than run at once, so the scroll happens after this
            // call returns with the rebuilt rows in place.
            boardFragment.binding.boardView.post(PostedGameAction(View.FOCUS_DOWN, 2, boardFragment))
        }
    }
}
