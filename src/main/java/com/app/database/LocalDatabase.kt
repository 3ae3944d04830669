/*
 * Builds a single Room database on first use and hands out its TimeIndex component.
 * getDefaultComponent reaches it through the application context held by AppContext, so callers
 * need no Context of their own.
 */
package com.app.database

import android.content.Context
import com.j.e.TimeIndex
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import unnamed.AppContext
import unnamed.XorCipher

abstract class LocalDatabase : RoomDatabase() {
    abstract fun getComponent(): TimeIndex

    companion object {
        private val tag = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )

        private var instance: LocalDatabase? = null
        fun getDefaultComponent(): TimeIndex = getOrCreate(AppContext.context).getComponent()
        /**
         * Returns the stored instance when one exists. Otherwise it builds the database from the
         * application context, so no Activity is retained, allows main-thread queries, runs
         * queries on Dispatchers.IO and stores the result.
         */
        fun getOrCreate(context: Context): LocalDatabase = instance ?: Room.databaseBuilder(
            context.applicationContext,
            LocalDatabase::class.java, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        ).allowMainThreadQueries().setQueryExecutor(Dispatchers.IO.asExecutor()).build().also { instance = it }

    }
}
