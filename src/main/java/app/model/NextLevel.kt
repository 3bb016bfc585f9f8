/*
 * Holds a level's id, title and min–max range and parcels them as four values. Level.writeToParcel
 * embeds it inline after a presence flag and reads it back through this CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class NextLevel(val id: Int,
                     val title: String,
                     val min: Int,
                     val max: Int) : Parcelable{

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, title, min, max must match the reads in createFromParcel exactly, because
     * parcels carry no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(min)
        out.writeInt(max)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextLevel> = object : Parcelable.Creator<NextLevel> {
            override fun createFromParcel(parcel: Parcel): NextLevel {
                return NextLevel(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NextLevel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
