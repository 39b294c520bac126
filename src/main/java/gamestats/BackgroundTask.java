/*
 * Runs the game-statistics DAO's shared delete-all statement inside a Room write transaction, as a
 * Callable that returns kotlin.Unit.
 */
package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Empties game_statistics through deleteAllStatement, using the same transaction steps as the
 * other tasks.
 */
public final class BackgroundTask implements Callable {
    public final int type;
    public final Object target;

    public BackgroundTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws CloneNotSupportedException {
        // The switch has only a default branch, so every type value takes this path and target
        // must be a GameStatisticsDao.
        switch (this.type) {
            default: {
                GameStatisticsDao gameStatisticsDao = (GameStatisticsDao)this.target;
                SharedSQLiteStatement deleteStatement = (GameStatisticsStatements)gameStatisticsDao.deleteAllStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
                MastermindDatabase database = (MastermindDatabase_Impl)gameStatisticsDao.database;
                // Room's assertNotMainThread throws when called on the main thread, so call() has
                // to run on a worker thread unless main-thread queries are allowed.
                database.assertNotMainThread();
                androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
                // Triggers are synced before the transaction starts so the invalidation tracker
                // can see the table change. Under write-ahead logging, a non-exclusive transaction
                // lets readers continue during the delete.
                database.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
                if(writableDatabase.isWriteAheadLoggingEnabled()) {
                    writableDatabase.beginTransactionNonExclusive();
                }
                else {
                    writableDatabase.beginTransaction();
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back; the acquired statement is released either
                // way.
                try {
                    statement.executeUpdateDelete();
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
