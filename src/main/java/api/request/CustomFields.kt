/*
 * Progress values that Gson sends as JSON and Android passes between components as a Parcelable.
 * Every field is nullable, and the parcel constructor and writeToParcel must walk the same six
 * fields in the same order. The four-argument constructor leaves endTime and spentTime null.
 */
package api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomFields(
    @SerializedName("allStages")var allStages:Int? = null,
    @SerializedName("courseDone")var courseDone:Boolean? = null,
    @SerializedName("currentStage")var currentStage:Int? = null,
    @SerializedName("lastViewedDateTime")var lastViewedDateTime:String? = null,
    @SerializedName("endTime")var endTime:String? = null,
    @SerializedName("spentTime")var spentTime:Int? = null



) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; the as? casts give null for a
     * missing or mismatched value instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /** A challenge day's progress as the challenge day names it: the days in all, whether the course is done, the day reached, when. */
    constructor(position: Int?, available: Boolean?, finished: Int?, lastViewed: String?) :
        this(allStages = position, courseDone = available, currentStage = finished, lastViewedDateTime = lastViewed, endTime = null)

    /**
     * writeValue stores a type tag, so a null Int or Boolean survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(allStages)
        parcel.writeValue(courseDone)
        parcel.writeValue(currentStage)
        parcel.writeString(lastViewedDateTime)
        parcel.writeString(endTime)
        parcel.writeValue(spentTime)
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion yields a static field called CREATOR, which is what Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<CustomFields> {
        override fun createFromParcel(parcel: Parcel): CustomFields {
            return CustomFields(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CustomFields?> {
            return arrayOfNulls(size)
        }
    }
}
