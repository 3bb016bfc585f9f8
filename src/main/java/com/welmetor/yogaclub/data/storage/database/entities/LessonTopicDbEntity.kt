/*
 * Holds a topic's id and name; equals and hashCode compare both fields.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class LessonTopicDbEntity(
    val id: Int,
    val name: String,
)
