/*
 * Records a finished lesson as a fitness session through the session writer, but only when the
 * sign-in helper reports a connected user. Writer failures are translated: an ApiException signs
 * the user out and becomes a MessageCauseException with an account-unavailable message, an
 * IllegalArgumentException becomes one with a save-error message, and any other exception is
 * rethrown unchanged.
 */
package app.googlefit

import app.signin.GoogleSignInHelper
import com.welmetor.yogaclub.R
import time.Timestamp
import errors.MessageCauseException
import fitness.FitnessSessionWriter as FitnessSessionRecorder
import com.google.android.gms.common.api.ApiException
import resources.ResourceProvider
import usecase.UseCase

class SaveGoogleFitDataUseCase(
    private val fitRepository: FitnessSessionRecorder,
    private val googleAuth: GoogleSignInHelper,
    private val resources: ResourceProvider,
) : UseCase<SaveGoogleFitDataUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        // With no connected user this returns without writing and without any error.
        if (!googleAuth.isUserConnected) return

        try {
            fitRepository.insertSession(
                params.lessonTitle,
                params.startTime,
                params.endTime,
                params.durationMs,
                params.calories
            )
        } catch (e: Exception) {
            when (e) {
                is ApiException -> {
                    // Signing out first makes later calls take the early return until the user
                    // connects again.
                    googleAuth.signOut()
                    throw MessageCauseException(
                        resources.getString(R.string.google_fit_account_is_unavailable_error), e
                    )
                }
                is IllegalArgumentException -> throw MessageCauseException(
                    resources.getString(R.string.google_fit_save_data_error),
                    e
                )

                else -> throw e
            }
        }
    }



    /**
     * Passed unchanged to insertSession, with no check here that the times and duration agree.
     */
    data class Params(
        val lessonTitle: String,
        val startTime: Timestamp,
        val endTime: Timestamp,
        val durationMs: Long,
        val calories: Float,
    )
}
