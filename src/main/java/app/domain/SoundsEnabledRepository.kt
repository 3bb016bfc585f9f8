/*
 * Contract for storing the sounds-enabled flag and observing its value as a flow.
 */
package app.domain

import kotlinx.coroutines.flow.Flow

interface SoundsEnabledRepository {
    suspend fun setEnabled(enabled: Boolean)
    fun observeEnabled() :  Flow<Boolean>
}
