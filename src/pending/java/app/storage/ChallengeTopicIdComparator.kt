/*
 * Orders challenge-topic database entities by ascending id through compareValues; equal ids
 * compare as 0, and being private the class is usable only in this file.
 */
package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity

private class ChallengeTopicIdComparator<T> : Comparator<ChallengeTopicDbEntity> {
    override fun compare(a: ChallengeTopicDbEntity, b: ChallengeTopicDbEntity): Int {
        return compareValues(a.id, b.id)
    }
}
