/*
 * Exposes the notifications-enabled flag as a flow, with a suspending setter.
 */
package app.domain

import kotlinx.coroutines.flow.Flow

interface NotificationsSettingsStore {
    fun observeEnabled(): Flow<Boolean>
    suspend fun setEnabled(enabled: Boolean)
}
