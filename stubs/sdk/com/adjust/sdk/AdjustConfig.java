// Plain stand-in for the Adjust attribution SDK (adjust-android), not the real SDK.
// Here: the settings the app hands to Adjust.onCreate (context, app token, environment, log level).
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {

    final Context context;
    final String appToken;
    final String environment;
    final boolean allowSuppressLogLevel;
    LogLevel logLevel;

    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
        this.allowSuppressLogLevel = allowSuppressLogLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
