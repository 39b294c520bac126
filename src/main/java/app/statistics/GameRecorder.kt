package app.statistics

import gamestats.GameStatistics
import gamestats.CellColor

class GameRecorder(
	private val colors: Int, private val pegs: Int, private val columns: Int,
	private val uniqueColors: Boolean, private val learningMode: Boolean, private val won: Boolean,
	private val seconds: Long, private val rows: Int, private val points: Int, private val hints: Int,
	private val board: Array<Array<Int>>, private val hintValues: IntArray
) {

	suspend fun record() {
		val timestamp = System.currentTimeMillis()

		val database = BoardStatistic.mastermindDatabase
		val dao = database.gameStatisticsDao()
		dao.insert(GameStatistics(timestamp, colors, pegs, columns, learningMode, uniqueColors, won, seconds, rows, hints, points))

		// This reverses the caller's array in place, so stored row 0 is the board's last row. With
		// 3 rows, original row 2 is stored as row 0.
		board.reverse()

		for (row in (0 until rows)) {
			for (column in 0 until columns) {
				BoardStatistic.mastermindDatabase.rowColumnStatisticsDao().insert(CellColor(timestamp, row, column, board[row][column], false))
			}
		}

		for (column in 0 until columns) {
			// Hint values go in an extra row indexed by pegs and flagged true. hintValues needs at
			// least columns entries.
			BoardStatistic.mastermindDatabase.rowColumnStatisticsDao().insert(CellColor(timestamp, pegs, column, hintValues[column], true))
		}
	}
}
