/*
 * A two-way request whose response carries its payload under the data key. A response without that
 * key completes with Bundle.EMPTY rather than null.
 */
package app.messenger;

import android.os.Bundle;

public final class DataRequest extends Request<Bundle> {
    @Override // app.messenger.Request
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        succeed(bundle2);
    }

    public DataRequest(int i, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override // app.messenger.Request
    public final boolean isOneWay() {
        return false;
    }
}
