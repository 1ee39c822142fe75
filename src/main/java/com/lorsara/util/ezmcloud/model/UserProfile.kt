/*
 * Holds a user's account record parsed from the JSON keys named in SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel emits the fields in one fixed
 * order, and Creator.createFromParcel reads them back in that same order, because Kotlin evaluates
 * constructor arguments left to right. Nullable Int, Visit and Boolean fields are preceded by a
 * 0/1 presence flag, while UserImage is written inline with no flag. Any change to field order or
 * encoding has to be made on both sides together.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProfile(
        @field:SerializedName("id") val id: String ,
        @field:SerializedName("email") val email: String ,
        @field:SerializedName("system_admin_email") val systemAdminEmail: String? ,
        @field:SerializedName("family_name") var familyName: String? = "" ,
        @field:SerializedName("given_name") var givenName: String ,
        @field:SerializedName("mobile") val mobile: Int? ,
        @field:SerializedName("company") var company: String ,
        @field:SerializedName("country") val country: String ,
        @field:SerializedName("time_zone") val timezone: String? ,
        @field:SerializedName("image") val image: UserImage ,
        @field:SerializedName("language") val language: String? ,
        @field:SerializedName("recently_visited") val recentlyVisit: Visit? ,
        @field:SerializedName("privacy_policy_time") val privacy_policy_time: Long ,
        @field:SerializedName("created_time") val created_time: Long ,
        @field:SerializedName("modified_time") val modified_time: Long ,
        @field:SerializedName("last_login_time") val last_login_time: Long ,
        @field:SerializedName("is_send_marketing_message") val isSendMarketingMessage: Boolean?
) : Empty(), Parcelable {

    /**
     * Returns 0 because no field carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        out.writeString(systemAdminEmail)
        out.writeString(familyName)
        out.writeString(givenName)

        // A lone 0 marks null; otherwise a 1 precedes the value, so a mobile of 5 is written as
        // the two ints 1, 5.
        if (mobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mobile)
        }

        out.writeString(company)
        out.writeString(country)
        out.writeString(timezone)
        // This has no presence flag, so image must be non-null, and Creator reads it back through
        // UserImage.CREATOR at exactly this position.
        image.writeToParcel(out, flags)
        out.writeString(language)

        if (recentlyVisit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recentlyVisit.writeToParcel(out, flags)
        }

        out.writeLong(privacy_policy_time)
        out.writeLong(created_time)
        out.writeLong(modified_time)
        out.writeLong(last_login_time)

        if (isSendMarketingMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the flag, true is written as 1 and false as 0, so false becomes 1, 0; Creator
            // treats any nonzero second int as true.
            out.writeInt(if (isSendMarketingMessage) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<UserProfile> {
        /**
         * Each conditional read consumes the flag int before the value, and each !! throws if a
         * non-null field's slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile =
                UserProfile(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        UserImage.CREATOR.createFromParcel(parcel)!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Visit.CREATOR.createFromParcel(parcel)!!,
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
