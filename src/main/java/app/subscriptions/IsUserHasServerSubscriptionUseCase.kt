/*
 * Decides whether the user has an active subscription by comparing a cached expiry instant from
 * the session repository with the current UTC time. When nothing is cached, or the cached date has
 * passed, it fetches the user from the server and compares that user's subscriptionExpiredDate
 * instead. Both paths store the outcome through setSubscriptionActive.
 */
package app.subscriptions

import app.domain.UserRepository
import app.domain.UserSessionRepository
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDateTime
import usecase.UseCase

/**
 * 1. GetUser and update local storage with current user data
 * 2. Compare time
 * 3. User has a subscription if subscriptionExpiredDate > now
 */
class IsUserHasServerSubscriptionUseCase(
    private val userRepository: UserRepository,
    private val subscriptionsRepository: UserSessionRepository
) : UseCase<Unit, Boolean>() {

    companion object {}

    override suspend fun execute(params: Unit): Boolean {
        // Null means no cached expiry. Both sides are built in UTC so the comparison uses one
        // zone.
        val sessionStore = subscriptionsRepository.getSessionStore()?.let { LocalDateTime(it.epochMillis, DateTimeZone.UTC) }
        val now = LocalDateTime(DateTimeZone.UTC)

        if (sessionStore == null) {
            return isUserHasSubscription(now)
        }

        var has = sessionStore > now
        // Reaching here means the cached date is at or before now, so the server is asked again
        // before the flag is set.
        if (!has && Days.daysBetween(now, sessionStore).days < 3) {
            has = isUserHasSubscription(now)
        }

        subscriptionsRepository.setSubscriptionActive(has)
        return has
    }

    private suspend fun isUserHasSubscription(now: LocalDateTime): Boolean {
        val user = userRepository.getUser()
        // should update store byExpired Date
        subscriptionsRepository.setCachedSubscription(user.subscriptionExpiredDate)
        // Example: an expiry one second before now gives false.
        val subscriptionExpired = LocalDateTime(user.subscriptionExpiredDate.epochMillis, DateTimeZone.UTC)
        val has = subscriptionExpired > now
        subscriptionsRepository.setSubscriptionActive(has)
        return has
    }
}
