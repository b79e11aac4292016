/*
 * Suspend-style access to two tables of pending changes: per-user read marks with an unread count,
 * and per-conversation pin states. Each table supports replace-on-conflict insert, delete by its
 * key, delete all and read all.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cysator.duha.chat.db.entity.OfflineAsReadModel;
import com.cysator.duha.chat.db.entity.OfflineIsPinnedModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface OfflineDao {

    /**
     * A row with the same primary key is replaced rather than rejected; insertIsPinned behaves the
     * same.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAsRead(OfflineAsReadModel model, Continuation<? super Unit> continuation);

    @Query("DELETE FROM tb_offline_asread WHERE userId = :uid")
    Object deleteAsReadByUserId(String uid, Continuation<? super Unit> continuation);

    @Query("DELETE FROM tb_offline_asread")
    Object deleteAllAsRead(Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertIsPinned(OfflineIsPinnedModel model, Continuation<? super Unit> continuation);

    /**
     * Matches on conversationID only; the stored isPinned value is not consulted.
     */
    @Query("DELETE FROM tb_offline_isPinned WHERE conversationID = :conversationID")
    Object deletePinnedByConversationId(String conversationID, Continuation<? super Unit> continuation);

    @Query("DELETE FROM tb_offline_isPinned")
    Object deleteAllIsPinned(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM tb_offline_asread")
    Object getOfflineAsRead(Continuation<? super List<OfflineAsReadModel>> continuation);

    @Query("SELECT * FROM tb_offline_isPinned")
    Object getOfflineIsPinned(Continuation<? super List<OfflineIsPinnedModel>> continuation);
}
