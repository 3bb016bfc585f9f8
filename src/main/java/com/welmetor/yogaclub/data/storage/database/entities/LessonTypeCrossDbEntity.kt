/*
 * Pairs one lesson id with one type id, one pair per link.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class LessonTypeCrossDbEntity(
    @JvmField val lessonId: Int,
    @JvmField val typeId: Int,
)
