/*
 * Holds a flat float array whose length is the product of the given dimensions, so {2,3,4}
 * allocates 24 zeros; an empty shape throws.
 */
package app.tensor;

public final class TensorBuffer {
    public int[] dimensions;
    public float[] values;

    public int size;

    static {
        new ProductReducer();
    }

    public TensorBuffer(int[] dims) {
        this.dimensions = dims;
        this.size = ProductReducer.product(dims);
        this.values = new float[this.size];
    }

    /**
     * Multiplies all entries of an array; an empty array is rejected.
     */
    public static final class ProductReducer {
        public static final int product(int[] dims) {
            if ((dims.length == 0)) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // Example: {2,3,4} starts at 2, becomes 6 and then 24; a single entry returns itself,
            // and int overflow wraps silently.
            int i = dims[0];
            int j = dims.length - 1;
            int i2 = 1;
            if (1 <= j) {
                while (true) {
                    i *= dims[i2];
                    if (i2 != j) {
                        i2++;
                    } else {
                        return i;
                    }
                }
            }
            return i;
        }
    }
}
