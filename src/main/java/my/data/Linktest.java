package my.data;

/**
 * A started link test of a device; resultPath is the record number its report is read from.
 */
public class Linktest {
    public Integer resultPath = null;
}
