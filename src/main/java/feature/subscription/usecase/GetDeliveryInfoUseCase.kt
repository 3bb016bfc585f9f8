/*
 * Turns the repository's delivery details into a DeliveryInfo model, returning null when the
 * Retrofit call was not successful or carried no body.
 */
package feature.subscription.usecase

import app.domain.UserRepository
import app.model.DeliveryInfo
import retrofit2.Response
import usecase.UseCase

class DeliveryInfoUseCase(
    private val repository: UserRepository
) : UseCase<Unit, DeliveryInfo?>() {

    override suspend fun executeOnBackground(params: Unit): DeliveryInfo? {
        val resultEntity = repository.getDeliveryInfo()

        return if (resultEntity.isSuccess) {
            // Only a successful response with a body is mapped; several fields are renamed on the
            // way, such as phone to phoneNumber and zip to zipCode.
            resultEntity.data?.let { entity ->
                DeliveryInfo(
                    id = entity.id,
                    address = entity.address,
                    phoneNumber = entity.phone,
                    text = entity.text,
                    city = entity.city,
                    zipCode = entity.zip,
                    createdAt = entity.createdAt
                )

            }
        } else null
    }
}

// The server's answer under the names the use case reads it by
private val Response<*>.isSuccess: Boolean get() = isSuccessful
private val <T> Response<T>.data: T? get() = body()
