/*
 * Builds the statistics SQLite database for Room. The open helper creates or drops the
 * game_statistics and row_column_statistics tables, and the invalidation tracker watches both of
 * them. Two synchronized getters each build one DAO lazily and give it this database.
 */
package dk.calrinix.mastermind.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gamestats.GameStatisticsDao;
import gamestats.RowColumnStatisticsDao;

import java.util.HashMap;

/**
 * Written by hand in place of the class Room's annotation processor would generate: the two tables
 * the SQL in gamestats uses, and their DAOs.
 */
public final class MastermindDatabase_Impl extends MastermindDatabase {
    private GameStatisticsDao gameStatisticsDao;
    private RowColumnStatisticsDao rowColumnStatisticsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 and the identity string go to RoomOpenHelper, which checks them against
        // what the database file records when it opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // game_id is the table's INTEGER PRIMARY KEY, so SQLite treats it as the rowid. A
                // row inserted without an id gets one above the largest in use, so ORDER BY
                // game_id DESC lists such rows newest first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `game_statistics` (`game_id` INTEGER, `colors` INTEGER, `rows` INTEGER, `columns` INTEGER, "
                        + "`learningmode` INTEGER, `uniquecolors` INTEGER, `won` INTEGER, `seconds` INTEGER, `guesses` INTEGER, `hints` INTEGER, "
                        + "`points` INTEGER, PRIMARY KEY(`game_id`))");
                // Cells are keyed by game_id, row_id and column_id, so a game holds at most one
                // value per cell. No foreign key links game_id to game_statistics.
                db.execSQL("CREATE TABLE IF NOT EXISTS `row_column_statistics` (`game_id` INTEGER NOT NULL, `row_id` INTEGER NOT NULL, "
                        + "`column_id` INTEGER NOT NULL, `value` INTEGER, `answer` INTEGER, PRIMARY KEY(`game_id`, `row_id`, `column_id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `game_statistics`");
                db.execSQL("DROP TABLE IF EXISTS `row_column_statistics`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised, so the tracker works on this
                // opened connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "mastermind_statistics_1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones created above for change notifications to work.
        // The empty maps mean there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "game_statistics", "row_column_statistics");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables but keeps their schema. The two DELETEs run as separate statements,
        // not inside one transaction.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `game_statistics`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `row_column_statistics`");
    }

    @Override
    public synchronized GameStatisticsDao gameStatisticsDao() {
        if (gameStatisticsDao == null) {
            gameStatisticsDao = new GameStatisticsDao(this);
        }
        return gameStatisticsDao;
    }

    @Override
    public synchronized RowColumnStatisticsDao rowColumnStatisticsDao() {
        if (rowColumnStatisticsDao == null) {
            rowColumnStatisticsDao = new RowColumnStatisticsDao(this);
        }
        return rowColumnStatisticsDao;
    }
}
