package feature.subscriptions.domain

import app.domain.UserSessionRepository

/** Play's in-app products [skuIds] (the tips), under the name the lesson result's use case calls. */
internal suspend fun UserSessionRepository.queryInAppSkuDetails(skuIds: List<String>) = queryInAppProducts(skuIds)
