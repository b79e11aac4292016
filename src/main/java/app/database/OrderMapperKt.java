/*
 * Builds OrderRecord rows from two purchase sources: a store SkuItem with an order id, or a Bundle
 * of string extras. Both stamp the creation time from the current clock and copy region and uid
 * from the logged-in user, leaving them null when no user is logged in.
 */
package app.database;

import android.os.Bundle;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.module.billing.model.SkuItem;

import kotlin.jvm.internal.Intrinsics;
import billing.PriceFormatter;

/**
 * 订单转换
 */
public final class OrderMapperKt {
    public static final OrderRecord fromSkuItem(SkuItem item, String orderId) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        OrderRecord record = new OrderRecord();
        record.setOrderId(orderId);
        // Channel and type are fixed for this path, while fromBundle marks its records as web.
        record.setChannelName("Google Play");
        record.setCurrency(item.currency);
        // The price is stored as the text of PriceFormatter's result for priceMicros, not as the
        // raw micros.
        record.setPrice(String.valueOf(PriceFormatter.INSTANCE.fromMicros(item.priceMicros)));
        record.setProductId(item.productId);
        record.setProductType(item.type.getKey());
        record.setType("google");
        record.setCreateTimestamp(System.currentTimeMillis());
        User user = UserCenter.Companion.getLoginUser();
        record.setRegion(user != null ? user.getCountry() : null);
        User loginUser = UserCenter.Companion.getLoginUser();
        record.setUid(loginUser != null ? loginUser.getUserId() : null);
        return record;
    }

    public static final OrderRecord fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        OrderRecord orderRecord = new OrderRecord();
        // A missing order_id, channel_name, sku or sku_type becomes an empty string, while a
        // missing currency or price_micros stays null.
        orderRecord.setOrderId(bundle.getString("order_id", ""));
        orderRecord.setChannelName(bundle.getString("channel_name", ""));
        orderRecord.setCurrency(bundle.getString("currency"));
        // The price_micros extra is stored as-is, without the conversion that fromSkuItem applies.
        orderRecord.setPrice(bundle.getString("price_micros"));
        orderRecord.setProductId(bundle.getString("sku", ""));
        orderRecord.setProductType(bundle.getString("sku_type", ""));
        orderRecord.setType("web");
        orderRecord.setCreateTimestamp(System.currentTimeMillis());
        User user = UserCenter.Companion.getLoginUser();
        orderRecord.setRegion(user != null ? user.getCountry() : null);
        User loginUser = UserCenter.Companion.getLoginUser();
        orderRecord.setUid(loginUser != null ? loginUser.getUserId() : null);
        return orderRecord;
    }
}
