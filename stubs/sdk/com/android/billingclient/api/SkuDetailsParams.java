// Plain stand-in for the Google Play Billing library (billingclient, SkuDetails API), not the real library.
// It answers UNPAID: it connects, owns no purchases and sells nothing; a purchase flow ends without a purchase.
// Only a test's own call to BillingClient.givePurchaseForTest(...) gives it a purchase.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setType(String type) {
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
