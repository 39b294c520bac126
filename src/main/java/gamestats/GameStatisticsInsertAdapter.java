package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

/**
 * One class serves two tables. Type 0 inserts GameStatistics into game_statistics; any other type
 * inserts CellColor into row_column_statistics. The SQL from l() and the bindings in p() are
 * chosen by the same type.
 */
public final class GameStatisticsInsertAdapter extends i0.g {
    public final int type;

    public GameStatisticsInsertAdapter(MastermindDatabase_Impl database, int type) {
        super(database);
        this.type = type;
    }

    @Override  // i0.g
    public final String l() {
        switch (this.type) {
            case 0:
                // OR ABORT makes a row that breaks a constraint fail this statement and undo its
                // changes. Earlier statements in the same transaction are kept.
                return "INSERT OR ABORT INTO `game_statistics` (`game_id`,`colors`,`rows`,`columns`,`learningmode`,`uniquecolors`,`won`,`seconds`,`guesses`,`hints`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `row_column_statistics` (`game_id`,`row_id`,`column_id`,`value`,`answer`) VALUES (?,?,?,?,?)";
        }
    }

    @Override  // i0.g
    public final void p(n0.j_2 statement, Object object) {
        switch (this.type) {
            case 0: {
                GameStatistics item = (GameStatistics)object;
                Long gameId = item.gameId;
                // Each nullable field takes a separate branch when null, so it is never unboxed.
                // Unboxing null would throw NullPointerException.
                if(gameId == null) {
                    statement.b(1);
                }
                else {
                    statement.e(1, ((long)gameId));
                }
                Integer colors = item.colors;
                if(colors == null) {
                    statement.b(2);
                }
                else {
                    statement.e(2, ((long)colors));
                }
                Integer rows = item.rows;
                if(rows == null) {
                    statement.b(3);
                }
                else {
                    statement.e(3, ((long)rows));
                }
                Integer columns = item.columns;
                if(columns == null) {
                    statement.b(4);
                }
                else {
                    statement.e(4, ((long)columns));
                }
                Boolean learningMode = item.learningMode;
                // Booleans are bound as 1 or 0, which the query code reads back as nonzero meaning
                // true.
                Integer learningModeValue = learningMode == null ? null : Integer.valueOf(learningMode.booleanValue() ? 1 : 0);
                if(learningModeValue == null) {
                    statement.b(5);
                }
                else {
                    statement.e(5, ((long)learningModeValue));
                }
                Boolean uniqueColors = item.uniqueColors;
                Integer uniqueColorsValue = uniqueColors == null ? null : Integer.valueOf(uniqueColors.booleanValue() ? 1 : 0);
                if(uniqueColorsValue == null) {
                    statement.b(6);
                }
                else {
                    statement.e(6, ((long)uniqueColorsValue));
                }
                Boolean won = item.won;
                Integer wonValue = null;
                if(won != null) {
                    wonValue = won.booleanValue() ? 1 : 0;
                }
                if(wonValue == null) {
                    statement.b(7);
                }
                else {
                    statement.e(7, ((long)wonValue));
                }
                Long seconds = item.seconds;
                if(seconds == null) {
                    statement.b(8);
                }
                else {
                    statement.e(8, ((long)seconds));
                }
                Integer guesses = item.guesses;
                if(guesses == null) {
                    statement.b(9);
                }
                else {
                    statement.e(9, ((long)guesses));
                }
                Integer hints = item.hints;
                if(hints == null) {
                    statement.b(10);
                }
                else {
                    statement.e(10, ((long)hints));
                }
                Integer points = item.points;
                if(points == null) {
                    statement.b(11);
                    return;
                }
                statement.e(11, ((long)points));
                return;
            }
            default: {
                CellColor cellColor = (CellColor)object;
                // gameId, rowId and columnId are bound with no null branch. Only value and answer
                // may be null.
                statement.e(1, cellColor.gameId);
                statement.e(2, ((long)cellColor.rowId));
                statement.e(3, ((long)cellColor.columnId));
                Integer value = cellColor.value;
                if(value == null) {
                    statement.b(4);
                }
                else {
                    statement.e(4, ((long)value));
                }
                Boolean answer = cellColor.answer;
                Integer answerValue = null;
                if(answer != null) {
                    answerValue = answer.booleanValue() ? 1 : 0;
                }
                if(answerValue == null) {
                    statement.b(5);
                    return;
                }
                statement.e(5, ((long)answerValue));
            }
        }
    }
}
