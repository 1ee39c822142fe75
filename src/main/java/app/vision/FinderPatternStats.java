/*
 * Base reader holding per-state counts, means and variances plus line counts. Its static helpers
 * nudge a count at the lowest or highest value and check count proportions.
 */
package app.vision;

import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternStats
extends OneDReader
{
    public final int[] stateCounts;
    public final int[] lineCounts;
    public final float[] stateMeans;
    public final float[] stateVariances;
    public final int[] minorCounts;
    public final int[] majorCounts;

    public FinderPatternStats()
    {
        this.stateCounts = new int[4];
        this.lineCounts = new int[8];
        this.stateMeans = new float[4];
        this.stateVariances = new float[4];
        // Both arrays are half as long as lineCounts, so four entries each.
        this.minorCounts = new int[this.lineCounts.length / 2];
        this.majorCounts = new int[this.lineCounts.length / 2];
    }

    /**
     * Ties go to the lowest index, and values needs at least counts.length entries; with values
     * {0.2, -0.5, 0.1, -0.5}, counts[1] is decremented.
     */
    public static void decrementMinimum(float[] values, int[] counts)
    {
        var minIndex = 0;
        var minValue = values[0];
        var index = 1;
        while(index < counts.length) {
            var value = values[index];
            if(value < minValue) {
                minIndex = index;
                minValue = value;
            }
            ++index;
        }
        --counts[minIndex];
    }

    /**
     * Same scan for the largest value: with values {0.2, 0.7, 0.7, 0.1}, counts[1] is incremented.
     */
    public static void incrementMaximum(float[] values, int[] counts)
    {
        var maxIndex = 0;
        var maxValue = values[0];
        var index = 1;
        while(index < counts.length) {
            var value = values[index];
            if(value > maxValue) {
                maxIndex = index;
                maxValue = value;
            }
            ++index;
        }
        ++counts[maxIndex];
    }

    // The first two counts must take a fixed share of the total, and no count may be ten times the smallest.
    public static boolean isValidRatio(int[] counts)
    {
        var firstPairSum = counts[0] + counts[1];
        // Only the first four entries enter the ratio, though the min and max scan below covers
        // the whole array.
        var ratio = (((float)firstPairSum)) / ((float) (firstPairSum + counts[2] + counts[3]));
        if(ratio >= 0.7916667f) {
            if(ratio > 0.89285713f) {
                return false;
            }
            var minCount = Integer.MAX_VALUE;
            var maxCount = Integer.MIN_VALUE;
            var length = counts.length;
            for(var index = 0; index < length; ++index) {
                var count = counts[index];
                if(count > maxCount) {
                    maxCount = count;
                }
                if(count < minCount) {
                    minCount = count;
                }
            }
            // Counts {8, 8, 2, 2} give 16/20 = 0.8, inside the range, and 8 < 20 passes; {40, 40,
            // 3, 10} give about 0.86 but fail because 40 >= 30; {9, 9, 1, 1} give 0.9, above the
            // range.
            return maxCount >= minCount * 10 ? false : true;
        }
        return false;
    }
}
