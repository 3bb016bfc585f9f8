/*
 * Fetches one page of purchases for a SKU type by calling the billing service's getPurchases with
 * the package name, type and page token, and returns the service reply unchanged.
 */
package billing2;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchasesQueryCallable implements Callable {

  public final BillingClientImpl billingClient;
  public final String skuType;
  public final String pageToken;

  public PurchasesQueryCallable(BillingClientImpl billingClient,String skuType , String pageToken) {
    this.billingClient = billingClient;
    this.skuType = skuType;
    this.pageToken = pageToken;
  }

  @Override
  public final Object call() throws RemoteException{
    BillingClientImpl billingClient = this.billingClient;
    String skuType = this.skuType;
    String pageToken = this.pageToken;
    return billingClient.service.getPurchases(billingClient.context.getPackageName(), skuType, pageToken);
  }

}
