/*
 * Names the two asana kinds a payload can hold, matched by their lowercase JSON names.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class AsanaTypeNetworkEntity {
    @SerialName("asana")
    ASANA,

    @SerialName("double")
    DOUBLE;
}
