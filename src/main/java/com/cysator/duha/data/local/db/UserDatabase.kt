/*
 * Room database for order, official-message and blocked-user tables, built once on first access to
 * instance, after which callers take their DAOs from that shared object.
 */
package com.cysator.duha.data.local.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.BlockUserDao
import app.database.BlockedUser
import app.database.OfficialMsgDao
import app.database.OfficialMsgRecord
import app.database.OrderDao
import app.database.OrderRecord
import app.session.AppSession

/**
 * Schema is version 1 with no migrations, so changing any entity here also means raising the
 * version and handling the upgrade.
 */
@Database(
    entities = [OrderRecord::class, OfficialMsgRecord::class, BlockedUser::class],
    version = 1,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {
    abstract fun createOrderDao(): OrderDao
    abstract fun createOfficialMsgDao(): OfficialMsgDao
    abstract fun createBlockUserDao(): BlockUserDao

    companion object {
        // by lazy = 第一次访问时才建，且只建一次，线程安全
        @JvmStatic
        val instance: UserDatabase by lazy { buildDatabase() }
        /**
         * Reads AppSession.appContext at first access, so that context must be set before anything
         * touches instance; the file is named "user".
         */
        private fun buildDatabase(): UserDatabase = Room.databaseBuilder(
            AppSession.appContext,
            UserDatabase::class.java,
            "user"
        ).build()
    }
}
