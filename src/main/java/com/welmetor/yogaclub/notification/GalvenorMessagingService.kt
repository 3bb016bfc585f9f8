/*
 * Firebase messaging service that hands each incoming push and each refreshed token to Mindbox
 * handlers, running every handler through LoggingExceptionHandler.runCatching.
 */
package com.welmetor.yogaclub.notification

import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmetor.yogaclub.presentation.main.HostActivity
import push.MindboxMessageHandler
import push.MindboxTokenHandler
import push.MindboxTools

class GalvenorMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Rebuilt on every message, this map pairs a link key with HostActivity and goes to the
        // message handler together with the message and the application context.
        val payloadActivities = mapOf(
            "https://example/" to HostActivity::class.java
        )
        LoggingExceptionHandler.runCatching(
            false,
            MindboxMessageHandler(MindboxTools, payloadActivities, message, applicationContext)
        )
    }

    override fun onNewToken(token: String) {
        LoggingExceptionHandler.runCatching(
            MindboxTokenHandler(applicationContext, MindboxTools, token)
        )
    }
}
