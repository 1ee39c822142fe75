/*
 * Keeps the membership list of one network for an admin screen: it loads the list from the cloud
 * client and sends role changes and invitations back. Creating the view model reads the current
 * user's id and starts the first load. loadUserList fetches on the IO dispatcher, groups and sorts
 * the members, and posts them to members, with loading set around the call and failures posted to
 * errorMessage. patchUserList sends one membership change and, on success, reloads the list.
 * Screens observe the read-only LiveData while this class writes the mutable ones.
 */
package app.telrotra.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.MembershipData
import com.lorsara.util.ezmcloud.model.MembershipInfo
import com.lorsara.util.ezmcloud.model.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmConfigs
import my.util.EzmUtils
import my.util.runEzmCatching

class AdminUsersViewModel(
    application: Application,
    @JvmField val orgId: String, @JvmField val ownerId: String?, @JvmField val networkId: String, @JvmField var canManage: Boolean): AndroidViewModel(application)
{
    /**
     * Starts as an empty list, so observers see no members rather than null before the first load
     * finishes.
     */
    @JvmField val membersData = MutableLiveData<List<MembershipInfo>>(emptyList())
    @JvmField val members: LiveData<List<MembershipInfo>> = membersData

    @JvmField val loadingData = MutableLiveData<Boolean>()
    @JvmField val loading: LiveData<Boolean> = loadingData

    @JvmField val roleUpdatedData = MutableLiveData<Boolean>()
    @JvmField val roleUpdated: LiveData<Boolean> = roleUpdatedData

    @JvmField val successData = MutableLiveData<Boolean>()
    @JvmField val success: LiveData<Boolean> = successData

    @JvmField val errorMessageData = MutableLiveData<String>("")
    @JvmField val errorMessage: LiveData<String> = errorMessageData

    /**
     * Stays null when the network info has no user profile.
     */
    @JvmField var currentUserId: String? = null

    // set by AdapterRefreshHandler; InvitedMessageBinder hides the banner once it is set
    @JvmField var loaded = false

    /**
     * Runs on construction, so the first list load starts as soon as the view model exists, with
     * no call from the screen.
     */
    init
    {
        val info = EzmUtils.getNetworkIDInfo()
        val userProfile = info.mUserProfile
        if(null != userProfile)
        {
            currentUserId = userProfile.id
            val email = userProfile.email
        }
        loadUserList()
    }

    fun loadUserList()
    {
        loadingData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The fetch runs on the IO dispatcher, so every result below is posted rather than
            // set, because this coroutine is off the main thread.
            val tryResult = runEzmCatching { EzmUtils.getEzmClient().listMemberships(orgId, ownerId, networkId) }
            if(tryResult.isSuccess) {
                val result = tryResult.value as JsonElement

                val ownerList = mutableListOf<MembershipInfo>()
                val adminList = mutableListOf<MembershipInfo>()
                val viewerList = mutableListOf<MembershipInfo>()
                val invitedList = mutableListOf<MembershipInfo>()
                val membershipToken = object : TypeToken<List<MembershipInfo?>?>(){}.type
                val list: List<MembershipInfo> = Gson().fromJson(result, membershipToken)
                // Each member goes into at most one group, checked in this order: ownership, then
                // invited status, then role. For example, an invited member whose role is admin
                // goes to the invited group. A member who is not an owner, not invited and whose
                // role is neither admin nor viewer is left out of the list.
                for (v in list) {
                    if (v.isOwner) {
                        ownerList.add(v)
                    } else if (v.status == "invited") {
                        invitedList.add(v)
                    } else if (v.role == "admin") {
                        adminList.add(v)
                    } else if (v.role == "viewer") {
                        viewerList.add(v)
                    }
                }
                // Owners first, then admins, viewers and pending invitations, each group sorted by name
                val sortedList = mutableListOf<MembershipInfo>()
                sortedList.addAll(ownerList.sortedBy { it?.name })
                sortedList.addAll(adminList.sortedBy { it?.name })
                sortedList.addAll(viewerList.sortedBy { it?.name })
                sortedList.addAll(invitedList.sortedBy { it?.name })
                membersData.postValue(sortedList)
            }
            // On failure the stack trace is printed and the message, or an empty string, is
            // posted. Loading is cleared in both cases.
            tryResult.exceptionOrNull()?.let {
                it.printStackTrace()
                errorMessageData.postValue(it.message ?: "")
            }
            loadingData.postValue(false)
        }
    }

    // an invitation is the same membership PATCH, with the new member's e-mail as the user
    fun inviteUser(email: String, role: String, updateOwnRole: Boolean) = patchUserList(email, role, updateOwnRole)

    fun patchUserList(userId: String, role: String, updateOwnRole: Boolean)
    {
        // This sets the value directly, so the method must be called on the main thread, unlike
        // loadUserList, which posts.
        loadingData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val cloudUrl = EzmConfigs.getCloudUrl()
            val tryResult = runEzmCatching { EzmUtils.getEzmClient().updateMemberships(orgId, ownerId, networkId, cloudUrl, MembershipData(userId, role)) }
            if(tryResult.isSuccess) {
                // A successful change reloads the whole list instead of editing it in place, which
                // keeps the grouping and sort order above.
                loadUserList()
                // The stored role is updated and roleUpdated is posted only when the caller says
                // the change is to its own role.
                if(updateOwnRole){
                    EzmUtils.getNetworkIDInfo().updateRole(role)
                    roleUpdatedData.postValue(true)
                }
            }
            tryResult.exceptionOrNull()?.let {
                // An API client error usually carries a JSON body. Its detailed_message is shown when
                // present, otherwise the raw error text. Other failures show their message or an
                // empty string.
                val errorMsg = if(it is ApiClientException)
                {
                    Log.d("AdminUserVM", it.toString())
                    (try { Gson().fromJson(it.errorMessage, StatusCode::class.java) } catch (e: JsonParseException) { null })?.detailed_message ?: it.errorMessage
                }
                else
                {
                    it.printStackTrace()
                    it.message ?: ""
                }
                errorMessageData.postValue(errorMsg)
            }
            loadingData.postValue(false)
        }
    }
}
