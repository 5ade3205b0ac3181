/*
 * Declares the Room database for MyPageItem rows, stored in the mypage_database file. getDatabase
 * builds it on first use and returns the cached Instance afterwards.
 */
package com.solrinix.ntv.data.local.database.mypage

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.Room

@Database(entities = [MyPageItem::class], version = 1, exportSchema = false)
abstract class MyPageDatabase : RoomDatabase() {
    abstract fun myPageItemDao(): MyPageItemDao

    companion object {
        @Volatile
        private var Instance: MyPageDatabase? = null

        fun getDatabase(context: Context): MyPageDatabase {
            return Instance ?: synchronized(this) {
                Room.databaseBuilder(context, MyPageDatabase::class.java, "mypage_database")
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
