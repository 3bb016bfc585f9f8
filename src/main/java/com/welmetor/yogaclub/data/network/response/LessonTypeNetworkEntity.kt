package com.welmetor.yogaclub.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a lesson is shown, as the server names it ("show_in"). */
@Serializable
enum class LessonTypeNetworkEntity {
    @SerialName("lesson") LESSON,
    @SerialName("meditation") MEDITATION,
    @SerialName("challenge") CHALLENGE,
}
