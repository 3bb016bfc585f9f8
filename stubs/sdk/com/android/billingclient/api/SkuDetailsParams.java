// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects and sells the app's products (its own listing, BillingClient.LISTING), but owns no
// purchases; a purchase flow ends without a purchase. Only a test's own call gives it a purchase
// (BillingClient.givePurchaseForTest(...)), which a purchase flow of that product then ends with.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    final String type;
    final List<String> skus;

    private SkuDetailsParams(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static final class Builder {
        private String type;
        private List<String> skus;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public SkuDetailsParams build() {
            if (type == null) throw new IllegalArgumentException("SKU type must be set");
            return new SkuDetailsParams(type, skus);
        }
    }
}
