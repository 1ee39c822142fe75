/*
 * Declares a single no-argument refresh callback, onRefresh, for implementers.
 */
package app.ui.adapter;

public interface DeviceRefreshListener {
    void onRefresh();
}
