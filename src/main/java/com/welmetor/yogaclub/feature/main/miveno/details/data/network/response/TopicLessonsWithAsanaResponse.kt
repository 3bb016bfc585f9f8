package com.welmetor.yogaclub.feature.main.miveno.details.data.network.response

import com.welmetor.yogaclub.data.network.response.LessonNetworkEntity
import kotlinx.serialization.Serializable

/** GET /api/v2/smart_lessons/popular_by_asana/{asana_id}: the lessons that contain the asana. */
@Serializable
data class TopicLessonsWithAsanaResponse(val lessons: List<LessonNetworkEntity> = emptyList())
