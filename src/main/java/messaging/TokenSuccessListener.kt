package messaging

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnSuccessListener
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import home.FcmTokenSender
import kotlinx.coroutines.launch

/** Sends the device's push token to the backend once Firebase gives it. */
class TokenSuccessListener(private val homeViewModel: HomeViewModel) : OnSuccessListener<String> {
    override fun onSuccess(token: String?) {
        homeViewModel.viewModelScope.launch {
            FcmTokenSender(homeViewModel, token).send()
        }
    }
}
