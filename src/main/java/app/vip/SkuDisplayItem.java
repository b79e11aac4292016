/*
 * Builds the display strings for one billing SkuItem at construction: a discount label, a title, a
 * per_day_format line built from the price divided by the length in weeks, and the raw price. It
 * also holds a highlighted flag fixed up front and a selected flag that can be changed later.
 */
package app.vip;

import com.cysator.duha.R;
import com.cysator.duha.module.billing.model.SkuItem;

import billing.PriceFormatter;
import app.ui.ResourceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDisplayItem {
    private final boolean highlighted;
    private String discountText;
    private String perDayPrice;
    private String price;
    private final SkuItem skuItem;
    private boolean selected;
    private String title;

    public SkuDisplayItem(SkuItem skuItem, boolean highlighted) {
        Intrinsics.checkNotNullParameter(skuItem, "skuItem");
        this.skuItem = skuItem;
        this.highlighted = highlighted;
        // Negative discount values mark special labels instead of a discount ratio
        if (skuItem.discount == -1.0f) {
            this.discountText = ResourceHelper.getString(R.string.special_price);
        } else if (skuItem.discount > 0.0f && skuItem.discount < 1.0f) {
            // A ratio between 0 and 1 becomes a whole percent, so 0.25 gives 25; a discount of 0,
            // of 1 or above, or any other negative value leaves discountText null.
            this.discountText = ResourceHelper.getFormattedString(R.string.vip_discount, (int) ((skuItem.discount * 100.0f) % 100));
        } else if (skuItem.discount == -2.0f) {
            this.discountText = ResourceHelper.getString(R.string.best_value_text);
        }
        PriceFormatter priceFormatter = PriceFormatter.INSTANCE;
        this.title = priceFormatter.formatTitle(skuItem);
        double priceMicros = priceFormatter.fromMicros(skuItem.priceMicros);
        PriceFormatter priceFormatter2 = PriceFormatter.INSTANCE;
        String currency = skuItem.currency;
        // Length of the subscription in weeks
        double d = skuItem.days > 0 ? skuItem.days / 7.0 : skuItem.months * 4;
        this.perDayPrice = ResourceHelper.getFormattedString(R.string.per_day_format, priceFormatter2.formatPerDay(currency, priceMicros / d));
        // The price string is taken from skuItem as it is, not rebuilt from priceMicros.
        this.price = skuItem.price;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getPerDayPrice() {
        return this.perDayPrice;
    }

    public final String getPrice() {
        return this.price;
    }

    public final SkuItem getSkuItem() {
        return this.skuItem;
    }
}
