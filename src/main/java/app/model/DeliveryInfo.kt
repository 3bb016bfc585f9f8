/*
 * Models a delivery record that can be passed between Android components through a Parcel. The
 * secondary constructor adapts the server's shape: userId and subscriptionTypeId become 0, city
 * and zipCode are dropped, text falls back to address, nulls become empty strings and createdAt
 * fills both timestamps. For example, text null with address "Main St" gives text "Main St".
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfo(val id        : Int,
                        val userId    : Int,
                        val subscriptionTypeId: Int,
                        val phone     : String,
                        val text      : String,
                        val createdAt : String,
                        val updatedAt : String): Parcelable {

    /** The details as the server's delivery info gives them (subscription management's use case). */
    constructor(id: Int, address: String?, phoneNumber: String?, text: String?, city: String?, zipCode: String?, createdAt: String?) :
        this(id, 0, 0, phoneNumber.orEmpty(), text ?: address.orEmpty(), createdAt.orEmpty(), createdAt.orEmpty())


    /**
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in this same
     * order, so any change must be made in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(userId)
        out.writeInt(subscriptionTypeId)
        out.writeString(phone)
        out.writeString(text)
        out.writeString(createdAt)
        out.writeString(updatedAt)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfo> = object : Parcelable.Creator<DeliveryInfo> {
            override fun createFromParcel(parcel: Parcel): DeliveryInfo {
                return DeliveryInfo(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeliveryInfo?> {
                return arrayOfNulls(size)
            }

        }

    }
}
