/*
 * Handles the reply to the new proxy request started by SetNewProxyTask. It acts only on a 404
 * reply. It then takes the HTTP proxy settings, or the HTTPS ones when HTTP is absent, and queues
 * an iptable rule task, showing the loading indicator. When that proxy is enabled, it also submits
 * the proxy host and port. With no proxy settings at all, or on a thrown error, it sets apiFailed.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.HostInfo;
import my.data.IptableRule;
import my.data.ProxyConfig;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class ProxyConfigCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final ProxyConfig config;
    public final LocalDashboardActivity dashboard;

    public ProxyConfigCallback(LocalDashboardActivity dashboard, ProxyConfig config) {
        this.dashboard = dashboard;
        this.config = config;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult apiResult = (SimpleRestApi.SimpleResult)result;
        // Only a 404 reply is acted on. Every other status, 200 included, does nothing here.
        if (apiResult.statusCode == 404) {
            LocalDashboardActivity dashboard = this.dashboard;

            ProxyConfig.http proxyInfo = config.httpInfo;
            // HTTP settings take precedence; the HTTPS ones are used only when HTTP is null.
            if (proxyInfo == null) {
                proxyInfo = config.httpsInfo;
            }

            if (proxyInfo != null) {
                IptableRule rule = new IptableRule();
                // For example, an enabled proxy gives "proxy1 proxy2", and a disabled one gives
                // "none none".
                rule.use_profile = (proxyInfo.enable ? "proxy1 proxy2" : "none none");
                SetIptableRuleTask iptableTask = new SetIptableRuleTask(dashboard, LocalDashboardActivity.uiHandler, new DashboardTaskListener(dashboard), rule);
                dashboard.showLoading(true);
                // The rule task is only added to pendingTasks here, not run. The lock is the one
                // the Set tasks take in setFinish.
                synchronized (dashboard.pendingTasks) {
                    dashboard.pendingTasks.add(iptableTask);
                }

                if (proxyInfo.enable) {
                    HostInfo hostInfo = new HostInfo();
                    hostInfo.port = proxyInfo.port;
                    hostInfo.ip = proxyInfo.ip;

                    // The same host info is submitted twice, once with each flag value, and only
                    // for an enabled proxy.
                    dashboard.submitHostInfo(hostInfo, true);
                    dashboard.submitHostInfo(hostInfo, false);
                }
            }
            else {
                // No proxy settings of either kind is treated as a failed call.
                dashboard.apiFailed = true;
            }
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        String msg;
        Throwable t = error.exception;
        if (t instanceof ApiClientException) {
            ApiClientException apiErr = (ApiClientException)t;
            msg = apiErr.getErrorCode();
        }
        else {
            msg = (t == null) ? "(unknown error)" : t.getMessage();
        }

        // Every thrown error sets apiFailed, whatever message was derived.
        dashboard.apiFailed = true;
    }

}
