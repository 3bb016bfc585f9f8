/*
 * Payload of six required values: a token, whether the token is available, whether notifications
 * are enabled, an instance id, a version number and a notification provider. None has a default,
 * so every caller must supply all six.
 */
package app.analytics2

import pd.SerializedName

data class UpdateData(
    @SerializedName("token") val token:String,
    @SerializedName("isTokenAvailable") val isTokenAvailable:Boolean,
    @SerializedName("isNotificationsEnabled") val isNotificationsEnabled:Boolean,
    @SerializedName("instanceId") val instanceId:String,
    @SerializedName("version") val version:Int,
    @SerializedName("notificationProvider") val notificationProvider:String
)
