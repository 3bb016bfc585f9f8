/*
 * A request that expects only an acknowledgement. It succeeds with null when the response's ack
 * flag is true and fails with RequestException otherwise, including when the flag is absent.
 */
package app.messenger;

import android.os.Bundle;

public final class OneWayRequest extends Request<Void> {
    @Override // app.messenger.Request
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            succeed(null);
        } else {
            fail(new RequestException("Invalid response to one way request", null));
        }
    }

    public OneWayRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override // app.messenger.Request
    public final boolean isOneWay() {
        return true;
    }
}
