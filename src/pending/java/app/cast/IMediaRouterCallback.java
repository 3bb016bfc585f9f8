/*
 * Binder interface for router callbacks: six notifications that each carry a string id and a
 * Bundle, some also with a second id or an int code, plus a version query.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;

public interface IMediaRouterCallback extends IInterface {
    void notifyEventWithExtra(final String id, final String otherId, final Bundle bundle);

    void notifyEventWithCode(final String id, final Bundle bundle, final int code);

    void notifySessionUpdate(final String id, final Bundle bundle);

    void notifySessionStart(final String id, final Bundle bundle);

    void notifySessionEnd(final String id, final Bundle bundle);

    void notifySessionError(final String id, final Bundle bundle);

    int getVersion();
}
