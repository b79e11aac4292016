package billing

import com.cysator.duha.R
import app.ui.ResourceHelper
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuType
import android.graphics.drawable.Drawable
import java.util.Locale

/** Texts, icons and price sums shown for products in the coin store, VIP and pay-channel screens. */
object PriceFormatter {

    /** A ratio in (0,1) reads "N% off"; -1 marks a special price, -2 the best value; otherwise "". */
    fun formatDiscount(discount: Float): String = when {
        discount > 0f && discount < 1f -> ResourceHelper.getFormattedString(R.string.vip_discount, ((discount * 100f) % 100).toInt())
        discount == -1f -> ResourceHelper.getString(R.string.special_price)
        discount == -2f -> ResourceHelper.getString(R.string.best_value_text)
        else -> ""
    }

    /** No row label is drawn (0 clears the image). */
    fun getLabelRes(position: Int): Int = 0

    fun coinIconRes(position: Int): Int = R.drawable.img_gift_coins

    fun formatDays(days: Int): String = ResourceHelper.getFormattedString(R.string.bill_days_format, days)

    /** Seconds as hh:mm:ss. */
    fun formatTime(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    fun avatarFrameAsset(index: Int): String = "vip_avatar_frame.svga"

    fun drawableFor(type: SkuType): Drawable? = ResourceHelper.getDrawable(
        if (type == SkuType.SUBS) R.drawable.ic_recharge_order_detail_subs else R.drawable.ic_recharge_order_detail_coins
    )

    fun nameFor(skuItem: SkuItem): String =
        if (skuItem.type == SkuType.SUBS) formatTitle(skuItem)
        else ResourceHelper.getFormattedString(R.string.coins_x, skuItem.counts)

    fun fromMicros(micros: Long): Double = micros / 1_000_000.0

    /** A VIP plan's length: days when set, else months. */
    fun formatTitle(skuItem: SkuItem): String =
        if (skuItem.days > 0) formatDays(skuItem.days)
        else ResourceHelper.getFormattedString(R.string.bill_months_format, skuItem.months)

    fun formatPerDay(currency: String, amount: Double): String = String.format(Locale.US, "%s%.2f", currency, amount)
}
