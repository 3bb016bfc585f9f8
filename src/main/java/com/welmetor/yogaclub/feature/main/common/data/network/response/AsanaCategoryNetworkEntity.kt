/*
 * Deserializes a category, and provide() copies its fields one for one into the domain
 * AsanaCategory.
 */
package com.welmetor.yogaclub.feature.main.common.data.network.response

import app.contraindication.AsanaCategory
import either.Provider
import kotlinx.serialization.Serializable

/**
 * When the JSON has no position, it deserializes as 0.
 */
@Serializable
data class AsanaCategoryNetworkEntity(val id: Int, val title: String, val position: Int = 0) : Provider<AsanaCategory> {
    override fun provide() = AsanaCategory(id, title, position)
}
