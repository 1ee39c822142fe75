package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import wf.b_2

data class OrgUser(
    @field:b_2("id")
    val id:String,
    @field:b_2("email")
    val email:String,
    @field:b_2("family_name")
    val familyName: String,
    @field:b_2("given_name")
    val givenName: String,
    @field:b_2("role")
    val role: String,
    @field:b_2("created_time")
    val createdTime:Long,
    @field:b_2("modified_time")
    val modifiedTime:Long):Parcelable{
    /**
     * Keep this order identical to createFromParcel: five strings, then createdTime, then
     * modifiedTime. Moving one field misaligns every later read.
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
         * Each !! throws if the parcel holds null where a string is expected.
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
