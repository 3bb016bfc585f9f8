/*
 * Rebuilds AppInfo from a parcel: reads the outer header to learn where the object ends, then
 * reads field after field, dispatching on each field's id, and builds the object from whatever was
 * found.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // These defaults stand for fields absent from the parcel: a parcel with only id 2 gives
        // appType 0, null scopes and launch URL, and autoJoin false.
        int appType = 0;
        ArrayList<String> scopes = null;
        String appName = null;
        boolean autoJoin = false;
        String launchUrl = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the field header are the id, so a header whose low half is 4
            // routes to launchUrl; a repeated id overwrites the earlier value.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                // Unknown ids are skipped rather than failing, so parcels carrying
                                // extra fields still load.
                                ParcelReader.skipField(parcel, header);
                            } else {
                                autoJoin = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            launchUrl = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        scopes = ParcelReader.readStringList(parcel, header);
                    }
                } else {
                    appName = ParcelReader.readString(parcel, header);
                }
            } else {
                appType = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AppInfo(appType, appName, scopes, launchUrl, autoJoin);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppInfo[i];
    }
}
