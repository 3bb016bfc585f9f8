/*
 * Parcelable value holding an app's type, name, scope list, launch URL and auto-join flag, written
 * with numbered field ids that AppInfoCreator reads back by the same ids.
 */
package cast.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l_2;

import java.util.List;

import safeparcel.ParcelableBase;

import sinks.DefaultSink;

public final class AppInfo extends ParcelableBase {
    public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();
    public final int appType;
    public final String appName;
    public final boolean autoJoin;
    public final String launchUrl;
    public final List scopes;
    public final Sink sink;

    public AppInfo(int appType, String appName, List scopes, String launchUrl, boolean autoJoin) {
        DefaultSink defaultSink = DefaultSink.INSTANCE;
        this.appType = appType;
        this.appName = appName;
        this.scopes = scopes;
        this.launchUrl = launchUrl;
        this.autoJoin = autoJoin;
        // sink is always DefaultSink.INSTANCE and is not parceled, so an instance rebuilt by
        // AppInfoCreator gets the same sink.
        this.sink = defaultSink;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int D = l_2.D(parcel, 20293);
        // Field ids 1 to 5 here must stay in step with the cases in AppInfoCreator; changing one
        // side alone mixes up the fields.
        l_2.q(parcel, 1, this.appType);
        l_2.z(parcel, 2, this.appName);
        l_2.A(parcel, 3, this.scopes);
        l_2.z(parcel, 4, this.launchUrl);
        l_2.i(parcel, 5, this.autoJoin);
        l_2.H(parcel, D);
    }

    public interface Sink {
    }
}
