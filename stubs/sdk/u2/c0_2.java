// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the start-up task YogaClubApp runs through `c_2.a.b(Unit, c0_2(ctx, pushServices, sdk, config))`:
// it hands the configuration to the SDK object, which then settles the device UUID.
package u2;

import android.content.Context;

import java.util.List;

import cloud.galvenor.mobile_sdk.GalvenorConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import t2.j_2;

public final class c0_2 implements Function0<Unit> {

    private final Context context;
    private final List<? extends j_2> pushServices;
    private final p sdk;
    private final GalvenorConfiguration configuration;

    public c0_2(Context context, List<? extends j_2> pushServices, p sdk, GalvenorConfiguration configuration) {
        this.context = context;
        this.pushServices = pushServices;
        this.sdk = sdk;
        this.configuration = configuration;
    }

    @Override
    public Unit invoke() {
        sdk.init(context, pushServices, configuration);
        return Unit.INSTANCE;
    }
}
