/*
 * Room access to official_msg_record: inserts come back as a deferred Completable, and lookups by
 * msg_id come back as a Maybe that is empty when nothing matches.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

@Dao
public interface OfficialMsgDao {

    @Insert
    Completable insertOfficialMsgRecord(OfficialMsgRecord record);

    @Query("SELECT * FROM `official_msg_record` WHERE msg_id=:msgId")
    Maybe<OfficialMsgRecord> findByMsgId(String msgId);
}
