/*
 * Implements AppDatabase on top of Room. It creates the four tables and records IDENTITY_HASH in
 * the Room master table. It also builds the SQLite open helper and the invalidation tracker, and
 * hands out one lazily created DAO of each kind. The TABLES array drives dropping, clearing and
 * change tracking, so a new table must be added both there and in createAllTables.
 */
package com.cysator.duha.chat.db;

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

import dao.ConversationDao;
import dao.ConversationDaoImpl;
import dao.OfflineDao;
import dao.OfflineDaoImpl;
import dao.TranslateMsgDao;
import dao.TranslateMsgDaoImpl;

/** AppDatabase as Room would generate it: schema version 1, four tables. */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Order and contents are shared by dropAllTables, clearAllTables and the invalidation tracker. A
   * table missing here is neither cleared nor tracked.
   */
  private static final String[] TABLES = {"tb_conversation", "tb_offline_asread", "tb_offline_isPinned", "tb_translate_msg"};

  /**
   * Written into the master table when the database is created and passed to RoomOpenHelper, which
   * compares it with the stored value on later opens.
   */
  private static final String IDENTITY_HASH = "c6f1e2a0b3d4c5e6f7a8b9c0d1e2f301";

  /**
   * Volatile so the double-checked lazy creation in conversationDao publishes a fully constructed
   * DAO to other threads.
   */
  private volatile ConversationDao _conversationDao;

  private volatile OfflineDao _offlineDao;

  private volatile TranslateMsgDao _translateMsgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1 here must match the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns mirror ConversationModel's stored properties. Booleans such as isExpand and
        // isPinned are stored as INTEGER, and the timestamp column holds milliseconds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_conversation` (`id` TEXT NOT NULL, `userID` TEXT NOT NULL, `isExpand` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `lastMsgContent` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `draftText` TEXT, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and the next two key on nullable TEXT columns, matching their String? primary
        // keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_asread` (`userId` TEXT, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_isPinned` (`conversationID` TEXT, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`conversationID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_translate_msg` (`msgID` TEXT, `userID` TEXT, `targetText` TEXT, `sourceText` TEXT, `source` TEXT, `target` TEXT, PRIMARY KEY(`msgID`))");
        // Creates the master table and stores IDENTITY_HASH, so later opens can compare the stored
        // hash.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the four app tables. The master table is not in TABLES and is left alone.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works on this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Opens the file under config.name, which is "chat" via AppDatabase.initialize, through
    // whatever helper factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Uses empty view maps because the schema has no views, so the tracker watches exactly the
    // four tables in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting every row is blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction. If any delete throws, setTransactionSuccessful is never
    // reached and endTransaction rolls back, leaving every table as it was.
    try {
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
    // Each DAO reports the type converters it needs, keyed by its interface.
    _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslateMsgDao.class, TranslateMsgDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both this method and getAutoMigrations return empty
    // collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ConversationDao conversationDao() {
    // Uses double-checked locking on this database, so each database creates one
    // ConversationDaoImpl at most. The same pattern repeats for the other two DAOs.
    if (_conversationDao == null) {
      synchronized (this) {
        if (_conversationDao == null) _conversationDao = new ConversationDaoImpl(this);
      }
    }
    return _conversationDao;
  }

  @Override
  public OfflineDao offlineDao() {
    if (_offlineDao == null) {
      synchronized (this) {
        if (_offlineDao == null) _offlineDao = new OfflineDaoImpl(this);
      }
    }
    return _offlineDao;
  }

  @Override
  public TranslateMsgDao translateMsgDao() {
    if (_translateMsgDao == null) {
      synchronized (this) {
        if (_translateMsgDao == null) _translateMsgDao = new TranslateMsgDaoImpl(this);
      }
    }
    return _translateMsgDao;
  }
}
