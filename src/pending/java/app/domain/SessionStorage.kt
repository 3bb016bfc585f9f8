package app.domain

import kotlinx.coroutines.flow.Flow
import mr.n_2

interface SessionStorage {
    fun observeSessionActive(): Flow<Boolean>
    fun setSessionActive(value: Boolean)
    fun getSessionStore(): n_2
    fun setSessionStore(value: n_2)
}
