package com.app.database

import android.content.Context
import com.j.e.TimeIndex
import unnamed.AppContext
import unnamed.AppDatabase
import unnamed.AppExecutors
import unnamed.DatabaseFactory
import unnamed.XorCipher

abstract class LocalDatabase : AppDatabase() {
    abstract fun getComponent(): TimeIndex

    companion object {
        private val tag = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )

        private var instance: LocalDatabase? = null
        fun getDefaultComponent(): TimeIndex = getOrCreate(AppContext.getContext()).getComponent()
        fun getOrCreate(context: Context): LocalDatabase = instance ?: DatabaseFactory.create(
            context.applicationContext,
            LocalDatabase::class.java, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        ).configure().executor(AppExecutors.io()).build().also { instance = it }

    }
}
