package api.request

import android.os.Parcel
import android.os.Parcelable
import pd.SerializedName

data class CustomFields(
    @SerializedName("allStages")var allStages:Int? = null,
    @SerializedName("courseDone")var courseDone:Boolean? = null,
    @SerializedName("currentStage")var currentStage:Int? = null,
    @SerializedName("lastViewedDateTime")var lastViewedDateTime:String? = null



) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(allStages)
        parcel.writeValue(courseDone)
        parcel.writeValue(currentStage)
        parcel.writeString(lastViewedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFields> {
        override fun createFromParcel(parcel: Parcel): CustomFields {
            return CustomFields(parcel)
        }

        override fun newArray(size: Int): Array<CustomFields?> {
            return arrayOfNulls(size)
        }
    }
}
