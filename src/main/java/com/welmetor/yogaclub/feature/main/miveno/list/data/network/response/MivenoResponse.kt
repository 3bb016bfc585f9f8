package com.welmetor.yogaclub.feature.main.miveno.list.data.network.response

import com.welmetor.yogaclub.feature.main.common.data.network.response.AsanaCategoryNetworkEntity
import com.welmetor.yogaclub.feature.main.common.data.network.response.AsanaNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET /api/v2/miveno: the asanas, their categories and the ids deleted since the asked timestamp. */
@Serializable
data class MivenoResponse(
    val miveno: List<AsanaNetworkEntity> = emptyList(),
    val categories: List<AsanaCategoryNetworkEntity> = emptyList(),
    @SerialName("deleted_ids") val deletedIds: List<Int> = emptyList(),
) {
    fun toModels() = miveno.map { it.provide() }
}
