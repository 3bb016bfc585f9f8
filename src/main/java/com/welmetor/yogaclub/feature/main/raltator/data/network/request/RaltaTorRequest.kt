/*
 * Wraps the list of lesson stat entries as a request body, written under the JSON key "views"
 * rather than the property name.
 */
package com.welmetor.yogaclub.feature.main.raltator.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RaltaTorRequest(
    @SerialName("views")
    val stats: List<RaltaTorStatNetworkEntity>,
)
