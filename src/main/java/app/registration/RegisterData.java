/*
 * Value object for a device registration outcome, with equality, hashing and text form written
 * field by field in the manner of a Kotlin data class. The single constructor takes seven values
 * and fixes the rest: isQrcodeScan and isAddNetwork start false and deviceName starts empty.
 * serialNumber is null-checked at construction, and hashCode also needs mac and deviceName to be
 * non-null.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterData {
    public final boolean isAddNetwork;
    public final boolean isQrcodeScan;
    public final String error;
    public String type;
    public long createdDate;
    public final String mac;
    public String model;
    public final String serialNumber;
    /**
     * Codes used in this package are 98 and 103 after a successful gateway query, and 0 after a
     * failed one.
     */
    public int errorCode;
    public String deviceName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterData)) {
            return false;
        }
        RegisterData registerData = (RegisterData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so nullable fields such as type and model
        // compare safely.
        if (!Intrinsics.areEqual(this.type, registerData.type) || this.createdDate != registerData.createdDate || !Intrinsics.areEqual(this.mac, registerData.mac) || !Intrinsics.areEqual(this.model, registerData.model) || !Intrinsics.areEqual(this.serialNumber, registerData.serialNumber)) {
            return false;
        }
        // All ten fields take part, so two results that differ only in deviceName or a flag are
        // not equal.
        if (this.isQrcodeScan != registerData.isQrcodeScan || this.errorCode != registerData.errorCode || !Intrinsics.areEqual(this.deviceName, registerData.deviceName)) {
            return false;
        }
        if (this.isAddNetwork != registerData.isAddNetwork) {
            return false;
        }
        return Intrinsics.areEqual(this.error, registerData.error);
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        int typeHash = type != null ? type.hashCode() : 0;
        long created = this.createdDate;
        // The long is folded by XOR-ing its two halves. For example, 4294967297 (2^32 + 1) gives
        // 4294967296, whose low 32 bits cast to 0. Each step multiplies by 31 and adds the next
        // field in field order.
        int result = (this.mac.hashCode() + (typeHash * 31 + (int) (created ^ (created >>> 32))) * 31) * 31;
        String model = this.model;
        result = (this.serialNumber.hashCode() + (result + (model != null ? model.hashCode() : 0)) * 31) * 31;
        int qrcodeScan = this.isQrcodeScan ? 1 : 0;
        // deviceName is not null-checked here; it stays non-null because the constructor sets it
        // to "".
        result = (this.deviceName.hashCode() + ((result + qrcodeScan) * 31 + this.errorCode) * 31) * 31;
        int addNetwork = this.isAddNetwork ? 1 : 0;
        result = (result + addNetwork) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RegisterData(type=");
        builder.append(this.type);
        builder.append(", createdDate=");
        builder.append(this.createdDate);
        builder.append(", mac=");
        builder.append(this.mac);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", serialNumber=");
        builder.append(this.serialNumber);
        builder.append(", isQrcodeScan=");
        builder.append(this.isQrcodeScan);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", deviceName=");
        builder.append(this.deviceName);
        builder.append(", isAddNetwork=");
        builder.append(this.isAddNetwork);
        builder.append(", error=");
        return text.StringFormatter.appendAndBuild(builder, this.error, ')');
    }

    /**
     * Only serialNumber is checked; type, mac, model and error may be null.
     */
    public RegisterData(String type, long createdDate, String mac, String model, String serialNumber, int errorCode, String error) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        this.type = type;
        this.createdDate = createdDate;
        this.mac = mac;
        this.model = model;
        this.serialNumber = serialNumber;
        this.isQrcodeScan = false;
        this.errorCode = errorCode;
        this.deviceName = "";
        this.isAddNetwork = false;
        this.error = error;
    }
}
