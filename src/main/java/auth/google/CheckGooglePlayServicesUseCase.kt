/*
 * Fails the sign-in flow early when the token fetcher reports the Google API unavailable.
 */
package auth.google

import app.data.GoogleAuthTokenFetcher
import com.welmetor.yogaclub.R
import errors.MessageCauseException
import resources.ResourceProvider
import usecase.UseCase

class CheckGooglePlayServicesUseCase(
    private val availabilityProvider: GoogleAuthTokenFetcher,
    private val stringProvider: ResourceProvider
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        val isAvailable = availabilityProvider.isGoogleApiAvailable()
        // Unavailability becomes a MessageCauseException with a localized message; success returns
        // Unit with no other effect.
        if (!isAvailable) {
            throw MessageCauseException(stringProvider.getString2(R.string.google_services_unavailable))
        }
    }
}
