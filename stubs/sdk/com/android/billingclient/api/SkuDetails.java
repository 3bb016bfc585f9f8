// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects and sells the app's products (its own listing, BillingClient.LISTING), but owns no
// purchases; a purchase flow ends without a purchase. Only a test's own call gives it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
// Here: a product's details, read from its JSON as the real class does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSku() { return json.optString("productId"); }
    public String getType() { return json.optString("type"); }
    public String getTitle() { return json.optString("title"); }
    public String getDescription() { return json.optString("description"); }
    public String getPrice() { return json.optString("price"); }
    public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }
    public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }
    public String getOriginalPrice() { return json.optString("original_price", getPrice()); }
    public long getOriginalPriceAmountMicros() { return json.optLong("original_price_micros", getPriceAmountMicros()); }
    public String getIconUrl() { return json.optString("iconUrl"); }
    public String getSubscriptionPeriod() { return json.optString("subscriptionPeriod"); }
    public String getFreeTrialPeriod() { return json.optString("freeTrialPeriod"); }
    public String getIntroductoryPrice() { return json.optString("introductoryPrice"); }
    public long getIntroductoryPriceAmountMicros() { return json.optLong("introductoryPriceAmountMicros"); }
    public String getIntroductoryPricePeriod() { return json.optString("introductoryPricePeriod"); }
    public int getIntroductoryPriceCycles() { return json.optInt("introductoryPriceCycles"); }
}
