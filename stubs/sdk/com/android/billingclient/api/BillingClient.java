// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects and sells the app's products (its own listing, BillingClient.LISTING), but owns no
// purchases; a purchase flow ends without a purchase. Only a test's own call gives it a purchase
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

    /**
     * The store's listing of this app (the ids of app/subscriptions/ProductIds.kt): id, type, price in micros, currency
     * and billing period (ISO 8601; none for the one-off tips).
     */
    static final Object[][] LISTING = {
            {"android.annual.gift", SkuType.SUBS, 2_990_000_000L, "RUB", "P1Y"},
            {"yearly.subscription", SkuType.SUBS, 2_490_000_000L, "RUB", "P1Y"},
            {"monthly.subscription.1", SkuType.SUBS, 499_000_000L, "RUB", "P1M"},
            {"semiannual.subscription", SkuType.SUBS, 1_490_000_000L, "RUB", "P6M"},
            {"tips.01", SkuType.INAPP, 99_000_000L, "RUB", ""},
            {"tips.02", SkuType.INAPP, 199_000_000L, "RUB", ""},
            {"tips.03", SkuType.INAPP, 499_000_000L, "RUB", ""},
            {"tips.04", SkuType.INAPP, 999_000_000L, "RUB", ""},
    };

    /** The products on sale: the listing's, with their details as Play gives them. */
    private static final List<SkuDetails> onSale = new ArrayList<>();

    static {
        try {
            for (Object[] product : LISTING) {
                onSale.add(new SkuDetails(new org.json.JSONObject()
                        .put("productId", product[0]).put("type", product[1]).put("title", product[0])
                        .put("price", String.format(java.util.Locale.US, "%.2f %s", (Long) product[2] / 1_000_000.0, product[3]))
                        .put("price_amount_micros", product[2]).put("price_currency_code", product[3])
                        .put("subscriptionPeriod", product[4]).toString()));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: the store holds no purchases again. */
    public static void clearPurchasesForTest() {
        purchases.clear();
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
