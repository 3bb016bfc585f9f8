/*
 * Sends a registered user's complaint title and body through the gateway's contact API, with
 * analytics data serialized to JSON.
 */
package complaint.registered

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import usecase.UseCase

class SendRegisteredComplaintUseCase(
    private val repository: gateway.ComplaintGateway
) : UseCase<SendRegisteredComplaintUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        repository.run {
            // run makes contactApi and appConfig reachable as receivers; the analytics body is
            // encoded by kotlinx.serialization, and the app config's API secret and key go last.
            contactApi.createContactWithoutEmail(
                params.title,
                params.body,
                Json.encodeToString(params.analyticsBody),
                appConfig.apiSecret,
                appConfig.apiKey
            )
        }
    }

    data class Params(
        val title: String,
        val body: String,
        val analyticsBody: com.welmetor.yogaclub.feature.main.complaint.form.unregistered.data.ComplaintAnalyticsBody
    )
}
