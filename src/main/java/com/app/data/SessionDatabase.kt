/*
 * Session Room database built by the first getOrCreate call and handed back from the stored field
 * on later calls. A build writes a debug log line, opens the database with the application context
 * rather than the caller's, recreates tables when a migration is missing and registers a
 * DatabaseCallback made from that same application context.
 */
package com.app.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.DatabaseCallback
import unnamed.Logger2
import unnamed.SessionDao
import unnamed.XorCipher

abstract class SessionDatabase : RoomDatabase() {

    abstract fun getSessionDao(): SessionDao

    companion object {
        
        // Built on the first request and reused afterwards.
        private var instance: SessionDatabase? = null

        private val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        
        private val logMessage = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fun getOrCreate(ctx: Context): SessionDatabase {
            // A stored instance returns at once, skipping both the log call and the build.
            instance?.let { return it }
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return Room.databaseBuilder(
                ctx.applicationContext,
                SessionDatabase::class.java,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
                .fallbackToDestructiveMigration()
                .addCallback(DatabaseCallback(ctx.applicationContext))
                .build()
                .also { instance = it }
        }
    }

}
