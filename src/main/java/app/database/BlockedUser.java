/*
 * Room entity for table block_user, keyed by user_id, with a reported flag. The constructor
 * rejects a null userId through Kotlin's parameter check. Equality and hashing use both fields, so
 * two records for the same user with different reported values are unequal.
 */
package app.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(
        tableName = "block_user"
)
public final class BlockedUser {
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "reported")
    private boolean reported;

    public BlockedUser(String userId, boolean reported) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.reported = reported;
    }

    public final String getUserId() {
        return this.userId;
    }


    public final boolean isReported() {
        return this.reported;
    }

    @Override
    public String toString() {
        return "BlockUser(userId=" + this.userId + ", reported=" + this.reported + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockedUser)) {
            return false;
        } else {
            BlockedUser otherUser = (BlockedUser)other;
            // areEqual compares the ids with equals and tolerates nulls on either side.
            if (!Intrinsics.areEqual(this.userId, otherUser.userId)) {
                return false;
            } else {
                return this.reported == otherUser.reported;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, userId "a" (hash 97) with reported true gives 97 * 31 + 1 = 3008.
        int result = this.userId.hashCode() * 31;
        int reportedHash = this.reported ? 1 : 0;
        if (reportedHash != 0) {
            reportedHash = 1;
        }

        return result + reportedHash;
    }
}
