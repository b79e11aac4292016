/*
 * Implements the translated-message delete against a RoomDatabase. The constructor prepares an
 * INSERT OR REPLACE adapter for six text columns and two shared delete statements, one by userID
 * and one for all rows. deleteAll acquires its statement, runs it inside a transaction through
 * CoroutinesRoom and releases it in a finally block.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysator.duha.chat.db.entity.TranslateMsgModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TranslateMsgDaoImpl implements TranslateMsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TranslateMsgModel> __insertAdapterOfTranslateMsgModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TranslateMsgDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six columns in the order of the column list, msgID at 1 through target at 6,
    // writing SQL NULL for each null field.
    this.__insertAdapterOfTranslateMsgModel = new EntityInsertionAdapter<TranslateMsgModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_translate_msg` (`msgID`,`userID`,`targetText`,`sourceText`,`source`,`target`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TranslateMsgModel entity) {
        if (entity.getMsgID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMsgID());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserID());
        }
        if (entity.getTargetText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetText());
        }
        if (entity.getSourceText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSourceText());
        }
        if (entity.getSource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSource());
        }
        if (entity.getTarget() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTarget());
        }
      }
    };
    // Takes one userID argument at index 1; a NULL binding matches no rows because = NULL is never
    // true.
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_translate_msg WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_translate_msg";
        return _query;
      }
    };
  }

  /**
   * None of the bound columns need type converters; all of them are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // true requests the write path; the delete commits only if setTransactionSuccessful is reached
    // before endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction before releasing the statement, on both success and failure, so a
          // failed delete rolls back and the statement still returns for reuse.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }
}
