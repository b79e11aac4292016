/*
 * Callback contract through which BillingHelper delivers each billing event on the main thread.
 */
package billing;

import com.cysator.duha.module.billing.payment.google_pay.BillingEvent;

import org.jetbrains.annotations.Nullable;

public interface BillingListener {
    void onBillingEvent(
            BillingEvent event,
            @Nullable String message,
            @Nullable Integer responseCode,
            @Nullable Object data
    );
}
