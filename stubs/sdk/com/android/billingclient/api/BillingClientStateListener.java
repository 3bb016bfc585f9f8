// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects, owns no purchases and sells nothing; a purchase flow ends without a purchase.
// Only a test's own call to BillingClient.givePurchaseForTest(...) gives it a purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
