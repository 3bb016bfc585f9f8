/*
 * A ValueProvider with two shared instances; each call to get returns the result of
 * ja_2.v.zza().h().
 */
package app.measurement;

import fa.ja_2;

public final class ValueSupplier implements ValueProvider {
    public static final ValueSupplier INSTANCE = new ValueSupplier();
    public static final ValueSupplier SECOND_INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        ConfigKey<Long> supplier = ConfigKeys.BASE_KEY;
        return ja_2.v.zza().h();
    }
}
