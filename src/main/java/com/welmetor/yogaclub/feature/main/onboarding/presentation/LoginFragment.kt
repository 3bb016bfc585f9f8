/*
 * Shows the login screen. It builds a two-line consent text with terms and privacy spans and
 * routes three buttons to LoginViewModel. The view model makes every decision and sends events
 * back. The fragment turns SignInEvent and UserRecoverableEvent into activity launches and
 * OpenUrlEvent into a custom tab. Activity results go to GoogleSignInCallback and
 * RecoverableCallback, which both receive this fragment.
 */
package com.welmetor.yogaclub.feature.main.onboarding.presentation

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import app.common.observers.ViewModelHost
import browser.openCustomTab
import com.welmetor.yogaclub.R
import app.ui.binding.FragmentLoginBinding
import app.common.observers.BaseFragment
import login.GoogleSignInCallback
import qj.InvalidUrlErrorHandler
import qj.PrivacyLinkSpan
import login.RecoverableCallback
import qj.TermsLinkSpan
import ui.events.Event
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class LoginFragment : BaseFragment(), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentLoginBinding::class)

    val viewModel by viewModels<LoginViewModel>()

    /**
     * AndroidX requires result launchers to be registered before the fragment is created.
     * Registering later throws, which is why both launchers are property initializers rather than
     * being set up in onViewCreated.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInCallback(this)
    )

    private val recoverableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RecoverableCallback(this)
    )

    // ================================
    // LIFECYCLE
    // ================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupText()
        // Events are collected only once the text views are set up, and ::onEvent receives every
        // event, whether or not it is a LoginEvent.
        observeEvents(viewModel.events, ::onEvent)
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    // ================================
    // UI SETUP
    // ================================
    override fun setupClickListeners() {
        // All three buttons use the same 500 ms value. Each click goes straight to a view model
        // method, which decides whether to navigate or emit an event.
        with(binding) {
            // Google Login
            googleLoginButton.setDebouncedClickListener(viewModel::loginWithGoogle, 500L)

            // Email Sign In
            emailText.setDebouncedClickListener(viewModel::loginWithEmail, 500L)

            // Problem Text
            problemText.setDebouncedClickListener(viewModel::complaint, 500L)
        }
    }

    private fun setupText() {
        with(binding) {
            // Privacy and Terms
            privacyText.text = buildSpannedString {
                append(getString(R.string.agree_to_terms_privacy))
                append("\n")
                // The result reads: agreement sentence, a line break, then "terms", " and ",
                // "privacy". Each link span is given the fragment so that its click handling has
                // the fragment to act on.
                inSpans(TermsLinkSpan(this@LoginFragment)) {
                    append(getString(R.string.terms_of_use))
                }
                append(" ")
                append(getString(R.string.and))
                append(" ")
                inSpans(PrivacyLinkSpan(this@LoginFragment)) {
                    append(getString(R.string.privacy_policy))
                }
            }
            // Without LinkMovementMethod the TextView does not pass touches to clickable spans, so
            // the terms and privacy links would not respond.
            privacyText.movementMethod = LinkMovementMethod.getInstance()

            // Plain assignment replaces all the view's paint flags with the underline flag alone.
            problemText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    // ================================
    // EVENTS
    // ================================
    override fun onEvent(event: Event) {
        // super runs first so the base fragment can handle shared events such as
        // ErrorMessageEvent. Events that are not LoginEvent types match no branch below.
        super.onEvent(event)
        when (event) {
            is LoginEvent.SignInEvent -> googleSignInLauncher.launch(event.intent)

            is LoginEvent.UserRecoverableEvent -> recoverableLauncher.launch(event.intent)

            is LoginEvent.OpenUrlEvent -> openCustomTab(
                requireContext(), event.url, event.lang, InvalidUrlErrorHandler(this)
            )
        }
    }

    companion object
}
