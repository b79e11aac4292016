/*
 * Checks the per-period price text SkuDisplayItem gives for a USD plan with a price in micros and
 * a length in days, months or both.
 */
package app.vip;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cysator.duha.module.billing.model.SkuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A VIP plan's price per period, worked out from Play's price in micros and the plan's length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuDisplayItemTest {
    /**
     * Sets only currency, price and length on the SkuItem, so the text depends on these alone.
     */
    private static String perPeriod(long micros, int days, int months) {
        SkuItem item = new SkuItem();
        item.currency = "USD";
        item.priceMicros = micros;
        item.days = days;
        item.months = months;
        return new SkuDisplayItem(item, true).getPerDayPrice();
    }

    @Test
    public void priceIsSplitOverTheDaysWhenSetElseOverTheMonths() {
        // The expected text puts the currency code straight before a two-decimal amount and
        // "/day". The middle case sets both days and months, and the last case sets months only.
        assertEquals("USD9.99/day", perPeriod(9_990_000L, 7, 0));
        assertEquals("USD4.50/day", perPeriod(9_000_000L, 14, 3));
        assertEquals("USD1.00/day", perPeriod(12_000_000L, 0, 3));
    }
}
