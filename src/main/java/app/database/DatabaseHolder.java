package app.database;

import storage.DatabaseHelper;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds one shared DatabaseHelper, created for the application context.
 */
public final class DatabaseHolder {

    public static final DatabaseHolder instance = new DatabaseHolder();
    public DatabaseHelper database = null;

    public static DatabaseHelper getDatabase(@NonNull final Context context) {
        // Locking on the shared instance means only one helper is ever created. The application
        // context keeps it from holding an Activity, and only the first caller's context is used.
        synchronized (instance) {
            if (instance.database == null) {
                final Context c = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                instance.database = new DatabaseHelper(c, (byte) 0);
            }
            return instance.database;
        }
    }
}
