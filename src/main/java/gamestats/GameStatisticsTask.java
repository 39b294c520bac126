/*
 * Runs one of three Room operations for the statistics DAOs as a Callable: a transactional batch
 * insert of GameStatistics, a read of CellColor rows into a list, or a transactional batch insert
 * of CellColor objects. Both inserts follow the same sequence: check the thread, sync invalidation
 * triggers, begin a transaction, insert through the DAO's GameStatisticsInsertAdapter, mark
 * success, and end. The read branch closes its cursor and releases the RoomSQLiteQuery it was
 * given.
 */
package gamestats;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Type 0 inserts a GameStatistics[] argument. Type 1 reads CellColor rows using a
 * RoomSQLiteQuery. Any other type inserts a CellColor[] argument. A mismatched argument throws ClassCastException.
 */
public final class GameStatisticsTask implements Callable {
    public final int type;
    /**
     * Held as Object because its class depends on type: GameStatisticsDao for type 0 and
     * RowColumnStatisticsDao otherwise. The cast in call() throws ClassCastException on a
     * mismatch.
     */
    public final Object dao;
    public final Object argument;

    public GameStatisticsTask(Object dao, Object argument, int type) {
        this.type = type;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() throws CloneNotSupportedException {
        switch (this.type) {
            case 0: {
                GameStatisticsDao gameStatisticsDao = (GameStatisticsDao)this.dao;
                MastermindDatabase database = (MastermindDatabase_Impl)gameStatisticsDao.database;
                // Room rejects this write on the main thread. Syncing triggers before the
                // transaction lets the invalidation tracker report the inserted rows to observers.
                database.assertNotMainThread();
                androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
                database.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
                // Under write-ahead logging, a non-exclusive transaction still lets other
                // connections read during the insert; otherwise a normal exclusive transaction is
                // used.
                if(writableDatabase.isWriteAheadLoggingEnabled()) {
                    writableDatabase.beginTransactionNonExclusive();
                }
                else {
                    writableDatabase.beginTransaction();
                }
                // setTransactionSuccessful() runs only if the insert returned normally, while
                // endTransaction() in finally runs on both paths.
                try {
                    // All items go in under one transaction. A failure on any item, such as a
                    // constraint error from INSERT OR ABORT, rolls back the items already inserted
                    // in this call.
                    GameStatistics[] items = (GameStatistics[])this.argument;
                    ((GameStatisticsInsertAdapter)gameStatisticsDao.insertAdapter).insert(items);
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RowColumnStatisticsDao rowColumnStatisticsDao = (RowColumnStatisticsDao)this.dao;
                MastermindDatabase database = (MastermindDatabase_Impl)rowColumnStatisticsDao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                // The read runs without a transaction. The cursor is consumed fully here, so the
                // returned list no longer depends on it after close.
                Cursor cursor = database.query(query);
                try {
                    int gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_id");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
                    int columnIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "column_id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // game_id, row_id and column_id are read as primitives without a NULL
                        // check, while value and answer keep NULL as null. answer maps nonzero to
                        // true: 1 gives true and 0 gives false.
                        long gameId = cursor.getLong(gameIdIndex);
                        int rowId = cursor.getInt(rowIdIndex);
                        int columnId = cursor.getInt(columnIdIndex);
                        Integer value = cursor.isNull(valueIndex) ? null : Integer.valueOf(cursor.getInt(valueIndex));
                        Integer answerValue = cursor.isNull(answerIndex) ? null : cursor.getInt(answerIndex);
                        Boolean answer = answerValue == null ? null : ((int)answerValue) != 0;
                        list.add(new CellColor(gameId, rowId, columnId, value, answer));
                    }
                    return list;
                }
                finally {
                    // The cursor close and query.release() run even when mapping a row throws.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                RowColumnStatisticsDao rowColumnStatisticsDao = (RowColumnStatisticsDao)this.dao;
                MastermindDatabase database = (MastermindDatabase_Impl)rowColumnStatisticsDao.database;
                database.assertNotMainThread();
                androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
                database.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
                if(writableDatabase.isWriteAheadLoggingEnabled()) {
                    writableDatabase.beginTransactionNonExclusive();
                }
                else {
                    writableDatabase.beginTransaction();
                }
                try {
                    // The cast happens inside the try, so a wrong argument type also ends the
                    // transaction without marking it successful.
                    CellColor[] cellColors = (CellColor[])this.argument;
                    ((GameStatisticsInsertAdapter)rowColumnStatisticsDao.insertAdapter).insert(cellColors);
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
