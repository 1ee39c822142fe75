/*
 * Receives a selection on a ChannelUtilization: its title and detail text, and the x and y
 * coordinates.
 */
package app.net.ui;

import my.view.ChannelUtilization;

public interface PointCallback {
    void onSelect(ChannelUtilization channelUtilization, String title, String detail, float x, float y);
}
