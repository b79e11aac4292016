// Stand-in for Google Play Billing, written for this project: connects at once and lists those of the products asked
// for that a test's call to setTestSkuDetails put in the store (none otherwise), but nothing is paid: a purchase flow
// ends as USER_CANCELED and the owned purchases are empty, unless a test's own call to setTestPurchase gives the
// purchase that the flow and the query then return.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static volatile Purchase testPurchase;
    private static final java.util.Map<String, SkuDetails> testSkuDetails = new java.util.concurrent.ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests: the purchase the next purchase flow completes with and that queries return (null: none). */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    /** For tests: the store's details (price) of a product, as Play would list them. */
    public static void setTestSkuDetails(SkuDetails details) {
        testSkuDetails.put(details.getSku() + "/" + details.getType(), details);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.ok()));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Service disconnected.");
        Purchase purchase = testPurchase;
        String sku = params.skuDetails != null ? params.skuDetails.getSku() : null;
        main.post(() -> {
            if (purchase != null && purchase.getSkus().contains(sku)) {
                listener.onPurchasesUpdated(BillingResult.ok(), new ArrayList<>(Collections.singletonList(purchase)));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, "User canceled."), null);
            }
        });
        return BillingResult.ok();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = testSkuDetails.get(sku + "/" + params.type);
            if (details != null) list.add(details);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(BillingResult.ok(), list));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        Purchase purchase = testPurchase;
        List<Purchase> list = new ArrayList<>();
        if (purchase != null) list.add(purchase);
        main.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.ok(), list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = testPurchase;
        boolean owned = purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken);
        if (owned) testPurchase = null;
        main.post(() -> responseListener.onConsumeResponse(owned ? BillingResult.ok()
                : new BillingResult(BillingResult.ITEM_NOT_OWNED, "Item not owned."), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = testPurchase;
        boolean owned = purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken);
        if (owned) purchase.acknowledged = true;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(owned ? BillingResult.ok()
                : new BillingResult(BillingResult.ITEM_NOT_OWNED, "Item not owned.")));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
