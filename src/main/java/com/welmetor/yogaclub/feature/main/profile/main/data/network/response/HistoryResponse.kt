/*
 * One page of history entries decoded together with its pagination data.
 */
package com.welmetor.yogaclub.feature.main.profile.main.data.network.response

import kotlinx.serialization.Serializable

@Serializable
class HistoryResponse(
    val items: List<HistoryItem>,
    val pagination: Paginator
)
