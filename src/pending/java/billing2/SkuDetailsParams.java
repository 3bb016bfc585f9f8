/*
 * Mutable request naming a SKU type and a SKU list, both checked by
 * BillingHelpersKt.querySkuDetails before any query runs.
 */
package billing2;

import java.util.List;

@Deprecated
public final class SkuDetailsParams {

  public String skuType;
  public List<String> skuList;

  public SkuDetailsParams() { }
}
