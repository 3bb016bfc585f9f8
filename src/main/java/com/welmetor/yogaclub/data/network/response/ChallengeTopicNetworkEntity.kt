/*
 * A decoded challenge topic with both fields required, which provide converts into the
 * ChallengeTopic model.
 */
package com.welmetor.yogaclub.data.network.response

import challenge.model.ChallengeTopic
import either.Provider
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeTopicNetworkEntity(val id: Int, val name: String) : Provider<ChallengeTopic> {
    override fun provide() = ChallengeTopic(id, name)
}
