/*
 * Orders challenges by ascending id through compareValues; equal ids compare as 0.
 */
package app.storage

import challenge.model.Challenge

class ComparatorById<T> : Comparator<Challenge> {
    override fun compare(a: Challenge, b: Challenge): Int {
        return compareValues(a.id, b.id)
    }
}
