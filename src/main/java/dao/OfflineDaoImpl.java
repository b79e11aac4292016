/*
 * Implements the pending read-mark and pin-state queries against a RoomDatabase. The constructor
 * builds two insertion adapters and four reusable delete statements once. Each write method runs
 * one of them inside a transaction through CoroutinesRoom. Each read runs a fresh query with a
 * cancellation signal and maps cursor rows into model objects. Shared statements are acquired per
 * call and released in a finally block so later calls can reuse them.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysator.duha.chat.db.entity.OfflineAsReadModel;
import com.cysator.duha.chat.db.entity.OfflineIsPinnedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class OfflineDaoImpl implements OfflineDao {
  /**
   * Database that every adapter, statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Write INSERT OR REPLACE rows for the two tables, binding one entity per call.
   */
  private final EntityInsertionAdapter<OfflineAsReadModel> __insertAdapterOfOfflineAsReadModel;

  private final EntityInsertionAdapter<OfflineIsPinnedModel> __insertAdapterOfOfflineIsPinnedModel;

  /**
   * Reusable prepared statements, one per delete query; each is acquired before binding and
   * released after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeletePinned;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPinned;

  public OfflineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds userId at index 1, writing SQL NULL when it is absent, and the unread count at index 2
    // as a long.
    this.__insertAdapterOfOfflineAsReadModel = new EntityInsertionAdapter<OfflineAsReadModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_offline_asread` (`userId`,`unreadCount`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OfflineAsReadModel entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getUnreadCount());
      }
    };
    // Same shape as the read-mark adapter: conversationID at index 1, NULL when absent, then the
    // pinned flag at index 2.
    this.__insertAdapterOfOfflineIsPinnedModel = new EntityInsertionAdapter<OfflineIsPinnedModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_offline_isPinned` (`conversationID`,`isPinned`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OfflineIsPinnedModel entity) {
        if (entity.getConversationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConversationID());
        }
        // SQLite has no boolean type, so pinned is stored as 1 and unpinned as 0.
        final int _tmp = entity.isPinned() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // Only the query text is supplied here; the statement is shared across calls through acquire
    // and release.
    this.__preparedStmtOfDeleteAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_offline_asread WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_offline_asread";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_offline_isPinned WHERE conversationID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_offline_isPinned";
        return _query;
      }
    };
  }

  @Override
  public Object getOfflineIsPinned(final Continuation<? super List<OfflineIsPinnedModel>> continuation) {
    final String _sql = "SELECT * FROM tb_offline_isPinned";
    // The query has no bind arguments, so it is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction; the list the callable returns resumes
    // the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineIsPinnedModel>>() {
      @Override
      public List<OfflineIsPinnedModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing, so a schema mismatch surfaces here instead of as wrong
          // data.
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationID");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<OfflineIsPinnedModel> _result = new ArrayList<OfflineIsPinnedModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineIsPinnedModel _item;
            final String _tmpConversationID;
            // An SQL NULL id is kept as null in the model.
            if (_cursor.isNull(_cursorIndexOfConversationID)) {
              _tmpConversationID = null;
            } else {
              _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            }
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            // Any nonzero stored value reads as pinned, e.g. 1 gives true and 0 gives false.
            _tmpIsPinned = _tmp != 0;
            _item = new OfflineIsPinnedModel(_tmpConversationID,_tmpIsPinned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query object to its pool; it must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Mirrors getOfflineIsPinned: reads every read-mark row, keeping a NULL userId as null and the
   * unread count as an int.
   */
  @Override
  public Object getOfflineAsRead(final Continuation<? super List<OfflineAsReadModel>> continuation) {
    final String _sql = "SELECT * FROM tb_offline_asread";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineAsReadModel>>() {
      @Override
      public List<OfflineAsReadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final List<OfflineAsReadModel> _result = new ArrayList<OfflineAsReadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineAsReadModel _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            _item = new OfflineAsReadModel(_tmpUserId,_tmpUnreadCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports that none of these queries need type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAsRead(final OfflineAsReadModel model,
      final Continuation<? super Unit> continuation) {
    // true routes the call through the write transaction path; the explicit begin/end pair below
    // commits the insert only if setTransactionSuccessful was reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfOfflineAsReadModel.insert(model);
          // Must come before the return; if insert throws, this call is skipped and endTransaction
          // rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllAsRead(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it ends, in the finally, so the
        // statement goes back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAsRead.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAsRead.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePinnedByConversationId(final String conversationId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePinned.acquire();
        // The delete has one placeholder, so the id always goes to index 1.
        int _argIndex = 1;
        // A null id binds SQL NULL, and since = NULL is never true in SQL, the delete then removes
        // no rows.
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePinned.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIsPinned(final OfflineIsPinnedModel model,
      final Continuation<? super Unit> continuation) {
    // Same transaction pattern as insertAsRead, using the pin-state adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfOfflineIsPinnedModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAsReadByUserId(final String uid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAsRead.acquire();
        int _argIndex = 1;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uid);
        }
        __db.beginTransaction();
        try {
          // The affected row count is ignored, so deleting a user with no row is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAsRead.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllIsPinned(final Continuation<? super Unit> continuation) {
    // Clears the whole pin-state table in one transaction, reusing the shared statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPinned.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPinned.release(_stmt);
        }
      }
    }, continuation);
  }
}
