/*
 * Converts between a JSON object holding a single "client_list" array and a LiveClientsResponse.
 * The constructor asks Moshi for a list adapter of LiveResponseClient, so each array element is
 * read and written by whatever adapter Moshi holds for that element type. fromJson walks the
 * object's names, hands the array to that list adapter and builds the response, while toJson
 * writes the one property back. Both directions reject null: toJson rejects a null response, and
 * fromJson rejects a null or absent list.
 */
package com.lorsara.sse.network.data;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;


import java.io.IOException;
import java.util.List;

public final class LiveClientsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<LiveResponseClient>> clientListAdapter;
    /**
     * selectName returns the position of a matched name in this list, so index 0 stands for
     * "client_list"; reordering or adding names shifts the index checked in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("client_list");

    public LiveClientsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<List<LiveResponseClient>> adapter = moshi.adapter(Types.newParameterizedType(List.class, LiveResponseClient.class), EmptySet.INSTANCE, "clientList");
        this.clientListAdapter = adapter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("LiveClientsResponse");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        LiveClientsResponse liveClientsResponse = (LiveClientsResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (liveClientsResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("client_list");
            this.clientListAdapter.toJson(jsonWriter, liveClientsResponse.clientList);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<LiveResponseClient> list = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Names not in options are consumed together with their values, whatever their shape,
            // so the loop can move on to the next name.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                continue;
            } else {
                list = this.clientListAdapter.fromJson(jsonReader);
                if (list == null) {
                    throw Util.unexpectedNull("clientList", "client_list", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        if (list != null) {
            return new LiveClientsResponse(list);
        }
        throw Util.missingProperty("clientList", "client_list", jsonReader);
    }
}
