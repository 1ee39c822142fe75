/*
 * Contract for reading a firmware page's device type, setting and upgrade state, and for asking
 * that page to refresh.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import com.lorsara.util.ezmcloud.model.NetworkFW;

public interface FwUpgradeHost {
    FwAdvanceVersionFragment.DeviceType getDeviceType();

    NetworkFW.FWSetting getFwSetting();

    String getVersion();

    boolean isAutoUpgrade();

    boolean isUpgrading();

    void refresh();
}
