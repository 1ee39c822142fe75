/*
 * Holds one hierarchy node's device and client counts, location settings, credential mode and user
 * list as Gson-mapped JSON, and carries it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order and types, since the
 * parcel stores no keys; a field added to one must go into the other at the same position. The
 * secondary constructor builds a node with zero counts and no users, and the query methods read
 * the user list and credential mode.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NetworkHierarchy(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("client_counts")
    val clientCount: Int,
    @SerializedName("ap_counts")
    val apCounts: Int,
    @SerializedName("switch_counts")
    val switchCount: Int,
    @SerializedName("skykey_counts")
    val skykeyCount: Int,
    @SerializedName("gateway_counts")
    val gatewayCount: Int?,
    @SerializedName("parent_hierarchy_view_id")
    val hvId: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("device_counts")
    val deviceCount: Int,
    @SerializedName("country")
    var country: String,
    @SerializedName("time_zone")
    var timezone: String,
    @SerializedName("local_credential")
    val localCredential: String,
    @SerializedName("users")
    val userList: List<OrgUser>,
    @SerializedName("created_time")
    val createdTime: Long,
    @SerializedName("modified_time")
    val modifiedTime: Long
) : Empty(), Parcelable {

    /**
     * Builds a new node with every count zero, gateway count null, description empty and
     * credential set to "customized", so isDefaultLocalCredential returns false; hvId comes first
     * here but fills the eighth primary slot, and the two timestamps come from separate clock
     * reads, so they can differ.
     */
    constructor(hvId: String, id: String, name: String, country: String, timezone: String) : this(
        id,
        name,
        0,
        0,
        0,
        0,
        null,
        hvId,
        "",
        0,
        country,
        timezone,
        "customized",
        emptyList(),
        System.currentTimeMillis(),
        System.currentTimeMillis()
    )

    /**
     * Name is always replaced, while a null country or timezone keeps the current value; for
     * example, updateInfo("Lab", null, "UTC") changes only the name and timezone.
     */
    fun updateInfo(name: String, country: String?, timezone: String?) {
        this.name = name
        country?.let { this.country = country }
        timezone?.let { this.timezone = timezone }
    }

    fun updateName(name: String) {
        this.name = name
    }

    fun hasOrgPermission() = userList.isNotEmpty()

    /**
     * Finds the first user whose email equals account and returns true only if that user's role is
     * exactly "admin"; an empty list or no match gives false.
     */
    fun isAdmin(account: String): Boolean = userList
        .takeIf { it.isNotEmpty() }
        ?.find { user -> user.email == account }
        ?.run {
            role == "admin"
        } ?: false

    /**
     * Only the first user in the list is checked; an empty list yields null, which is not equal to
     * "owner", so the result is false.
     */
    fun isOwner() = userList.takeIf { it.isNotEmpty() }?.get(0)?.role == "owner"

    /**
     * Any credential value other than the exact string "customized" counts as default.
     */
    fun isDefaultLocalCredential() = localCredential != "customized"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(clientCount)
        parcel.writeInt(apCounts)
        parcel.writeInt(switchCount)
        parcel.writeInt(skykeyCount)

        // A presence flag precedes the nullable gateway count
        gatewayCount?.run {
            // For example, a gateway count of 5 writes 1 and then 5, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        parcel.writeString(hvId)
        parcel.writeString(description)
        parcel.writeInt(deviceCount)
        parcel.writeString(country)
        parcel.writeString(timezone)
        parcel.writeString(localCredential)
        // The size is written before the entries so the reader knows how many users to read back.
        userList.run {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(createdTime)
        parcel.writeLong(modifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NetworkHierarchy> {
        override fun createFromParcel(parcel: Parcel): NetworkHierarchy {
            // Reads fields in exactly the order writeToParcel wrote them; each !! throws
            // NullPointerException if that string slot held null, and description is the only
            // string allowed to be null.
            return NetworkHierarchy(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    // Runs once per index, each call reading the next user's data from the parcel
                    // in order.
                    OrgUser.CREATOR.createFromParcel(parcel)
                },
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NetworkHierarchy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkHierarchy> = Creator()
    }

}
