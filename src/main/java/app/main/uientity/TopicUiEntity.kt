/*
 * Topic row keyed by the hash of its name.
 */
package app.main.uientity

import ui.items.AdapterItem

class TopicUiEntity(val topicName: String) : AdapterItem {
    override val itemId: Long = topicName.hashCode().toLong()

    override val contentHash: Int get() {
        // Not a data class, so each instance hashes separately even with equal names.
        return this.hashCode()
    }
}
