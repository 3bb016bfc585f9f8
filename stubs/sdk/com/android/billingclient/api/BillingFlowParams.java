// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects and sells the app's products (its own listing, BillingClient.LISTING), but owns no
// purchases; a purchase flow ends without a purchase. Only a test's own call gives it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
package com.android.billingclient.api;

public final class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) throw new IllegalArgumentException("SkuDetails must be set");
            return new BillingFlowParams(skuDetails);
        }
    }

    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }
}
