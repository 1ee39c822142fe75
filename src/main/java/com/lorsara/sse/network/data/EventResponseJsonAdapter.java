/*
 * Converts EventResponse to and from JSON with the keys tid, device, content, error and reason.
 * Three delegates from Moshi cover it: an int adapter for tid, one String adapter shared by
 * device, error and reason, and an Object adapter for content. fromJson requires only tid and
 * accepts null or absent values for the rest, leaving them null. toJson passes each field to its
 * delegate under its key, in the same order.
 */
package com.lorsara.sse.network.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

public final class EventResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Object> anyAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public EventResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here drives fromJson: 0 is tid, 1 device, 2 content, 3 error, 4 reason.
        this.options = JsonReader.Options.of("tid", "device", "content", "error", "reason");
        // The names id, mac and content passed at lookup only label errors, so a null or absent
        // tid is reported as id with JSON key tid.
        this.intAdapter = moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "mac");
        this.anyAdapter = moshi.adapter(Object.class, kotlin.collections.EmptySet.INSTANCE, "content");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(EventResponse)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer transactionId = null;
        Object content = null;
        String device = null;
        String errorMessage = null;
        String reason = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                transactionId = this.intAdapter.fromJson(reader);
                if (transactionId == null) {
                    throw Util.unexpectedNull("id", "tid", reader);
                }
            } else if (index == 1) {
                // There is no null check here: device, error and reason keep whatever the String
                // delegate returns, so a JSON null leaves them null.
                device = this.stringAdapter.fromJson(reader);
            } else if (index != 2) {
                if (index == 3) {
                    errorMessage = this.stringAdapter.fromJson(reader);
                } else if (index == 4) {
                    reason = this.stringAdapter.fromJson(reader);
                }
            } else {
                content = this.anyAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // tid is the only field whose absence fails the parse. An object holding just {"tid": 3}
        // yields an event with id 3 and four null fields.
        if (transactionId != null) {
            return new EventResponse(transactionId.intValue(), content, device, errorMessage, reason);
        }
        throw Util.missingProperty("id", "tid", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        EventResponse eventResponse = (EventResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(eventResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("tid");
        this.intAdapter.toJson(writer, Integer.valueOf(eventResponse.transactionId));
        writer.name("device");
        this.stringAdapter.toJson(writer, eventResponse.device);
        writer.name("content");
        this.anyAdapter.toJson(writer, eventResponse.content);
        writer.name("error");
        this.stringAdapter.toJson(writer, eventResponse.errorMessage);
        writer.name("reason");
        this.stringAdapter.toJson(writer, eventResponse.reason);
        writer.endObject();
    }
}
