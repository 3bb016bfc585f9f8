/*
 * Deserializes a contraindication's id and title; the JSON must contain both, since neither has a
 * default.
 */
package com.welmetor.yogaclub.feature.main.miveno.list.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ContraindicationNetworkEntity(val id: Int, val title: String)
