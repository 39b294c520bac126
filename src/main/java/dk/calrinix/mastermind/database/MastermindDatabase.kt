package dk.calrinix.mastermind.database

import android.content.Context
import androidx.room.RoomDatabase
import app.database.DatabaseHolder
import gamestats.GameStatisticsDao
import gamestats.RowColumnStatisticsDao

/**
 * The statistics database. MastermindDatabase_Impl is its hand-written Room implementation.
 */
abstract class MastermindDatabase : RoomDatabase() {
    abstract fun gameStatisticsDao(): GameStatisticsDao

    abstract fun rowColumnStatisticsDao(): RowColumnStatisticsDao

    companion object {
        // The one shared instance, kept by DatabaseHolder for the application context.
        fun getInstance(context: Context): MastermindDatabase = DatabaseHolder.getDatabase(context)
    }
}
