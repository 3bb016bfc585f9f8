/*
 * Returns the first subscription from the repository, but only while its expiry, parsed to epoch
 * millis by DateParser, lies no more than 86400 ms before now; otherwise it returns null.
 */
package feature.subscription.usecase

import android.util.Log
import app.domain.UserRepository
import com.welmetor.yogaclub.data.network.response.UserSubscriptionItem
import localization.DateParser
import usecase.UseCase

class UserSubscribeInfoUseCase(
    private val repository: UserRepository
) : UseCase<Unit, UserSubscriptionItem?>() {

    override suspend fun executeOnBackground(params: Unit): UserSubscriptionItem? {
        // first() throws NoSuchElementException when items is empty.
        val actualSubscribe: UserSubscriptionItem = repository.getUserSubscriptions().items.first()

        // An item without expiresAt makes !! throw a NullPointerException before any comparison.
        val time = actualSubscribe.expiresAt?.let { DateParser.parseMillis(it) }!!
        Log.d("SubscriptionManagementViewModel", "GetUserSubscribeInfoUseCase actualSubscribe = $actualSubscribe  time = $time  System.currentTimeMillis() = ${System.currentTimeMillis()}")
        // With now at 1,000,000 ms, an expiry of 913,600 returns the item and 913,599 returns
        // null.
        return if ((actualSubscribe.expiresAt?.let { DateParser.parseMillis(it) }!!) >= (System.currentTimeMillis()-86400)) {
            actualSubscribe
        } else {
            null
        }

    }
}
