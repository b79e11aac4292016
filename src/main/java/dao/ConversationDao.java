/*
 * Room data access for the conversation table, in the Kotlin suspend form: each method that takes
 * a Continuation returns Object and delivers its result through that continuation. The paging
 * query and the unread total return a live source instead. Most lookups, updates and deletes match
 * one string against both id and userID, so callers may pass either key.
 */
package dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cysator.duha.chat.db.entity.ConversationModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface ConversationDao {

    @Query("SELECT * FROM tb_conversation")
    Object getAll(Continuation<? super List<ConversationModel>> continuation);

    @Query("UPDATE tb_conversation SET unreadCount = 0 WHERE id = :id OR userID = :id")
    Object clearUnreadCount(String id, Continuation<? super Unit> continuation);

    @Query("DELETE FROM tb_conversation")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM tb_conversation WHERE id = :id OR userID = :id")
    Object deleteById(String id, Continuation<? super Unit> continuation);

    /**
     * Boolean sort keys put the row whose userID equals topId first, then the officialId row, then
     * pinned rows, then the newest by timestamp; e.g. with topId A, a pinned row B still sorts
     * below A.
     */
    @Query("SELECT * FROM tb_conversation ORDER BY userID = :topId DESC, userID = :officialId DESC, isPinned DESC, timestamp DESC")
    PagingSource<Integer, ConversationModel> getPagedConversations(String topId, String officialId);

    /**
     * Skips rows with an empty nickname or avatar and caps the result at 50 rows.
     */
    @Query("SELECT * FROM tb_conversation WHERE nickname <> '' AND avatar <> '' ORDER BY isPinned DESC, timestamp DESC LIMIT 50")
    Object getTopConversations(Continuation<? super List<ConversationModel>> continuation);

    /**
     * REPLACE means a row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<ConversationModel> list, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(ConversationModel conversationModel, Continuation<? super Unit> continuation);

    @Query("UPDATE tb_conversation SET isPinned = :isPinned WHERE id =:id OR userID = :id")
    Object updatePinned(boolean isPinned, String id, Continuation<? super Unit> continuation);

    /**
     * Unlike the other updates, the conversation id and userID arrive as separate arguments.
     */
    @Query("UPDATE tb_conversation SET draftText = :draftText WHERE id = :conversationId OR userID = :userID")
    Object updateDraftText(String conversationId, String userID, String draftText, Continuation<? super Unit> continuation);

    /**
     * SQL SUM over no rows yields NULL rather than 0, so an empty table gives no zero total.
     */
    @Query("SELECT SUM(unreadCount) FROM tb_conversation")
    kotlinx.coroutines.flow.Flow<Integer> getTotalUnreadCount();

    @Query("UPDATE tb_conversation SET state = :userState WHERE id =:id OR userID =:id")
    Object updateState(String id, int userState, Continuation<? super Unit> continuation);

    /**
     * Returns a list because one key may match rows both by id and by userID.
     */
    @Query("SELECT * FROM tb_conversation WHERE id = :id OR userID = :id")
    Object getConversation(String id, Continuation<? super List<ConversationModel>> continuation);

    @Query("SELECT unreadCount FROM tb_conversation WHERE userID = :uid")
    Object getUnreadCount(String uid, Continuation<? super Integer> continuation);

    @Query("SELECT * FROM tb_conversation WHERE unreadCount <> 0")
    Object getUnreadConversations(Continuation<? super List<ConversationModel>> continuation);
}
