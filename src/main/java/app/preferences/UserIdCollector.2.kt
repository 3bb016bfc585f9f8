package app.preferences

import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class UserIdCollector<T>(
    private val downstream: FlowCollector<String>,
    private val userRepositoryImpl: UserRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Without a stored id a new random one is generated and saved first
        downstream.emit(
            value as String? ?: UUID.randomUUID().toString().apply {
                userRepositoryImpl.appPreferencesStorage.setUserId(this)
            }
        )
    }
}
