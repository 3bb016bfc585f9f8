package app.network

import kotlinx.serialization.Serializable

/** The backend's answer to a call that returns no data: whether it succeeded. */
@Serializable
data class NetworkResult<T>(val success: Boolean = false)
