/*
 * Deserializes an advice object whose only content is its text.
 */
package com.welmetor.yogaclub.feature.main.miveno.list.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class AdviceNetworkEntity(val text: String)
