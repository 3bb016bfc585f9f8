/*
 * Sends a complaint through the gateway's contact API, with the analytics body attached as a JSON
 * string next to the name, email and complaint text.
 */
package complaint

import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.data.ComplaintAnalyticsBody
import gateway.ComplaintGateway
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import usecase.UseCase

class SendComplaintUseCase(
    private val complaintGateway: ComplaintGateway
) : UseCase<SendComplaintUseCase.Params, Unit>() {

    data class Params(
        val name: String,
        val email: String,
        val body: String,
        val analyticsBody: ComplaintAnalyticsBody,
    )


    override suspend fun executeOnBackground(params: Params) {

        val adapter = Json.serializersModule.serializer<ComplaintAnalyticsBody>()
        /**
         * The default Json configuration encodes the whole analytics body as one string, which
         * goes in the fourth argument slot.
         */
        val messageBody = Json.encodeToString(adapter, params.analyticsBody)

        /**
         * The secret and key are read from the gateway's app config on every call.
         */
        complaintGateway.contactApi.createContact(
            params.name,
            params.email,
            params.body,
            messageBody,
            complaintGateway.appConfig.apiSecret,
            complaintGateway.appConfig.apiKey,
        )
    }
}
