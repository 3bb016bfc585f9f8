package com.welmetor.yogaclub.feature.subscriptions.presentation

import android.app.Activity
import androidx.annotation.RawRes
import app.error.AuthRepository
import billing.BillingSkuDetails
import com.google.android.exoplayer2.ui.PlayerView
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import kotlinx.coroutines.CoroutineScope
import ui.events.Event
import ui.events.EventQueue

// The paywalls' calls on the event queue and the video player under the names they use.

internal fun EventQueue.send(event: Event) = enqueue(event)

/** The player for a video that no one listens to. */
internal fun PlayerDelegate.initialize(scope: CoroutineScope, listener: Nothing?) = initialize(scope) {}

fun PlayerDelegate.playRawVideo(@RawRes resId: Int) = playRawResource(resId)

internal fun PlayerDelegate.attachPlayer(playerView: PlayerView) = attachView(playerView)

/** Starts Play's purchase flow for [skuDetails]. */
internal fun AuthRepository.purchase(activity: Activity, skuDetails: BillingSkuDetails) = launchBillingFlow(activity, skuDetails)

/** A plan's price (styled text) followed by [other], as plain text. */
internal operator fun CharSequence.plus(other: String): String = toString() + other
