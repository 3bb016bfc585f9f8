/*
 * Rebuilds SessionRequest from a parcel by reading fields up to the end taken from the header and
 * dispatching on each field's id.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class SessionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String value;
        int end = ParcelReader.readHeader(parcel);
        // str holds id 1, the session id, and str2 holds id 2, the app id; ids missing from the
        // parcel leave them null.
        String str = null;
        String str2 = null;
        CredentialsParcel credentialsParcel = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        // Ids other than 1 to 3 are skipped; id 3 is read as a nested
                        // CredentialsParcel.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        credentialsParcel = ParcelReader.readParcelable(parcel, header, CredentialsParcel.CREATOR);
                    }
                } else {
                    value = ParcelReader.readString(parcel, header);
                    str2 = value;
                }
            } else {
                value = ParcelReader.readString(parcel, header);
                str = value;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Uses the three-argument constructor, so no JSON parsing happens on this path.
        return new SessionRequest(str, str2, credentialsParcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionRequest[i];
    }
}
