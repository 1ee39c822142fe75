/*
 * Holds a cable test result for one port: the port identifier and four Pair values under the keys
 * pair_a through pair_d. Equality, hashing and the text form all cover the five fields in the same
 * order. CableTestResponseJsonAdapter only constructs one when every key is present and non-null.
 */
package com.lorsara.sse.network.data;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CableTestResponse {

    @Json(name = "port")
    public final String port;

    @Json(name = "pair_a")
    public final Pair pairA;

    @Json(name = "pair_b")
    public final Pair pairB;

    @Json(name = "pair_c")
    public final Pair pairC;

    @Json(name = "pair_d")
    public final Pair pairD;

    public CableTestResponse(String port, Pair pairA, Pair pairB, Pair pairC, Pair pairD) {
        this.port = port;
        this.pairA = pairA;
        this.pairB = pairB;
        this.pairC = pairC;
        this.pairD = pairD;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CableTestResponse)) {
            return false;
        }
        CableTestResponse cableTestResponse = (CableTestResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The first
        // differing field ends the check with false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.port, cableTestResponse.port) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pairA, cableTestResponse.pairA) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pairB, cableTestResponse.pairB) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pairC, cableTestResponse.pairC) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pairD, cableTestResponse.pairD)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over port and then the four pairs in order, so swapping two
        // different pairs generally changes the hash. Each field is dereferenced, relying on the
        // adapter's rule that none is null.
        int hash = this.port.hashCode() * 31;
        hash = (this.pairA.hashCode() + hash) * 31;
        hash = (this.pairB.hashCode() + hash) * 31;
        hash = (this.pairC.hashCode() + hash) * 31;
        return this.pairD.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CableTestResponse(port=");
        builder.append(this.port);
        builder.append(", pair_a=");
        builder.append(this.pairA);
        builder.append(", pair_b=");
        builder.append(this.pairB);
        builder.append(", pair_c=");
        builder.append(this.pairC);
        builder.append(", pair_d=");
        builder.append(this.pairD);
        builder.append(")");
        return builder.toString();
    }
}
