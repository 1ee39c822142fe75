/*
 * Keeps one network's alerts as date-labelled groups and a loading flag in LiveData.
 * refreshNotificationList empties the groups, sets loading and launches NotificationListJob, which
 * fetches, groups and posts the list. postCommitValue marks ids read on the server, can flag one
 * alert as read, and reposts the list. Whichever of them ends a refresh posts loading FALSE, and
 * until then any further refresh returns early.
 */
package app.telrotra.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import my.data.AlertInfo;
import my.data.AlertListData;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

public final class AlertsViewModel
        extends AndroidViewModel {

    public final TimeZone timeZone;
    /**
     * Raw logs of the last fetch; cleared by every refresh call and refilled by
     * NotificationListJob before grouping.
     */
    public final ArrayList notifications;
    public final MutableLiveData<List<AlertListData>> alertListData;
    public final MutableLiveData alertList;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData loading;
    /**
     * Written by the job on an IO thread, hence volatile so other threads see the write.
     */
    public volatile boolean isLoaded;
    public final Application application;
    public String orgId;
    public String deviceFilter;
    public String networkId;

    public AlertsViewModel(Application application, String orgId, String deviceFilter, String networkId,
            TimeZone timeZone) {
        super(application);
        this.application = application;
        this.orgId = orgId;
        this.deviceFilter = deviceFilter;
        this.networkId = networkId;
        this.timeZone = timeZone;
        this.notifications = new ArrayList();
        this.alertListData = new MutableLiveData<>(new ArrayList());
        this.alertList = this.alertListData;
        this.isLoading = new MutableLiveData<>();
        this.loading = this.isLoading;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void refreshNotificationList() {
        this.notifications.clear();

        long time = new Date().getTime();

        // Null or FALSE lets the refresh proceed; TRUE means one is already running, so nothing
        // more happens, though the raw logs were still cleared.
        if (!Intrinsics.areEqual(this.isLoading.getValue(), Boolean.TRUE)) {
            this.isLoading.setValue(Boolean.TRUE);
        } else {
            return;
        }
        // Emptied in place without posting; observers only see the change with the next post.
        List list10 = this.alertListData.getValue();
        if (list10 != null) {
            list10.clear();
        }
        // Launched in viewModelScope on the IO dispatcher, so the job is cancelled if the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new NotificationListJob(time, this, null));
    }

    /**
     * Waits for the commit call's result on the calling thread and only uses postValue, so it
     * suits a background thread. num picks a group and num2 an alert in it; with both non-null and
     * a successful call, that alert becomes a copy marked read. NotificationListJob passes nulls,
     * so only the repost happens.
     */
    public final void postCommitValue(List<String> list, Integer num, Integer num2) {
        this.isLoading.postValue(Boolean.TRUE);

        EzmTaskResult taskResult = EzmResultKt.runEzmCatching(new CommitValueCall(list));

        if (taskResult.isSuccess()) {
            JsonElement jsonElement = (JsonElement) taskResult.getValue();

            if (num != null && num2 != null) {
                List<AlertListData> groups = this.alertListData.getValue();
                if (groups != null) {
                    // List.get throws for an index outside the current list, so both indices must
                    // come from the grouping that is posted now.
                    AlertListData group = groups.get(num);
                    if (group != null) {
                        List<AlertInfo> alertInfoList = group.getAlertInfoList();
                        if (alertInfoList != null) {
                            AlertInfo alertInfo = alertInfoList.get(num2);
                            if (alertInfo != null) {
                                List<AlertListData> groups1 = this.alertListData.getValue();
                                if (groups1 != null) {
                                    AlertListData group1 = groups1.get(num);
                                    if (group1 != null) {
                                        List<AlertInfo> alertInfoList1 = group1.getAlertInfoList();
                                        if (alertInfoList1 != null) {
                                            // Every field is copied except the sixth, the read
                                            // flag, which becomes true; set keeps the alert's
                                            // position in its group.
                                            AlertInfo newAlertInfo = new AlertInfo(alertInfo.getIds(),
                                                    alertInfo.getDate(), alertInfo.getTitle(),
                                                    alertInfo.getDiffTime(), alertInfo.getStatus(),
                                                    true, alertInfo.getDeviceId(), alertInfo.getMac(),
                                                    alertInfo.getType());

                                            alertInfoList1.set(num2, newAlertInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        taskResult.exceptionOrNull();

        Object value = this.alertListData.getValue();

        List<AlertListData> list18 = (List) value;
        // Reached on success and failure alike, so the list is reposted and loading cleared either
        // way.
        isLoaded = true;
        this.alertListData.postValue(list18);
        this.isLoading.postValue(Boolean.FALSE);
    }

    /**
     * Expects seconds; NotificationListJob divides the current time by 1000 before calling it.
     */
    public final String formatDate(long j) {
        String date = EzmUtils.convertSecondToDateString(j, this.timeZone, "MMMM dd, yyyy");
        return date;
    }
}
