/*
 * Shape constraint stored on EncoderContext, which starts every run with FORCE_NONE.
 */
package barcode.datamatrix;

public enum SymbolShape {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
