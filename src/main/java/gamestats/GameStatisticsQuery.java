/*
 * Runs a caller-supplied RoomSQLiteQuery and turns its cursor into a list. Type 0 builds one
 * GameStatistics per row, finding columns by name; any other type builds one BoardStatistic per
 * row from fixed column positions. call() consumes the query: it closes the cursor and releases
 * the query back to Room before returning.
 */
package gamestats;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import app.statistics.BoardStatistic;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GameStatisticsQuery implements Callable {
    /**
     * Chooses the row mapping, which must agree with the columns the query selects. Otherwise type
     * 0 fails on a missing name and the other types read the wrong positions.
     */
    public final int type;
    public final GameStatisticsDao dao;
    /**
     * Owned by this task after construction. call() releases it, so the caller must not reuse or
     * release it, and each instance should have call() run only once.
     */
    public final RoomSQLiteQuery query;

    public GameStatisticsQuery(GameStatisticsDao dao, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.dao = dao;
        this.query = query;
    }

    /**
     * In both branches the cursor close and query.release() sit in finally, so they run even when
     * mapping a row throws.
     */
    public final Object call() {
        switch (this.type) {
            case 0: {
                MastermindDatabase database = (MastermindDatabase_Impl) this.dao.database;
                // The query runs without a transaction. Nothing is read before the try, so the
                // finally covers every cursor access.
                Cursor cursor = database.query(this.query);
                try {
                    // getColumnIndexOrThrow throws when a name is absent. A query that omits any
                    // of the eleven columns therefore fails before any row is mapped, and the
                    // finally still closes the cursor.
                    int gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_id");
                    int colorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                    int rowsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rows");
                    int columnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "columns");
                    int learningModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learningmode");
                    int uniqueColorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniquecolors");
                    int wonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "won");
                    int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
                    int guessesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guesses");
                    int hintsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hints");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is checked with isNull first, because getLong and getInt
                        // cannot report NULL and the nullable field would lose the difference.
                        Long gameId = cursor.isNull(gameIdIndex) ? null : Long.valueOf(cursor.getLong(gameIdIndex));
                        Integer colors = cursor.isNull(colorsIndex) ? null : Integer.valueOf(cursor.getInt(colorsIndex));
                        Integer rows = cursor.isNull(rowsIndex) ? null : Integer.valueOf(cursor.getInt(rowsIndex));
                        Integer columns = cursor.isNull(columnsIndex) ? null : Integer.valueOf(cursor.getInt(columnsIndex));
                        Integer learningModeValue;
                        if (cursor.isNull(learningModeIndex)) {
                            learningModeValue = null;
                        } else {
                            learningModeValue = cursor.getInt(learningModeIndex);
                        }
                        // Stored integers become Booleans by a nonzero test: 0 gives false, 1 or
                        // any other number gives true, and NULL stays null.
                        Boolean learningMode = learningModeValue == null ? null : Boolean.valueOf(learningModeValue.intValue() != 0);
                        Integer uniqueColorsValue;
                        if (cursor.isNull(uniqueColorsIndex)) {
                            uniqueColorsValue = null;
                        } else {
                            uniqueColorsValue = cursor.getInt(uniqueColorsIndex);
                        }
                        Boolean uniqueColors = uniqueColorsValue == null ? null : Boolean.valueOf(uniqueColorsValue.intValue() != 0);
                        Integer wonValue;
                        if (cursor.isNull(wonIndex)) {
                            wonValue = null;
                        } else {
                            wonValue = cursor.getInt(wonIndex);
                        }
                        Boolean won = wonValue == null ? null : Boolean.valueOf(wonValue.intValue() != 0);
                        Long seconds = cursor.isNull(secondsIndex) ? null : Long.valueOf(cursor.getLong(secondsIndex));
                        Integer guesses = cursor.isNull(guessesIndex) ? null : Integer.valueOf(cursor.getInt(guessesIndex));
                        Integer hints = cursor.isNull(hintsIndex) ? null : Integer.valueOf(cursor.getInt(hintsIndex));
                        Integer points = cursor.isNull(pointsIndex) ? null : Integer.valueOf(cursor.getInt(pointsIndex));
                        list.add(new GameStatistics(gameId, colors, rows, columns, learningMode, uniqueColors, won, seconds, guesses, hints, points));
                    }
                    return list;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            default: {
                // This branch reads by position, not by name. The query's SELECT list must keep
                // the order the reads below expect, or every later field shifts.
                MastermindDatabase database = (MastermindDatabase_Impl) this.dao.database;
                Cursor cursor = database.query(this.query);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    // Each row is one board configuration. Positions 0 to 2 go to the
                    // BoardStatistic constructor as colors, rows and columns, and the remaining
                    // values are assigned to its public fields.
                    while (cursor.moveToNext()) {
                        int colors = cursor.getInt(0);
                        int rows = cursor.getInt(1);
                        int columns = cursor.getInt(2);
                        BoardStatistic statistic = new BoardStatistic(colors, rows, columns);
                        // Counts, totals, minimums and maximums are read with getInt; averages use
                        // getDouble so that a result such as 7.5 keeps its fraction.
                        statistic.games = cursor.getInt(3);
                        statistic.wins = cursor.getInt(4);
                        statistic.losses = cursor.getInt(5);
                        statistic.learningModeGames = cursor.getInt(6);
                        statistic.uniqueColorGames = cursor.getInt(7);
                        statistic.totalPoints = cursor.getInt(8);
                        statistic.averagePoints = cursor.getDouble(9);
                        statistic.maxPoints = cursor.getInt(10);
                        statistic.minSeconds = cursor.getInt(11);
                        statistic.maxSeconds = cursor.getInt(12);
                        statistic.averageSeconds = cursor.getDouble(13);
                        statistic.averageWinSeconds = cursor.getDouble(14);
                        statistic.totalSeconds = cursor.getInt(15);
                        statistic.minGuesses = cursor.getInt(16);
                        statistic.maxGuesses = cursor.getInt(17);
                        statistic.averageGuesses = cursor.getDouble(18);
                        statistic.totalGuesses = cursor.getInt(19);
                        statistic.totalHints = cursor.getInt(21);
                        statistic.averageHints = cursor.getDouble(22);
                        statistic.maxHints = cursor.getInt(23);
                        list.add(statistic);
                    }
                    return list;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }
}
