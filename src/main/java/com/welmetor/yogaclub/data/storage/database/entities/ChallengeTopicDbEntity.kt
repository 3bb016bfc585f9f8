/*
 * A stored topic row; JvmField exposes id and name as plain Java fields without getters.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class ChallengeTopicDbEntity(
    @JvmField val id: Int,
    @JvmField val name: String,
)
