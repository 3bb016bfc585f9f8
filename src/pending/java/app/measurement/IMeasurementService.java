/*
 * A Binder interface for the measurement service, since it extends android.os.IInterface. Most
 * calls take an AppInfo that identifies the calling app. The calls cover user properties,
 * conditional user properties, event and lifecycle logging, default event parameters, session
 * reset, uploads, disconnecting and clearing app data.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void clearAppData(AppInfo appInfo);

    void disconnect(AppInfo appInfo);

    byte[] exportPayload(ResultSink resultSink, String first);

    String getAppInstanceId(AppInfo appInfo);

    List<ConditionalUserProperty> queryConditionalUserProperties(String first, String second, AppInfo appInfo);

    /**
     * The query variants differ only in how the app is identified, by AppInfo or by plain strings,
     * and in whether a boolean flag is passed.
     */
    List<UserProperty> queryUserProperties(String first, String second, String third, boolean flag);

    List<ConditionalUserProperty> queryConditionalUserPropertiesFor(String first, String second, String third);

    List<UserProperty> queryUserPropertiesByOrigin(String first, String second, boolean flag, AppInfo appInfo);

    List<UserProperty> getUserProperties(AppInfo appInfo, boolean flag);

    void logEvent(ResultSink resultSink, AppInfo appInfo);

    void logLifecycle(long value, String first, String second, String third);

    void resetSession(AppInfo appInfo);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo);

    void setDefaultEventParameters(Bundle bundle, AppInfo appInfo);

    void setUserProperty(UserProperty userProperty, AppInfo appInfo);

    void startUpload(AppInfo appInfo);
}
