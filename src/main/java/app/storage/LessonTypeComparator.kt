/*
 * Lets lesson type entities be sorted ascending by their id field.
 */
package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity
import java.util.Comparator

/**
 * Orders lesson types by id.
 */
class LessonTypeComparator: Comparator<LessonTypeDbEntity> {
    override fun compare(a: LessonTypeDbEntity, b: LessonTypeDbEntity): Int {
        // Equal ids return zero, leaving ties unordered.
        return compareValues(a.id, b.id)
    }
}
