/*
 * Immutable value holding the download and upload speeds as strings. Its @JsonClass annotation
 * asks Moshi for a generated adapter, and the @Json names give the exact JSON keys. Either field
 * may be null, and equals, hashCode and toString all tolerate that.
 */
package com.lorsara.sse.network.data;


import text.StringFormatter;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SpeedTestResponse {

    /**
     * The JSON keys contain a space and a capital letter, so they must be matched exactly, unlike
     * the snake_case keys used elsewhere in this package.
     */
    @Json(name = "Download speed")
    public final String downloadSpeed;

    @Json(name = "Upload speed")
    public final String uploadSpeed;

    public SpeedTestResponse(String downloadSpeed, String uploadSpeed) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedTestResponse)) {
            return false;
        }
        SpeedTestResponse speedTestResponse = (SpeedTestResponse) obj;
        // areEqual treats two nulls as equal, so two responses that both lack a download speed
        // still compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.downloadSpeed, speedTestResponse.downloadSpeed)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.uploadSpeed, speedTestResponse.uploadSpeed);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. For example, with download hash d and upload null, the result is
        // d*31.
        String download = this.downloadSpeed;
        int hashCode = (download == null ? 0 : download.hashCode()) * 31;
        String upload = this.uploadSpeed;
        return hashCode + (upload != null ? upload.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SpeedTestResponse(download=");
        builder.append(this.downloadSpeed);
        builder.append(", upload=");
        return StringFormatter.appendAndBuild(builder, this.uploadSpeed, ')');
    }
}
