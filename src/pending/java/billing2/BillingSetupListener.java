/*
 * Callbacks for the end of billing setup, with its result, and for loss of the service connection.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {

  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
