/*
 * Room database exposing one DAO; its companion's buildDatabase creates a new instance from a
 * Context on every call and is handed to instanceCache as a function reference.
 */
package com.app.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.launcher3.util.c
import unnamed.PageBinder
import unnamed.XorCipher

abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): PageBinder

    companion object {
        
        val instanceCache = c(::buildDatabase)

        private fun buildDatabase(context: Context?): AppDatabase {
            // The context must not be null, since a null argument throws NullPointerException
            // here.
            val appContext = context!!
            val bytes = byteArrayOf()
            return Room.databaseBuilder(appContext, AppDatabase::class.java, XorCipher.decodeToString(bytes, byteArrayOf())).build()
        }
    }

}
