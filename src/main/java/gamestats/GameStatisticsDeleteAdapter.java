/*
 * Supplies Room with one of two parameterized DELETE statements chosen by type. Type 0 removes a
 * game_statistics row by game_id; any other type removes one row_column_statistics cell by
 * game_id, row_id and column_id, bound in that order.
 */
package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

public final class GameStatisticsDeleteAdapter extends androidx.room.SharedSQLiteStatement {
    public final int type;

    public GameStatisticsDeleteAdapter(MastermindDatabase_Impl database, int type) {
        super(database);
        this.type = type;
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `game_statistics` WHERE `game_id` = ?";
            default:
                return "DELETE FROM `row_column_statistics` WHERE `game_id` = ? AND `row_id` = ? AND `column_id` = ?";
        }
    }
}
