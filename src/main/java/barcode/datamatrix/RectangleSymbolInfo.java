/*
 * Passes a fixed set of values to its superclass constructor; c returns 10, and a returns 156 for
 * arguments up to 8 and 155 above that.
 */
package barcode.datamatrix;

import barcode.datamatrix.f_2;

public final class RectangleSymbolInfo extends f_2 {
    public RectangleSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int c() {
        return 10;
    }

    @Override
    public final int a(int i) {
        return i <= 8 ? 156 : 155;
    }
}
