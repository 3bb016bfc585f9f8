/*
 * Plain mutable holder for purchase-flow settings, with a nested SubscriptionUpdateParams carrying
 * the old purchase token and SKU plus replacement and proration modes that both start at 0.
 */
package billing2;

import app.proto.ImmutableList;

import java.util.ArrayList;

public final class BillingFlowParams {

  public String obfuscatedProfileId;
  public String accountId;
  public boolean vrPurchaseFlow;
  public ImmutableList skuDetails;
  public ArrayList skuDetailsList;
  public SubscriptionUpdateParams subscriptionUpdateParams;
  public boolean isOfferPersonalized;

  public static final class Builder {
  }

  public static final class SubscriptionUpdateParams {
    public String oldSkuPurchaseToken;
    public String oldSku;
    public int replacementMode = 0;
    public int prorationMode = 0;
  }

}
