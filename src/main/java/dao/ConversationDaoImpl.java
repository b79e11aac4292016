package dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysator.duha.chat.db.entity.ConversationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for tb_conversation, written as Room would generate it. Every statement binds its values as
 * parameters; string arguments may be null and bind NULL.
 */
public final class ConversationDaoImpl implements ConversationDao {
  private static final String TABLE = "tb_conversation";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationModel> __insertAdapterOfConversationModel;

  public ConversationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConversationModel = new EntityInsertionAdapter<ConversationModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_conversation` (`id`,`userID`,`isExpand`,`nickname`,`avatar`,`lastMsgContent`,`unreadCount`,`isPinned`,`draftText`,`state`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ConversationModel entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserID());
        statement.bindLong(3, entity.isExpand() ? 1 : 0);
        bindNullable(statement, 4, entity.getNickname());
        bindNullable(statement, 5, entity.getAvatar());
        statement.bindString(6, entity.getLastMsgContent());
        statement.bindLong(7, entity.getUnreadCount());
        statement.bindLong(8, entity.isPinned() ? 1 : 0);
        bindNullable(statement, 9, entity.getDraftText());
        statement.bindLong(10, entity.getState());
        statement.bindLong(11, entity.getTimestamp());
      }
    };
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static RoomSQLiteQuery acquire(final String sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, (String) args[i]);
      }
    }
    return _statement;
  }

  private static List<ConversationModel> readAll(final Cursor _cursor) {
    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _userID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
    final int _isExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpand");
    final int _nickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final int _avatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
    final int _lastMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgContent");
    final int _unreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
    final int _isPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
    final int _draftText = CursorUtil.getColumnIndexOrThrow(_cursor, "draftText");
    final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final List<ConversationModel> _result = new ArrayList<ConversationModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new ConversationModel(
          _cursor.getString(_id),
          _cursor.getString(_userID),
          _cursor.getLong(_timestamp),
          _cursor.getInt(_isExpand) != 0,
          _cursor.isNull(_nickname) ? null : _cursor.getString(_nickname),
          _cursor.isNull(_avatar) ? null : _cursor.getString(_avatar),
          _cursor.getString(_lastMsgContent),
          _cursor.getInt(_unreadCount),
          _cursor.getInt(_isPinned) != 0,
          _cursor.isNull(_draftText) ? null : _cursor.getString(_draftText),
          _cursor.getInt(_state)));
    }
    return _result;
  }

  private Object queryList(final String sql, final Continuation<? super List<ConversationModel>> continuation,
      final Object... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return readAll(_cursor);
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  /** Runs one UPDATE or DELETE in its own transaction; args are Strings, Longs or null. */
  private Object write(final String sql, final Continuation<? super Unit> continuation, final Object... args) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      for (int i = 0; i < args.length; i++) {
        if (args[i] == null) {
          _stmt.bindNull(i + 1);
        } else if (args[i] instanceof Long) {
          _stmt.bindLong(i + 1, (Long) args[i]);
        } else {
          _stmt.bindString(i + 1, (String) args[i]);
        }
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ConversationModel>> continuation) {
    return queryList("SELECT * FROM tb_conversation", continuation);
  }

  @Override
  public Object clearUnreadCount(final String id, final Continuation<? super Unit> continuation) {
    return write("UPDATE tb_conversation SET unreadCount = 0 WHERE id = ? OR userID = ?", continuation, id, id);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return write("DELETE FROM tb_conversation", continuation);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    return write("DELETE FROM tb_conversation WHERE id = ? OR userID = ?", continuation, id, id);
  }

  @Override
  public PagingSource<Integer, ConversationModel> getPagedConversations(final String topId, final String officialId) {
    return new ConversationPagingSource(
        "SELECT * FROM tb_conversation ORDER BY userID = ? DESC, userID = ? DESC, isPinned DESC, timestamp DESC",
        topId, officialId);
  }

  @Override
  public Object getTopConversations(final Continuation<? super List<ConversationModel>> continuation) {
    return queryList("SELECT * FROM tb_conversation WHERE nickname <> '' AND avatar <> '' ORDER BY isPinned DESC, timestamp DESC LIMIT 50", continuation);
  }

  @Override
  public Object insertAll(final List<ConversationModel> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertAdapterOfConversationModel.insert(list);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object insert(final ConversationModel conversationModel, final Continuation<? super Unit> continuation) {
    return insertAll(Collections.singletonList(conversationModel), continuation);
  }

  @Override
  public Object updatePinned(final boolean isPinned, final String id, final Continuation<? super Unit> continuation) {
    return write("UPDATE tb_conversation SET isPinned = ? WHERE id = ? OR userID = ?", continuation, isPinned ? 1L : 0L, id, id);
  }

  @Override
  public Object updateDraftText(final String conversationId, final String userID, final String draftText,
      final Continuation<? super Unit> continuation) {
    return write("UPDATE tb_conversation SET draftText = ? WHERE id = ? OR userID = ?", continuation, draftText, conversationId, userID);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<Integer> getTotalUnreadCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(unreadCount) FROM tb_conversation", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {TABLE}, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public Object updateState(final String id, final int userState, final Continuation<? super Unit> continuation) {
    return write("UPDATE tb_conversation SET state = ? WHERE id = ? OR userID = ?", continuation, (long) userState, id, id);
  }

  @Override
  public Object getConversation(final String id, final Continuation<? super List<ConversationModel>> continuation) {
    return queryList("SELECT * FROM tb_conversation WHERE id = ? OR userID = ?", continuation, id, id);
  }

  @Override
  public Object getUnreadCount(final String uid, final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = acquire("SELECT unreadCount FROM tb_conversation WHERE userID = ?", uid);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  @Override
  public Object getUnreadConversations(final Continuation<? super List<ConversationModel>> continuation) {
    return queryList("SELECT * FROM tb_conversation WHERE unreadCount <> 0", continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Pages a query by LIMIT and OFFSET; the key is the offset. Any write to the table invalidates it. */
  private final class ConversationPagingSource extends PagingSource<Integer, ConversationModel> {
    private final String sql;
    private final Object[] args;
    private final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[] {TABLE}) {
      @Override
      public void onInvalidated(final Set<String> tables) {
        invalidate();
      }
    };

    ConversationPagingSource(final String sql, final Object... args) {
      this.sql = sql;
      this.args = args;
      __db.getInvalidationTracker().addWeakObserver(observer);
    }

    @Override
    public Object load(final LoadParams<Integer> params,
        final Continuation<? super LoadResult<Integer, ConversationModel>> continuation) {
      final int offset = params.getKey() == null ? 0 : params.getKey();
      final int limit = params.getLoadSize();
      final Object[] pageArgs = new Object[args.length + 2];
      System.arraycopy(args, 0, pageArgs, 0, args.length);
      pageArgs[args.length] = String.valueOf(limit);
      pageArgs[args.length + 1] = String.valueOf(offset);
      final RoomSQLiteQuery _statement = acquire(sql + " LIMIT CAST(? AS INTEGER) OFFSET CAST(? AS INTEGER)", pageArgs);
      return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConversationModel> data = readAll(_cursor);
          return new LoadResult.Page<Integer, ConversationModel>(data,
              offset == 0 ? null : Math.max(0, offset - limit),
              data.size() < limit ? null : offset + data.size());
        } finally {
          _cursor.close();
          _statement.release();
        }
      }, continuation);
    }

    @Override
    public Integer getRefreshKey(final PagingState<Integer, ConversationModel> state) {
      final Integer anchor = state.getAnchorPosition();
      return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }
  }
}
