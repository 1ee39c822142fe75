package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import wf.b_2

data class UserImage(
        @b_2("file_name")
        val fileName: String?,
        @b_2("url")
        val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<UserImage> {
        override fun createFromParcel(parcel: Parcel): UserImage {
            // Read order must match writeToParcel: fileName first, then url.
            return UserImage(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserImage> = Creator()
    }
}
