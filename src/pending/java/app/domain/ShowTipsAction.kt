/*
 * Sends a tip request for the given uuid through GalvenorService's API with OPERATION_TIPS;
 * exceptions from execute() are not caught here.
 */
package app.domain

import api.request.TipRequest

class ShowTipsAction(
    private val service: GalvenorService,
    private val tips: TipRequest
) : Function1<String, Unit> {

    override fun invoke(uuid: String) {
        service.galvenorApi.tips(
            "async", GalvenorService.ENDPOINT_ID,
            uuid = uuid,
            operation = GalvenorService.OPERATION_TIPS,
            request = tips
        ).execute()
    }
}
