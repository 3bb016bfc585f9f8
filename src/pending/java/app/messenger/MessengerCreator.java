/*
 * Recreates a MessengerWrapper from the strong binder that MessengerWrapper.writeToParcel writes,
 * and sizes wrapper arrays for the parcel framework.
 */
package app.messenger;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerCreator implements Parcelable.Creator {
    @Override
    public final MessengerWrapper createFromParcel(Parcel parcel) {
        return new MessengerWrapper(parcel.readStrongBinder());
    }

    @Override
    public final MessengerWrapper[] newArray(int i) {
        return new MessengerWrapper[i];
    }
}
