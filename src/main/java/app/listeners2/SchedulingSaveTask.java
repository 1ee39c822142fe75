/*
 * Saves PoE schedules for the ports selected in PoESchedulingSettingActivity. getResult builds one
 * JSON body holding the port numbers, the schedule switch state and the adapter's schedule
 * entries. It sends the body through setPoeSchedules with orgId, siteId, networkId and deviceId,
 * and parses the reply as a single StatusCode.
 */
package app.listeners2;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;


import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SchedulingSaveTask extends EzmAsyncTask {
    public final PoESchedulingSettingActivity activity;

    public SchedulingSaveTask(SchedulingSaveListener listener, PoESchedulingSettingActivity activity,Handler handler) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public void setFinish() {

    }

    @Override
    public Object getResult() throws Exception {
        JsonObject body = new JsonObject();
        JsonArray ports = new JsonArray();
        for (Number number : activity.ports) {
            // Each port is sent as the decimal string of its int value, so a port of 5 becomes
            // "5".
            ports.add(String.valueOf(number.intValue()));
        }
        body.add("ports", ports);
        body.addProperty("is_schedule_enable", activity.binding.scheduleSwitch.isChecked());
        Gson gson = new Gson();
        ScheduleAdapter adapter = activity.mAdapter;
        // 非 on 的排程時段一律設為整天
        for (SwitchPoEScheduling.SchedulingDetail detail : adapter.details) {
            // The comparison starts from the literal, so an entry with a null action also counts
            // as not on. The times are overwritten in the adapter's own entries, so the new values
            // stay in the adapter after saving. For example, an off entry from 08:00 to 17:00 is
            // sent as 00:00 to 24:00.
            if (!"on".equals(detail.action)) {
                detail.startTime = "00:00";
                detail.endTime = "24:00";
            }
        }
        body.add("schedules", gson.toJsonTree(
                adapter.details,
                SwitchPoEScheduling.SchedulingDetail[].class));

        JsonElement element = EzmUtils.getEzmClient()
                .setPoeSchedules(
                        activity.orgId,
                        activity.siteId,
                        activity.networkId,
                        activity.deviceId,
                        body);
        return EzmGsonUtils.parseJsonResult(StatusCode.class, element);
    }
}
