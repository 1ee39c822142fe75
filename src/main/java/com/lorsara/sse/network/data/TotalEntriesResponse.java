/*
 * Immutable value holding an entries string and an integer total, mapped to the JSON keys entries
 * and total_entries. The generated adapter requires both keys.
 */
package com.lorsara.sse.network.data;

import text.StringFormatter;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TotalEntriesResponse {

    /**
     * Kept as a single string, not as a parsed list. Its adapter reads a JSON string value for
     * this key.
     */
    @Json(name = "entries")
    public final String entries;

    @Json(name = "total_entries")
    public final int totalEntries;

    public TotalEntriesResponse(String entries, int totalEntries) {
        this.entries = entries;
        this.totalEntries = totalEntries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalEntriesResponse)) {
            return false;
        }
        TotalEntriesResponse totalEntriesResponse = (TotalEntriesResponse) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.entries, totalEntriesResponse.entries)) {
            return this.totalEntries == totalEntriesResponse.totalEntries;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // entries is dereferenced directly, so it must be non-null. For example, with entries hash
        // h and total 5, the result is 31h + 5.
        return (this.entries.hashCode() * 31) + this.totalEntries;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TotalEntriesResponse(clientList=");
        builder.append(this.entries);
        builder.append(", total=");
        return StringFormatter.appendAndBuild(builder, this.totalEntries, ')');
    }
}
