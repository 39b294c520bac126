/*
 * Stores and reads the colour of each cell of saved games in row_column_statistics, running each
 * operation at once through a GameStatisticsTask.
 */
package gamestats;

import androidx.room.RoomSQLiteQuery;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import java.util.List;

/**
 * The row_column_statistics DAO that MastermindDatabase_Impl builds.
 */
public final class RowColumnStatisticsDao {
    public Object database;
    public Object insertAdapter;

    public RowColumnStatisticsDao(MastermindDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new GameStatisticsInsertAdapter(database, 1);
    }

    public void insert(CellColor... cellColors) throws CloneNotSupportedException {
        new GameStatisticsTask(this, cellColors, 2).call();
    }

    public List<CellColor> get(long gameId) throws CloneNotSupportedException {
        // There is no ORDER BY, so SQL fixes no order for a game's cells; each CellColor carries
        // its own row and column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM row_column_statistics WHERE game_id = ?", 1);
        query.bindLong(1, gameId);
        return (List<CellColor>) new GameStatisticsTask(this, query, 1).call();
    }
}
