package app.storage

import app.domain.SessionStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import time.Timestamp2

/**
 *  Class stores in RAM memory an data about subscription expired.
 *
 *  Holds flow boolean value - true if subscription is expired, false if not.
 *
 *  Holds expire date as [LocalDateTime]
 */
internal class SubscriptionExpiryStorage(
    memory: SessionMemory
) : SessionStorage {

    private val subscriptionExpiredState = MutableStateFlow(false)

    // The delegate's setter gets another JVM name, so it doesn't clash with the override below
    @set:JvmName("writeSubscriptionExpiredDate")
    private var subscriptionExpiredDate by memory.mapProperty<Timestamp2>()

    override fun setSessionActive(value: Boolean) {
        subscriptionExpiredState.value = value
    }

    override fun observeSessionActive(): Flow<Boolean> {
        return subscriptionExpiredState.drop(1)
    }

    override fun getSessionStore(): Timestamp2? {
        return subscriptionExpiredDate
    }

    override fun setSessionStore(value: Timestamp2?) {
        this.subscriptionExpiredDate = value
    }
}
