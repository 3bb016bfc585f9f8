/*
 * Serializable response holding a nullable recipe URL, which provide() returns unchanged to
 * Provider consumers.
 */
package com.welmetor.yogaclub.feature.main.home.data.network.response

import either.Provider

import kotlinx.serialization.Serializable

@Serializable
data class RecipesResponse(
    val url: String?
) : Provider<String?> {

    override fun provide(): String? = url
}
