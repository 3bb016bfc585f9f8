// Plain stand-in for the Adjust attribution SDK (adjust-android), not the real SDK.
// Here: the log level the app sets on its AdjustConfig.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
