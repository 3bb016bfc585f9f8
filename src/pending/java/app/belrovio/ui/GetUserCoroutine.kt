package app.belrovio.ui

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun SchemeBelroVioViewModel.getUser() {
    viewModelScope.launch {
        val user = userStorage.get()
        if (user != null) {
            setUser(user)
        } else {
            // Cached user is missing, so it is requested from the use case
            val userAsync = async { userUseCase(Unit).fold(::setUser, ::onError) }
            userAsync.await()
        }
    }
}
