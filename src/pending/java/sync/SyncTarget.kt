/*
 * Stores named string content, returning a Boolean, and removes it by name.
 */
package sync

interface SyncTarget {

    suspend fun store(name: String, content: String): Boolean

    fun remove(name: String)

}
