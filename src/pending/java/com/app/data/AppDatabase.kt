package com.app.data

import android.content.Context
import com.android.launcher3.util.c
import unnamed.BaseDatabase
import unnamed.DatabaseFactory
import unnamed.PageBinder
import unnamed.XorCipher

abstract class AppDatabase : BaseDatabase() {

    abstract fun getDao(): PageBinder

    companion object {
        
        val instanceCache = c(::buildDatabase)

        private fun buildDatabase(context: Context?): AppDatabase {
            val appContext = context!!
            val bytes = byteArrayOf()
            return DatabaseFactory.databaseBuilder(appContext, AppDatabase::class.java, XorCipher.decodeToString(bytes, byteArrayOf())).build()
        }
    }

}
