package com.welmetor.yogaclub.data.network.response

import app.model.SignInInfo
import chart.ChartData
import chart.ChartItem
import chart.ChartMeta
import chart.StatisticsHistoryData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mapper.toDomain

/** The answer to a sign in, sign up or password change. */
@Serializable
data class SignInResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    val user: UserNetworkEntity,
) {
    /**
     * The nested user supplies its own domain model through provide; the token fields pass through
     * unchanged.
     */
    fun toDomain() = SignInInfo(accessToken, tokenType, user.provide())
}

@Serializable
data class UserSubscriptionsNetworkEntity(val items: List<UserSubscriptionItem>)

/**
 * Only id is required; every other field decodes as null when its key is absent.
 */
@Serializable
data class UserSubscriptionItem(
    val id: Int,
    val kind: String? = null,
    @SerialName("product_id")
    val productId: String? = null,
    @SerialName("started_at")
    val startedAt: String? = null,
    @SerialName("expires_at")
    val expireDate: String? = null,
    @SerialName("payment_system")
    val paymentSystem: String? = null,
    val type: UserSubscriptionType? = null,
) {
    /**
     * Alias for expireDate, which is read from the expires_at key, so both names give the same
     * value.
     */
    val expiresAt: String? get() = expireDate
}

/** The plan of a user's subscription: its length in months. */
@Serializable
data class UserSubscriptionType(val id: Int, val title: String? = null, val months: Int? = null)

@Serializable
data class DeliveryInfoNetworkEntity(
    val id: Int,
    val phone: String? = null,
    val text: String? = null,
    val address: String? = null,
    val city: String? = null,
    val zip: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
)

/**
 * Every field is optional, so even an empty JSON object decodes to a reward whose fields are all
 * null.
 */
@Serializable
data class RewardNetworkEntity(
    val id: Int? = null,
    @SerialName("challenge_id")
    val challengeId: Int? = null,
    val amount: Int? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val title: String? = null,
    @SerialName("view_id")
    val viewId: Int? = null,
    val description: String? = null,
    @SerialName("is_last")
    val isLast: Boolean? = null,
)

@Serializable
data class RewardsDataNetworkEntity(
    val id: Int? = null,
    val title: String? = null,
    val rewards: List<RewardNetworkEntity>? = null,
)

/**
 * rewards must be present; contraindication_user may be absent, and then it is null.
 */
@Serializable
data class LessonRewardsResponse(
    val rewards: List<RewardsDataNetworkEntity>,
    @SerialName("contraindication_user")
    val contraindicationUser: UserNetworkEntity? = null,
)

/**
 * Every field except challenge_id, day_position and rewards is required; rewards defaults to an
 * empty list.
 */
@Serializable
data class StatisticsHistoryDataNetworkEntity(
    val id: Int,
    @SerialName("lesson_id")
    val lessonId: Int,
    val title: String,
    val duration: Int,
    val total: Int,
    @SerialName("created_at")
    val createdAt: Int,
    @SerialName("created_at_text")
    val createdAtText: String,
    @SerialName("challenge_id")
    val challengeId: Int? = null,
    @SerialName("day_position")
    val dayPosition: Int? = null,
    val rewards: List<RewardNetworkEntity> = emptyList(),
) {
    // Arguments are positional and ordered differently from the declaration (createdAt comes first
    // and id fourth), so any reorder of StatisticsHistoryData's parameters must be matched here.
    fun toDomain() = StatisticsHistoryData(
        createdAt, createdAtText, duration, id, lessonId, title, total, challengeId, dayPosition,
        rewards.map(RewardNetworkEntity::toDomain)
    )
}

@Serializable
data class ChartNetworkEntity(val items: List<ChartItemNetworkEntity>, val meta: ChartMetaNetworkEntity) {
    @Serializable
    data class ChartItemNetworkEntity(val date: String, val total: Int)

    /**
     * The property names are the JSON keys themselves, so no SerialName is needed; all five keys
     * must be present.
     */
    @Serializable
    data class ChartMetaNetworkEntity(
        val avg_duration: Int,
        val end_date: Int,
        val start_date: Int,
        val total_lessons: Int,
        val total_seconds: Int,
    )

    /**
     * Items map one to one and keep their order; meta's five fields pass positionally into
     * ChartMeta.
     */
    fun toDomain() = ChartData(
        items.map { ChartItem(it.date, it.total) },
        with(meta) { ChartMeta(avg_duration, end_date, start_date, total_lessons, total_seconds) }
    )
}

@Serializable
data class LevelsResponse(val levels: List<LevelItemNetworkEntity>)

/**
 * min_score and max_score are required, while description and image may be absent.
 */
@Serializable
data class LevelItemNetworkEntity(
    val id: Int,
    val title: String,
    val description: String? = null,
    val image: String? = null,
    @SerialName("min_score")
    val minScore: Int,
    @SerialName("max_score")
    val maxScore: Int,
)
