/*
 * Room database for a PageDao, which callers reach through getInstance, which returns the value
 * held by instanceLazy, whose factory is buildInstance. The build uses the context held by
 * AppContext, recreates tables instead of migrating, permits queries on the main thread and shares
 * invalidation across instances.
 */
package com.app.data

import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.AppContext
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.PageDao
import unnamed.XorCipher

abstract class ConfigDatabase : RoomDatabase() {

    abstract fun getConfigDao(): PageDao

    companion object {
        
        private val instanceLazy: LazyValue<ConfigDatabase> = LazyFactory.create { buildInstance() }

        
        private val databaseName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        private fun buildInstance(): ConfigDatabase {
            val context = AppContext.context
            val bytes = byteArrayOf()
            return Room.databaseBuilder(
                context,
                ConfigDatabase::class.java,
                XorCipher.decodeToString(bytes, byteArrayOf())
            )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .enableMultiInstanceInvalidation()
                .build()
        }

        fun getInstance(): ConfigDatabase {
            return instanceLazy.value
        }
    }

}
