/*
 * Pairs one lessonId with one topicId; equality and hashing compare both ids.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class LessonTopicCrossDbEntity(
    val lessonId: Int,
    val topicId: Int,
)
