package app.subscriptions

import app.domain.UserSessionRepository
import app.error.AppException
import usecase.UseCase

class IsUserHasAndroidSubscriptionUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler
) : UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = try {
        val allSkuDetails = subscriptionsRepository.getSkuDetails(ProductIds.PRODUCT_IDS)
        val mySubscriptions = subscriptionsRepository.getPurchasedSubscriptions().filter { purchase ->
            allSkuDetails.any { it.skuId == purchase.skuId && purchase.isAcknowledged }
        }

        when {
            mySubscriptions.isEmpty() -> {
                subscriptionsRepository.setSubscriptionExpiry(null)
                false
            }
            else -> mySubscriptions.any { it.isAcknowledged }.also { hasAcknowledged ->
                if (hasAcknowledged) {
                    // expiry is set to one month from now
                    val now = mr.n_2(mr.f_2.v)
                    val expiryMillis = now.v.v().b(now.u, 1)
                    subscriptionsRepository.setSubscriptionExpiry(
                        if (expiryMillis != now.u) mr.n_2(expiryMillis, now.v) else now
                    )
                }
            }
        }
    } catch (e: AppException) {
        billingErrorsHandler.handle(e)?.let { throw it }
        false
    }
}
