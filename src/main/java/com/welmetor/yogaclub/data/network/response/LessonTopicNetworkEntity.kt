/*
 * A lesson topic as the server's JSON sends it, turned by provide into the app's LessonTopic.
 */
package com.welmetor.yogaclub.data.network.response

import app.lessons.model.LessonTopic
import either.Provider
import kotlinx.serialization.Serializable

@Serializable
data class LessonTopicNetworkEntity(val id: Int, val name: String) : Provider<LessonTopic> {
    override fun provide() = LessonTopic(id, name)
}
