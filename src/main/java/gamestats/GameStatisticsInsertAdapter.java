/*
 * Turns GameStatistics and CellColor objects into rows for Room's EntityInsertionAdapter, which
 * asks createQuery for the SQL and calls bind to fill it for each inserted object. Each bound
 * position follows the column list of the matching INSERT, and Boolean fields are stored as 1 or
 * 0.
 */
package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

/**
 * One class serves two tables. Type 0 inserts GameStatistics into game_statistics; any other type
 * inserts CellColor into row_column_statistics. The SQL from createQuery() and the bindings in bind() are
 * chosen by the same type.
 */
public final class GameStatisticsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Must agree with the objects passed to insert, because bind casts without checking and throws
     * ClassCastException on a mismatch.
     */
    public final int type;

    public GameStatisticsInsertAdapter(MastermindDatabase_Impl database, int type) {
        super(database);
        this.type = type;
    }

    @Override  // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // INSERT OR ABORT makes SQLite stop the statement and undo its own changes when a
                // row breaks a table constraint. The error then reaches the caller of insert as an
                // exception.
                return "INSERT OR ABORT INTO `game_statistics` (`game_id`,`colors`,`rows`,`columns`,`learningmode`,`uniquecolors`,`won`,`seconds`,`guesses`,`hints`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `row_column_statistics` (`game_id`,`row_id`,`column_id`,`value`,`answer`) VALUES (?,?,?,?,?)";
        }
    }

    @Override  // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        switch (this.type) {
            case 0: {
                // Positions 1 to 11 follow the column list of the type 0 query. Every position is
                // bound on every call, with nulls bound as SQL NULL, so a reused statement never
                // keeps a value from the previous object.
                GameStatistics item = (GameStatistics)object;
                Long gameId = item.gameId;
                if(gameId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, ((long)gameId));
                }
                Integer colors = item.colors;
                if(colors == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindLong(2, ((long)colors));
                }
                Integer rows = item.rows;
                if(rows == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindLong(3, ((long)rows));
                }
                Integer columns = item.columns;
                if(columns == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, ((long)columns));
                }
                Boolean learningMode = item.learningMode;
                // Booleans become integers before binding: true becomes 1, false becomes 0, and
                // null becomes NULL. The query side reads any nonzero value back as true.
                Integer learningModeValue = learningMode == null ? null : Integer.valueOf(learningMode.booleanValue() ? 1 : 0);
                if(learningModeValue == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, ((long)learningModeValue));
                }
                Boolean uniqueColors = item.uniqueColors;
                Integer uniqueColorsValue = uniqueColors == null ? null : Integer.valueOf(uniqueColors.booleanValue() ? 1 : 0);
                if(uniqueColorsValue == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindLong(6, ((long)uniqueColorsValue));
                }
                Boolean won = item.won;
                Integer wonValue = null;
                if(won != null) {
                    wonValue = won.booleanValue() ? 1 : 0;
                }
                if(wonValue == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindLong(7, ((long)wonValue));
                }
                Long seconds = item.seconds;
                if(seconds == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, ((long)seconds));
                }
                Integer guesses = item.guesses;
                if(guesses == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindLong(9, ((long)guesses));
                }
                Integer hints = item.hints;
                if(hints == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindLong(10, ((long)hints));
                }
                Integer points = item.points;
                if(points == null) {
                    statement.bindNull(11);
                    return;
                }
                statement.bindLong(11, ((long)points));
                return;
            }
            default: {
                // The first three positions get bindLong with no null check, so they always
                // receive a number. Only value (4) and answer (5) can be NULL.
                CellColor cellColor = (CellColor)object;
                statement.bindLong(1, cellColor.gameId);
                statement.bindLong(2, ((long)cellColor.rowId));
                statement.bindLong(3, ((long)cellColor.columnId));
                Integer value = cellColor.value;
                if(value == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, ((long)value));
                }
                // answer uses the same mapping as the type 0 booleans; for example, false is bound
                // as 0 and null as NULL.
                Boolean answer = cellColor.answer;
                Integer answerValue = null;
                if(answer != null) {
                    answerValue = answer.booleanValue() ? 1 : 0;
                }
                if(answerValue == null) {
                    statement.bindNull(5);
                    return;
                }
                statement.bindLong(5, ((long)answerValue));
            }
        }
    }
}
