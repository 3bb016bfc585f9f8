/*
 * Holds a type's id and name. @JvmField lets Java read both as plain public fields, without
 * getters.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class LessonTypeDbEntity(
    @JvmField val id: Int,
    @JvmField val name: String,
)
