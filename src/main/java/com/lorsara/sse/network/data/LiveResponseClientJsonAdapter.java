/*
 * Reads and writes a LiveResponseClient as a flat JSON object of fourteen properties. Three shared
 * adapters obtained from Moshi at construction handle the property types: one for strings, one for
 * primitive longs and one for primitive ints. fromJson walks the object in any key order and
 * collects each property into a nullable local. After the object closes, it checks that every
 * local was filled and passes them to the constructor. toJson writes all fourteen in the fixed
 * order of options. A property that is present but null fails during the walk, and one that is
 * absent fails after it.
 */
package com.lorsara.sse.network.data;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;


import java.io.IOException;

public final class LiveResponseClientJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * selectName maps a key to its index in this list, and the switch cases 0 to 13 in fromJson
     * are these same positions; inserting or reordering a name requires renumbering the cases to
     * match.
     */
    public final JsonReader.Options options = JsonReader.Options.of("device_name", "os", "mac", "ip", "down", "up", "tx", "rx", "ssid_name", "band", "rssi", "rate", "snr", "assoc_time");
    public final JsonAdapter<String> stringAdapter;

    public LiveResponseClientJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This one string adapter serves all seven string properties; the "name" argument does not
        // tie it to device_name.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.stringAdapter = adapter;
        // Long.TYPE and Integer.TYPE ask Moshi for the primitive long and int adapters rather than
        // boxed ones; toJson still boxes each value with Long.valueOf or Integer.valueOf to pass
        // it through.
        JsonAdapter<Long> longTypeAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "download");
        this.longAdapter = longTypeAdapter;
        JsonAdapter<Integer> intTypeAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "rssi");
        this.intAdapter = intTypeAdapter;
    }

    @Override
    public final String toString() {
        // Builds the fixed label "GeneratedJsonAdapter(LiveResponseClient)" naming the handled
        // type.
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("LiveResponseClient");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast comes before the null check, so a null value passes the cast and reaches the
        // NullPointerException below, while a value of another type fails with ClassCastException.
        LiveResponseClient liveResponseClient = (LiveResponseClient) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (liveResponseClient != null) {
            // Keys are written in options order; reading does not depend on this order, since
            // fromJson accepts keys in any order.
            jsonWriter.beginObject();
            jsonWriter.name("device_name");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.deviceName);
            jsonWriter.name("os");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.os);
            jsonWriter.name("mac");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.mac);
            jsonWriter.name("ip");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.ip);
            jsonWriter.name("down");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(liveResponseClient.download));
            jsonWriter.name("up");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(liveResponseClient.upload));
            jsonWriter.name("tx");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(liveResponseClient.tx));
            jsonWriter.name("rx");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(liveResponseClient.rx));
            jsonWriter.name("ssid_name");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.ssidName);
            jsonWriter.name("band");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.band);
            jsonWriter.name("rssi");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(liveResponseClient.rssi));
            jsonWriter.name("rate");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(liveResponseClient.rate));
            jsonWriter.name("snr");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(liveResponseClient.snr));
            jsonWriter.name("assoc_time");
            this.stringAdapter.toJson(jsonWriter, liveResponseClient.assocTime);
            jsonWriter.endObject();
            return;
        }
        // Thrown for a null value; wrapping this adapter with nullSafe() lets null be written as
        // JSON null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        // Declared before the walk and assigned only once assocTime is confirmed present, just
        // before the constructor call.
        String assocTimeValue;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // beginObject fails if the next token is not an object start, so a JSON array or primitive
        // is rejected before any property is read.
        jsonReader.beginObject();
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent; a repeated key overwrites the earlier value.
        String name = null;
        String os = null;
        String mac = null;
        String ip = null;
        Long download = null;
        Long upload = null;
        Long tx = null;
        Long rx = null;
        String ssidName = null;
        String band = null;
        Integer rssi = null;
        Integer rate = null;
        Integer snr = null;
        String assocTime = null;
        while (jsonReader.hasNext()) {
            // The result is the key's position in options, or -1 for a key not in the list.
            switch (jsonReader.selectName(this.options)) {
                case 0:
                    // If the string adapter gives null for a present key, the read stops at once
                    // with the exception Util.unexpectedNull builds, naming the property and the
                    // JSON key; the same pattern repeats for every case.
                    name = this.stringAdapter.fromJson(jsonReader);
                    if (name != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("name", "device_name", jsonReader);
                    }
                case 1:
                    os = this.stringAdapter.fromJson(jsonReader);
                    if (os != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("os", "os", jsonReader);
                    }
                case 2:
                    mac = this.stringAdapter.fromJson(jsonReader);
                    if (mac != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("mac", "mac", jsonReader);
                    }
                case 3:
                    ip = this.stringAdapter.fromJson(jsonReader);
                    if (ip != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("ip", "ip", jsonReader);
                    }
                case 4:
                    download = this.longAdapter.fromJson(jsonReader);
                    if (download != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("download", "down", jsonReader);
                    }
                case 5:
                    upload = this.longAdapter.fromJson(jsonReader);
                    if (upload != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("upload", "up", jsonReader);
                    }
                case 6:
                    tx = this.longAdapter.fromJson(jsonReader);
                    if (tx != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("tx", "tx", jsonReader);
                    }
                case 7:
                    rx = this.longAdapter.fromJson(jsonReader);
                    if (rx != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("rx", "rx", jsonReader);
                    }
                case 8:
                    ssidName = this.stringAdapter.fromJson(jsonReader);
                    if (ssidName != null) {
                        continue;
                    } else {
                        throw Util.unexpectedNull("ssidName", "ssid_name", jsonReader);
                    }
                case 9:
                    // From band on, each value goes into a temporary first, and break leaves the
                    // switch instead of continue; both paths return to the hasNext check, so the
                    // behaviour matches the earlier cases.
                    String readBand = this.stringAdapter.fromJson(jsonReader);
                    if (readBand != null) {
                        band = readBand;
                        break;
                    } else {
                        throw Util.unexpectedNull("band", "band", jsonReader);
                    }
                case 10:
                    Integer readRssi = this.intAdapter.fromJson(jsonReader);
                    if (readRssi != null) {
                        rssi = readRssi;
                        break;
                    } else {
                        throw Util.unexpectedNull("rssi", "rssi", jsonReader);
                    }
                case 11:
                    Integer readRate = this.intAdapter.fromJson(jsonReader);
                    if (readRate != null) {
                        rate = readRate;
                        break;
                    } else {
                        throw Util.unexpectedNull("rate", "rate", jsonReader);
                    }
                case 12:
                    Integer readSnr = this.intAdapter.fromJson(jsonReader);
                    if (readSnr != null) {
                        snr = readSnr;
                        break;
                    } else {
                        throw Util.unexpectedNull("snr", "snr", jsonReader);
                    }
                case 13:
                    String readAssocTime = this.stringAdapter.fromJson(jsonReader);
                    if (readAssocTime != null) {
                        assocTime = readAssocTime;
                        break;
                    } else {
                        throw Util.unexpectedNull("assocTime", "assoc_time", jsonReader);
                    }
                // An unknown key and its value, of any shape, are consumed so the next selectName
                // starts at the following key.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject runs before any presence check, so the reader is past the closing brace when a
        // missing-property exception is built.
        jsonReader.endObject();
        // Presence is checked in constructor order and the first absent property is reported, so
        // an object missing both os and snr reports os. Boxed numbers are unboxed only once they
        // are known to be non-null.
        if (name == null) {
            throw Util.missingProperty("name", "device_name", jsonReader);
        } else if (os == null) {
            throw Util.missingProperty("os", "os", jsonReader);
        } else if (mac == null) {
            throw Util.missingProperty("mac", "mac", jsonReader);
        } else if (ip == null) {
            throw Util.missingProperty("ip", "ip", jsonReader);
        } else if (download == null) {
            throw Util.missingProperty("download", "down", jsonReader);
        } else {
            long downloadValue = download.longValue();
            if (upload == null) {
                throw Util.missingProperty("upload", "up", jsonReader);
            }
            long uploadValue = upload.longValue();
            if (tx == null) {
                throw Util.missingProperty("tx", "tx", jsonReader);
            }
            long txValue = tx.longValue();
            if (rx == null) {
                throw Util.missingProperty("rx", "rx", jsonReader);
            }
            long rxValue = rx.longValue();
            if (ssidName == null) {
                throw Util.missingProperty("ssidName", "ssid_name", jsonReader);
            } else if (band == null) {
                throw Util.missingProperty("band", "band", jsonReader);
            } else {
                if (rssi == null) {
                    throw Util.missingProperty("rssi", "rssi", jsonReader);
                }
                int rssiValue = rssi.intValue();
                if (rate == null) {
                    throw Util.missingProperty("rate", "rate", jsonReader);
                }
                int rateValue = rate.intValue();
                if (snr == null) {
                    throw Util.missingProperty("snr", "snr", jsonReader);
                }
                int snrValue = snr.intValue();
                if (assocTime != null) {
                    assocTimeValue = assocTime;
                } else {
                    throw Util.missingProperty("assocTime", "assoc_time", jsonReader);
                }
                // Every argument is non-null at this point, which LiveResponseClient.hashCode
                // depends on.
                return new LiveResponseClient(name, os, mac, ip, downloadValue, uploadValue, txValue, rxValue, ssidName, band, rssiValue, rateValue, snrValue, assocTimeValue);
            }
        }
    }
}
