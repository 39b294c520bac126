package gamestats;

import android.os.Binder;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import i0.r_2;

import java.util.concurrent.Callable;

/**
 * Type 0 empties game_statistics through deleteAllStatement, using the same transaction steps as
 * the other tasks. Any other type runs work on a d0.a_2 target.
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
        switch (this.type) {
            case 0: {
                GameStatisticsDao gameStatisticsDao = (GameStatisticsDao)this.target;
                r_2 deleteStatement = (GameStatisticsStatements)gameStatisticsDao.deleteAllStatement;
                n0.j_2 statement = deleteStatement.a();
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
                try {
                    statement.a();
                    database.f().k().p();
                }
                finally {
                    database.i();
                    deleteStatement.n(statement);
                }
                return a2.f_2.c;
            }
            default: {
                d0.a_2 task = (d0.a_2)this.target;
                task.e.set(true);
                try {
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND, which places this thread below
                    // normal work.
                    android.os.Process.setThreadPriority(10);
                    task.g.d();
                    // Pushes any queued Binder commands from this thread to the driver right away.
                    Binder.flushPendingCommands();
                }
                catch(Throwable throwable) {
                    // On failure task.d is set before the rethrow. task.a(null) runs exactly once
                    // on either path: in this finally, or after the try on success.
                    try {
                        task.d.set(true);
                        throw throwable;
                    }
                    finally {
                        task.a(null);
                    }
                }
                task.a(null);
                return null;
            }
        }
    }
}
