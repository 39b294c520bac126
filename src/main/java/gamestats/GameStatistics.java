/*
 * Holds one game_statistics row as eleven nullable boxed values: board size, mode flags, outcome,
 * time, guesses, hints and points. equals, hashCode and toString each cover all eleven fields in
 * declaration order. Two instances with equal fields therefore compare equal and hash alike, so
 * they work as map keys or in list comparisons.
 */
package gamestats;

import kotlin.jvm.internal.Intrinsics;

public final class GameStatistics {
    /**
     * Every field may be null. The insert adapter writes null as SQL NULL, and the query maps NULL
     * back to null.
     */
    public final Long gameId;
    public final Integer colors;
    public final Integer rows;
    public final Integer columns;
    public final Boolean learningMode;
    public final Boolean uniqueColors;
    public final Boolean won;
    public final Long seconds;
    public final Integer guesses;
    public final Integer hints;
    public final Integer points;

    public GameStatistics(Long gameId, Integer colors, Integer rows, Integer columns, Boolean learningMode, Boolean uniqueColors, Boolean won, Long seconds, Integer guesses, Integer hints, Integer points) {
        this.gameId = gameId;
        this.colors = colors;
        this.rows = rows;
        this.columns = columns;
        this.learningMode = learningMode;
        this.uniqueColors = uniqueColors;
        this.won = won;
        this.seconds = seconds;
        this.guesses = guesses;
        this.hints = hints;
        this.points = points;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. A null field
     * matches only another null, and the first differing field ends the check.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameStatistics)) {
            return false;
        }
        GameStatistics statistics = (GameStatistics) other;
        if (!Intrinsics.areEqual(this.gameId, statistics.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colors, statistics.colors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, statistics.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columns, statistics.columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.learningMode, statistics.learningMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uniqueColors, statistics.uniqueColors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.won, statistics.won)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seconds, statistics.seconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guesses, statistics.guesses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hints, statistics.hints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, statistics.points)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual 31-based polynomial with null counting as 0: each running sum is multiplied
     * by 31 before the next field is added. With every field null except points = 5 the result is
     * 5; with only hints = 2 it is 2 * 31 = 62. Boolean fields add 1231 or 1237.
     */
    public final int hashCode() {
        int i = 0;
        Long gameId = this.gameId;
        int i1 = (gameId == null ? 0 : gameId.hashCode()) * 31;
        Integer colors = this.colors;
        int i2 = (i1 + (colors == null ? 0 : colors.hashCode())) * 31;
        Integer rows = this.rows;
        int i3 = (i2 + (rows == null ? 0 : rows.hashCode())) * 31;
        Integer columns = this.columns;
        int i4 = (i3 + (columns == null ? 0 : columns.hashCode())) * 31;
        Boolean learningMode = this.learningMode;
        int i5 = (i4 + (learningMode == null ? 0 : learningMode.hashCode())) * 31;
        Boolean uniqueColors = this.uniqueColors;
        int i6 = (i5 + (uniqueColors == null ? 0 : uniqueColors.hashCode())) * 31;
        Boolean won = this.won;
        int i7 = (i6 + (won == null ? 0 : won.hashCode())) * 31;
        Long seconds = this.seconds;
        int i8 = (i7 + (seconds == null ? 0 : seconds.hashCode())) * 31;
        Integer guesses = this.guesses;
        int i9 = (i8 + (guesses == null ? 0 : guesses.hashCode())) * 31;
        Integer hints = this.hints;
        int i10 = (i9 + (hints == null ? 0 : hints.hashCode())) * 31;
        Integer points = this.points;
        // points is added last without a further multiply, so its hash enters unscaled. i stays 0
        // when points is null.
        if (points != null) {
            i = points.hashCode();
        }
        return i10 + i;
    }

    /**
     * Fields appear in declaration order, and null fields print as the text null.
     */
    public final String toString() {
        return "GameStatistics(gameId=" + this.gameId + ", colors=" + this.colors + ", rows=" + this.rows + ", columns=" + this.columns + ", learningMode=" + this.learningMode + ", uniqueColors=" + this.uniqueColors + ", won=" + this.won + ", seconds=" + this.seconds + ", guesses=" + this.guesses + ", hints=" + this.hints + ", points=" + this.points + ")";
    }
}
