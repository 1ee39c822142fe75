/*
 * Holds one organization user record, with Gson mapping each field to its snake_case JSON key, and
 * lets it pass between Android components as a Parcelable.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrgUser(
    @field:SerializedName("id")
    val id:String,
    @field:SerializedName("email")
    val email:String,
    @field:SerializedName("family_name")
    val familyName: String,
    @field:SerializedName("given_name")
    val givenName: String,
    @field:SerializedName("role")
    val role: String,
    @field:SerializedName("created_time")
    val createdTime:Long,
    @field:SerializedName("modified_time")
    val modifiedTime:Long):Parcelable{
    /**
     * Writes the five strings and then the two longs. createFromParcel reads them back in this
     * exact order, so reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        out.writeString(familyName)
        out.writeString(givenName)
        out.writeString(role)
        out.writeLong(createdTime)
        out.writeLong(modifiedTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrgUser> {
        /**
         * Each !! throws if the parcel yields a null string, rather than building a user with a
         * null field.
         */
        override fun createFromParcel(parcel: Parcel): OrgUser =
            OrgUser(
                id = parcel.readString()!!,
                email = parcel.readString()!!,
                familyName = parcel.readString()!!,
                givenName = parcel.readString()!!,
                role = parcel.readString()!!,
                createdTime = parcel.readLong(),
                modifiedTime = parcel.readLong()
            )

        override fun newArray(size: Int): Array<OrgUser?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrgUser> = OrgUser.Creator()

    }
}
