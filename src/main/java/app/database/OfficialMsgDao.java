package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import c7.u5e4a;
import c7.u5e6e;

@Dao
public interface OfficialMsgDao {

    @Insert
    u5e4a insertOfficialMsgRecord(OfficialMsgRecord record);

    /**
     * Only the first matching row is read, since msg_id is not a unique column.
     */
    @Query("SELECT * FROM `official_msg_record` WHERE msg_id=:msgId")
    u5e6e<OfficialMsgRecord> findByMsgId(String msgId);
}
