/*
 * Orders lessons by ascending id through compareValues; equal ids compare as 0.
 */
package app.storage

import app.lessons.model.Lesson

class ItemIdComparator<T> : Comparator<Lesson> {
    override fun compare(a: Lesson, b: Lesson): Int {
        return compareValues(a.id, b.id)
    }
}
