/*
 * Receives a billing result together with the list of affected purchases when purchases change.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult,
                          List<Purchase> purchases);
}
