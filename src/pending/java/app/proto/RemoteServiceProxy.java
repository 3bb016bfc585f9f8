/*
 * Client-side proxy that turns nine interface methods into Binder transactions on the wrapped
 * IBinder. Each method takes a data parcel from obtainData, writes its arguments in a fixed order
 * and passes the parcel to transact with that method's code. It then reads an int or a Bundle from
 * the reply and recycles the reply before returning. The write order is the wire format, so the
 * remote side must read the fields in exactly this sequence.
 */
package app.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

// Binder proxy: each call writes its arguments and sends them under a fixed transaction code.
public final class RemoteServiceProxy extends ProxyBase implements RemoteService {
    @Override
    public final Bundle requestBundle(int version, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(version);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // A null string is written after the three caller strings, so the remote side reads four
        // strings here; fetchBundleStrings does the same.
        data.writeString(null);
        int flag = ParcelUtil.NULL_FLAG;
        // 1 marks the following bundle as present
        data.writeInt(1);
        // Precondition: bundle must be non-null, because writeToParcel is called on it directly.
        bundle.writeToParcel(data, 0);
        Parcel reply = transact(8, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // The reply's Bundle is read before recycle(), since a recycled parcel returns to the pool
        // and must not be read.
        Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle2;
    }

    @Override
    public final Bundle queryBundle(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // Unlike requestBundle, the leading int here is the literal 9, not a caller version.
        // Example: queryBundle("a", "b", extras) writes 9, "a", "b", 1 and the extras, then sends
        // code 902.
        data.writeInt(9);
        data.writeString(str);
        data.writeString(str2);
        int flag = ParcelUtil.NULL_FLAG;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transact(902, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle2;
    }

    @Override
    public final int queryInt(int version, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(version);
        data.writeString(str);
        data.writeString(str2);
        int flag = ParcelUtil.NULL_FLAG;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transact(10, data);
        // This reply carries a plain int rather than a Bundle, and it is read before the parcel is
        // recycled.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Bundle fetchBundle(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // The leading int is the literal 3, which fetchBundleStrings and requestData also use.
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        int flag = ParcelUtil.NULL_FLAG;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transact(2, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle2;
    }

    @Override
    public final Bundle fetchBundleStrings(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // No bundle marker follows, because this call sends only strings, ending with the null
        // one.
        data.writeString(null);
        Parcel reply = transact(3, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle;
    }

    @Override
    public final int getStatusCode(int version, String str, String str2) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(version);
        data.writeString(str);
        data.writeString(str2);
        // Code 1 carries a version and two strings, and the reply is a single int.
        Parcel reply = transact(1, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Bundle executeCommand(int version, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(version);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        int flag = ParcelUtil.NULL_FLAG;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Same layout as requestBundle without the trailing null string, sent under code 11.
        Parcel reply = transact(11, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle2;
    }

    @Override
    public final Bundle requestData(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // Three strings follow the literal 3 with no trailing null, unlike fetchBundleStrings,
        // although both read a Bundle reply.
        Parcel reply = transact(4, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle;
    }

    @Override
    public final Bundle sendWithExtras(String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(10);
        data.writeString(str);
        data.writeString(str2);
        int flag = ParcelUtil.NULL_FLAG;
        // Two bundles follow in argument order, each with its own presence marker of 1.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeInt(1);
        bundle2.writeToParcel(data, 0);
        Parcel reply = transact(901, data);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle3 = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return bundle3;
    }

    public RemoteServiceProxy(IBinder iBinder) {
        super(iBinder);
    }
}
