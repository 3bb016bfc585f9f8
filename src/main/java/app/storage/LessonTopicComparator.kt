/*
 * Lets lesson topic entities be sorted ascending by their id field.
 */
package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity
import java.util.Comparator

/**
 * Orders lesson topics by lesson id.
 */
class LessonTopicComparator: Comparator<LessonTopicDbEntity> {
    override fun compare(a: LessonTopicDbEntity, b: LessonTopicDbEntity): Int {
        // Equal ids return zero, so ties keep no defined order.
        return compareValues(a.id, b.id)
    }
}
