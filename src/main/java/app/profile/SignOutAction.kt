/*
 * Callback that starts sign-out by running SignOutTask inside the given view model's coroutine
 * scope.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel
import kotlinx.coroutines.launch

class SignOutAction(private val viewModel: ProfileViewModel) : () -> Unit {
    /**
     * Returns at once, and the launched work is cancelled if the view model is cleared.
     */
    override fun invoke() {
        viewModel.viewModelScope.launch {
            SignOutTask(viewModel).execute()
        }
    }
}
