/*
 * A kotlinx-serializable payload that carries device, subscription, time, network and version-code
 * details for complaint analytics.
 */
package com.welmetor.yogaclub.feature.main.complaint.form.unregistered.data

import kotlinx.serialization.Serializable

@Serializable
data class ComplaintAnalyticsBody(
    val deviceModel: String,
    val androidVersion: String,
    val hasSubscription: Boolean,
    val time: String,
    val networkType: String,
    val versionCode: Int
)
