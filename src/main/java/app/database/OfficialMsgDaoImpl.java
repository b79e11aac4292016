/*
 * Implements the official-message DAO over a RoomDatabase for official_msg_record rows of id,
 * msg_id and success. The constructor builds an insertion adapter that insertOfficialMsgRecord
 * uses, wrapping one transactional insert in a Completable that runs on subscription. findByMsgId
 * binds its argument immediately but queries only when the returned Maybe is subscribed, and it
 * maps at most the first matching row.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficialMsgDaoImpl implements OfficialMsgDao {
    private final RoomDatabase database;

    // Binds rowId, msgId and success to parameters 1 to 3 of the insert.
    private final EntityInsertionAdapter<OfficialMsgRecord> insertionAdapter;

    public OfficialMsgDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<OfficialMsgRecord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, OfficialMsgRecord entity) {
                statement.bindLong(1, entity.getRowId());
                if (entity.getMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMsgId());
                }
                final int _tmp;
                _tmp = entity.isSuccess() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns the next id. For
                // example, a new record with rowId 0 gets a fresh id, while a record with rowId 7
                // is inserted as id 7 and aborts if 7 already exists.
                return "INSERT OR ABORT INTO `official_msg_record` (`id`,`msg_id`,`success`) VALUES (nullif(?, 0),?,?)";
            }
        };
    }

    @Override
    public Completable insertOfficialMsgRecord(OfficialMsgRecord record) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // An exception from insert skips setTransactionSuccessful, so endTransaction rolls
                // the insert back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }

        });
    }

    @Override
    public Maybe<OfficialMsgRecord> findByMsgId(String msgId) {
        final String _sql = "SELECT * FROM `official_msg_record` WHERE msg_id=?";
        // Bound here, when findByMsgId is called, not when the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        return Maybe.fromCallable(new Callable<OfficialMsgRecord>() {
            @Override
            public OfficialMsgRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
                    final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
                    final OfficialMsgRecord _result;
                    // Only the first row is read, and any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new OfficialMsgRecord();
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                        _result.setRowId(_tmpRowId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        _result.setMsgId(_tmpMsgId);
                        final boolean _tmpSuccess;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
                        _tmpSuccess = _tmp != 0;
                        _result.setSuccess(_tmpSuccess);
                    } else {
                        // Returning null from the callable makes the Maybe complete empty instead
                        // of emitting.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the bound statement stays alive, so each new
                    // subscription reruns the same query.
                    _cursor.close();
                }
            }

            // The pooled statement returns to the pool only when this callable is garbage
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // No type converters are needed for long, String and boolean columns.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
