/*
 * Saves the chosen language through the view model's use case. On success, English sets the
 * English-locale flag and hides Russian content, and any other language does the reverse; the
 * other branch goes to onError.
 */
package home

import app.model.Language
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel

suspend fun applyLangState(viewModel: HomeViewModel, lang: Language) {
    viewModel.setUserLanguageUseCase(lang).fold({
        val isEn = lang == Language.EN
        viewModel.setState(
            viewModel.getState2().copy(
                isEnglishLocale = isEn,
                isRussianContentVisible = !isEn
            )
        )
    }, viewModel::onError)
}
