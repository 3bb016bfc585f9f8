package app.raltator

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionEvent
import java.util.Locale
import kotlinx.coroutines.flow.first
import either.getOrNull

// Opens the privacy policy in the user's selected language, falling back to the device language.
class ShowPrivacyLambda(
    private val viewModel: RaltaTorViewModel
) {

    suspend operator fun invoke() {
        val selectedLanguage = viewModel.userLanguageUseCase(Unit).first()
        val language = selectedLanguage.getOrNull()?.code ?: Locale.getDefault().language
        val url =
            "https://site.example/privacy_policy"
        viewModel.eventsChannel.enqueue(
            SubscriptionEvent.OpenUrlEvent(
                url,
                language,
            ),
        )
    }
}
