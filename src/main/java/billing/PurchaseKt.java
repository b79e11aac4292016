/*
 * Tells whether a purchase is in state 1, PurchaseState.PURCHASED; pending purchases give false.
 */
package billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseKt {
    public static final boolean isPurchased(Purchase $this$isPurchased) {
        return $this$isPurchased.getPurchaseState() == 1;
    }
}
