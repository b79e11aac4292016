package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cysator.duha.chat.db.entity.OfflineAsReadModel;
import com.cysator.duha.chat.db.entity.OfflineIsPinnedModel;

import java.util.List;

import e8.u5e65;
import z7.u5e32_2;

@Dao
public interface OfflineDao {

    /**
     * REPLACE overwrites any stored count that conflicts with the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAsRead(OfflineAsReadModel model, u5e65<? super u5e32_2> continuation);

    /**
     * A null uid matches no rows, because "= NULL" is never true in SQL.
     */
    @Query("DELETE FROM tb_offline_asread WHERE userId = :uid")
    Object deleteAsReadByUserId(String uid, u5e65<? super u5e32_2> continuation);

    @Query("DELETE FROM tb_offline_asread")
    Object deleteAllAsRead(u5e65<? super u5e32_2> continuation);

    /**
     * REPLACE means the latest write wins for a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertIsPinned(OfflineIsPinnedModel model, u5e65<? super u5e32_2> continuation);

    /**
     * Removes one pending pinned entry. A null id deletes nothing.
     */
    @Query("DELETE FROM tb_offline_isPinned WHERE conversationID = :conversationID")
    Object deletePinnedByConversationId(String conversationID, u5e65<? super u5e32_2> continuation);

    @Query("DELETE FROM tb_offline_isPinned")
    Object deleteAllIsPinned(u5e65<? super u5e32_2> continuation);

    /**
     * Both reads return every stored row with no order. An empty table gives an empty list.
     */
    @Query("SELECT * FROM tb_offline_asread")
    Object getOfflineAsRead(u5e65<? super List<OfflineAsReadModel>> continuation);

    @Query("SELECT * FROM tb_offline_isPinned")
    Object getOfflineIsPinned(u5e65<? super List<OfflineIsPinnedModel>> continuation);
}
