/*
 * Client-side proxy that marshals the getAuthBundle arguments into a Parcel, sends them over the
 * binder held by InterfaceProxy as transaction 5, and unmarshals the returned Bundle from the
 * reply.
 */
package auth.ipc;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class AuthServiceProxy extends InterfaceProxy implements AuthService {
    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.auth.IAuthManagerService");
    }

    @Override
    public final Bundle getAuthBundle(Account account, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        // reading the field makes sure the Constants class is initialized
        int flags = Constants.DEFAULT_FLAGS;
        // Each nullable Parcelable is preceded by a 0 or 1 presence int, so the receiving side
        // knows whether a value follows.
        if (account == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            account.writeToParcel(obtain, 0);
        }
        obtain.writeString(str);
        if (bundle == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
        }
        Parcel obtain2 = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call, and readException rethrows any exception the
            // remote side reported before the reply body is read.
            this.binder.transact(5, obtain, obtain2, 0);
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) (obtain2.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(obtain2));
        obtain2.recycle();
        return result;
    }
}
