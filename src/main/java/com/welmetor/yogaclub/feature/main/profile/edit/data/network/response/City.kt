/*
 * Serializable city record decoded from JSON, keyed by property names id and name.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: String,
    val name: String,
)
