/*
 * Keeps the org, hierarchy view and network IDs parsed from JSON, and passes them through a Parcel
 * as three strings written and read in the same order.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Visit(
        @field:SerializedName("org_id") val orgId: String,
        @field:SerializedName("hierarchy_view_id") val hvId: String,
        @field:SerializedName("network_id") val networkId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orgId)
        out.writeString(hvId)
        out.writeString(networkId)
    }

    class Creator : Parcelable.Creator<Visit> {
        /**
         * All three strings are required, so a null in any slot throws at the !! while reading.
         */
        override fun createFromParcel(parcel: Parcel): Visit =
                Visit(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<Visit?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Visit> = Creator()
    }
}
