/*
 * Client-side Binder proxy that turns each IMediaRouterCallback call into a Parcel sent to the
 * remote object. The notify methods write their arguments in parameter order and send a one-way
 * transaction, so they return without waiting. Only getVersion waits for a reply. The transaction
 * codes and the write order have to match what the receiving side reads.
 */
package app.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MediaRouterCallbackProxy extends BaseBinderProxy implements IMediaRouterCallback {
    @Override
    public final void notifyEventWithExtra(final String id, final String otherId, final Bundle bundle) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        parcel.writeString(otherId);
        ParcelWriter.writeParcelable(parcel, bundle);
        // Code 8. The codes used are 1 end, 2 start, 3 error, 4 update, 6 event with code, 7
        // version and 8 event with extra.
        this.transactOneWay(8, parcel);
    }

    @Override
    public final void notifyEventWithCode(final String id, final Bundle bundle, final int code) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        ParcelWriter.writeParcelable(parcel, bundle);
        // The int code is written after the Bundle, whereas the second id in notifyEventWithExtra
        // comes before it.
        parcel.writeInt(code);
        this.transactOneWay(6, parcel);
    }

    @Override
    public final void notifySessionUpdate(final String id, final Bundle bundle) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        ParcelWriter.writeParcelable(parcel, bundle);
        this.transactOneWay(4, parcel);
    }

    @Override
    public final void notifySessionStart(final String id, final Bundle bundle) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        ParcelWriter.writeParcelable(parcel, bundle);
        this.transactOneWay(2, parcel);
    }

    @Override
    public final void notifySessionEnd(final String id, final Bundle bundle) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        ParcelWriter.writeParcelable(parcel, bundle);
        this.transactOneWay(1, parcel);
    }

    @Override
    public final void notifySessionError(final String id, final Bundle bundle) {
        final Parcel parcel = obtainData();
        parcel.writeString(id);
        ParcelWriter.writeParcelable(parcel, bundle);
        this.transactOneWay(3, parcel);
    }

    @Override
    public final int getVersion() {
        final Parcel reply = this.transactForReply(7, obtainData());
        // Reads one int from the reply before recycling it.
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public MediaRouterCallbackProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }
}
