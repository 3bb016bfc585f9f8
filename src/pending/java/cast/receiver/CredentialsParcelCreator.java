/*
 * Reads a CredentialsParcel back: scans fields up to the end given by the header, taking id 1 as a
 * nested CredentialsData and skipping any other id.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import castdata.CredentialsData;

import safeparcel.ParcelReader;

public final class CredentialsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Stays null when field 1 is missing, which gives a wrapper with null credentials.
        CredentialsData credentialsData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                credentialsData = ParcelReader.readParcelable(parcel, header, CredentialsData.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new CredentialsParcel(credentialsData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialsParcel[i];
    }
}
