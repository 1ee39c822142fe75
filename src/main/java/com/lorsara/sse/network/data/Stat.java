package com.lorsara.sse.network.data;

import android.support.v4.media.a_2;

import gj.k_2;
import gj.p_2;

@p_2(generateAdapter = true)
public final class Stat {

    @k_2(name = "cpu_load")
    public final int cpuLoad;

    @k_2(name = "memory_usage")
    public final Memory memory;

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
        return dk.k_2.a(this.memory, stat.memory);
    }

    @Override
    public int hashCode() {
        // For example, cpuLoad 5 gives 155 plus the memory hash. A null memory would throw here.
        return this.memory.hashCode() + (this.cpuLoad * 31);
    }

    @Override
    public String toString() {
        // The labels use cpuUtilization/memoryObject, the same names the adapter uses in its
        // errors.
        StringBuilder builder = a_2.b("Stat(cpuUtilization=");
        builder.append(this.cpuLoad);
        builder.append(", memoryObject=");
        builder.append(this.memory);
        builder.append(')');
        return builder.toString();
    }
}
