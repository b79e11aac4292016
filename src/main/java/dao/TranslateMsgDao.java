package dao;

import androidx.room.Dao;
import androidx.room.Query;

import e8.u5e65;
import z7.u5e32_2;

@Dao
public interface TranslateMsgDao {

    /**
     * Removes every row. There is no per-user filter.
     */
    @Query("DELETE FROM tb_translate_msg")
    Object deleteAll(u5e65<? super u5e32_2> continuation);
}
