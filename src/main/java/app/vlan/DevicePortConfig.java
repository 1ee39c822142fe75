/*
 * Describes one device entry in the device-and-port list: identifiers, name, MAC, model, device
 * category and a header flag. It is a value class; equals and hashCode cover all nine fields. Only
 * the type is checked non-null at construction. Name and the header flag stay mutable, so changing
 * them changes equality and hash results.
 */
package app.vlan;

import app.dialogs.SortDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePortConfig {
    /**
     * The only field hashCode treats as nullable; it adds 0 for null.
     */
    public final String id;
    public String name;
    public final String orgId;
    public final String hvId;
    public final String networkId;
    public final String mac;
    public final String model;
    public final SortDialog.DeviceCategory type;
    /**
     * Mutable, and part of equality, so toggling it makes the config unequal to its earlier copy.
     */
    public boolean hasHeader;

    public int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, in
        // declaration order. For example, two fields with hashes 1 and 2 give (1*31 + 2)*31 before
        // the next field.
        int i = (id == null ? 0 : id.hashCode()) * 31;
        int b11 = i;
        int a11 = (this.name.hashCode() + b11) * 31;
        b11 = a11;
        b11 = (this.orgId.hashCode() + b11) * 31;
        b11 = (this.hvId.hashCode() + b11) * 31;
        b11 = (this.networkId.hashCode() + b11) * 31;
        b11 = (this.mac.hashCode() + b11) * 31;
        b11 = (this.model.hashCode() + b11) * 31;
        int i11 = (this.type.hashCode() + b11) * 31;
        // The boolean adds 1 when true and 0 when false, after the final multiply.
        int z4 = this.hasHeader ? 1 : 0;
        if (z4 != 0) {
            z4 = 1;
        }
        return i11 + z4;
    }

    public String toString() {
        // Lists every field in declaration order, ending with the header flag.
        return new StringBuilder("DevicePortConfig(id=").append(this.id).append(", name=").append(this.name).append(", orgId=").append(this.orgId).append(", hvId=").append(this.hvId).append(", networkId=").append(this.networkId).append(", mac=").append(this.mac).append(", model=").append(this.model).append(", type=").append(this.type).append(", hasHeader=").append(this.hasHeader).append(')').toString();
    }

    public DevicePortConfig(String id, String name, String orgId, String hvId, String networkId, String mac, String model, SortDialog.DeviceCategory type, boolean hasHeader) {
        // Only the type is rejected when null; all string fields are stored as given.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.orgId = orgId;
        this.hvId = hvId;
        this.networkId = networkId;
        this.mac = mac;
        this.model = model;
        this.type = type;
        this.hasHeader = hasHeader;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePortConfig)) {
            return false;
        }
        DevicePortConfig devicePortConfig = (DevicePortConfig) obj;
        // Strings are compared with null-aware equality, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.id, devicePortConfig.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, devicePortConfig.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgId, devicePortConfig.orgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hvId, devicePortConfig.hvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkId, devicePortConfig.networkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mac, devicePortConfig.mac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, devicePortConfig.model)) {
            return false;
        }
        // Device categories are enum constants, so identity comparison is enough.
        if (this.type != devicePortConfig.type) {
            return false;
        }
        if (this.hasHeader != devicePortConfig.hasHeader) {
            return false;
        }
        return true;
    }
}
