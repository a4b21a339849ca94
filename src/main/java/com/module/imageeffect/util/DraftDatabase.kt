/*
 * Room database storing DraftBean rows in the draft_list table, reached through DraftDao.
 */
package com.module.imageeffect.util

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [DraftBean::class],
    version = 1,
    exportSchema = false
)
abstract class DraftDatabase : RoomDatabase() {

    companion object {
        private const val DRAFT_DB = "draft_effect"
        const val DRAFT_TABLE = "draft_list"

        /**
         * Uses the application context so no Activity is retained; each call builds a new database
         * instance.
         */
        fun createDatabase(context: Context): DraftDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                DraftDatabase::class.java,
                DRAFT_DB
            ).build()
        }
    }

    abstract fun dao(): DraftDao

}
