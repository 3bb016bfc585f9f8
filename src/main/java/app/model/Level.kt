/*
 * Describes a user level with its point range, optional progress and optional following level, and
 * flattens it into an Android Parcel and back. Each nullable field is written behind an int
 * presence flag, and the CREATOR checks that flag before it reads the value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Level(val id           : Int,
                 val title        : String,
                 val min          : Int,
                 val max          : Int,
                 val process      : Float?,
                 val nextLevel    : NextLevel?): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(min)
        out.writeInt(max)
        // A flag of 0 means null and nothing follows it; for example, process = 0.5f writes 1 then
        // 0.5f, while null writes only 0.
        if (process == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(process)
        }
        if (nextLevel == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nextLevel.writeToParcel(out, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = object : Parcelable.Creator<Level> {
            // Reads in the same order as writeToParcel, and each flag is read before its value, so
            // any mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): Level {
                return Level(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else NextLevel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }

        }
    }
}
