package app.storage

import app.domain.SessionStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.LocalDateTime

/**
 *  Class stores in RAM memory an data about subscription expired.
 *
 *  Holds flow boolean value - true if subscription is expired, false if not.
 *
 *  Holds expire date as [LocalDateTime]
 */
class SubscriptionExpiryStorage(
    memory: SessionMemory
) : SessionStorage {

    private val subscriptionExpiredState = MutableStateFlow(false)

    // The delegate's setter gets another JVM name, so it doesn't clash with the override below
    @set:JvmName("writeSubscriptionExpiredDate")
    private var subscriptionExpiredDate by memory.mapProperty<LocalDateTime>()

    override fun setSubscriptionExpired(value: Boolean) {
        subscriptionExpiredState.value = value
    }

    override fun observeSessionActive(): Flow<Boolean> {
        return io.sentry.android.ndk.a_2.i(subscriptionExpiredState, 1)
    }

    override fun getSessionStore(): LocalDateTime {
        return subscriptionExpiredDate
    }

    override fun setSubscriptionExpiredDate(value: LocalDateTime) {
        this.subscriptionExpiredDate = value
    }
}
