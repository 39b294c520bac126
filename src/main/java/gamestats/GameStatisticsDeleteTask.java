package gamestats;

import dk.calrinix.mastermind.database.MastermindDatabase;
import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import i0.r_2;

import java.util.concurrent.Callable;

/**
 * Obtaining and binding the statement happen before the try, so a failure there skips both finally
 * steps.
 */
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
        r_2 deleteStatement = (GameStatisticsStatements)gameStatisticsDao.deleteByBoardStatement;
        n0.j_2 statement = deleteStatement.a();
        // Parameters 1 to 3 take colors, rows and columns, the order of the type 0 delete in
        // GameStatisticsStatements.
        statement.e(1, ((long)this.colors));
        statement.e(2, ((long)this.rows));
        statement.e(3, ((long)this.columns));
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
            // deleteStatement.n(statement) runs after database.i(), whether or not the delete
            // throws.
            database.i();
            deleteStatement.n(statement);
        }
        return a2.f_2.c;
    }
}
