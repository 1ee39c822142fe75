/*
 * Carries an image's file name and URL from JSON and passes them between Android components as a
 * Parcelable.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserImage(
        @SerializedName("file_name")
        val fileName: String?,
        @SerializedName("url")
        val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fileName, then url; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<UserImage> {
        override fun createFromParcel(parcel: Parcel): UserImage {
            return UserImage(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserImage> = Creator()
    }
}
