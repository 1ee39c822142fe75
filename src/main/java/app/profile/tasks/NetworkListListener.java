/*
 * Collects the names of the networks the user owns from the list fetched by NetworkListTask and
 * builds a DeleteAccountDialog with them. The dialog gets a UserProfileClickListener in mode 0 and
 * is kept in the activity's profileHolder, where that listener later dismisses it. Loading ends on
 * both outcomes.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import app.dialogs.DeleteAccountDialog;

import java.util.ArrayList;
import java.util.Iterator;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

public final class NetworkListListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final UserProfileActivity activity;

    public NetworkListListener(UserProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError)
    {
        this.activity.profileController.setLoading(false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        var networkList = (EzmResultList) result;
        var netNameList = new ArrayList();
        // An element that fails, such as one that is not a NetworkStatInfo, ends the loop; names
        // gathered so far are kept and the dialog is still built.
        try {
            Iterator iterator = networkList.list.iterator();
            while(iterator.hasNext()) {
                NetworkStatInfo current = (NetworkStatInfo) iterator.next();
                // Networks the user does not own are skipped, so a user who owns none gets an
                // empty name list.
                if(current.isOwner()) {
                    String name = current.getName();
                    netNameList.add(name);
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        var activity = this.activity;
        Handler handler = UserProfileActivity.handler;
        activity.getClass();

        var dialog = new DeleteAccountDialog(activity, netNameList, new UserProfileClickListener(activity, 0));
        activity.profileHolder = dialog;
        this.activity.profileController.setLoading(false);
    }

}
