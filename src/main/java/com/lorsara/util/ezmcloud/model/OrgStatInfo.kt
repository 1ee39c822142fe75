/*
 * Holds one organization's summary as Gson parses it from JSON. On top of the parsed fields it
 * offers checks for license tier, gateway support and the current user's role. Update methods
 * change the counts, settings and two-factor state in place, and Parcelable support lets Android
 * components pass the object between each other. The parcel constructor reads values in exactly
 * the order writeToParcel writes them, so any added or reordered field must change in both places.
 * The nullable gateway count is sent behind a presence flag, and the user list is sent as a size
 * followed by each user's own parcel data.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrgStatInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("creator")
    val creator: String,
    @SerializedName("network_count")
    var networkCount: Int,
    @SerializedName("inventory_count")
    var inventoryCount: Int,
    @SerializedName("managed_count")
    var managedCount: Int,
    @SerializedName("switch_count")
    var switchCount: Int,
    @SerializedName("ap_count")
    var apCount: Int,
    @SerializedName("skykey_count")
    var skykeyCount: Int,
    @SerializedName("gateway_count")
    var gatewayCount: Int?,
    @SerializedName("country")
    var country: String,
    @SerializedName("license_mode")
    val licenseMode: String?,
    @SerializedName("ap_license_mode")
    var apLicenseMode: String?,
    @SerializedName("switch_license_mode")
    var switchLicenseMode: String?,
    @SerializedName("gateway_license_mode")
    var gatewayLicenseMode: String?,
    @SerializedName("time_zone")
    var timezone: String,
    @SerializedName("is_tfa_enable")
    var isTFAEnable: Boolean,
    @SerializedName("is_engenius_remote_support")
    val isRemoteSupport: Boolean,
    @SerializedName("is_exposure_analysis_enable")
    val isExposureAnalysisEnable: Boolean,
    @SerializedName("users")
    val userList: List<OrgUser>,
    @SerializedName("created_time")
    val createdTime: Long,
    @SerializedName("modified_time")
    val modifiedTime: Long,
    @SerializedName("description")
    val description: String?,
    @SerializedName("root_hv_id")
    val root_hv_id: String
) : Empty(), Parcelable {
    // Returns true when the parsed users list has at least one entry; it does not look at what the
    // entries contain.
    fun hasOrgPermission(): Boolean {
        return userList.isNotEmpty()
    }

    // A non-null licenseMode overrides the per-product mode. For example, licenseMode "enterprise"
    // gives true even when apLicenseMode is "basic". When licenseMode is null, a null
    // apLicenseMode counts as professional, because null is not equal to "basic".
    fun isAPProfessional(): Boolean {
        return try {
            if (licenseMode == null) {
                apLicenseMode != "basic"
            } else {
                "enterprise" == licenseMode
            }
        } catch (e: Exception) {
            false
        }
    }

    // Uses the same rule as isAPProfessional, but falls back to switchLicenseMode when licenseMode
    // is null.
    fun isSwitchProfessional(): Boolean {
        return try {
            if (licenseMode == null) {
                switchLicenseMode != "basic"
            } else {
                "enterprise" == licenseMode
            }
        } catch (e: Exception) {
            false
        }
    }

    // Uses the same rule as isAPProfessional, but falls back to gatewayLicenseMode when
    // licenseMode is null.
    fun isGatewayProfessional(): Boolean {
        return try {
            if (licenseMode == null) {
                gatewayLicenseMode != "basic"
            } else {
                "enterprise" == licenseMode
            }
        } catch (e: Exception) {
            false
        }
    }

    // When licenseMode is null, any single product mode other than "basic" is enough. For example,
    // AP "basic", switch "basic" and gateway null gives true.
    fun isProfessional(): Boolean {
        return try {
            if (licenseMode == null) {
                apLicenseMode != "basic" || switchLicenseMode != "basic" || gatewayLicenseMode != "basic"
            } else {
                "enterprise" == licenseMode
            }
        } catch (e: Exception) {
            false
        }
    }

    // Only a positive count gives true; a null, zero or negative gatewayCount gives false.
    fun isSupportGateway(): Boolean {
        return if (gatewayCount != null) {
            if(gatewayCount!! > 0) true
            else false
        } else false
    }

    // Reads the role from the first user entry only. An empty list gives null, which never equals
    // "admin".
    fun isAdmin(): Boolean {
        return "admin" == userList.takeIf { it.isNotEmpty() }?.let {
            return@let it[0]?.role
        }
    }

    // Checks the first user entry in the same way as isAdmin, but for "owner".
    fun isOwner(): Boolean {
        return "owner" == userList.takeIf { it.isNotEmpty() }?.let {
            return@let it[0]?.role
        }
    }

    // Passing a null gatewayCount here makes isSupportGateway return false afterwards.
    fun updateCount(
        name: String,
        networkCount: Int,
        inventoryCount: Int,
        managedCount: Int,
        switchCount: Int,
        apCount: Int,
        skykeyCount: Int,
        gatewayCount: Int?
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

    fun updateInfo(name: String, country: String, timezone: String) {
        this.name = name
        this.country = country
        this.timezone = timezone
    }

    fun updateTFA(isTFAEnable: Boolean) {
        this.isTFAEnable = isTFAEnable
    }

    // For the gateway count, the flag int is read first. If the flag is non-zero, the next int is
    // the count; if it is zero, no further int is read and the count is null. Each !! throws if
    // the parcel holds null where a non-null string field is expected.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<OrgUser>().apply {
            // The size written by writeToParcel tells the loop how many OrgUser records to read
            // from the parcel.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(index, OrgUser.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(creator)
        parcel.writeInt(networkCount)
        parcel.writeInt(inventoryCount)
        parcel.writeInt(managedCount)
        parcel.writeInt(switchCount)
        parcel.writeInt(apCount)
        parcel.writeInt(skykeyCount)
        // A presence flag (0 = null, 1 = value follows) precedes the nullable gateway count
        val gatewayCount = gatewayCount
        if (gatewayCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gatewayCount)
        }
        parcel.writeString(country)
        parcel.writeString(licenseMode)
        parcel.writeString(apLicenseMode)
        parcel.writeString(switchLicenseMode)
        parcel.writeString(gatewayLicenseMode)
        parcel.writeString(timezone)
        parcel.writeInt(if (isTFAEnable) 1 else 0)
        parcel.writeInt(if (isRemoteSupport) 1 else 0)
        parcel.writeInt(if (isExposureAnalysisEnable) 1 else 0)
        // The size is written before the entries so the parcel constructor knows how many users to
        // read back.
        parcel.writeInt(userList.size)
        userList.forEach { user -> user.writeToParcel(parcel, flags) }
        parcel.writeLong(createdTime)
        parcel.writeLong(modifiedTime)
        parcel.writeString(description)
        parcel.writeString(root_hv_id)
    }

    // Returns 0 because no special objects such as file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion by the name CREATOR when it rebuilds instances. newArray
    // returns an array filled with nulls.
    companion object CREATOR : Parcelable.Creator<OrgStatInfo> {
        override fun createFromParcel(parcel: Parcel): OrgStatInfo {
            return OrgStatInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrgStatInfo?> {
            return arrayOfNulls(size)
        }
    }
}
