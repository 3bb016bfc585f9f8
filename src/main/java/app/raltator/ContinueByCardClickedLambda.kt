/*
 * Builds the card payment URL from the user id, a two-letter language code, the tip amount and the
 * Adjust device id, then opens it through the view model's navigator. A cached user gives the id
 * at once; otherwise the profile use case supplies it.
 */
package app.raltator

import com.welmetor.yogaclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Opens the card payment page; when no user is cached yet, the profile is loaded first.
class ContinueByCardClickedLambda(
    private val viewModel: RaltaTorViewModel,
    private val tipsAmount: Int
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Only an exact match of the app_language string with "Русский" gives "ru"; any other
        // value falls back to "en".
        val lang = if (viewModel.resourceProvider.getString(R.string.app_language) == "Русский") "ru" else "en"
        val currentUser = viewModel.appMemoryStorage.getCurrentUser()
        if (currentUser != null) {
            val url = "https://pay.site.example" +
                    "/?userid=${currentUser.id}&lang=$lang&tips_amount=${tipsAmount}&advertisement_ids[adjust_device_id]=${viewModel.adjustAdid}"

            viewModel.navigator.openUrl(url)
        } else {
            val deffered = scope.async {
                viewModel.userProfileUseCase(Unit).fold(
                    { user ->
                        val url =
                            "https://pay.site.example/?userid=${user.id}&" +
                                    "lang=$lang&tips_amount=${tipsAmount}&advertisement_ids[adjust_device_id]=${viewModel.adjustAdid}"
                        viewModel.navigator.openUrl(url)
                    }, { error ->
                        viewModel.onError(error)
                    }
                )
            }
            // The async is awaited at once, so invoke suspends until the URL is opened or the
            // failure is passed to onError instead of being thrown.
            deffered.await()
        }
    }

}
