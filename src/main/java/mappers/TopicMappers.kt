package mappers

import app.lessons.model.LessonTopic
import com.welmetor.yogaclub.data.network.response.LessonTopicNetworkEntity

/**
 * A null list of topic entities gives an empty list of topics.
 */
fun List<LessonTopicNetworkEntity>?.toTopics(): List<LessonTopic> = orEmpty().map { it.provide() }
