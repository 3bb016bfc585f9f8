package com.welmetor.yogaclub.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's error body: `{"errors": {field: [message, ...]}}`. */
@Serializable
data class ExceptionData(
    @SerialName("errors") val messages: Map<String, List<String>> = emptyMap()
)
