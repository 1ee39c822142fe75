/*
 * Wraps one network's NetworkStatInfo together with the current user profile, the root hierarchy
 * node and organization statistics. Most getters read straight from the wrapped info, and the
 * update methods write back into that same object. The organization flags stay false, and
 * updateTFA does nothing, until setOrgStat has stored an OrgStatInfo.
 */
package my.data

import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import com.lorsara.util.ezmcloud.model.OrgHierarchy
import com.lorsara.util.ezmcloud.model.OrgStatInfo
import com.lorsara.util.ezmcloud.model.UserProfile
import my.util.EzmUtils

class NetworkComponent(private val mNetworkInfo: NetworkStatInfo) {
    /**
     * Each read returns the result of copy() on the stored profile, not the stored reference.
     */
    var mUserProfile: UserProfile? = null
        get() = field?.copy()
        set(profile) {
            // A null assignment is ignored, so the previous profile and flag remain.
            profile ?: return
            field = profile
            // Recomputes the flag below from the new profile's email; it can only change through
            // this setter.
            isSenaoUser = EzmUtils.isSenaoUser(profile.email)
        }
    var isSenaoUser: Boolean = false
        private set
    private var mOrgInfo: OrgStatInfo? = null

    /**
     * Reads return a copy; writes store the given object as is.
     */
    var rootHV: OrgHierarchy? = null
        get() = field?.copy()

    val id: String?
        get() = mNetworkInfo.id

    val hvId: String?
        get() = mNetworkInfo.hvId

    val networkInfo: NetworkStatInfo
        get() = mNetworkInfo

    val switchCount: Int
        get() = mNetworkInfo.switchCount

    val gatewayCount: Int?
        get() = mNetworkInfo.gatewayCount

    val switchExtCount: Int
        get() = mNetworkInfo.switchExtCount ?: 0

    val APCount: Int
        get() = mNetworkInfo.apCount

    /**
     * A null gatewayCount counts as 0; for example 3 APs, 2 switches, a null gateway count and a
     * switchExtCount of 1 give 6.
     */
    val deviceCount: Int
        get() = APCount + switchCount + (gatewayCount ?: 0) + switchExtCount

    val name: String?
        get() = mNetworkInfo.name

    val country: String?
        get() = mNetworkInfo.country

    val timezone: String?
        get() = mNetworkInfo.timezone

    val createTime: Long
        get() = mNetworkInfo.createdTime

    val role: NetworkStatInfo.Role?
        get() = mNetworkInfo.isAdmin()

    /**
     * Gives an empty string when rootHV is unset or its id is null.
     */
    val rootHvId: String
        get() = rootHV?.let { it.id ?: "" } ?: ""

    val orgId: String?
        get() = mNetworkInfo.orgId

    val isOrgProfessional: Boolean
        get() = mOrgInfo?.isProfessional() ?: false

    val isOrgApProfessional: Boolean
        get() = mOrgInfo?.isAPProfessional() ?: false

    val isOrgSwitchProfessional: Boolean
        get() = mOrgInfo?.isSwitchProfessional() ?: false

    val isOrgGatewayProfessional: Boolean
        get() = mOrgInfo?.isGatewayProfessional() ?: false

    val isTFAEnable: Boolean
        get() = mOrgInfo?.isTFAEnable ?: false

    val isOwner: Boolean
        get() = mNetworkInfo.isOwner

    /**
     * True when the role is Admin or the user is the owner, whatever the role.
     */
    fun isAdmin(): Boolean {
        return mNetworkInfo.isAdmin() == NetworkStatInfo.Role.Admin || isOwner
    }

    /**
     * False both when gatewayCount is null and when it is 0.
     */
    val isSupportGateway: Boolean
        get() = mNetworkInfo.gatewayCount != null && mNetworkInfo.gatewayCount!! > 0


    fun updateName(name: String) {
        mNetworkInfo.updateName(name)
    }

    fun updateRole(role: String) {
        mNetworkInfo.updateRole(role)
    }

    fun updateNetworkInfo(name: String, country: String, timezone: String) {
        mNetworkInfo.updateInfo(name, country, timezone)
    }

    fun setOrgStat(statInfo: OrgStatInfo) {
        mOrgInfo = statInfo
    }

    fun updateTFA(enable: Boolean) {
        // Does nothing when setOrgStat has not yet been called.
        mOrgInfo?.updateTFA(enable)
    }
}
