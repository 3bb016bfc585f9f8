// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects, owns no purchases and sells nothing; a purchase flow ends without a purchase.
// Only a test's own calls put a product on sale (BillingClient.offerForTest(...)) or give it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
// Here: the client, its builder and the response-code, product-type and SKU-type constants.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The purchases the store holds for this device's account: none, unless a test gave one. */
    private static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    /** For tests only: the store now holds a bought, not yet acknowledged subscription [productId]. */
    public static Purchase givePurchaseForTest(String productId, String purchaseToken) {
        Purchase purchase = new Purchase("GPA.test-" + purchaseToken, productId, purchaseToken, System.currentTimeMillis());
        purchases.add(purchase);
        return purchase;
    }

    /** The subscriptions on sale: none, unless a test put one on sale. */
    private static final List<SkuDetails> onSale = new CopyOnWriteArrayList<>();

    /**
     * For tests only: the store sells the subscription [productId] at [priceAmountMicros] in [currencyCode], billed
     * every [subscriptionPeriod] (ISO 8601, e.g. P1Y).
     */
    public static void offerForTest(String productId, long priceAmountMicros, String currencyCode, String subscriptionPeriod) {
        try {
            onSale.add(new SkuDetails(new org.json.JSONObject()
                    .put("productId", productId).put("type", SkuType.SUBS).put("title", productId)
                    .put("price", String.format(java.util.Locale.US, "%.2f %s", priceAmountMicros / 1_000_000.0, currencyCode))
                    .put("price_amount_micros", priceAmountMicros).put("price_currency_code", currencyCode)
                    .put("subscriptionPeriod", subscriptionPeriod).toString()));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** For tests only: the store holds no purchases and sells nothing again. */
    public static void clearPurchasesForTest() {
        purchases.clear();
        onSale.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        if (ProductType.SUBS.equals(params.getProductType())) owned.addAll(purchases);
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    /**
     * The purchase sheet closes without a purchase (the listener hears USER_CANCELED), unless a test gave the store a
     * purchase of the flow's product that is not acknowledged yet: the sheet then ends with that purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        Purchase bought = null;
        for (Purchase purchase : purchases) {
            if (!purchase.acknowledged && purchase.getSkus().contains(params.skuDetails.getSku())) bought = purchase;
        }
        List<Purchase> result = bought == null ? null : Collections.singletonList(bought);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result == null
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not completed")
                : new BillingResult(BillingResponseCode.OK, ""), result));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** The products of the asked type and ids that are on sale. */
    SkuDetailsResult querySkuDetailsNow(SkuDetailsParams params) {
        if (!ready) return new SkuDetailsResult(disconnected(), new ArrayList<>());
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : onSale) {
            if (details.getType().equals(params.type) && (params.skus == null || params.skus.contains(details.getSku()))) found.add(details);
        }
        return new SkuDetailsResult(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    BillingResult acknowledgePurchaseNow(AcknowledgePurchaseParams params) {
        if (!ready) return disconnected();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                return new BillingResult(BillingResponseCode.OK, "");
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
    }
}
