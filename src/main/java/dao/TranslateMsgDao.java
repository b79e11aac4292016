/*
 * Suspend-style access to the translated-message table, limited to deleting all rows.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Query;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface TranslateMsgDao {

    @Query("DELETE FROM tb_translate_msg")
    Object deleteAll(Continuation<? super Unit> continuation);
}
