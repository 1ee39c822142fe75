/*
 * Deferred fetch used by NotificationListJob: invoking it requests notifications for the view
 * model's networkId, read at call time, along with the time captured by refreshNotificationList.
 */
package app.telrotra.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class FetchNotificationsCall extends Lambda implements Function0 {
    public final AlertsViewModel viewModel;
    public final long time;

    public FetchNotificationsCall(AlertsViewModel alertsViewModel, long time) {
        super(0);
        this.viewModel = alertsViewModel;
        this.time = time;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EzmUtils.getEzmClient().getNetworkNotifications(viewModel.networkId, time);
    }
}
