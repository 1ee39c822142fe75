/*
 * Immutable pair of download and upload counts, stored as longs and mapped to the JSON keys
 * download and upload. equals compares both values, and hashCode folds each long into an int.
 */
package com.lorsara.sse.network.data;



import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Throughput {

    @Json(name = "download")
    public final long download;

    @Json(name = "upload")
    public final long upload;

    public Throughput(long download, long upload) {
        this.download = download;
        this.upload = upload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Throughput)) return false;
        Throughput throughput = (Throughput) obj;
        if (this.download != throughput.download) return false;
        return this.upload == throughput.upload;
    }

    @Override
    public int hashCode() {
        long downloadValue = this.download;
        long uploadValue = this.upload;
        // Each long is folded by XOR-ing its high and low 32 bits, and the results are combined
        // with a factor of 31. For example, download 1 and upload 2 give 1*31 + 2 = 33.
        return ((((int) (downloadValue ^ (downloadValue >>> 32))) * 31) + ((int) ((uploadValue >>> 32) ^ uploadValue)));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Throughput(download=");
        builder.append(this.download);
        builder.append(", upload=");
        return builder.append(this.upload).append(')').toString();
    }
}
