// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects and sells the app's products (its own listing, BillingClient.LISTING), but owns no
// purchases; a purchase flow ends without a purchase. Only a test's own call gives it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
