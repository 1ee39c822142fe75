package com.lorsara.sse.network.data;

import dk.k_2;

import gj.b0_2;
import gj.o_2;
import gj.t;
import gj.y_2;

import json.adapters.b_2;

import java.io.IOException;

/**
 * Adapter for SpeedTestRpcDevice. code and device are required; result is optional.
 */
public final class SpeedTestRpcDeviceJsonAdapter extends o_2<SpeedTestRpcDevice> {

    public final o_2<Integer> codeAdapter;

    public final o_2<String> deviceAdapter;

    public final o_2<SpeedTestRpcDeviceResult> resultAdapter;

    public final t.a_2 options;

    public SpeedTestRpcDeviceJsonAdapter(b0_2 moshi) {
        k_2.f(moshi, "moshi");

        // The index order matches these names: 0 code, 1 device, 2 result.
        this.options = t.a_2.a("code", "device", "result");

        rj.b0_2 annotations = rj.b0_2.m;
        this.codeAdapter = moshi.b(Integer.TYPE, annotations, "code");
        this.deviceAdapter = moshi.b(String.class, annotations, "device");
        this.resultAdapter = moshi.b(SpeedTestRpcDeviceResult.class, annotations, "result");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpeedTestRpcDevice)";
    }

    @Override
    public SpeedTestRpcDevice a(t reader) throws IOException {
        k_2.f(reader, "reader");

        reader.c();

        Integer code = null;
        String device = null;
        SpeedTestRpcDeviceResult speedTestRpcDeviceResult = null;
        while (reader.p()) {
            int index = reader.X(this.options);
            if (index == -1) {
                reader.a0();
                reader.b0();
            } else if (index != 0) {
                if (index != 1) {
                    // result has no null check, so an explicit null or an absent key both leave it
                    // null.
                    if (index == 2) {
                        speedTestRpcDeviceResult = this.resultAdapter.a(reader);
                    }
                } else if ((device = this.deviceAdapter.a(reader)) == null) {
                    throw b_2.l("device", "device", reader);
                }
            } else if ((code = this.codeAdapter.a(reader)) == null) {
                throw b_2.l("code", "code", reader);
            }
        }

        reader.f();

        // code is checked before device, so an object missing both reports code.
        if (code == null) {
            throw b_2.g("code", "code", reader);
        }
        int intValue = code.intValue();
        // Reaching this line means device is non-null; otherwise the missing-device error below is
        // thrown.
        if (device != null) {
            return new SpeedTestRpcDevice(intValue, device, speedTestRpcDeviceResult);
        }
        throw b_2.g("device", "device", reader);
    }

    @Override
    public void d(y_2 writer, SpeedTestRpcDevice speedTestRpcDevice) throws IOException {
        k_2.f(writer, "writer");
        // Writing a null instance throws instead of emitting JSON null.
        if (speedTestRpcDevice == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.q("code");
        this.codeAdapter.d(writer, Integer.valueOf(speedTestRpcDevice.code));
        writer.q("device");
        this.deviceAdapter.d(writer, speedTestRpcDevice.device);
        writer.q("result");
        this.resultAdapter.d(writer, speedTestRpcDevice.result);
        writer.n();
    }
}
