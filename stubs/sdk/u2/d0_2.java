// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the function object `d0_2.u` that turns a push service into its name (used with joinToString).
package u2;

import kotlin.jvm.functions.Function1;
import t2.j_2;

public final class d0_2 implements Function1<j_2, CharSequence> {

    public static final d0_2 u = new d0_2();

    private d0_2() {
    }

    @Override
    public CharSequence invoke(j_2 service) {
        return service.getTag();
    }
}
