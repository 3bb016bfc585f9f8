/*
 * Deserializes one download option, and provide() maps it one to one onto the domain
 * DownloadHlsUrl.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response

import app.lesson.model.DownloadHlsUrl
import either.Provider
import kotlinx.serialization.Serializable

/** One downloadable quality of a lesson's video. */
@Serializable
internal data class DownloadHlsUrlNetworkEntity(
    val id: Int,
    val size: Long,
    val url: String,
    val name: String,
    val quality: String,
) : Provider<DownloadHlsUrl> {
    /**
     * The arguments are positional and must follow DownloadHlsUrl's order: id, size, url, name,
     * quality. Swapping two of the String fields would still compile.
     */
    override fun provide() = DownloadHlsUrl(id, size, url, name, quality)
}
