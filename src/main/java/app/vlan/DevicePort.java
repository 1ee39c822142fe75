/*
 * Groups a list of port configurations under one device category. Equality and hashing both
 * combine the category with the list, so two groups match only when both agree.
 */
package app.vlan;

import app.dialogs.SortDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePort {
    /**
     * Final, and checked non-null in the main constructor, so hashCode can call it directly.
     */
    public final SortDialog.DeviceCategory deviceType;
    /**
     * Mutable and nullable. Replacing it changes later equals and hashCode results.
     */
    public List<DevicePortConfig> portConfigs;

    public DevicePort() {
        // The no-argument form yields a gateways group with no list.
        this(SortDialog.DeviceCategory.gateways ,null);
    }

    public String toString() {
        // Produces text such as "DevicePort(type=gateways, list=null)".
        return text.StringFormatter.appendAndBuild(new StringBuilder("DevicePort(type=")
                .append(deviceType).append(", list=")
                , portConfigs, ')');
    }

    public int hashCode() {
        int i = deviceType.hashCode() * 31;
        List<DevicePortConfig> list = this.portConfigs;
        // A null list adds 0. Otherwise the list's own hash, which depends on each element's hash,
        // is added to type hash times 31.
        return i + (list == null ? 0 : list.hashCode());
    }

    public DevicePort(SortDialog.DeviceCategory deviceCategory, List<DevicePortConfig> portConfigs) {
        // A null type throws here; a null port portConfigs is accepted and kept as null.
        Intrinsics.checkNotNullParameter(deviceCategory, "type");
        this.deviceType = deviceCategory;
        this.portConfigs = portConfigs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePort)) {
            return false;
        }
        DevicePort devicePort = (DevicePort) obj;
        if (this.deviceType != devicePort.deviceType) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal and otherwise defers to the list's
        // equals.
        if (!Intrinsics.areEqual(this.portConfigs, devicePort.portConfigs)) {
            return false;
        }
        return true;
    }
}
