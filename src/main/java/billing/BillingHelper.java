/*
 * Wraps a Play Billing BillingClient: the constructor builds the client with a purchase listener
 * and may connect it, and each public operation checks readiness before starting an asynchronous
 * query, purchase flow, consume or acknowledgement. Each client callback lands in a static handler
 * that updates two in-memory caches, one of purchases and one of sku details, and then reports a
 * BillingEvent. Every event goes through postEvent, which moves to the main thread before calling
 * the registered listeners. launchPurchaseFlow only finds skus cached by a successful
 * querySkuDetails, so that query must come first, and findPurchase sees only purchases delivered
 * by a purchase update or queryOwnedPurchases.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.cysator.duha.module.billing.payment.google_pay.BillingEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for billing operations.
 */

@SuppressWarnings("unused")
public final class BillingHelper {

	/**
	 * Built once in the constructor; release ends its connection but does not replace it.
	 */
	private BillingClient billingClient;
	/**
	 * When null, verifyPurchase accepts every purchase without a signature check.
	 */
	private String publicKey;
	/**
	 * When true, purchases from a purchase update or an owned-purchase query are acknowledged
	 * right after being cached.
	 */
	private boolean autoAcknowledge;
	private boolean debugLogging;

	/**
	 * Holds at most one entry per order id; filled by addPurchase, trimmed by
	 * handleConsumeResponse and searched by findPurchase.
	 */
	private final List<Purchase> ownedPurchases = new ArrayList<>();
	/**
	 * Holds at most one entry per sku, kept so by addSkuDetails; launchPurchaseFlow can only buy
	 * skus found here.
	 */
	private final List<SkuDetails> ownedSkuDetails = new ArrayList<>();

	/**
	 * Only the constructor adds a listener, and release empties the list.
	 */
	private final List<BillingListener> listeners = new ArrayList<>();

	public BillingHelper(
			@NotNull Context context,
			boolean autoConnect,
			@Nullable String publicKey,
			boolean autoAcknowledge,
			boolean debugLogging,
			@Nullable BillingListener listener
	) {
		// Sets the flag on the shared Security instance, so it also affects any other user of that
		// instance.
		Security.INSTANCE.setDebugLogging(debugLogging);
		this.publicKey = publicKey;
		this.autoAcknowledge = autoAcknowledge;
		this.debugLogging = debugLogging;
		if (listener != null) listeners.add(listener);

		// Purchase updates from any launched flow are routed to handlePurchaseUpdate.
		billingClient = BillingClient.newBuilder(context)
				.enablePendingPurchases()
				.setListener((billingResult, purchases) ->
						handlePurchaseUpdate(this, billingResult, purchases))
				.build();

		// Without autoConnect the caller must call startConnection, since every operation first
		// checks isReady.
		if (autoConnect) startConnection();
	}

	/**
	 * Listeners are cleared before the connection ends, so events still queued on the main thread,
	 * including a disconnect, reach no one.
	 */
	public void release() {
		listeners.clear();
		billingClient.endConnection();
		ownedPurchases.clear();
		ownedSkuDetails.clear();
	}

	/**
	 * Check if billing client is ready for operation.
	 * */
	public boolean isReady() {
		return billingClient.isReady();
	}

	public void startConnection() {
		// Reports BILLING_CONNECTED with a null response code instead of starting a second
		// connection.
		if (billingClient.isReady()) {
			postEvent(BillingEvent.BILLING_CONNECTED, "BillingClient already connected, skipping.", null, null);
			return;
		}
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
				// Response code 0 maps to BILLING_CONNECTED and any other code to
				// BILLING_CONNECTION_FAILED; the debug message and code travel with the event.
				postEvent(
						isResultOk(billingResult) ?
								BillingEvent.BILLING_CONNECTED : BillingEvent.BILLING_CONNECTION_FAILED,
						billingResult.getDebugMessage(),
						billingResult.getResponseCode(),
						null
				);
			}

