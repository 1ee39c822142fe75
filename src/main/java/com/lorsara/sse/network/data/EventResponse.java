/*
 * Holds one event message: a required integer transaction id under tid, plus an optional device
 * string, an untyped content value, and optional error and reason strings.
 * EventResponseJsonAdapter requires only tid, so every other field may be null. Equality, hashing
 * and the text form all handle null for those four fields.
 */
package com.lorsara.sse.network.data;


import text.StringFormatter;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class EventResponse {

    @Json(name = "device")
    public final String device;

    /**
     * Typed as Object so any JSON value can be kept; through Moshi's Object adapter that is a map,
     * list, string, number, boolean or null.
     */
    @Json(name = "content")
    public final Object content;

    @Json(name = "error")
    public final String errorMessage;

    @Json(name = "reason")
    public final String reason;

    @Json(name = "tid")
    public final int transactionId;

    /**
     * Takes the transaction id first and the device third, an order that differs from the field
     * declarations, so callers must match it.
     */
    public EventResponse(int transactionId, Object content, String device, String errorMessage, String reason) {
        this.transactionId = transactionId;
        this.device = device;
        this.content = content;
        this.errorMessage = errorMessage;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventResponse)) {
            return false;
        }
        EventResponse eventResponse = (EventResponse) obj;
        if (this.transactionId != eventResponse.transactionId || !kotlin.jvm.internal.Intrinsics.areEqual(this.device, eventResponse.device) || !kotlin.jvm.internal.Intrinsics.areEqual(this.content, eventResponse.content) || !kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, eventResponse.errorMessage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.reason, eventResponse.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id and folds in the four nullable fields in order, counting a null as 0.
        // An event with id 7 and no other fields hashes to 7*31*31*31*31 = 6,464,647.
        int hash = this.transactionId * 31;
        String device = this.device;
        hash = (hash + (device != null ? device.hashCode() : 0)) * 31;
        Object content = this.content;
        hash = (hash + (content != null ? content.hashCode() : 0)) * 31;
        String errorMessage = this.errorMessage;
        hash = (hash + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        String reason = this.reason;
        return hash + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form labels the transaction id as id and the device as mac.
        StringBuilder builder = new StringBuilder("EventResponse(id=");
        builder.append(this.transactionId);
        builder.append(", mac=");
        builder.append(this.device);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", reason=");
        return StringFormatter.appendAndBuild(builder, this.reason, ')');
    }
}
