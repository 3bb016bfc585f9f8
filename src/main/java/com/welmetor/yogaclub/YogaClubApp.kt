/*
 * Application class that sets up app-wide services when the process starts. It updates a stored
 * days counter in the background and configures Firebase messaging and analytics. It starts Adjust
 * and forwards activity resume and pause events to it, then initializes the Galvenor push SDK with
 * a single push service. Every Resources lookup also goes through a Hilt-provided localizer.
 */
package com.welmetor.yogaclub

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import app.domain.SettingsStorage
import app.injection.BaseApplication
import kotlinx.coroutines.Dispatchers
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import localization.LocalizerProvider
import t2.j_2
import u2.c0_2
import u2.p
import dagger.hilt.android.EntryPointAccessors

class YogaClubApp : BaseApplication() {

    lateinit var appPreferencesStorage: SettingsStorage

    /**
     * Fetches the localizer through the Hilt entry point on every call and lets it adjust the
     * Resources object before returning it.
     */
    override fun getResources(): Resources {
        val localizer = EntryPointAccessors.fromApplication(
            applicationContext,
            LocalizerProvider::class.java
        ).localizer
        return super.getResources().also {
            localizer.localizeResources(it)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Fire-and-forget on a background dispatcher; appPreferencesStorage must be assigned
        // before this coroutine reads it, or the lateinit access throws.
        CoroutineScope(Dispatchers.Default).launch {
            // Reads only the current counter value; 0 through 5 trigger an update, and 6 or more
            // skip it.
            if (appPreferencesStorage.daysCount.first() <= 5) {
                appPreferencesStorage.updateDaysCount()
            }
        }
        FirebaseMessaging.getInstance().setNotificationDelegationEnabled(true)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseAnalytics.getInstance(this)

        setupAdjust()

        // Builds the initializer from the configuration builder with two flags enabled before it
        // is passed to the startup call below.
        val galvenorInitializer = GalvenorConfiguration.a_2(applicationContext).apply {
            j = true
            f = true
        }.a()

        val galvenor = p.a_5
        // The same single push service is used for registration, the log line and the startup
        // task, so a change here should be made in all three places.
        val pushServices = listOf(j_2.a)
        galvenor.e(
            applicationContext,
            pushServices
        )
        n3.b_2.a_5.b(
            galvenor,
            "init. pushServices: ${pushServices.joinToString(", ", transform = u2.d0_2.u)}"
        )
        cloud.galvenor.mobile_sdk.utils.c_2.a.b(
            Unit,
            c0_2(
                applicationContext,
                listOf(j_2.a),
                galvenor,
                galvenorInitializer
            )
        )
        // The callback receives a device identifier and writes it to logcat.
        galvenor.f { Log.d("GalvenorDeviceUUID", it) }
    }

    private fun setupAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = "production"

        val config = AdjustConfig(this, appToken, environment, true).apply {
            setLogLevel(LogLevel.VERBOSE)
        }
        Adjust.onCreate(config)
        // Adjust needs resume and pause events from every activity, and these callbacks supply
        // them.
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())

        Adjust.setEnabled(true)

        Adjust.getAdid()
    }

    /**
     * Only resume and pause are forwarded; the other lifecycle events are ignored.
     */
    class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
