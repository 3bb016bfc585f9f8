/*
 * Tracks whether a session is active, as a flow with a non-suspending setter, and stores an
 * optional Timestamp2.
 */
package app.domain

import kotlinx.coroutines.flow.Flow
import time.Timestamp2

interface SessionStorage {
    fun observeSessionActive(): Flow<Boolean>
    fun setSessionActive(value: Boolean)
    fun getSessionStore(): Timestamp2?
    fun setSessionStore(value: Timestamp2?)
}
