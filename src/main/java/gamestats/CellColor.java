package gamestats;

/**
 * One row of row_column_statistics: the colour value of one cell of a stored game, or with answer
 * true a peg of its answer row. BoardLambda reads rowId, columnId and value as row, column and
 * color.
 */
public final class CellColor {
    public final long gameId;
    public final int rowId;
    public final int columnId;
    public final Integer value;
    public final Boolean answer;

    public CellColor(long gameId, int rowId, int columnId, Integer value, Boolean answer) {
        this.gameId = gameId;
        this.rowId = rowId;
        this.columnId = columnId;
        this.value = value;
        this.answer = answer;
    }

    public final int getRow() {
        return this.rowId;
    }

    public final int getColumn() {
        return this.columnId;
    }

    public final Integer getColor() {
        return this.value;
    }
}
