/*
 * Parcelable wrapper around one nullable CredentialsData, built from JSON or from a parcel,
 * compared by that value and written as field 1 for CredentialsParcelCreator.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l_2;

import castdata.CredentialsData;

import castutil.JsonUtils;

import common.ObjectUtils;

import java.util.Arrays;

import org.json.JSONObject;

import safeparcel.ParcelableBase;

public final class CredentialsParcel extends ParcelableBase {
    public static final Parcelable.Creator<CredentialsParcel> CREATOR = new CredentialsParcelCreator();
    public final CredentialsData credentials;

    public CredentialsParcel(CredentialsData credentials) {
        this.credentials = credentials;
    }

    /**
     * A null JSON object still yields a wrapper with null credentials, so this method never
     * returns a null CredentialsParcel.
     */
    public static CredentialsParcel fromJson(JSONObject jSONObject) {
        CredentialsData credentialsData;
        if (jSONObject == null) {
            return new CredentialsParcel(null);
        }
        // Only the nested "credentialsData" object is read; when it is absent the credentials are
        // null, otherwise its "credentials" and "credentialsType" keys fill the CredentialsData.
        JSONObject optJSONObject = jSONObject.optJSONObject("credentialsData");
        if (optJSONObject != null) {
            credentialsData = new CredentialsData(JsonUtils.optString(optJSONObject, "credentials"), JsonUtils.optString(optJSONObject, "credentialsType"));
        } else {
            credentialsData = null;
        }
        return new CredentialsParcel(credentialsData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialsParcel)) {
            return false;
        }
        return ObjectUtils.equal(this.credentials, ((CredentialsParcel) obj).credentials);
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares; with null credentials Arrays.hashCode
        // gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.credentials});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int D = l_2.D(parcel, 20293);
        l_2.y(parcel, 1, this.credentials, flags);
        l_2.H(parcel, D);
    }
}
