/*
 * Reads and writes game_statistics. Each write wraps its arguments in a task object and runs it at
 * once with call(). Each read builds a RoomSQLiteQuery, binds its arguments and passes it with a
 * type number to GameStatisticsQuery.
 */
package gamestats;

import androidx.room.RoomSQLiteQuery;

import app.statistics.BoardStatistic;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import java.util.List;

/**
 * The game_statistics DAO that MastermindDatabase_Impl builds.
 */
public final class GameStatisticsDao {
    public Object database;
    public Object insertAdapter;
    public Object deleteByBoardStatement;
    public Object deleteAllStatement;

    /**
     * The adapter and both statement objects are built once here and reused by every later call.
     */
    public GameStatisticsDao(MastermindDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new GameStatisticsInsertAdapter(database, 0);
        this.deleteByBoardStatement = new GameStatisticsStatements(database, 0);
        this.deleteAllStatement = new GameStatisticsStatements(database, 1);
    }

    public void insert(GameStatistics... items) throws CloneNotSupportedException {
        new GameStatisticsTask(this, items, 0).call();
    }

    public void delete(int colors, int rows, int columns) throws CloneNotSupportedException {
        new GameStatisticsDeleteTask(this, colors, rows, columns).call();
    }

    public void deleteAll() throws CloneNotSupportedException {
        new BackgroundTask(0, this).call();
    }

    /**
     * One BoardStatistic per colors, rows and columns, with the columns in the order
     * GameStatisticsQuery type 1 reads them.
     */
    public List<BoardStatistic> getBoardStatistics() {
        // Each distinct colors, rows and columns combination gives one row, in ascending order,
        // and an empty table gives an empty list. SUM(won = 0) counts losses. The CASE averages
        // use only won games: two wins of 40 and 60 seconds plus a loss of 100 give AVG(seconds)
        // of 66.7 and a won average of 50. A board with no wins gets NULL there.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT colors, rows, columns, COUNT(*), SUM(won), SUM(won = 0), "
                + "SUM(learningmode), SUM(uniquecolors), SUM(points), AVG(points), MAX(points), "
                + "MIN(seconds), MAX(seconds), AVG(seconds), AVG(CASE WHEN won THEN seconds END), SUM(seconds), "
                + "MIN(guesses), MAX(guesses), AVG(guesses), SUM(guesses), AVG(CASE WHEN won THEN guesses END), "
                + "SUM(hints), AVG(hints), MAX(hints), MIN(hints) "
                + "FROM game_statistics GROUP BY colors, rows, columns ORDER BY colors, rows, columns", 0);
        return (List<BoardStatistic>) new GameStatisticsQuery(this, query, 1).call();
    }

    public List<GameStatistics> getGameStatistics(int colors, int rows, int columns) {
        // The second argument is the placeholder count. Binds go by position in the order colors,
        // rows, columns. game_id DESC puts the newest game first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_statistics WHERE colors = ? AND rows = ? AND columns = ? ORDER BY game_id DESC", 3);
        query.bindLong(1, colors);
        query.bindLong(2, rows);
        query.bindLong(3, columns);
        return (List<GameStatistics>) new GameStatisticsQuery(this, query, 0).call();
    }
}
