/*
 * Runs the DAO's delete-by-board statement with colors, rows and columns bound, inside a Room
 * write transaction, and returns kotlin.Unit.
 */
package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class GameStatisticsDeleteTask implements Callable {
    public final GameStatisticsDao dao;
    public final int colors;
    public final int rows;
    public final int columns;

    public GameStatisticsDeleteTask(GameStatisticsDao dao, int colors, int rows, int columns) {
        this.dao = dao;
        this.colors = colors;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public final Object call() throws CloneNotSupportedException {
        GameStatisticsDao gameStatisticsDao = this.dao;
        SharedSQLiteStatement deleteStatement = (GameStatisticsStatements)gameStatisticsDao.deleteByBoardStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        // Placeholders are bound as 1 = colors, 2 = rows and 3 = columns, so the statement's WHERE
        // clause must list them in that order. The ints are widened because bindLong takes a long.
        statement.bindLong(1, ((long)this.colors));
        statement.bindLong(2, ((long)this.rows));
        statement.bindLong(3, ((long)this.columns));
        MastermindDatabase database = (MastermindDatabase_Impl)gameStatisticsDao.database;
        // assertNotMainThread throws on the main thread. Triggers are synced before the
        // transaction begins so the invalidation tracker sees the deleted rows.
        database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
        database.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
        if(writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        }
        else {
            writableDatabase.beginTransaction();
        }
        // A failing executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
        // the delete back instead of committing it.
        try {
            statement.executeUpdateDelete();
            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        }
        finally {
            // deleteStatement.release(statement) runs after database.endTransaction(), whether or not
            // the delete throws.
            database.endTransaction();
            deleteStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
