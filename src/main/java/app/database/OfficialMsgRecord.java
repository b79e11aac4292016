package app.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "official_msg_record")
public final class OfficialMsgRecord {
    /**
     * A rowId of 0 means no id yet: the insert turns it into NULL so SQLite picks the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long rowId;

    @ColumnInfo(name = "msg_id")
    private String msgId;

    @ColumnInfo(name = "success")
    private boolean success;

    public final long getRowId() {
        return this.rowId;
    }

    public final void setRowId(long j) {
        this.rowId = j;
    }


    public final String getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(String str) {
        this.msgId = str;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }
}
