package com.app.data

import unnamed.BaseDatabase
import unnamed.ContextProvider2
import unnamed.DatabaseFactory
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.PageDao
import unnamed.XorCipher

abstract class ConfigDatabase : BaseDatabase() {

    abstract fun getConfigDao(): PageDao

    companion object {
        
        private val instanceLazy: LazyValue<ConfigDatabase> = LazyFactory.create { buildInstance() }

        
        private val databaseName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        private fun buildInstance(): ConfigDatabase {
            val context = ContextProvider2.instance.context
            val bytes = byteArrayOf()
            return DatabaseFactory.databaseBuilder(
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
