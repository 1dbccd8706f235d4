/*
 * Provides one process-wide Room database that stores search history entries and exposes them
 * through a single DAO. getDatabase builds it on the first call and returns that same instance
 * afterwards.
 */
package com.mitanor.market.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.ScopedSearchHistoryDao
import history.SearchHistoryEntry

@Database(
    entities = [
        SearchHistoryEntry::class
    ],
    exportSchema = true,
    version = 1
)
abstract class MitanorRoomDatabase : RoomDatabase() {
    abstract val dao: ScopedSearchHistoryDao

    companion object {
        /**
         * Volatile makes an instance stored by one thread visible to the unlocked first read in
         * other threads.
         */
        @Volatile
        private var INSTANCE: MitanorRoomDatabase? = null
        const val DATABASE_NAME = "mitanor_room.db"

        fun getDatabase(context: Context): MitanorRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-check under the lock so only one instance is ever built
                INSTANCE ?: run {
                    // The application context keeps the database from holding a shorter-lived
                    // context such as an Activity.
                    val instance = Room.databaseBuilder(
                        context.applicationContext,
                        MitanorRoomDatabase::class.java,
                        DATABASE_NAME
                    ).build()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
