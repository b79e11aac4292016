package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/** Purchase orders kept until the server has confirmed them. */
@Dao
public interface OrderDao {
    @Insert
    Completable insert(OrderRecord record);

    /** Emits the number of rows changed. */
    @Update
    Single<Integer> update(OrderRecord record);

    @Query("SELECT * FROM `order` WHERE order_id = :orderId")
    Maybe<OrderRecord> queryByOrderId(String orderId);

    @Query("SELECT * FROM `order` WHERE status = :status AND type = :type")
    Maybe<List<OrderRecord>> queryByStatusAndType(int status, String type);
}
