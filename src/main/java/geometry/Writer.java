package geometry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * The base interface for all objects which encode/generate a barcode image.
 */
public interface Writer {

  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The preferred width
   * @param height The preferred height
   * @param hints Additional parameters to encode the barcode with
   * @return [BitMatrix] representing encoded barcode image
   */
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                          EnumMap hints) throws EncodeException;
}
