package gamestats;

import android.database.Cursor;

import b2.r_2;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import i0.o_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Type 0 inserts a GameStatistics[] argument. Type 1 reads CellColor rows using an o_2 query. Any
 * other type inserts a CellColor[] argument. A mismatched argument throws ClassCastException.
 */
public final class GameStatisticsTask implements Callable {
    public final int type;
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
                database.a();
                database.a();
                n0.c_2 writableDatabase = database.f().k();
                database.e.c(writableDatabase);
                if(writableDatabase.m()) {
                    writableDatabase.d();
                }
                else {
                    writableDatabase.a();
                }
                // p() runs only if the insert returned normally, while database.i() in finally
                // runs on both paths.
                try {
                    GameStatistics[] items = (GameStatistics[])this.argument;
                    ((GameStatisticsInsertAdapter)gameStatisticsDao.insertAdapter).q(items);
                    database.f().k().p();
                }
                finally {
                    database.i();
                }
                return a2.f_2.c;
            }
            case 1: {
                FeedbackHolder feedbackHolder = (FeedbackHolder)this.dao;
                MastermindDatabase database = (MastermindDatabase_Impl)feedbackHolder.database;
                o_2 query = (o_2)this.argument;
                Cursor cursor = database.k(query);
                try {
                    int gameIdIndex = r_2.n(cursor, "game_id");
                    int rowIdIndex = r_2.n(cursor, "row_id");
                    int columnIdIndex = r_2.n(cursor, "column_id");
                    int valueIndex = r_2.n(cursor, "value");
                    int answerIndex = r_2.n(cursor, "answer");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // gameId, rowId and columnId are read with no null check. value and answer
                        // keep NULL as null, and a nonzero answer reads as true.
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
                    // The cursor close and query.i() run even when mapping a row throws.
                    cursor.close();
                    query.i();
                }
            }
            // Same steps as type 0, but the CellColor array goes to the holder's adapter.
            default: {
                FeedbackHolder feedbackHolder = (FeedbackHolder)this.dao;
                MastermindDatabase database = (MastermindDatabase_Impl)feedbackHolder.database;
                database.a();
                database.a();
                n0.c_2 writableDatabase = database.f().k();
                database.e.c(writableDatabase);
                if(writableDatabase.m()) {
                    writableDatabase.d();
                }
                else {
                    writableDatabase.a();
                }
                try {
                    CellColor[] cellColors = (CellColor[])this.argument;
                    ((GameStatisticsInsertAdapter)feedbackHolder.insertAdapter).q(cellColors);
                    database.f().k().p();
                }
                finally {
                    database.i();
                }
                return a2.f_2.c;
            }
        }
    }
}
