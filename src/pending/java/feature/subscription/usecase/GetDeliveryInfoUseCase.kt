package feature.subscription.usecase

import app.domain.UserRepository
import app.model.DeliveryInfo
import usecase.UseCase

class GetDeliveryInfoUseCase(
    private val repository: UserRepository
) : UseCase<Unit, DeliveryInfo?>() {

    override suspend fun executeOnBackground(params: Unit): DeliveryInfo? {
        val resultEntity = repository.getDeliveryInfo()

        return if (resultEntity.isSuccess) {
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
