/*
 * Acts as a one-argument Kotlin function that forwards each settings event it receives to the
 * activity's handleEvent and returns Unit.
 */
package app.network.settings;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;

/**
 * 活動事件回呼，將設定事件傳遞給 Activity 處理。
 */
public final class ActivityTabCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TabNetworkSettingActivity activity;

    public ActivityTabCallback(TabNetworkSettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsEvent settingsEvent = (SettingsEvent) obj;
        TabNetworkSettingActivity activity = this.activity;
        // A null event throws here, before the activity sees it; an argument that is not a
        // SettingsEvent has already failed with ClassCastException in the cast above.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsEvent, "it");
        activity.handleEvent(settingsEvent);
        return kotlin.Unit.INSTANCE;
    }
}
