package app.database;

import dk.calrinix.mastermind.database.MastermindDatabase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

/**
 * Holds one shared MastermindDatabase, created for the application context.
 */
public final class DatabaseHolder {

    public static final DatabaseHolder instance = new DatabaseHolder();
    public MastermindDatabase database = null;

    public static MastermindDatabase getDatabase(@NonNull final Context context) {
        // Locking on the shared instance means only one database is ever created. The application
        // context keeps it from holding an Activity, and only the first caller's context is used.
        synchronized (instance) {
            if (instance.database == null) {
                final Context c = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                instance.database = Room.databaseBuilder(c, MastermindDatabase.class, "mastermind_statistics").build();
            }
            return instance.database;
        }
    }
}
