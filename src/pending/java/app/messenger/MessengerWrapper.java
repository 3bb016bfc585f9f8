/*
 * Parcelable holder for a Messenger, written as its strong binder and read back by
 * MessengerCreator. Equality and the hash code both come from the binder, so two wrappers around
 * the same binder are equal and hash alike.
 */
package app.messenger;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerCreator();
    public Messenger messenger;

    public final IBinder getBinder() {
        return messenger.getBinder();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStrongBinder(getBinder());
    }

    public MessengerWrapper(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An argument that is not a wrapper throws ClassCastException on the cast, which is
        // reported as not equal.
        try {
            return getBinder().equals(((MessengerWrapper) obj).getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getBinder().hashCode();
    }
}
