/*
 * Visit-tracking payload: the time zone and endpoint id are required, while source and requestUrl
 * may be left out and default to null.
 */
package app.analytics2

import pd.SerializedName

data class TrackVisitData(
    @SerializedName("ianaTimeZone") val ianaTimeZone:String,
    @SerializedName("endpointId") val endpointId:String,
    @SerializedName("source") val source:String?=null,
    @SerializedName("requestUrl") val requestUrl:String?=null
)
