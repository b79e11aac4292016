package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface BlockUserDao {

    /**
     * Inserting a user id that is already present fails, because the id is the primary key and the
     * insert aborts on conflict.
     */
    @Insert
    Completable insertBlockedUser(BlockedUser user);

    /**
     * Query a block user by user id
     * @param userId
     * @return If the empty list is returned, the user is not blocked
     */
    @Query("SELECT * FROM `block_user` WHERE user_id = :userId")
    Object findBlockedUser(String userId, Continuation<? super List<BlockedUser>> continuation);

    /**
     * Blocking read on the calling thread. It returns an empty list when no user is blocked.
     */
    @Query("SELECT * FROM `block_user`")
    List<BlockedUser> getAllBlockedUsers();


    @Query("DELETE FROM `block_user` WHERE user_id = :userId")
    Completable delete(String userId);
}
