/*
 * Each row links one lesson id to one type id and its name.
 */
package app.db.entity

data class LessonsJoinedTypesDbEntity(
    val lessonId: Int,
    val typeId: Int,
    val typeName: String
)
