/*
 * Reads the total page count from a response's total_pages field through kotlinx serialization.
 */
package com.welmetor.yogaclub.feature.main.profile.main.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Paginator(
    @SerialName("total_pages")
    val totalPages: Int
)
