/*
 * Stores one finished game: first a summary row keyed by the current time in milliseconds, then
 * one cell per column for each of the first guesses board rows, then the code. The shared
 * timestamp ties the cell rows to the summary, and BoardStatistic.mastermindDatabase must be set
 * first.
 */
package app.statistics

import gamestats.GameStatistics
import gamestats.CellColor

class GameRecorder(
	private val colors: Int, private val rows: Int, private val columns: Int,
	private val uniqueColors: Boolean, private val learningMode: Boolean, private val won: Boolean,
	private val seconds: Long, private val guesses: Int, private val points: Int, private val hints: Int,
	private val board: Array<Array<Int>>, private val code: IntArray
) {

	suspend fun record() {
		val timestamp = System.currentTimeMillis()

		val database = BoardStatistic.mastermindDatabase
		val dao = database.gameStatisticsDao()
		dao.insert(GameStatistics(timestamp, colors, rows, columns, learningMode, uniqueColors, won, seconds, guesses, hints, points))

		// Reverses the caller's array in place; with 10 rows, the recorded rows 0, 1 and 2 come
		// from former rows 9, 8 and 7.
		board.reverse()

		for (row in (0 until guesses)) {
			for (column in 0 until columns) {
				BoardStatistic.mastermindDatabase.rowColumnStatisticsDao().insert(CellColor(timestamp, row, column, board[row][column], false))
			}
		}

		for (column in 0 until columns) {
			// The code goes in an extra row indexed by rows and flagged true. code needs at
			// least columns entries.
			BoardStatistic.mastermindDatabase.rowColumnStatisticsDao().insert(CellColor(timestamp, rows, column, code[column], true))
		}
	}
}
