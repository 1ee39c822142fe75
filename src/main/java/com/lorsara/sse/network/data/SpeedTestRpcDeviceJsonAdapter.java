/*
 * Converts between a SpeedTestRpcDevice and a JSON object with the keys code, device and result.
 * fromJson collects the values in any order, rejects an explicit null for code or device, and
 * afterwards requires both of them to be present. result is optional and may be null or absent.
 * Nested result parsing is delegated to the adapter Moshi supplies for SpeedTestRpcDeviceResult.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class SpeedTestRpcDeviceJsonAdapter extends JsonAdapter<SpeedTestRpcDevice> {

    public final JsonAdapter<Integer> codeAdapter;

    public final JsonAdapter<String> deviceAdapter;

    public final JsonAdapter<SpeedTestRpcDeviceResult> resultAdapter;

    /**
     * Key positions code=0, device=1 and result=2 must match the index checks in fromJson.
     */
    public final JsonReader.Options options;

    public SpeedTestRpcDeviceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("code", "device", "result");

        kotlin.collections.EmptySet annotations = kotlin.collections.EmptySet.INSTANCE;
        this.codeAdapter = moshi.adapter(Integer.TYPE, annotations, "code");
        this.deviceAdapter = moshi.adapter(String.class, annotations, "device");
        this.resultAdapter = moshi.adapter(SpeedTestRpcDeviceResult.class, annotations, "result");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpeedTestRpcDevice)";
    }

    @Override
    public SpeedTestRpcDevice fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        Integer code = null;
        String device = null;
        // The result holder may stay null, both when the key is absent and when the nested adapter
        // returns null. No check follows for it.
        SpeedTestRpcDeviceResult speedTestRpcDeviceResult = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    // The outcome of result parsing is not null-checked, unlike the other two
                    // keys, so an explicit JSON null for result is accepted.
                    if (index == 2) {
                        speedTestRpcDeviceResult = this.resultAdapter.fromJson(reader);
                    }
                } else if ((device = this.deviceAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("device", "device", reader);
                }
            } else if ((code = this.codeAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("code", "code", reader);
            }
        }

        reader.endObject();

        // code is checked first, so when both required keys are missing the error names code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int intValue = code.intValue();
        // Only device is still unchecked at this point, so a non-null device means every required
        // value is present.
        if (device != null) {
            return new SpeedTestRpcDevice(intValue, device, speedTestRpcDeviceResult);
        }
        throw Util.missingProperty("device", "device", reader);
    }

    @Override
    public void toJson(JsonWriter writer, SpeedTestRpcDevice speedTestRpcDevice) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null object has no fields to write, so callers must use nullSafe() to emit a JSON
        // null.
        if (speedTestRpcDevice == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("code");
        this.codeAdapter.toJson(writer, Integer.valueOf(speedTestRpcDevice.code));
        writer.name("device");
        this.deviceAdapter.toJson(writer, speedTestRpcDevice.device);
        writer.name("result");
        this.resultAdapter.toJson(writer, speedTestRpcDevice.result);
        writer.endObject();
    }
}
