/*
 * Room entity for table order, one row per order_id. It holds product, price, currency, region,
 * user id, timestamps, a source type and the bookkeeping fields status, tracked and checkCount.
 * The class is a mutable holder: OrderMapperKt fills it through setters, and any field the mapper
 * leaves unset keeps its Java default of 0, false or null.
 */
package app.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "order")
public final class OrderRecord {
    /**
     * The primary key starts as an empty string, and its setter rejects null, so the key is never
     * null.
     */
    @PrimaryKey
    @ColumnInfo(name = "order_id")
    private String orderId = "";

    /**
     * Fixed to the store name by fromSkuItem, or taken from the channel_name extra (empty if
     * absent) by fromBundle.
     */
    @ColumnInfo(name = "channel_name")
    private String channelName;

    @ColumnInfo(name = "product_id")
    private String productId;

    @ColumnInfo(name = "product_type")
    private String productType;

    /**
     * Kept as text: fromSkuItem writes a converted price, while fromBundle writes the raw
     * price_micros string.
     */
    @ColumnInfo(name = "price")
    private String price;

    @ColumnInfo(name = "currency")
    private String currency;

    /**
     * Region and uid are copied from the logged-in user and are null when nobody is logged in.
     */
    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "uid")
    private String uid;

    /**
     * Epoch milliseconds from System.currentTimeMillis when the record is built by the mappers.
     */
    @ColumnInfo(name = "create_timestamp")
    private long createTimestamp;

    /**
     * The mappers do not set this, so it stays 0 until a caller assigns it.
     */
    @ColumnInfo(name = "last_modify_timestamp")
    private long lastModifyTimestamp;

    /**
     * A source tag, set to google or web by the mappers.
     */
    @ColumnInfo(name = "type")
    private String type;

    /**
     * status, tracked and checkCount start at 0, false and 0, and change only through their
     * setters.
     */
    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "tracked")
    private boolean tracked;

    @ColumnInfo(name = "check_count")
    private int checkCount;

    /**
     * Empty companion holder with no members of its own.
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }


    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String str) {
        // Rejects null with an exception, which keeps orderId non-null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.orderId = str;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String str) {
        this.channelName = str;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final void setProductType(String str) {
        this.productType = str;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String str) {
        this.currency = str;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String str) {
        this.region = str;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String str) {
        this.uid = str;
    }

    public final long getCreateTimestamp() {
        return this.createTimestamp;
    }

    public final void setCreateTimestamp(long j) {
        this.createTimestamp = j;
    }

    public final long getLastModifyTimestamp() {
        return this.lastModifyTimestamp;
    }

    public final void setLastModifyTimestamp(long j) {
        this.lastModifyTimestamp = j;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int i) {
        this.status = i;
    }

    public final boolean isTracked() {
        return this.tracked;
    }

    public final void setTracked(boolean z) {
        this.tracked = z;
    }

    public final int getCheckCount() {
        return this.checkCount;
    }

    public final void setCheckCount(int i) {
        this.checkCount = i;
    }

    @Override
    public String toString() {
        // Lists every column for logging; orderId is quoted, so an empty id shows as ''.
        return "OrderRecord(orderId='" + this.orderId + "', channelName=" + this.channelName + ", productId=" + this.productId + ", productType=" + this.productType + ", price=" + this.price + ", currency=" + this.currency + ", region=" + this.region + ", uid=" + this.uid + ", createTimeStamp=" + this.createTimestamp + ", lastModifyTimeStamp=" + this.lastModifyTimestamp + ", type=" + this.type + ", status=" + this.status + ", tracked=" + this.tracked + ", checkCount=" + this.checkCount + ')';
    }
}
