/*
 * Acknowledges a purchase by calling the billing service's acknowledgePurchase with the app's
 * package name, the purchase token and a bundle carrying the library version. It then reports the
 * outcome to the AcknowledgeCallback. It runs as the Callable that
 * BillingHelpersKt.acknowledgePurchase hands to executeAsync, and each path through call gives the
 * listener exactly one response.
 */
package billing2;

import android.os.Bundle;

import app.proto.Logger2;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {

  public final BillingClientImpl billingClient;
  public final AcknowledgeParams params;
  public final AcknowledgeCallback listener;

  public AcknowledgePurchaseCallable(BillingClientImpl billingClient,AcknowledgeParams params,AcknowledgeCallback listener) {
    this.billingClient = billingClient;
    this.params = params;
    this.listener = listener;
  }

  /**
   * Returns null on both paths, so the outcome travels only through the listener.
   */
  @Override
  public final Object call() {
    BillingClientImpl billingClient = this.billingClient;
    AcknowledgeParams params = this.params;
    AcknowledgeCallback listener = this.listener;

    Bundle bundle;
    // Any exception from building the request or calling the service is logged and answered with
    // the fixed b_2.l result, so the listener is still called once.
    try {
      String packageName = billingClient.context.getPackageName();
      Bundle extraParams = new Bundle();
      extraParams.putString("playBillingLibraryVersion", billingClient.libraryVersion);
      bundle = billingClient.service.acknowledgePurchase(packageName, params.purchaseToken, extraParams);
    } catch (Exception e) {
      Logger2.warnWithException("BillingClient", "Error acknowledge purchase!", e);
      BillingResult result = com.android.billingclient.api.b_2.l;
      billingClient.billingLogger.log(BillingEventFactory.create(28, 3, result));
      listener.onAcknowledgeResponse(result);
      return null;
    }
    // The response code and debug message are read from the reply bundle and passed to b_2.a to
    // build the result given to the listener.
    int responseCode = Logger2.getResponseCode(bundle, "BillingClient");
    String debugMessage = Logger2.getDebugMessage(bundle, "BillingClient");
    listener.onAcknowledgeResponse(com.android.billingclient.api.b_2.a(responseCode, debugMessage));
    return null;
  }

}
