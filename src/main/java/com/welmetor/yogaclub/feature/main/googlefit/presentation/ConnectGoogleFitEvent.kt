/*
 * Events asking the Google Fit screen's fragment to request Fit permissions or sign out, each
 * carrying the FitnessOptions involved.
 */
package com.welmetor.yogaclub.feature.main.googlefit.presentation

import com.google.android.gms.fitness.FitnessOptions
import ui.events.Event

sealed class ConnectGoogleFitEvent : Event {
  data class RequestConnectGoogleFitPermissions(val fitnessOptions: FitnessOptions) : ConnectGoogleFitEvent()
  data class DisconnectGoogleFit(val fitnessOptions: FitnessOptions) : ConnectGoogleFitEvent()
}
