/*
 * Value that pairs a BillingResult with an optional list of SKU details, as awaited by callers of
 * querySkuDetails. Both fields are compared for equality and both are used for hashing. hashCode
 * dereferences billingResult directly, so it must be non-null, as the constructor's annotation
 * states.
 */
package billing2;

import androidx.annotation.RecentlyNonNull;

import app.cast.Intrinsics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsResult {
    public final BillingResult billingResult;
    public final List skuDetailsList;

    public String toString() {
        return "SkuDetailsResult(billingResult=" + this.billingResult + ", skuDetailsList=" + this.skuDetailsList + ')';
    }

    public int hashCode() {
        // Combines the two hashes with a multiplier of 31; a null list counts as 0, so results
        // that differ only by null versus absent details hash the same.
        return (this.billingResult.hashCode() * 31) + (this.skuDetailsList == null ? 0 : this.skuDetailsList.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuDetailsResult)) {
            return false;
        }
        SkuDetailsResult skuDetailsResult = (SkuDetailsResult) other;
        // The result is compared first and the list second; both must match for the results to be
        // equal.
        if (!Intrinsics.areEqual(this.billingResult, skuDetailsResult.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skuDetailsList, skuDetailsResult.skuDetailsList)) {
            return false;
        }
        return true;
    }

    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult,List<? extends SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }
}
