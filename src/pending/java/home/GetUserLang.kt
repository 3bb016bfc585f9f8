/*
 * Turns a language lookup result into state. A successful null falls back to English, and the
 * result is applied in a new view model coroutine because applyLangState suspends while this
 * function does not; failures are ignored here.
 */
package home

import androidx.lifecycle.viewModelScope
import app.model.Language
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import either.Either
import either.onSuccess
import kotlinx.coroutines.launch

fun getUserLang(viewModel: HomeViewModel, response: Either<Language?, Throwable>) {
    response.onSuccess { lang ->
        val safeLang = lang ?: Language.EN
        viewModel.viewModelScope.launch {
            applyLangState(viewModel, safeLang)
        }
    }
}
