/*
 * Screen that lets the user connect Google Fit, disconnect it or skip the step. Button taps become
 * events pushed onto the view model's events, and observeEvents routes them back into onEvent,
 * where the Google sign-in calls are made. A permission request returns through onActivityResult
 * under REQUEST_OAUTH_CODE and moves to the next screen on success. Disconnecting signs out and
 * leaves through the view model's back handling. onViewCreated reads the "from" argument and
 * checks existing permissions before it attaches the visibility observer.
 */
package com.welmetor.yogaclub.feature.main.googlefit.presentation

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.ui.binding.ConnectGoogleFitBinding as FragmentConnectGoogleFitBinding
import ui.events.Event
import googlefit.state.ConnectGoogleFitClickListener
import googlefit.state.ConnectGoogleFitFragmentBase
import googlefit.state.ConnectGoogleFitViewState
import utils.FragmentViewBindingProperty
import utils.setDebouncedClick

class ConnectGoogleFitFragment : ConnectGoogleFitFragmentBase() {
  private val viewModel by viewModels<ConnectGoogleFitViewModel>()
  private val binding by FragmentViewBindingProperty(this, FragmentConnectGoogleFitBinding::class)

  override fun setupClickListeners() {
    setDebouncedClick(binding.btnConnectFitness, {
      // Both event kinds carry the account manager's signInOptions, so the permission request and
      // the sign-out use the same FitnessOptions.
      viewModel.events +=
        ConnectGoogleFitEvent.RequestConnectGoogleFitPermissions(
          viewModel.googleFitAccountManager.signInOptions
        )
    }, 500L)

    setDebouncedClick(binding.disconnectMB, {
      viewModel.events +=
        ConnectGoogleFitEvent.DisconnectGoogleFit(viewModel.googleFitAccountManager.signInOptions)
    }, 500L)
    // Skipping goes through the view model, which navigates only after the skip use case succeeds.
    setDebouncedClick(binding.btnSkip, { viewModel.onBackPressed() }, 500L)
    binding.toolbar.setNavigationOnClickListener(ConnectGoogleFitClickListener(this))
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // Other request codes are ignored, and a cancelled consent leaves the user on this screen.
      REQUEST_OAUTH_CODE ->
        when (resultCode) {
          RESULT_OK -> viewModel.navigator.openNextScreen(viewModel.state.isFromLogin)
          RESULT_CANCELED -> Unit
        }
    }
  }

  override fun onEvent(event: Event) {
    super.onEvent(event)

    when (event) {
      is ConnectGoogleFitEvent.RequestConnectGoogleFitPermissions -> {
        // The consent result comes back in onActivityResult with REQUEST_OAUTH_CODE.
        GoogleSignIn
          .getAccountForExtension(requireContext(), event.fitnessOptions)
          .let { account ->
            GoogleSignIn.requestPermissions(this, REQUEST_OAUTH_CODE, account, event.fitnessOptions)
          }
      }
      is ConnectGoogleFitEvent.DisconnectGoogleFit -> {
        GoogleSignInOptions.Builder()
          .addExtension(event.fitnessOptions)
          .also { su ->
            val googleSignInOptions = su.build()
            GoogleSignIn.getClient(requireContext(), googleSignInOptions).signOut()
            // Leaves by the same path as Skip, so the skip use case also runs after sign-out.
            onBackPressed()
          }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Set by newInstance. If the key is missing, the null cannot be cast to Boolean and this line
    // throws.
    val isFromLogin = requireArguments()["from"] as Boolean

    // Replaces isFromLogin while carrying over the current isConnected.
    viewModel.state = (
      ConnectGoogleFitViewState(isFromLogin, viewModel.state.isConnected)
    )

    // Connected means the Google Fit permissions are already granted
    viewModel.googleFitAccountManager.signInOptions.let { signInOpts ->
      viewModel.state.isConnected = GoogleSignIn.hasPermissions(
        GoogleSignIn.getAccountForExtension(
          requireContext(),
          signInOpts,
        ),
        signInOpts,
      )
    }

    observeEvents(viewModel.events, ::onEvent)

    // The observed value is only isConnected. When connected, the disconnect button and connected
    // indicator show; otherwise the connect and skip buttons show.
    viewModel.viewState.observe(viewLifecycleOwner) { isConnected ->
      binding.apply {
        if (isConnected) {
          btnConnectFitness.visibility = View.GONE
          btnSkip.visibility = View.GONE
          disconnectMB.visibility = View.VISIBLE
          connectedIV.visibility = View.VISIBLE
        } else {
          btnConnectFitness.visibility = View.VISIBLE
          btnSkip.visibility = View.VISIBLE
          disconnectMB.visibility = View.GONE
          connectedIV.visibility = View.GONE
        }
      }
    }
  }

  fun shouldShowBackButton() = false

  override fun onBackPressed() {
    viewModel.onBackPressed()
  }

  companion object {
    /**
     * Must match between requestPermissions and onActivityResult.
     */
    const val REQUEST_OAUTH_CODE = 101

    fun newInstance(fromSignIn: Boolean): ConnectGoogleFitFragment {
      val fragment = ConnectGoogleFitFragment()
      // Stored under "from", the key that onViewCreated reads.
      val bundle = bundleOf("from" to fromSignIn)
      fragment.arguments = bundle
      return fragment
    }
  }

}
