/*
 * Declares the Room database for SurveyItem at schema version 1, with SurveyConverters registered,
 * and shares it through getDatabase.
 */
package com.solrinix.ntv.data.local.database.survey

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SurveyItem::class], version = 1, exportSchema = false)
@TypeConverters(SurveyConverters::class)
abstract class SurveyDatabase : RoomDatabase() {
    abstract fun surveyItemDao(): SurveyItemDao

    companion object {
        @Volatile
        private var Instance: SurveyDatabase? = null

        fun getDatabase(context: Context): SurveyDatabase {
            // A stored Instance is returned without locking. Otherwise the file survey_database is
            // built under the companion's lock and cached, and @Volatile lets other threads see
            // that write.
            return Instance ?: synchronized(this) {
                Room.databaseBuilder(
                    context,
                    SurveyDatabase::class.java,
                    "survey_database"
                )
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
