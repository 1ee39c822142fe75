/*
 * Immutable value pairing a CPU load integer with a Memory object, bound to the JSON keys cpu_load
 * and memory_usage. The generated adapter requires both keys.
 */
package com.lorsara.sse.network.data;


import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Stat {

    @Json(name = "cpu_load")
    public final int cpuLoad;

    @Json(name = "memory_usage")
    public final Memory memory;

    /**
     * memory is expected to be non-null: the adapter never builds one without it, and hashCode
     * dereferences it.
     */
    public Stat(int cpuLoad, Memory memory) {
        this.cpuLoad = cpuLoad;
        this.memory = memory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stat)) {
            return false;
        }
        Stat stat = (Stat) obj;
        if (this.cpuLoad != stat.cpuLoad) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.memory, stat.memory);
    }

    @Override
    public int hashCode() {
        // For example, with cpuLoad 40 and memory hash m, the result is m + 1240.
        return this.memory.hashCode() + (this.cpuLoad * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Stat(cpuUtilization=");
        builder.append(this.cpuLoad);
        builder.append(", memoryObject=");
        builder.append(this.memory);
        builder.append(')');
        return builder.toString();
    }
}
