/*
 * Builds and opens the Room database for orders, official message records and blocked users, and
 * hands out one DAO of each kind. createOpenHelper wires a RoomOpenHelper whose delegate creates
 * or drops the three tables, records the identity hash, and starts change tracking when the file
 * opens. The TABLES array is shared by dropping, clearing and change tracking, so a new table must
 * be added there as well as in createAllTables.
 */
package com.cysator.duha.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.BlockUserDao;
import app.database.BlockUserDaoImpl;
import app.database.OfficialMsgDao;
import app.database.OfficialMsgDaoImpl;
import app.database.OrderDao;
import app.database.OrderDaoImpl;

/** UserDatabase as Room would generate it: schema version 1, three tables. */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each name is backquoted wherever it is used in SQL, because order is an SQL keyword.
   */
  private static final String[] TABLES = {"order", "official_msg_record", "block_user"};

  /**
   * Stored in room_master_table when the tables are created; RoomOpenHelper compares the stored
   * hash with this one whenever the file is opened.
   */
  private static final String IDENTITY_HASH = "5b0e7d2c9a4f4e1b8c3d6a7f0e9b2c41";

  /**
   * Volatile, so a DAO built under the lock by one thread is seen fully built by threads that read
   * it outside the lock.
   */
  private volatile OrderDao _orderDao;

  private volatile OfficialMsgDao _officialMsgDao;

  private volatile BlockUserDao _blockUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // order_id is the primary key, so inserting a second row with the same id conflicts; the
        // NOT NULL integer columns need a value on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`order_id` TEXT NOT NULL, `channel_name` TEXT, `product_id` TEXT, `product_type` TEXT, `price` TEXT, `currency` TEXT, `region` TEXT, `uid` TEXT, `create_timestamp` INTEGER NOT NULL, `last_modify_timestamp` INTEGER NOT NULL, `type` TEXT, `status` INTEGER NOT NULL, `tracked` INTEGER NOT NULL, `check_count` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
        // SQLite assigns id on insert (AUTOINCREMENT), so msg_id itself may repeat across rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `official_msg_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT, `success` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `block_user` (`user_id` TEXT NOT NULL, `reported` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Creates room_master_table and writes the identity hash into it in the same pass as the
        // tables.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets this run even on a file where some of the tables were never created.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the open handle and starts change tracking before any query runs, so observers of
        // these tables hear about writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null config.name gives an in-memory database, as SupportSQLiteOpenHelper defines.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Passes no shadow tables and no views, so only the three real tables in TABLES are watched.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction: setTransactionSuccessful commits them together,
      // and if any execSQL throws, endTransaction in finally rolls every one of them back.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, for each DAO interface, the converter classes its implementation declares, so Room
    // can check them against the converters supplied when the database is built.
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfficialMsgDao.class, OfficialMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BlockUserDao.class, BlockUserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto migrations are declared for this single-version schema.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public OrderDao createOrderDao() {
    // Double-checked: the unlocked read skips the lock once the DAO exists, and the second check
    // inside the lock stops two threads that both saw null from each building one.
    if (_orderDao == null) {
      synchronized (this) {
        if (_orderDao == null) _orderDao = new OrderDaoImpl(this);
      }
    }
    return _orderDao;
  }

  @Override
  public OfficialMsgDao createOfficialMsgDao() {
    if (_officialMsgDao == null) {
      synchronized (this) {
        if (_officialMsgDao == null) _officialMsgDao = new OfficialMsgDaoImpl(this);
      }
    }
    return _officialMsgDao;
  }

  @Override
  public BlockUserDao createBlockUserDao() {
    if (_blockUserDao == null) {
      synchronized (this) {
        if (_blockUserDao == null) _blockUserDao = new BlockUserDaoImpl(this);
      }
    }
    return _blockUserDao;
  }
}
