/*
 * Runs database reads and writes through the DAOs of the shared UserDatabase as RxJava chains that
 * do the work on the io scheduler and deliver results on the Android main thread. Queries hand
 * their result to a caller callback, and hand null when the chain fails. Writes only log their
 * outcome, except createBlockUser, which also reports TRUE or FALSE. One helper is shared through
 * the Companion's lazy getInstance. Each subscribe result is discarded, so a started operation
 * cannot be cancelled from here.
 */
package com.cysator.duha.data.local.db;

import app.database.BlockedUser;
import app.database.OfficialMsgRecord;
import app.database.OrderRecord;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import callback.ResultCallback;

public final class DBHelper {
    /**
     * Null until the first getInstance call; written only through setInstance.
     */
    private static DBHelper instance;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Success action of createBlockUser, run on the main thread once the insert completes. The
     * callback is optional, so it is notified only when non-null, and then the blocked user's id
     * is logged.
     */
    private static final void onBlockUserCreated(ResultCallback<Boolean> callback, BlockedUser blockUser) {
        Intrinsics.checkNotNullParameter(blockUser, "$blockUser");
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
        Logger.info("DBHelper", "createBlockUser success:" + blockUser.getUserId());
    }

    private static final void onOfficialMsgCreated() {
        Logger.info("DBHelper", "createOfficialMsg success");
    }

    private static final void onOrderCreated(OrderRecord order) {
        Intrinsics.checkNotNullParameter(order, "$order");
        Logger.info("DBHelper", "createOrder success:" + order);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked creation: the outer check skips locking once the helper exists, and the
         * inner check, made while holding the UserDatabase class monitor, stops two threads that
         * both saw null from each building a helper.
         */
        public final DBHelper getInstance() {
            if (DBHelper.instance == null) {
                synchronized (UserDatabase.class) {
                    if (DBHelper.instance == null) {
                        Companion companion = DBHelper.Companion;
                        DBHelper.setInstance(new DBHelper());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            DBHelper instance = DBHelper.instance;
            // Turns a null field into an exception here, so callers never receive null.
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Loads orders with status 0 and the given record type. The callback receives the emitted
     * list, which may be empty, or null on failure, so it must handle both.
     */
    public final void queryAllUnPayOrders(String recordType, final Function1<? super List<OrderRecord>, Unit> callback) {
        Intrinsics.checkNotNullParameter(recordType, "recordType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // subscribeOn moves the DAO query off the calling thread, and observeOn brings both
        // consumers back to the main thread, so the callback may touch UI state.
        UserDatabase.Companion.getInstance().createOrderDao().queryByStatusAndType(0, recordType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void accept(Object obj) {
                List<OrderRecord> it = (List<OrderRecord>) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                callback.invoke(it);
                Logger.info("DBHelper", "queryAllUnPayOrders success:" + it.size());
            }
        }, new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Failure is reported as null rather than as the Throwable, so callers cannot tell
                // an error apart from the null they must already handle.
                callback.invoke(null);
                Logger.error("DBHelper", "queryAllUnPayOrders error:" + it.getMessage() + " ");
            }
        });
    }

    /**
     * Looks up one order by id and passes it to the callback on the main thread, or null if the
     * query fails.
     */
    public final void getOrder(String orderId, final Function1<? super OrderRecord, Unit> callback) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        UserDatabase.Companion.getInstance().createOrderDao().queryByOrderId(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void accept(Object obj) {
                OrderRecord it = (OrderRecord) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                callback.invoke(it);
                Logger.info("DBHelper", "getOrder success:" + it);
            }
        }, new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                callback.invoke(null);
                Logger.error("DBHelper", "getOrder error:" + it.getMessage());
            }
        });
    }

    /**
     * Saves changes to an existing order without notifying anyone. The success value is the Number
     * the DAO emits, logged as an int.
     */
    public final void updateOrder(OrderRecord order) {
        Intrinsics.checkNotNullParameter(order, "order");
        UserDatabase.Companion.getInstance().createOrderDao().update(order).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void accept(Object obj) {
                Logger.info("DBHelper", "updateOrder success:" + ((Number) obj).intValue());
            }
        }, new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger.error("DBHelper", "updateOrder error:" + it.getMessage());
            }
        });
    }

    /**
     * Fetches an official message by id. The listener is required and is given the record on
     * success, or null on error.
     */
    public final void getOfficialMessage(String msgId, final ResultCallback<OfficialMsgRecord> listener) {
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        UserDatabase.Companion.getInstance().createOfficialMsgDao().findByMsgId(msgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void accept(Object obj) {
                OfficialMsgRecord it = (OfficialMsgRecord) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onResult(it);
                Logger.info("DBHelper", "getOfficialMessage success:" + it + " ");
            }
        }, new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onResult(null);
                Logger.error("DBHelper", "getOfficialMessage error:" + it.getMessage() + " ");
            }
        });
    }

    /**
     * Removes the blocked-user entry for userId. The success action takes no value, so only
     * completion is logged, and the error handler logs a fixed text without the Throwable's
     * message.
     */
    public final void deleteBlockUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        UserDatabase.Companion.getInstance().createBlockUserDao().delete(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onDeleteBlockUserSuccess(), new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger.error("DBHelper", "deleteBlockUser error");
            }
        });
    }

    /**
     * Inserts a blocked user. The optional callback learns the outcome as TRUE through
     * onBlockUserCreated, or FALSE from the error handler below. Either way it is called on the
     * main thread.
     */
    public final void createBlockUser(BlockedUser blockUser, final ResultCallback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(blockUser, "blockUser");
        UserDatabase.Companion.getInstance().createBlockUserDao().insertBlockedUser(blockUser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onBlockUserCreated(callback, blockUser), new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
                Logger.error("DBHelper", "createBlockUser error:" + it.getMessage());
            }
        });
    }

    /**
     * Inserts an official message and only logs. A failure is written at info level, without the
     * Throwable's message.
     */
    public final void createOfficialMsg(OfficialMsgRecord officialMsg) {
        Intrinsics.checkNotNullParameter(officialMsg, "officialMsg");
        UserDatabase.Companion.getInstance().createOfficialMsgDao().insertOfficialMsgRecord(officialMsg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onOfficialMsgCreated(), new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger.info("DBHelper", "createOfficialMsg error");
            }
        });
    }

    /**
     * Inserts a new order. The success action logs the order through its string form, and a
     * failure logs the error message. No caller is notified.
     */
    public final void createOrder(OrderRecord order) {
        Intrinsics.checkNotNullParameter(order, "order");
        UserDatabase.Companion.getInstance().createOrderDao().insert(order).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onOrderCreated(order), new Consumer() {
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger.error("DBHelper", "createOrder error:" + it.getMessage() + " ");
            }
        });
    }

    private static final void onDeleteBlockUserSuccess() {
        Logger.info("DBHelper", "deleteBlockUser success");
    }

    /**
     * Replaces the shared helper without taking the lock that getInstance uses. The Companion
     * calls it to store the helper it creates.
     */
    public static final void setInstance(DBHelper dBHelper) {
        instance = dBHelper;
    }

    /**
     * The shared helper, created on first use through the Companion.
     */
    public static final DBHelper getInstance() {
        return Companion.getInstance();
    }
}
