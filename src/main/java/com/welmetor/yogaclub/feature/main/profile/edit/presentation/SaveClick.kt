/*
 * Save click handler: it shows the loading overlay at once, then starts updateProfileInfo in a
 * coroutine on the view model's scope, not the view's.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.ui.binding.EditProfileBinding
import kotlinx.coroutines.launch

internal class SaveClick(private val binding: EditProfileBinding, private val fragment: EditProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.apply {
            loadRL.isVisible = true
            with(fragment) {
                viewModel.viewModelScope.launch {
                    viewModel.updateProfileInfo()
                }
            }
        }
    }
}
