/*
 * Provides four reusable DELETE statements chosen by type. Type 0 removes game_statistics rows for
 * one colors, rows and columns combination; 1 empties game_statistics; 2 removes
 * row_column_statistics rows for one game_id; any other type empties row_column_statistics. Only
 * types 0 and 2 need bound arguments.
 */
package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class GameStatisticsStatements extends SharedSQLiteStatement {
    public final int type;

    public GameStatisticsStatements(MastermindDatabase_Impl database, int type) {
        super(database);
        this.type = type;
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM game_statistics WHERE colors = ? AND rows = ? AND columns = ?";
            case 1:
                return "DELETE FROM game_statistics";
            case 2:
                return "DELETE FROM row_column_statistics WHERE game_id = ?";
            default:
                return "DELETE FROM row_column_statistics";
        }
    }
}
