/*
 * Holds the single Room database that stores the conversation list, pending read and pin reports,
 * and message translations. initialize must run once, for example at app start, before getInstance
 * or any DAO is used. After that, every caller shares the same instance.
 */
package com.cysator.duha.chat.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cysator.duha.chat.db.entity.ConversationModel
import com.cysator.duha.chat.db.entity.OfflineAsReadModel
import com.cysator.duha.chat.db.entity.OfflineIsPinnedModel
import com.cysator.duha.chat.db.entity.TranslateMsgModel
import dao.ConversationDao
import dao.OfflineDao
import dao.TranslateMsgDao

/** The chat database: the conversation list, pending read and pin reports, and translations. */
@Database(
    entities = [ConversationModel::class, OfflineAsReadModel::class, OfflineIsPinnedModel::class, TranslateMsgModel::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao
    abstract fun offlineDao(): OfflineDao
    abstract fun translateMsgDao(): TranslateMsgDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Fast path that skips the lock once the database exists. Repeated calls are harmless
            // no-ops.
            if (instance != null) return
            synchronized(this) {
                // Re-checked under the lock so two threads racing through the first check still
                // build only one database.
                if (instance == null) {
                    // Using the application context keeps the database from holding on to the
                    // calling Activity. The database file is named "chat".
                    instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "chat").build()
                }
            }
        }

        /** initialize must have run first. */
        @JvmStatic
        fun getInstance(): AppDatabase = checkNotNull(instance) { "AppDatabase.initialize was not called" }
    }
}
