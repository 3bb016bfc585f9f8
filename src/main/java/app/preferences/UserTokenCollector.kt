/*
 * Saves each upstream token to in-memory storage, then forwards it downstream.
 */
package app.preferences

import kotlinx.coroutines.flow.FlowCollector

class UserTokenCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val userRepositoryImpl: UserRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null token is also written, which clears the stored access token.
        val token = value as String?
        userRepositoryImpl.appMemoryStorage.setAccessToken(token)
        // Emitted after the write, so downstream code can already read the new token.
        downstream.emit(token)
    }
}
