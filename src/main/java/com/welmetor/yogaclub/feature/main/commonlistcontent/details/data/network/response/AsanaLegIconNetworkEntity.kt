package com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The leg an asana of a lesson is done on. */
@Serializable
internal enum class AsanaLegIconNetworkEntity {
    @SerialName("left")
    LEFT,

    @SerialName("right")
    RIGHT,

    @SerialName("both")
    BOTH;
}
