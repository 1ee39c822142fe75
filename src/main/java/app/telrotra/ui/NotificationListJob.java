/*
 * Coroutine body that turns one notification fetch into grouped alerts. It replays the logs oldest
 * first and keeps one alert per device state change: an offline log opens an alert, and the next
 * online log for the same mac closes it into a Cleared alert carrying both ids and the outage
 * length. Repeated states are dropped, and their unread ids are queued. Alerts are then grouped by
 * formatted day, newest first, and either posted here or, when ids were queued, handed to
 * postCommitValue, which marks them read and does the posting.
 */
package app.telrotra.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NotificationList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import my.data.AlertInfo;
import my.data.AlertListData;
import my.data.AlertType;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.AlertsViewModel$getNotificationList$1", f = "AlertsViewModel.kt", l = {}, m = "invokeSuspend")
public final class NotificationListJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlertsViewModel viewModel;
    public final long time;

    public NotificationListJob(long time, AlertsViewModel alertsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = alertsViewModel;
        this.time = time;
    }

    // Builds a fresh copy with the same time and view model for each start; invoke does that and
    // runs invokeSuspend with Unit at once.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationListJob(time, viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationListJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Contains no suspending calls, so the fetch, the grouping and any commit run in one pass on
    // the launching dispatcher.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // True while this job still owns posting the list and clearing loading; it turns false
        // only when queued ids are handed to postCommitValue, which then does both.
        Ref.BooleanRef boolRef = new Ref.BooleanRef();
        boolRef.element = true;

        AlertsViewModel viewModel = this.viewModel;
        long time = this.time;

        EzmTaskResult taskResult = EzmResultKt.runEzmCatching(new FetchNotificationsCall(viewModel, time));

        if (taskResult.isSuccess()) {
            JsonElement jsonElement = (JsonElement) taskResult.getValue();

            NotificationList notificationList = new Gson().fromJson(jsonElement, NotificationList.class);

            AlertsViewModel alertInfo = viewModel;

            List list = null;

            if (notificationList != null) {
                list = notificationList.notifications;
            }

            List list1 = null;
            // Treated as empty when the list is null or the size field is null or not positive,
            // whatever the list holds; an empty list is then posted.
            if (list == null || (notificationList.size == null ? 0 : notificationList.size.intValue()) <= 0) {
                alertInfo.notifications.clear();
                ArrayList arrayList = new ArrayList();
                list1 = arrayList;
            } else {
                alertInfo.notifications.addAll(notificationList.notifications);
                // Alerts keyed by id in insertion order; per mac, a pair of whether the last kept
                // log was online and that log's id; and the unread ids of dropped logs.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();

                ArrayList<String> arrayList2 = new ArrayList<>();

                Iterator iterator = CollectionsKt.sortedWith(alertInfo.notifications, new NotificationLogDateComparator()).iterator();

                while (iterator.hasNext()) {
                    NotificationList.NotificationLog notificationLog = (NotificationList.NotificationLog) iterator.next();

                    String notification_title = notificationLog.notification_title;
                    // A title starting with online, in any letter case, counts as online; any
                    // other title counts as offline.
                    boolean online = StringsKt.startsWith(notification_title, "online", true);
                    String currentId = notificationLog.id;
                    String mac = notificationLog.data.mac;
                    Long date = notificationLog.date;
                    // A log is skipped when its device's last entry has the same online state,
                    // or when the first entry seen for a device reports it online.
                    boolean skip = true;
                    // Only offline logs can start a mac's history, so a kept online log always
                    // follows a kept offline one for that mac.
                    if (linkedHashMap2.containsKey(mac) || !online) {
                        Pair pair = (Pair) linkedHashMap2.get(mac);
                        skip = pair != null && ((Boolean) pair.getFirst()).booleanValue() == online;
                    }
                    if (!skip) {
                        String string = alertInfo.application.getString(R.string.Device_went_Offline);

                        String title = String.format(string,
                                Arrays.copyOf(new Object[]{notificationLog.data.device_name}, 1));

                        Pair pair = (Pair) linkedHashMap2.get(mac);
                        // Example: offline a1 at 100, offline a2 at 150 and online a3 at 400 give
                        // a2 dropped and one Cleared alert with ids a3 and a1, date 400 and
                        // difference 300, stored under a1.
                        if (online && pair != null && !((Boolean) pair.getFirst()).booleanValue()) {
                            // The device came back online: merge into the earlier offline entry
                            Object obj2 = linkedHashMap2.get(mac);
                            AlertInfo alertInfoExist = (AlertInfo) linkedHashMap.get(((Pair) obj2).getSecond());
                            obj2 = linkedHashMap2.get(mac);
                            Object previousId = ((Pair) obj2).getSecond();
                            List ids = CollectionsKt.listOf(new String[]{
                                    currentId,
                                    (String) ((Pair) linkedHashMap2.get(mac)).getSecond()});

                            long longValue = date;
                            long longValue2 = date;

                            if (alertInfoExist != null) {
                                date = alertInfoExist.getDate();
                            }
                            // date now holds the earlier alert's time, so this is the online time
                            // minus the offline time; with no earlier alert it is 0.
                            long longValue3 = longValue2 - date.longValue();

                            AlertType type = AlertType.Cleared;

                            Boolean isRead = notificationLog.is_read;
                            // Marked read only when the online log and the earlier alert are both
                            // read.
                            boolean isRead1 = isRead && (alertInfoExist != null ? alertInfoExist.isRead() : true);

                            String deviceId = alertInfoExist == null ? null : alertInfoExist.getDeviceId();
                            String mac1 = alertInfoExist == null ? null : alertInfoExist.getMac();
                            String type1 = alertInfoExist == null ? null : alertInfoExist.getType();

                            AlertInfo alertinfo = new AlertInfo(ids, longValue, title, longValue3, type, isRead1, deviceId, mac1, type1);

                            // Reusing the offline alert's key replaces it and keeps its place in
                            // the insertion order.
                            linkedHashMap.put(previousId, alertinfo);
                        } else {
                            // Any other kept log opens a new alert under its own id, with a zero
                            // difference.
                            List ids2 = CollectionsKt.listOf(currentId);

                            long longValue4 = date;
                            AlertType type2 = online ? AlertType.Online : AlertType.Occurred;

                            Boolean isRead2 = notificationLog.is_read;
                            boolean read = isRead2;

                            NotificationList.NotificationData notificationData = notificationLog.data;
                            String deviceId = notificationData == null ? null : notificationData.device_id;

                            NotificationList.NotificationData notificationData1 = notificationLog.data;
                            String mac2 = notificationData1 == null ? null : notificationData1.mac;

                            NotificationList.NotificationData notificationData2 = notificationLog.data;
                            String deviceType = notificationData2 == null ? null : notificationData2.device_type;

                            AlertInfo alertInfo2 = new AlertInfo(ids2, longValue4, title, 0L, type2, read, deviceId, mac2, deviceType);
                            linkedHashMap.put(currentId, alertInfo2);
                        }

                        // Records this log's state and id, so after a merge the pair points at the
                        // online log.
                        Pair pair2 = new Pair(online, currentId);
                        linkedHashMap2.put(mac, pair2);
                    } else if (!notificationLog.is_read) {
                        arrayList2.add(currentId);
                    }
                }

                LinkedHashMap linkedHashMap3 = new LinkedHashMap();

                // Today's label is matched as formatted text, in the view model's time zone.
                String todayDate = alertInfo.formatDate(new Date().getTime() / 1000L);

                // Newest alert first, so groups come out newest day first and each group's time is
                // the date of its newest alert.
                for (AlertInfo value : (List<AlertInfo>) CollectionsKt.sortedWith(linkedHashMap.values(), new AlertInfoDateComparator())) {
                    String formatDate = alertInfo.formatDate(value.getDate());
                    String todayStr = Intrinsics.areEqual(formatDate, todayDate) ?
                            alertInfo.getApplication().getString(R.string.Today) : formatDate;

                    if (!linkedHashMap3.containsKey(todayStr)) {
                        long alertTime = value.getDate();
                        AlertListData data = new AlertListData(alertTime, todayStr, new ArrayList());
                        linkedHashMap3.put(todayStr, data);
                    }
                    Object obj2 = linkedHashMap3.get(todayStr);
                    AlertListData notifyData = (AlertListData) obj2;
                    notifyData.getAlertInfoList().add(value);
                }
                // With queued ids, the groups are copied into the current list in place, and
                // postCommitValue, run here on the IO thread, reposts it and clears loading.
                if (!arrayList2.isEmpty()) {
                    Object object = alertInfo.alertListData.getValue();

                    if (object != null) {
                        List list6 = (List) object;
                        list6.clear();
                        Collection collections = linkedHashMap3.values();
                        list6.addAll(collections);
                    }
                    alertInfo.postCommitValue(arrayList2, null, null);
                    boolRef.element = false;
                } else {
                    Collection collections2 = linkedHashMap3.values();
                    List list7 = CollectionsKt.toMutableList(collections2);
                    list1 = list7;
                }
            }
            // Skipped on the commit path, where postCommitValue has already posted the list.
            if (boolRef.element) {
                alertInfo.isLoaded = true;
                alertInfo.alertListData.postValue(list1);
            }
        }
        taskResult.exceptionOrNull();

        // A failed fetch also ends here: nothing is posted, so the list stays empty from the
        // refresh and only loading is cleared.
        if (boolRef.element) {
            this.viewModel.isLoading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
