/*
 * Holds two integer memory figures, used and cacheBuffer, read from JSON by MemoryJsonAdapter,
 * with value equality over both.
 */
package com.lorsara.sse.network.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Memory {
    @Json(name = "cache_buffer")
    public final int cacheBuffer;
    @Json(name = "used")
    public final int used;

    /**
     * Arguments are used first, then cacheBuffer, the reverse of the field declaration order.
     */
    public Memory(int used, int cacheBuffer) {
        this.used = used;
        this.cacheBuffer = cacheBuffer;
    }

    @Override
    public final String toString() {
        return "Memory(used=" + this.used + ", cacheBuffer=" + this.cacheBuffer + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Memory)) {
            return false;
        }
        Memory memory = (Memory) obj;
        return this.used == memory.used && this.cacheBuffer == memory.cacheBuffer;
    }

    @Override
    public final int hashCode() {
        // Combines the two as used*31 + cacheBuffer, since Integer hashes are the values
        // themselves; for example, used 2 and cacheBuffer 5 give 2*31+5 = 67.
        return (Integer.hashCode(this.used) * 31) + Integer.hashCode(this.cacheBuffer);
    }
}
