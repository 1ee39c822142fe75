/*
 * Holds one organization hierarchy node read from JSON through the Gson field names and moves it
 * across an Android Parcel. writeToParcel and createFromParcel must handle fields in the same
 * order: the four strings, the hierarchy-view id list, a network count followed by each
 * NetworkHierarchy writing itself, then the two timestamps.
 */
package com.lorsara.util.ezmcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrgHierarchy(
    @SerializedName("id") val id:String,
    @SerializedName("name") val name:String,
    @SerializedName("org_id") val orgId:String?,
    @SerializedName("parent_hierarchy_view_id") val parentHVId:String?,
    @SerializedName("hierarchy_views") val hvIdList:List<String>,
    @SerializedName("networks") val networkList:List<NetworkHierarchy>,
    @SerializedName("created_time") val createdTime:Long,
    @SerializedName("modified_time") val modifiedTime:Long
): Empty(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(orgId)
            writeString(parentHVId)
            writeStringList(hvIdList)
            // The count tells the reader how many nested records to read before the timestamps; a
            // size of 2 means two NetworkHierarchy records follow.
            writeInt(networkList.size)
            for(network in networkList) {
                network.writeToParcel(parcel, flags)
            }
            writeLong(createdTime)
            writeLong(modifiedTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrgHierarchy> {
        override fun createFromParcel(parcel: Parcel): OrgHierarchy {
            // id and name are non-null, so `!!` fails the whole read here instead of building a
            // partial object.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val orgId = parcel.readString()
            val parentHVId = parcel.readString()
            val hvIdList = parcel.createStringArrayList()!!
            val listSize = parcel.readInt()
            val networkList = mutableListOf<NetworkHierarchy>()
            (0 until listSize).forEach{
                val networkHierarchy = NetworkHierarchy.CREATOR.createFromParcel(parcel)
                networkList.add(networkHierarchy)
            }
            val createdTime = parcel.readLong()
            val modifiedTime = parcel.readLong()

            return OrgHierarchy(id, name, orgId, parentHVId, hvIdList, networkList, createdTime, modifiedTime)
        }

        /**
         * The array is sized for the framework to fill, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrgHierarchy?> {
            return arrayOfNulls(size)
        }
    }
}
