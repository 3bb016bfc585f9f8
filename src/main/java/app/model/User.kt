/*
 * Holds a user's profile, physical attributes, stat scores, subscription and level data as an
 * immutable Entity. Nullable fields may be absent, and currentLevel reuses the parcelable Level.
 * Because createdAt has a default but the subscriptionKindGift that follows it does not, a caller
 * can only skip createdAt by passing subscriptionKindGift as a named argument.
 */
package app.model

import time.Timestamp2

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, createdAt
 * included.
 */
data class User(val id                       : Long,
                val firstName                : String?,
                val lastName                 : String?,
                val nickName                 : String?,
                val email                    : String,
                val height                   : Int?,
                val weight                   : Int?,
                val level                    : String,
                val gender                   : Gender,
                val age                      : Int?,
                val flexibility              : Int,
                val endurance                : Int,
                val concentration            : Int,
                val power                    : Int,
                val agility                  : Int,
                val balance                  : Int,
                val total                    : Int,
                val totalDuration            : Int,
                val totalAchievements        : Int,
                val lessonsCount             : Int,
                val language                 : Language?,
                val city                     : City?,
                val subscriptionExpiredDate  : Timestamp2,
                val hasPassword              : Boolean,
                val dayOfBirth               : Long?,
                val avatarUrl                : String?,
                val confirmedEmail           : Boolean,
                val currentLevel             : Level?,
                val challengesFinished       : Int,
                val availableAchievements    : Int,
                val contraindicatedMivenoCount: Int,
                val profileProgress          : Int?,
                val showVideoAds             : Boolean,
                val subscriptionType         : String?,
                val createdAt                : Timestamp2 = Timestamp2(),
                val subscriptionKindGift     : Boolean?) : Entity {

    // This empty companion object gives extension functions a User.Companion receiver, so they can
    // be called as User.something().
    companion object
}
