// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects, owns no purchases and sells nothing; a purchase flow ends without a purchase.
// Only a test's own calls put a product on sale (BillingClient.offerForTest(...)) or give it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
