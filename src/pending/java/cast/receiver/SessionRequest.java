/*
 * Parcelable session request made of a session id, an app id and wrapped credentials, created from
 * SessionRequestData or from a parcel and compared by all three values.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l_2;

import castutil.JsonUtils;

import common.ObjectUtils;

import ipc.SessionRequestData;

import java.util.Arrays;

import safeparcel.ParcelableBase;

public final class SessionRequest extends ParcelableBase {
    public static final Parcelable.Creator<SessionRequest> CREATOR = new SessionRequestCreator();
    public final String appId;
    public final CredentialsParcel credentials;
    public final String sessionId;

    public SessionRequest(SessionRequestData requestData) {
        this.sessionId = requestData.getSessionId();
        this.appId = requestData.getAppId();
        // The request's data JSON is parsed and passed to CredentialsParcel.fromJson, which gives
        // null credentials when the JSON or its credentialsData object is null.
        this.credentials = CredentialsParcel.fromJson(JsonUtils.parse(requestData.getDataJson()));
    }

    public SessionRequest(String sessionId, String appId, CredentialsParcel credentials) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.credentials = credentials;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRequest)) {
            return false;
        }
        SessionRequest sessionRequest = (SessionRequest) obj;
        // equals and hashCode use the same three fields, so equal requests hash alike and can
        // serve as map keys.
        return ObjectUtils.equal(this.sessionId, sessionRequest.sessionId) && ObjectUtils.equal(this.appId, sessionRequest.appId) && ObjectUtils.equal(this.credentials, sessionRequest.credentials);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.sessionId, this.appId, this.credentials});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int D = l_2.D(parcel, 20293);
        // Ids 1, 2 and 3 must match SessionRequestCreator: sessionId, then appId, then the nested
        // credentials, with flags passed through.
        l_2.z(parcel, 1, this.sessionId);
        l_2.z(parcel, 2, this.appId);
        l_2.y(parcel, 3, this.credentials, flags);
        l_2.H(parcel, D);
    }
}
