package gamestats;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import dk.calrinix.mastermind.database.MastermindDatabase_Impl;

import java.util.List;

/**
 * Three roles, one per constructor: the row_column_statistics DAO that MastermindDatabase_Impl
 * builds, StatisticsFragment's binding, and the context and resources holder that SettingsFragment
 * gives its feedback items. Each role fills only its own fields.
 */
public final class FeedbackHolder {
    public Object database;
    public Object insertAdapter;
    public Object recyclerView;
    public Object emptyView;
    public Context context;
    public Resources resources;

    public FeedbackHolder(MastermindDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new GameStatisticsInsertAdapter(database, 1);
    }

    public FeedbackHolder(RecyclerView recyclerView, TextView emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public FeedbackHolder(Context context) {
        this.context = context;
        this.resources = context != null ? context.getResources() : null;
    }

    public void insert(CellColor... cellColors) throws CloneNotSupportedException {
        new GameStatisticsTask(this, cellColors, 2).call();
    }

    public List<CellColor> get(long gameId) throws CloneNotSupportedException {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM row_column_statistics WHERE game_id = ?", 1);
        query.bindLong(1, gameId);
        return (List<CellColor>) new GameStatisticsTask(this, query, 1).call();
    }
}
