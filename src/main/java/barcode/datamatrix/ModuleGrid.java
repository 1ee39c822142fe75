/*
 * A grid of width by height modules that receives codeword bits; every cell starts at -1 (unset)
 * and becomes 0 or 1 when written. placeCodewordBits writes the eight bits of the character at pos
 * into a fixed pattern of cells ending at (row, col). setModule wraps negative coordinates to the
 * opposite edge and shifts them at the same time.
 */
package barcode.datamatrix;

import java.util.Arrays;

public final class ModuleGrid {
    public final CharSequence text;
    public final int width;
    public final int height;
    public final byte[] modules;

    public ModuleGrid(String str, int width, int height) {
        this.text = str;
        this.width = width;
        this.height = height;
        this.modules = new byte[width * height];
        Arrays.fill(this.modules, (byte) -1);
    }

    public final void setModule(int row, int col, int pos, int bit) {
        // A negative row wraps to the bottom and shifts the column by 4 - ((height + 4) % 8); a
        // height of 12, for example, shifts it by 4.
        if (row < 0) {
            row += this.height;
            col += 4 - ((this.height + 4) % 8);
        }
        // Checked after the row wrap, so one call can apply both wraps. A width of 10 moves the
        // row by -2.
        if (col < 0) {
            col += this.width;
            row += 4 - ((this.width + 4) % 8);
        }
        // Bit k tests mask 1 << (8 - k), so bit 1 is the most significant bit of the character and
        // bit 8 the least.
        this.modules[(this.width * row) + col] = (byte) ((this.text.charAt(pos) & (1 << (8 - bit))) != 0 ? 1 : 0);
    }

    /**
     * Places bits 1 and 2 in row-2, bits 3 to 5 in row-1 and bits 6 to 8 in row, with columns
     * running from col-2 to col.
     */
    public final void placeCodewordBits(int row, int col, int pos) {
        int rowMinus2 = row - 2;
        int colMinus2 = col - 2;
        setModule(rowMinus2, colMinus2, pos, 1);
        int colMinus1 = col - 1;
        setModule(rowMinus2, colMinus1, pos, 2);
        int rowMinus1 = row - 1;
        setModule(rowMinus1, colMinus2, pos, 3);
        setModule(rowMinus1, colMinus1, pos, 4);
        setModule(rowMinus1, col, pos, 5);
        setModule(row, colMinus2, pos, 6);
        setModule(row, colMinus1, pos, 7);
        setModule(row, col, pos, 8);
    }
}
