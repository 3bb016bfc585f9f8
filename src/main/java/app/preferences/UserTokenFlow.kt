/*
 * Cold flow wrapper that records every token it passes along. Each collect adds its own collector,
 * so the write runs once per active collector.
 */
package app.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTokenFlow(
    private val upstream: Flow<String?>,
    private val userRepositoryImpl: UserRepositoryImpl
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserTokenCollector<String?>(collector, userRepositoryImpl))
    }
}
