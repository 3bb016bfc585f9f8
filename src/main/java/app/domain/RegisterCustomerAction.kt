/*
 * Registers a customer through GalvenorService's API, shaped as a (String) -> Unit callback that
 * receives the uuid, like the lambdas GalvenorService uses.
 */
package app.domain

import api.request.RegistrationRequest

class RegisterCustomerAction(
    private val service: GalvenorService,
    private val request: RegistrationRequest
) : Function1<String, Unit> {

    /**
     * There is no try/catch here, so an exception from execute() reaches whoever invokes this.
     */
    override fun invoke(uuid: String) {
        service.galvenorApi.registerCustomer(
            "async", GalvenorService.ENDPOINT_ID,
            uuid = uuid,
            operation = GalvenorService.OPERATION_REGISTER_CUSTOMER,
            request = request
        ).execute()
    }
}
