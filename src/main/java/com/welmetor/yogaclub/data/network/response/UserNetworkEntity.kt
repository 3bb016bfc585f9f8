/*
 * Maps a user profile received as JSON into the app's User model. kotlinx.serialization decodes
 * the payload into UserNetworkEntity, and the provide method then converts it field by field.
 * Along the way it fills in missing values, turns the language code into an enum, rebuilds the
 * city and converts second-based timestamps into zoned Timestamp2 values. Nested gender and level
 * entities are converted through their own provide calls.
 */
package com.welmetor.yogaclub.data.network.response

import app.model.City
import app.model.Gender
import app.model.Language
import app.model.User
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp2
import time.Zone
import java.util.Locale
import java.util.concurrent.TimeUnit

@Serializable
data class UserNetworkEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("nick_name")
    val nickName: String? = null,
    val email: String,
    val height: Int? = null,
    val weight: Int? = null,
    val level: String,
    val gender: GenderNetworkEntity? = null,
    val age: Int? = null,
    val flexibility: Int,
    val endurance: Int,
    val concentration: Int,
    val power: Int,
    val agility: Int,
    val balance: Int,
    val total: Int,
    @SerialName("total_duration")
    val totalDuration: Int,
    @SerialName("total_rewards")
    val totalAchievements: Int,
    @SerialName("lessons_count")
    val lessonsCount: Int,
    val language: String? = null,
    val city: CityNetworkEntity? = null,
    val country: CountryNetworkEntity? = null,
    @SerialName("subscription_expired_date")
    val subscriptionExpiredDate: Long,
    val hasPassword: Boolean? = false,
    @SerialName("day_of_birth")
    val dayOfBirth: Long? = null,
    @SerialName("avatar_x4_url")
    val avatarUrl: String? = null,
    @SerialName("confirmed_email")
    val confirmedEmail: Boolean,
    @SerialName("challenges_finished")
    val challengesFinished: Int,
    @SerialName("available_rewards")
    val availableAchievements: Int,
    @SerialName("contraindicated_asana_count")
    val contraindicatedMivenoCount: Int,
    @SerialName("current_level")
    val currentLevel: LevelNetworkEntity? = null,
    @SerialName("profile_progress")
    val profileProgress: Int? = null,
    @SerialName("show_video_ads")
    val showVideoAds: Boolean = true,
    @SerialName("subscription_type")
    val subscriptionType: String? = null,
    @SerialName("created_at")
    val createdAt: Long? = null,
    @SerialName("subscription_kind_gift")
    val subscriptionKindGift: Boolean? = false
): Provider<User> {
    // Nulls are replaced where User needs a value: a missing gender becomes Gender.OTHER and a
    // null hasPassword becomes false. Both timestamps arrive in seconds and are multiplied by
    // 1000, so 1700000000 becomes 1700000000000 ms. A null createdAt is not passed on as null; it
    // becomes epoch millis 0 in Zone.DEFAULT. The city keeps only its id and its name, which is
    // stored as longName.
    override fun provide() = User(
        id = id,
        firstName = firstName,
        lastName = lastName,
        nickName = nickName,
        email = email,
        height = height,
        weight = weight,
        level = level,
        gender = gender?.provide() ?: Gender.OTHER,
        age = age,
        flexibility = flexibility,
        endurance = endurance,
        concentration = concentration,
        power = power,
        agility = agility,
        balance = balance,
        total = total,
        totalDuration = totalDuration,
        totalAchievements = totalAchievements,
        lessonsCount = lessonsCount,
        language = language?.lowercase(Locale.getDefault())?.let {
            // The code is lowercased first, so "RU" and "ru" both give Language.RU. Any other
            // string, including "de" or an empty one, gives Language.EN. Only a null language
            // leaves the field null.
            when(it) {
                "ru" -> Language.RU
                "en" -> Language.EN
                else -> Language.EN
            }
        },
        city = city?.let { City(id = it.id, longName = it.name) },
        subscriptionExpiredDate = Timestamp2(
            epochMillis = TimeUnit.SECONDS.toMillis(subscriptionExpiredDate),
            zoneId = Zone.DEFAULT,
        ),
        hasPassword = hasPassword ?: false,
        dayOfBirth = dayOfBirth,
        avatarUrl = avatarUrl,
        confirmedEmail = confirmedEmail,
        currentLevel = currentLevel?.provide(),
        challengesFinished = challengesFinished,
        availableAchievements = availableAchievements,
        contraindicatedMivenoCount = contraindicatedMivenoCount,
        profileProgress = profileProgress,
        showVideoAds = showVideoAds,
        subscriptionType = subscriptionType,
        createdAt = Timestamp2(epochMillis = TimeUnit.SECONDS.toMillis(createdAt ?: 0L), zoneId = Zone.DEFAULT),
        subscriptionKindGift = subscriptionKindGift
    )
}
