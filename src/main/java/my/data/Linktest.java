package my.data;

import com.google.gson.annotations.SerializedName;

/**
 * A started link test of a device; resultPath is the record number its report is read from.
 */
public class Linktest {
    @SerializedName("record_num")
    public Integer resultPath = null;
}
