/*
 * Decoded pieces of the server's user data and their conversion to domain models. Gender and level
 * implement Provider, so provide turns each into its model. UserResponse unwraps the data.user
 * envelope and converts the user the same way. City and country keep a string id and an optional
 * name.
 */
package com.welmetor.yogaclub.data.network.response

import app.model.Gender
import app.model.Level
import app.model.NextLevel
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GenderNetworkEntity : Provider<Gender> {
    @SerialName("male")
    MALE,

    @SerialName("female")
    FEMALE,

    @SerialName("other")
    OTHER;

    /**
     * Maps by constant name, so Gender must declare MALE, FEMALE and OTHER, or valueOf throws
     * IllegalArgumentException.
     */
    override fun provide(): Gender = Gender.valueOf(name)
}

@Serializable
data class CityNetworkEntity(val id: String, val name: String? = null)

@Serializable
data class CountryNetworkEntity(val id: String, val name: String? = null)

@Serializable
data class NextLevelNetworkEntity(val id: Int, val title: String, val min: Int, val max: Int)

@Serializable
data class LevelNetworkEntity(
    val id: Int,
    val title: String,
    val min: Int,
    val max: Int,
    val process: Float? = null,
    @SerialName("next_level")
    val nextLevel: NextLevelNetworkEntity? = null,
) : Provider<Level> {
    /**
     * process stays null when it is absent, and a missing next_level gives a null NextLevel rather
     * than a default one.
     */
    override fun provide() = Level(
        id, title, min, max, process,
        nextLevel?.let { NextLevel(it.id, it.title, it.min, it.max) }
    )
}

/** `{"data": {"user": ...}}` */
@Serializable
data class UserResponse(val data: UserData) {
    @Serializable
    data class UserData(val user: UserNetworkEntity)

    fun toDomain() = data.user.provide()
}