			@Override
			public void onBillingServiceDisconnected() {
				// No reconnect happens here; another startConnection call is needed.
				postEvent(BillingEvent.BILLING_DISCONNECTED, null, null, null);
			}
		});
	}

	/**
	 * Launch purchase flow, result will be sent via onPurchaseUpdated if initiated successfully.
	 *
	 * @param skuName a sku that is registered and published in Google Play store page.
	 */
	public void launchPurchaseFlow(
			@NotNull Activity activity, @NotNull String skuName,
			@Nullable String obfuscatedAccountId, @Nullable String obfuscatedProfileId,
			boolean offerPersonalized
	) {
		// Only the cache is searched, so a sku such as "coins_100" fails here unless an earlier
		// querySkuDetails returned it.
		SkuDetails skuDetails = findSkuDetails(skuName);
		if (billingClient.isReady() && skuDetails != null) {
			BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
			builder.setSkuDetails(skuDetails);
			if (obfuscatedAccountId != null) builder.setObfuscatedAccountId(obfuscatedAccountId);
			if (obfuscatedProfileId != null) builder.setObfuscatedProfileId(obfuscatedProfileId);
			builder.setIsOfferPersonalized(offerPersonalized);
			BillingFlowParams flowParams = builder.build();
			// The returned BillingResult is ignored; the outcome arrives later through
			// handlePurchaseUpdate.
			billingClient.launchBillingFlow(activity, flowParams);
		} else {
			// buildSkuError picks the message, and a client that is not ready takes precedence
			// over an unknown sku.
			postEvent(
					BillingEvent.PURCHASE_FAILED, buildSkuError(skuName),
					null, null
			);
		}
	}

	/**
	 * Consume a purchase, so that user can purchase it again.
	 * Usually used on consumable purchases such as gas.
	 */
	public void consumePurchase(@NotNull Purchase purchase) {
		if (!billingClient.isReady()) {
			postEvent(
					BillingEvent.CONSUME_PURCHASE_FAILED, "Billing not ready",
					null, null
			);
			return;
		}
		// A purchase not in the purchased state, such as a pending one, is skipped without any
		// event.
		if (PurchaseKt.isPurchased(purchase)) {
			ConsumeParams consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken())
					.build();
			// On success handleConsumeResponse drops the purchase from the cache by its token.
			billingClient.consumeAsync(
					consumeParams,
					((billingResult, purchaseToken) ->
							handleConsumeResponse(this, billingResult, purchaseToken))
			);
		}
	}

	/**
	 * Query items owned by user.
	 */
	public void queryOwnedPurchases(@NotNull String skuType) {
		if (!billingClient.isReady()) {
			postEvent(BillingEvent.QUERY_OWNED_PURCHASES_FAILED, "Billing not ready", null, null);
			return;
		}
		// handleQueryPurchases caches the results, may acknowledge them and reports them.
		billingClient.queryPurchasesAsync(
				skuType,
				((queryResult, purchases) ->
						handleQueryPurchases(this, queryResult, purchases))
		);
	}

	/**
	 * Query skuDetails, to display in UI
	 *
	 * @param skusList skus to query
	 * @param skuType type of the queried skus
	 */
	public void querySkuDetails(
			@NotNull List<String> skusList,
			@NotNull String skuType
	) {
		if (!billingClient.isReady()) {
			postEvent(BillingEvent.QUERY_SKU_DETAILS_FAILED, "Billing not ready", null, null);
			return;
		}
		SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
				.setSkusList(skusList)
				.setType(skuType)
				.build();
		// Each returned detail replaces any cached entry for the same sku.
		billingClient.querySkuDetailsAsync(
				skuDetailsParams,
				(
						(queryResult, skuDetailsList) ->
								handleSkuDetailsResponse(
										this,
										queryResult,
										skuDetailsList
								)
				)
		);
	}

	/**
	 * Acknowledge purchase so that user can keep it.
	 * Usually used on purchases that you do not want user to purchase again.
	 * For instance: unlock skin, tips, etc.
	 */
	public void acknowledgePurchases(@NotNull List<? extends Purchase> purchases) {
		if (!billingClient.isReady()) {
			postEvent(
					BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED,
					"Billing not ready",
					null,
					null
			);
			return;
		}
		// Each eligible purchase gets its own asynchronous acknowledgement and its own event;
		// already acknowledged or unpurchased ones, or an empty list, produce no event.
		for (Purchase p : purchases) {
			if (!p.isAcknowledged() && PurchaseKt.isPurchased(p)) {
				AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(p.getPurchaseToken())
						.build();
				billingClient.acknowledgePurchase(
						acknowledgeParams,
						billingResult ->
								handleAcknowledgeResponse(this, billingResult)
				);
			}
		}
	}

	private boolean isResultOk(@NotNull BillingResult billingResult) {
		// 0 is BillingResponseCode.OK
		return billingResult.getResponseCode() == 0;
	}

	private boolean isUserCancelled(@NotNull BillingResult billingResult) {
		// 1 is BillingResponseCode.USER_CANCELED
		return billingResult.getResponseCode() == 1;
	}

	private void postEvent(
			@NotNull BillingEvent event, @Nullable String message,
			@Nullable Integer responseCode, @Nullable Object data
	) {
		// Posting to the main looper runs listeners on the UI thread, after the current callback
		// returns, whichever thread called postEvent.
		new Handler(Looper.getMainLooper()).post(() ->
				notifyListeners(this, event, message, responseCode, data));
	}

	/**
	 * Find a skuDetails that has been queried previously.
	 * @return found skuDetails or null
	 * */
	public SkuDetails findSkuDetails(@NotNull String skuName) {
		// Returns the first match; addSkuDetails keeps skus unique, so there is at most one.
		for (SkuDetails skuDetails : ownedSkuDetails) {
			if (Intrinsics.areEqual(skuDetails.getSku(), skuName)) {
				return skuDetails;
			}
		}
		return null;
	}

	/**
	 * Find a purchase that has been queried previously.
	 * @return found purchase or null
	 * */
	public Purchase findPurchase(@NotNull String skuName) {
		for (Purchase purchase : ownedPurchases) {
			// A purchase may cover several skus; the first cached purchase whose list contains
			// skuName wins.
			if (purchase.getSkus().contains(skuName)) {
				return purchase;
			}
		}
		return null;
	}

	private String buildSkuError(@NotNull String skuName) {
		return (!billingClient.isReady() ? "Billing not ready." : "skuName " + skuName + " not recognized among sku details.");
	}

	// protect ownedSkuDetail list addition
	private synchronized void addSkuDetails(@NotNull SkuDetails skuDetails){
		// Rebuilds the list without the entry for the same sku and appends the new one, so cache
		// [a, b] plus a fresh b becomes [a, b'].
		Collection<SkuDetails> otherSkuDetails = new ArrayList<>();
		for (SkuDetails skuDetails2 : ownedSkuDetails) {
			if (!Intrinsics.areEqual(skuDetails2.getSku(), skuDetails.getSku())) {
				otherSkuDetails.add(skuDetails2);
			}
		}
		List<SkuDetails> cachedSkuDetails = CollectionsKt.toMutableList(otherSkuDetails);
		cachedSkuDetails.add(skuDetails);
		if (debugLogging) Log.d("BillingHelper", "Owned skuDetails added: " + skuDetails.getSku());
		// Clearing and refilling keeps the same list object that the other methods read.
		ownedSkuDetails.clear();
		ownedSkuDetails.addAll(cachedSkuDetails);
	}

	// protect ownedPurchase list addition
	private synchronized void addPurchase(@NotNull Purchase purchase){
		// Entries are matched by order id, and any existing entry with the same id is dropped
		// first.
		Collection<Purchase> otherPurchases = new ArrayList<>();
		for (Purchase purchase2 : ownedPurchases) {
			if (!Intrinsics.areEqual(purchase2.getOrderId(), purchase.getOrderId())) {
				otherPurchases.add(purchase2);
			}
		}
		List<Purchase> cachedPurchases = CollectionsKt.toMutableList(otherPurchases);
		// If verification fails, the old entry with this order id has still been removed, so the
		// purchase leaves the cache.
		if (verifyPurchase(purchase)) {
			cachedPurchases.add(purchase);
			if (debugLogging) Log.d("BillingHelper", "Owned purchase added: " + purchase.getSkus());
		}
		ownedPurchases.clear();
		ownedPurchases.addAll(cachedPurchases);
	}

	private boolean verifyPurchase(@NotNull Purchase purchase) {
		try {
			String pubKey = publicKey;
			// Without a public key there is no check, and every purchase is accepted.
			if (pubKey == null)
				return true;
			Security s = Security.INSTANCE;
			String json = purchase.getOriginalJson();
			String sig = purchase.getSignature();
			// Checks the purchase's original JSON against its signature with the configured key.
			return s.verifySignature(pubKey, json, sig);
		} catch (Throwable t) {
			// checked exceptions of the signature check are passed on undeclared
			throw rethrow(t);
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable leave without a throws clause; the
	 * RuntimeException return type only lets callers write throw rethrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// ===========================  callbacks ================================ //
	private static void notifyListeners(
			BillingHelper this$0,
			BillingEvent $event,
			String $message,
			Integer $responseCode,
			Object $data
	) {
		try {
			// Logs every event before delivery when debugLogging is on.
			if (this$0.debugLogging) {
				Log.d("BillingHelper",
						"Listener invoked for event " + $event + ", message: " + $message
								+ ", responseCode: " + $responseCode);
			}
			// An exception from one listener ends the loop, so later listeners miss that event; it
			// is printed and swallowed.
			for (BillingListener l : this$0.listeners)
				l.onBillingEvent($event, $message, $responseCode, $data);
		} catch (Exception e) { e.printStackTrace(); }
	}

	private static void handlePurchaseUpdate(
			BillingHelper this$0,
			BillingResult billingResult,
			List purchases
	) {
		BillingEvent event;
		// Response code 0 with a null list falls to the else branch and, not being code 1, reports
		// PURCHASE_FAILED.
		if (this$0.isResultOk(billingResult) && purchases != null) {
			for (Object p : purchases)
				this$0.addPurchase((Purchase) p);
			// The whole received list is passed on, including purchases that verifyPurchase kept
			// out of the cache.
			if (this$0.autoAcknowledge) this$0.acknowledgePurchases(purchases);
			event = BillingEvent.PURCHASE_COMPLETE;
		} else {
			event = this$0.isUserCancelled(billingResult) ? BillingEvent.PURCHASE_CANCELLED : BillingEvent.PURCHASE_FAILED;
		}
		// The raw purchase list, possibly null, is the event data in every outcome.
		this$0.postEvent(event, billingResult.getDebugMessage(), billingResult.getResponseCode(), purchases);
	}

	private static void handleAcknowledgeResponse(
			BillingHelper this$0,
			BillingResult billingResult
	) {
		this$0.postEvent(
				this$0.isResultOk(billingResult) ? BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS :
						BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED,
				billingResult.getDebugMessage(),
				billingResult.getResponseCode(),
				null
		);
	}

	private static void handleSkuDetailsResponse(
			BillingHelper this$0,
			@NotNull BillingResult queryResult,
			@Nullable List skuDetailsList
	) {
		// An OK result with a null list still reports QUERY_SKU_DETAILS_COMPLETE, with null data.
		if (this$0.isResultOk(queryResult)) {
			if (skuDetailsList != null) {
				for (Object d : skuDetailsList)
					this$0.addSkuDetails((SkuDetails) d);
			}
			this$0.postEvent(
					BillingEvent.QUERY_SKU_DETAILS_COMPLETE,
					null,
					null,
					skuDetailsList
			);
		} else {
			this$0.postEvent(
					BillingEvent.QUERY_SKU_DETAILS_FAILED,
					queryResult.getDebugMessage(),
					queryResult.getResponseCode(),
					null
			);
		}
	}

	private static void handleConsumeResponse(
			BillingHelper this$0,
			@NotNull BillingResult billingResult,
			@NotNull String purchaseToken
	) {
		BillingEvent event;
		if (this$0.isResultOk(billingResult)) {
			// Removes every cached purchase with the consumed token, so findPurchase no longer
			// returns it.
			Iterator<Purchase> iter = this$0.ownedPurchases.iterator();
			while (iter.hasNext()) {
				Purchase current = iter.next();
				if (Intrinsics.areEqual(current.getPurchaseToken(), purchaseToken)) {
					iter.remove();
				}
			}
			event = BillingEvent.CONSUME_PURCHASE_SUCCESS;
		} else {
			event = BillingEvent.CONSUME_PURCHASE_FAILED;
		}
		// The token is the event data on both success and failure.
		this$0.postEvent(
				event,
				billingResult.getDebugMessage(),
				billingResult.getResponseCode(),
				purchaseToken
		);
	}

	private static void handleQueryPurchases(
			BillingHelper this$0,
			@NotNull BillingResult queryResult,
			@NotNull List purchases
	) {
		if (this$0.isResultOk(queryResult)) {
			// Each purchase is cached or evicted by addPurchase according to its signature check.
			for (Object p : purchases)
				this$0.addPurchase((Purchase) p);
			if (this$0.autoAcknowledge) this$0.acknowledgePurchases(purchases);
			// The event carries the full queried list, not just the verified purchases.
			this$0.postEvent(
					BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE,
					null,
					null,
					purchases
			);
		} else {
			this$0.postEvent(
					BillingEvent.QUERY_OWNED_PURCHASES_FAILED,
					queryResult.getDebugMessage(),
					queryResult.getResponseCode(),
					null
			);
		}
	}

	/**
	 * An empty holder class with one shared instance and no members.
	 */
	public static final Companion Companion = new Companion();

	public static final class Companion {
		private Companion() {}
	}
}
