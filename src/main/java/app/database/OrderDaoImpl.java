/*
 * Implements data access for the order table on top of RoomDatabase. Insert and update use Room's
 * entity adapters inside a transaction, and the two lookups run SELECTs through the shared query
 * helper. bindRecord fills positions 1 to 14 in COLUMNS order for both the INSERT and the UPDATE,
 * and read maps the cursor columns back into OrderRecord objects by name. Every method returns an
 * Rx source built with fromCallable, so no SQL runs until something subscribes, and the SQL runs
 * on the subscribing thread unless subscribeOn moves it.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/** Room DAO for the `order` table, written as Room would generate it; values are bound as parameters. */
public final class OrderDaoImpl implements OrderDao {
    /**
     * This order must match bindRecord's positions 1 to 14, because the INSERT fills its fourteen
     * placeholders in this sequence.
     */
    private static final String COLUMNS = "`order_id`,`channel_name`,`product_id`,`product_type`,`price`,`currency`,`region`,`uid`,`create_timestamp`,`last_modify_timestamp`,`type`,`status`,`tracked`,`check_count`";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<OrderRecord> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<OrderRecord> updateAdapter;

    public OrderDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Because of OR ABORT, a constraint violation fails the statement, so insert below throws
        // before the transaction is marked successful.
        this.insertionAdapter = new EntityInsertionAdapter<OrderRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `order` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderRecord entity) {
                bindRecord(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderRecord>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `order` SET `order_id` = ?,`channel_name` = ?,`product_id` = ?,`product_type` = ?,`price` = ?,`currency` = ?,`region` = ?,`uid` = ?,`create_timestamp` = ?,`last_modify_timestamp` = ?,`type` = ?,`status` = ?,`tracked` = ?,`check_count` = ? WHERE `order_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderRecord entity) {
                bindRecord(statement, entity);
                // The fifteenth placeholder is the WHERE order_id, bound to the same id as
                // position 1, so a record updates the row carrying its own order_id and that id is
                // written back unchanged.
                bindString(statement, 15, entity.getOrderId());
            }
        };
    }

    /**
     * A null value goes to bindNull so the column stores NULL, and bindString is only ever called
     * with a real string.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindRecord(SupportSQLiteStatement statement, OrderRecord entity) {
        bindString(statement, 1, entity.getOrderId());
        bindString(statement, 2, entity.getChannelName());
        bindString(statement, 3, entity.getProductId());
        bindString(statement, 4, entity.getProductType());
        bindString(statement, 5, entity.getPrice());
        bindString(statement, 6, entity.getCurrency());
        bindString(statement, 7, entity.getRegion());
        bindString(statement, 8, entity.getUid());
        // Timestamps, status and check count are primitives and are bound directly. tracked is
        // stored as 1 or 0.
        statement.bindLong(9, entity.getCreateTimestamp());
        statement.bindLong(10, entity.getLastModifyTimestamp());
        bindString(statement, 11, entity.getType());
        statement.bindLong(12, entity.getStatus());
        statement.bindLong(13, entity.isTracked() ? 1 : 0);
        statement.bindLong(14, entity.getCheckCount());
    }

    /**
     * Column indexes are looked up by name once, before the loop, so the SELECT's column order
     * does not matter. A missing column throws here.
     */
    private static List<OrderRecord> read(Cursor cursor) {
        final int orderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
        final int channelName = CursorUtil.getColumnIndexOrThrow(cursor, "channel_name");
        final int productId = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
        final int productType = CursorUtil.getColumnIndexOrThrow(cursor, "product_type");
        final int price = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
        final int region = CursorUtil.getColumnIndexOrThrow(cursor, "region");
        final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int created = CursorUtil.getColumnIndexOrThrow(cursor, "create_timestamp");
        final int modified = CursorUtil.getColumnIndexOrThrow(cursor, "last_modify_timestamp");
        final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int tracked = CursorUtil.getColumnIndexOrThrow(cursor, "tracked");
        final int checkCount = CursorUtil.getColumnIndexOrThrow(cursor, "check_count");
        // With zero rows the result is an empty list, never null.
        final List<OrderRecord> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            OrderRecord r = new OrderRecord();
            r.setOrderId(cursor.getString(orderId));
            r.setChannelName(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            r.setProductId(cursor.isNull(productId) ? null : cursor.getString(productId));
            r.setProductType(cursor.isNull(productType) ? null : cursor.getString(productType));
            r.setPrice(cursor.isNull(price) ? null : cursor.getString(price));
            r.setCurrency(cursor.isNull(currency) ? null : cursor.getString(currency));
            r.setRegion(cursor.isNull(region) ? null : cursor.getString(region));
            r.setUid(cursor.isNull(uid) ? null : cursor.getString(uid));
            r.setCreateTimestamp(cursor.getLong(created));
            r.setLastModifyTimestamp(cursor.getLong(modified));
            r.setType(cursor.isNull(type) ? null : cursor.getString(type));
            r.setStatus(cursor.getInt(status));
            // Any nonzero value reads as true, which matches the 1 or 0 written by bindRecord.
            r.setTracked(cursor.getInt(tracked) != 0);
            r.setCheckCount(cursor.getInt(checkCount));
            result.add(r);
        }
        return result;
    }

    /**
     * Arguments are bound by position starting at 1. Null goes to bindNull, an Integer to
     * bindLong, and anything else is cast to String, so any other type throws ClassCastException.
     */
    private List<OrderRecord> query(String sql, Object... args) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else if (args[i] instanceof Integer) {
                statement.bindLong(i + 1, (Integer) args[i]);
            } else {
                statement.bindString(i + 1, (String) args[i]);
            }
        }
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return read(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Completable insert(OrderRecord record) {
        // Completable.fromCallable ignores the returned value, so returning null only signals
        // completion.
        return Completable.fromCallable(() -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(record);
                // If the insert throws, this line is skipped, endTransaction rolls the change
                // back, and the exception reaches the subscriber through onError.
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Single<Integer> update(OrderRecord record) {
        return Single.fromCallable(() -> {
            database.beginTransaction();
            try {
                // handle returns the number of rows the UPDATE changed, and it is 0 when no row
                // has this order_id.
                final int changed = updateAdapter.handle(record);
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
            }
        });
    }

    /** Completes empty when there is no such order. */
    @Override
    public Maybe<OrderRecord> queryByOrderId(String orderId) {
        return Maybe.fromCallable(() -> {
            final List<OrderRecord> list = query("SELECT * FROM `order` WHERE order_id = ?", orderId);
            // If several rows share the id, the first row the cursor returns is used.
            return list.isEmpty() ? null : list.get(0);
        });
    }

    @Override
    public Maybe<List<OrderRecord>> queryByStatusAndType(int status, String type) {
        // The list is never null, so this Maybe always emits a list, which may be empty. A null
        // type binds NULL, and in SQL type = NULL matches no row.
        return Maybe.fromCallable(() -> query("SELECT * FROM `order` WHERE status = ? AND type = ?", status, type));
    }

    /**
     * No type converters are needed because every column binds as a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
