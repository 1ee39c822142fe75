/*
 * Holds one organization, parsed by Gson from the JSON keys in the SerializedName annotations, and
 * lets it pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep exactly the same field order, since a Parcel is read back in the
 * sequence it was written. Adding a field means inserting its write and its read at matching
 * positions. updateCount and updateInfo change the name, counts, country and time zone in place,
 * while the id, users, license mode and flags stay fixed.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Org(
    @SerializedName("id") val id: String,
    @SerializedName("users") val userList: List<OrgUser>,
    @SerializedName("creator") val creator: String,
    @SerializedName("name") var name: String,
    @SerializedName("country") var country: String,
    @SerializedName("license_mode") val licenseMode: String,
    @SerializedName("time_zone") var timezone: String,
    @SerializedName("network_count") var networkCount: Int,
    @SerializedName("inventory_count") var inventoryCount: Int,
    @SerializedName("managed_count") var managedCount: Int,
    @SerializedName("switch_count") var switchCount: Int,
    @SerializedName("gateway_count") var gatewayCount: Int?,
    @SerializedName("ap_count") var apCount: Int,
    @SerializedName("skykey_count") var skykeyCount: Int,
    @SerializedName("usable_engenius_user_count") val usableEngeniusUserCount: Int,
    @SerializedName("is_engenius_remote_support") val isRemoteSupport: Boolean,
    @SerializedName("is_exposure_analysis_enable") val isExposureAnalysisEnable: Boolean,
    @SerializedName("is_tfa_enable") val isTFAEnable: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("created_time") val createdTime: Long,
    @SerializedName("modified_time") val modifiedTime: Long
) : Empty(), Parcelable {
    // An organization on the "enterprise" license mode counts as professional
    fun isProfessional() = "enterprise" == licenseMode
    /**
     * Overwrites the name and every device count at once; passing null for gatewayCount clears it.
     */
    fun updateCount(
        name: String,
        networkCount: Int,
        inventoryCount: Int,
        managedCount: Int,
        switchCount: Int,
        apCount: Int,
        skykeyCount: Int,
        gatewayCount: Int?,
    ) {
        this.name = name
        this.networkCount = networkCount
        this.inventoryCount = inventoryCount
        this.managedCount = managedCount
        this.switchCount = switchCount
        this.apCount = apCount
        this.skykeyCount = skykeyCount
        this.gatewayCount = gatewayCount
    }

    /**
     * Only these three fields change; the counts and other data keep their current values.
     */
    fun updateInfo(name: String, country: String, timezone: String) {
        this.name = name
        this.country = country
        this.timezone = timezone
    }

    /**
     * Reads fields in writeToParcel's order; the non-null assertions throw if a required string
     * was written as null, and gatewayCount reads a flag first, so the pair 1, 7 yields 7 while a
     * lone 0 yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        (0 until parcel.readInt()).map {
            OrgUser.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(userList.size)
        // Each user is written inline, so the reader needs the count before them.
        userList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(creator)
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeString(licenseMode)
        parcel.writeString(timezone)
        parcel.writeInt(networkCount)
        parcel.writeInt(inventoryCount)
        parcel.writeInt(managedCount)
        parcel.writeInt(switchCount)
        // Presence flag followed by the value, or a single 0 when absent
        gatewayCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(apCount)
        parcel.writeInt(skykeyCount)
        parcel.writeInt(usableEngeniusUserCount)
        // Booleans go out as 1 or 0 and come back true for any nonzero value.
        parcel.writeInt(if (isRemoteSupport) 1 else 0)
        parcel.writeInt(if (isExposureAnalysisEnable) 1 else 0)
        parcel.writeInt(if (isTFAEnable) 1 else 0)
        // description may be null, and readString hands that null back on the other side.
        parcel.writeString(description)
        parcel.writeLong(createdTime)
        parcel.writeLong(modifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds the factory it uses to rebuild Org instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Org> {
        override fun createFromParcel(parcel: Parcel): Org {
            return Org(parcel)
        }

        override fun newArray(size: Int): Array<Org?> {
            return arrayOfNulls(size)
        }
    }
}
