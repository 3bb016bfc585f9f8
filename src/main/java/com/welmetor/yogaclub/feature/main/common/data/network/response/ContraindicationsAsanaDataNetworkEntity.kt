/*
 * Deserializes one contraindication record, and provide() builds the domain
 * ContraindicationsAsanaData from it. Every field except id may be absent from the JSON. An absent
 * string, group or asana list stays null, and an absent position becomes 0. The nested Group and
 * each asana entry are converted on the way, so callers receive only domain types.
 */
package com.welmetor.yogaclub.feature.main.common.data.network.response

import app.contraindication.ContraindicationAsanaGroup
import app.contraindication.ContraindicationsAsanaData
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One of the user's contraindications with the asanas it rules out (GET /api/v2/users/contraindication_miveno). */
@Serializable
data class ContraindicationsAsanaDataNetworkEntity(
    @SerialName("id") val id: Long,
    @SerialName("short_title") val shortTitle: String? = null,
    @SerialName("position") val position: Int = 0,
    @SerialName("contraindication_group") val contraindicationGroup: Group? = null,
    @SerialName("miveno") val miveno: List<ContraindicationsAsanaNetworkEntity>? = null,
    @SerialName("title") val title: String? = null,
) : Provider<ContraindicationsAsanaData> {

    /**
     * Nested group payload; its position also falls back to 0 when it is absent.
     */
    @Serializable
    data class Group(val id: Int, val name: String, val position: Int = 0)

    /**
     * A null miveno list stays null and does not become empty, so a caller can tell an absent list
     * from an empty one.
     */
    override fun provide() = ContraindicationsAsanaData(
        id = id,
        shortTitle = shortTitle,
        position = position,
        contraindicationGroup = contraindicationGroup?.let { ContraindicationAsanaGroup(it.id, it.name, it.position) },
        miveno = miveno?.map { it.provide() },
        title = title,
    )
}
