/*
 * Holds the purchase token for a consume request, copied from a Builder whose field is set
 * directly.
 */
package billing2;

public final class ConsumeParams {

  public final String purchaseToken;

  public ConsumeParams(Builder builder) {
    this.purchaseToken = builder.purchaseToken;
  }

  public static final class Builder {

    public String purchaseToken;
  }
}
