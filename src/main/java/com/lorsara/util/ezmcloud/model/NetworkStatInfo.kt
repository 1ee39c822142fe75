/*
 * A network summary record that Gson fills from JSON keys and that is also passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order and with the same types, so any new field has to be added to both. A secondary
 * constructor builds a new record with zero counts. The var fields are changed in place by the
 * update methods, and isAdmin turns the role string into a Role.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * haHeader has no SerializedName key and defaults to false. It is still sent through the parcel as
 * the last field.
 */
data class NetworkStatInfo(
    @SerializedName("id") val id:String,
    @SerializedName("name") var name:String,
    @SerializedName("org_id") val orgId:String,
    @SerializedName("hierarchy_view_id") val hvId:String,
    @SerializedName("ap_count") val apCount:Int,
    @SerializedName("switch_count") val switchCount:Int,
    @SerializedName("switch_extender_count") val switchExtCount:Int?,
    @SerializedName("gateway_count") var gatewayCount:Int?,
    @SerializedName("client_count") val clientCount:Int,
    @SerializedName("is_owner") val isOwner:Boolean,
    @SerializedName("user_role") var userRole:String,
    @SerializedName("country") var country:String,
    @SerializedName("time_zone") var timezone:String,
    @SerializedName("read_notification_count") val readNotificationCount:Int,
    @SerializedName("unread_notification_count") val unreadNotificationCount:Int,
    @SerializedName("created_time") val createdTime:Long,
    @SerializedName("modified_time") val modifiedTime:Long,
    var haHeader:Boolean = false
):Empty(), Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkStatInfo> {
       override fun createFromParcel(parcel: Parcel): NetworkStatInfo {
           // readString()!! throws on a null string. writeToParcel only writes the non-null String
           // properties, so each read matches its write.
           val id = parcel.readString()!!
           val name = parcel.readString()!!
           val orgId = parcel.readString()!!
           val hvId = parcel.readString()!!
           val apCount = parcel.readInt()
           val switchCount = parcel.readInt()
           // A leading flag tells whether a nullable count follows
           val switchExtCount = if (parcel.readInt() == 0) null else parcel.readInt()
           // This uses the same flag scheme as switchExtCount. A gatewayCount of 5 is written as 1
           // followed by 5, and null is written as a single 0.
           val gatewayCount = if (parcel.readInt() == 0) null else parcel.readInt()
           val clientCount = parcel.readInt()
           // Booleans are carried as ints: 1 for true, 0 for false.
           val isOwner = parcel.readInt() != 0
           val userRole = parcel.readString()!!
           val country = parcel.readString()!!
           val timezone = parcel.readString()!!
           val readNotificationCount = parcel.readInt()
           val unreadNotificationCount = parcel.readInt()
           val createdTime = parcel.readLong()
           val modifiedTime = parcel.readLong()
           // haHeader is read last to match the final writeInt in writeToParcel.
           val haHeader = parcel.readInt() != 0
           return NetworkStatInfo(
               id,
               name,
               orgId,
               hvId,
               apCount,
               switchCount,
               switchExtCount,
               gatewayCount,
               clientCount,
               isOwner,
               userRole,
               country,
               timezone,
               readNotificationCount,
               unreadNotificationCount,
               createdTime,
               modifiedTime,
               haHeader
           )
       }

       override fun newArray(size: Int): Array<NetworkStatInfo?> {
           return arrayOfNulls(size)
       }

   }
    enum class Role {
        Admin,
        Viewer,
        None
    }

    /**
     * Matching is exact and case-sensitive, so "Admin" or the empty role set by the secondary
     * constructor gives Role.None.
     */
    fun isAdmin():Role = when {
        userRole == "admin" -> Role.Admin
        userRole == "viewer" -> Role.Viewer
        else -> Role.None
    }

    /**
     * orgId and hvId come first here, unlike in the primary constructor. The two timestamps come
     * from separate currentTimeMillis calls, so they can differ by a millisecond.
     */
    constructor(
        orgId:String,
        hvId:String,
        id:String,
        name:String,
        country:String,
        timezone:String
    ):this(
        id = id,
        name = name,
        orgId = orgId,
        hvId = hvId,
        apCount = 0,
        switchCount = 0,
        switchExtCount = 0,
        gatewayCount = 0,
        clientCount = 0,
        isOwner = true,
        userRole = "",
        country = country,
        timezone = timezone,
        readNotificationCount = 0,
        unreadNotificationCount = 0,
        createdTime = System.currentTimeMillis(),
        modifiedTime = System.currentTimeMillis(),
    )

    /**
     * A null country or timezone keeps the current value, while name is always replaced.
     */
    fun updateInfo(name:String, country:String?, timezone:String?){
        this.name = name
        country?.let {this.country = it }
        timezone?.let { this.timezone = it }
    }

    fun updateName(name:String){
        this.name = name
    }

    fun updateRole(role:String){
        this.userRole = role
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(orgId)
        out.writeString(hvId)
        out.writeInt(apCount)
        out.writeInt(switchCount)
        // switchExtCount is a val, so the smart cast to Int works directly inside the else branch.
        if (switchExtCount == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(switchExtCount)
        }
        // gatewayCount is a var, so it is copied to a local before the null check; this lets the
        // smart cast to Int apply.
        val gatewayCount = this.gatewayCount
        if (gatewayCount == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(gatewayCount)
        }
        out.writeInt(clientCount)
        out.writeInt(if (isOwner) 1 else 0)
        out.writeString(userRole)
        out.writeString(country)
        out.writeString(timezone)
        out.writeInt(readNotificationCount)
        out.writeInt(unreadNotificationCount)
        out.writeLong(createdTime)
        out.writeLong(modifiedTime)
        out.writeInt(if(haHeader) 1 else 0)
    }
}
