/*
 * Implements the block-list DAO on top of a RoomDatabase, storing block_user rows of user_id and a
 * reported flag. The constructor builds two reusable pieces once: an insertion adapter and a
 * shared delete statement. insertBlockedUser and delete use them inside RxJava Completables that
 * do nothing until subscribed, and each runs in its own transaction. findBlockedUser runs as a
 * coroutine through CoroutinesRoom, while getAllBlockedUsers queries synchronously on the calling
 * thread. Both queries map cursor rows to BlockedUser in the same way.
 */
package app.database;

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

import io.reactivex.rxjava3.core.Completable;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockUserDaoImpl implements BlockUserDao {
    private final RoomDatabase database;

    // Binds user_id to parameter 1 and reported to parameter 2 of the insert; Room's adapter
    // reuses its compiled statement across inserts.
    private final EntityInsertionAdapter<BlockedUser> insertionAdapter;

    // A compiled DELETE shared across calls; delete must acquire it and release it when done so
    // that later calls can reuse it.
    private final SharedSQLiteStatement deleteStatement;

    public BlockUserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<BlockedUser>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, BlockedUser entity) {
                // A null user id is bound as SQL NULL rather than passed to bindString.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                final int _tmp;
                // SQLite has no boolean type, so reported is stored as 1 or 0; the readers below
                // turn any nonzero value back into true.
                _tmp = entity.isReported() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }

            @Override
            public String createQuery() {
                // With INSERT OR ABORT, inserting a user_id that is already present violates the
                // primary key, so the insert fails and the returned Completable signals an error
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `block_user` (`user_id`,`reported`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `block_user` WHERE user_id = ?";
            }
        };
    }

    @Override
    public Completable insertBlockedUser(BlockedUser user) {
        // fromCallable defers the write until subscription, and the subscriber's scheduler decides
        // which thread runs it.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(user);
                    // Reached only if insert returns normally; if it throws, endTransaction in
                    // finally rolls the insert back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }

        });
    }

    @Override
    public Object findBlockedUser(String userId,
            Continuation<? super List<BlockedUser>> $completion) {
        final String _sql = "SELECT * FROM `block_user` WHERE user_id = ?";
        // Acquires a pooled query with one argument slot; the inner finally releases it after the
        // cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Lets coroutine cancellation interrupt the running SQLite query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false opens no transaction; Room runs the callable off the caller's thread and
        // resumes the continuation with the list, which is empty when the id is not blocked.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BlockedUser>>() {
            @Override
            public List<BlockedUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of reading the wrong index.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
                    // Presized to the cursor's row count.
                    final List<BlockedUser> _result = new ArrayList<BlockedUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BlockedUser _item;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final boolean _tmpReported;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReported);
                        // Any nonzero stored value reads as true, matching the 1 or 0 written by
                        // the adapter.
                        _tmpReported = _tmp != 0;
                        _item = new BlockedUser(_tmpUserId, _tmpReported);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled statement are freed even if mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public List<BlockedUser> getAllBlockedUsers() {
        final String _sql = "SELECT * FROM `block_user`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast when called from inside a suspending Room transaction, where this blocking
        // query is not allowed.
        database.assertNotSuspendingTransaction();
        // Blocks the calling thread until the cursor is returned; an empty table yields an empty
        // list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
            final List<BlockedUser> _result = new ArrayList<BlockedUser>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BlockedUser _item;
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final boolean _tmpReported;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReported);
                _tmpReported = _tmp != 0;
                _item = new BlockedUser(_tmpUserId, _tmpReported);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Completable delete(String userId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is bound before the transaction begins; the finally block hands it
                // back for the next call.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                database.beginTransaction();
                try {
                    // Deleting an id that has no row affects zero rows and still completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }

        });
    }

    // Only String and boolean columns are mapped, so no type converters are listed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
