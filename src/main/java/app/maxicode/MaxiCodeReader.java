/*
 * Decodes a MaxiCode from an image that holds only the symbol. It finds the bounding box of the
 * set pixels, samples a 33-row by 30-column hexagonal grid inside that box, and maps each sampled
 * module to one bit of 144 six-bit codewords through CharacterLayout.matrix. Reed-Solomon
 * correction runs first on the primary message, whose first codeword gives the mode, and then on a
 * secondary message whose size depends on that mode. Modes 2 and 3 prepend postcode, country and
 * service fields to the text, while modes 4 and 5 read text only.
 */
package app.maxicode;

import app.common.BitMatrix;
import app.correction.ReedSolomonDecoder;
import app.interaction.NavigationUi;
import app.tables.CharacterLayout;

import geometry.BarcodeFormat;
import geometry.BitmapSource;
import geometry.DecodeException;
import geometry.DecodeException2;
import geometry.DecodeHint;
import geometry.DecodeResult;
import geometry.FloatPoint;
import geometry.MapException;
import geometry.Reader;
import geometry.ResultMetadataKey;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 *
 */
public final class MaxiCodeReader implements Reader {

  /**
   * Empty array shared by every result, because no corner positions are reported.
   */
  public static final FloatPoint[] NO_POINTS = new FloatPoint[0];

  /**
   * A single decoder instance is reused across decode calls, and reset leaves it untouched.
   */
  public final ReedSolomonDecoder decoder = new ReedSolomonDecoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded MaxiCode content
   * @throws MapException if a MaxiCode cannot be found
   * @throws DecodeException2 if a MaxiCode cannot be decoded
   */
  @Override
  public DecodeResult decode(BitmapSource image) throws MapException, DecodeException, DecodeException2 {
    // With null hints the PURE_BARCODE check below fails, so this overload always throws
    // MapException.NOT_FOUND.
    return decode(image, null);
  }

  @Override
  public DecodeResult decode(BitmapSource image, Map<DecodeHint,?> hints)
      throws MapException, DecodeException, DecodeException2 {

    // Only pure images are handled; without the PURE_BARCODE hint no search for the symbol is
    // attempted.
    if (hints == null || !hints.containsKey(DecodeHint.PURE_BARCODE)) {
      throw MapException.NOT_FOUND;
    }

    BitMatrix bits = image.getMatrix();
    // The box starts inverted (left at width, right at -1), so the first set bit narrows every
    // side. If no bit is set, the box stays inverted and becomes null below.
    int left = bits.width, right = -1, top = bits.height, bottom = -1;

    for (int y = 0; y < bits.height; y++) {
      for (int x32 = 0; x32 < bits.rowSize; x32++) {
        int theBits = bits.bits[y * bits.rowSize + x32];
        if (theBits != 0) {
          if (y < top) top = y;
          if (y > bottom) bottom = y;
          int this32 = x32 << 5;
          // Finds the lowest set bit by shifting it up to bit 31. For theBits 0b1000, bits 0 to 2
          // shift to zero and the loop stops at bit 3, giving x = this32 + 3. The loop ends
          // because theBits is non-zero.
          if (this32 < left) {
            int bit = 0;
            while ((theBits << (31 - bit)) == 0) bit++;
            if ((bit + this32) < left) left = bit + this32;
          }
          // Finds the highest set bit by unsigned right shift, counting down from 31. The test
          // skips words that cannot move the right bound.
          if ((this32 + 31) > right) {
            int bit = 31;
            while ((theBits >>> bit) == 0) bit--;
            if ((bit + this32) > right) right = bit + this32;
          }
        }
      }
    }
    int[] enclosingRectangle = (right >= left && bottom >= top) ?
        new int[]{left, top, right - left + 1, bottom - top + 1} : null;

    if (enclosingRectangle == null) {
      throw MapException.NOT_FOUND;
    }
    int rectLeft = enclosingRectangle[0];
    int rectTop = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits
    int rowWords = (30 + 31) / 32;
    // rowWords is 1 because a 30-column row fits in one int, so matrixBytes holds one int per grid
    // row.
    int[] matrixBytes = new int[rowWords * 33];

    for (int y = 0; y < 33; y++) {
      int offset = y * rowWords;
      // Samples the vertical centre of grid row y. For height 66 and y 0, (0 + 33) / 33 = 1, so
      // pixel row rectTop + 1 is read.
      int iy = (y * height + (height / 2)) / 33 + rectTop;

      for (int x = 0; x < 30; x++) {
        // Odd rows of the hexagonal grid are shifted by half a module
        int ix = (x * width + width / 2 + (y & 0x01) * width / 2) / 30 + rectLeft;

        // The odd-row offset is ((y & 1) * width) / 2. For width 60 and x 0, even rows sample
        // column rectLeft + 1 and odd rows sample rectLeft + 2.
        if (bits.get(ix, iy)) {
          matrixBytes[x / 32 + offset] |= 1 << (x & 0x1f);
        }
      }
    }

    // Holds 144 codewords of six bits each. The layout table gives each module a bit position pos,
    // which lands in codeword pos / 6, most significant bit first.
    byte[] codewords = new byte[144];

    // Map each set module to its bit in the codewords
    for (int y = 0; y < 33; y++) {
      int offset = y * rowWords;
      int[] rws = CharacterLayout.matrix[y];
      for(int x = 0; x< 30; x++){
        int pos = rws[x];
        // Negative table entries mark modules that carry no codeword bit.
        if (pos >= 0) {
          boolean bit = ((matrixBytes[x / 32 + offset] >>> (x & 0x1f)) & 1) != 0;
          if (bit) {
            // For pos 13 this sets bit 5 - 1 = 4 of codeword 2, adding 16.
            codewords[pos / 6] |= (byte) (1 << (5 - (pos % 6)));
          }
        }

      }
    }

    // The primary message is corrected first because the mode is read from the low four bits of
    // codeword 0 right after.
    decoder.correct(codewords, 0, 10, 10, 0);

    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // The secondary message starts at codeword 20. Modes 2 to 4 use an 84 / 40 split and mode
        // 5 a 68 / 56 split; each correction runs twice, with last argument 1 and then 2.
        decoder.correct(codewords, 20, 84, 40, 1);
        decoder.correct(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        decoder.correct(codewords, 20, 68, 56, 1);
        decoder.correct(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        // Any other mode value, for example 0 or 6, is rejected with DecodeException2.
        throw DecodeException2.create();
    }

    // datawords skips codewords 10 to 19. It holds the first ten codewords and then the secondary
    // codewords from 20 onward, so its size is 94 = 10 + 84 or 78 = 10 + 68.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder result = new StringBuilder(144);

    String postCode;
    String country;
    String service;
    switch (mode) {
      case 2:
      case 3:

        if(mode == 2){
          byte[] postcode = new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29,
              30, 19, 20, 21, 22, 23, 24, 13, 14,
              15, 16, 17, 18, 7, 8, 9, 10, 11,
              12, 1, 2};
          // A mode 2 postcode is numeric and is left-padded with zeros to the length read next.
          // For example, length 5 and value 123 give "00123". That length must be between 0 and 10
          // for the substring to work.
          int pcInt = NavigationUi.readNumber(datawords, postcode);
          int postLngth = NavigationUi.readNumber(datawords, new byte[]{39, 40, 41, 42, 31, 32});
          String format = "0000000000".substring(0, postLngth);
          DecimalFormat dm = new DecimalFormat(format);
          postCode= dm.format(pcInt);
        }
        else{
           // A mode 3 postcode has six characters, each an index into NavigationUi.CHAR_SET[0].
           postCode = String.valueOf(new char[]{
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                  NavigationUi.CHAR_SET[0].charAt(NavigationUi.readNumber(datawords, new byte[]{9, 10, 11, 12, 1, 2}))
          });
        }

        // Country and service are zero-padded to three digits, so 5 becomes "005".
        NumberFormat decimalFormat = new DecimalFormat("000");
        country = (decimalFormat.format(NavigationUi.readNumber(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37,38})));
        service = (decimalFormat.format(NavigationUi.readNumber(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52})));

        int st = 10;
        int en = 84;

        result.append(NavigationUi.readText(datawords, st, en));
        // If the text opens with the seven-character header "[)>", RS, "01", GS, the carrier
        // fields go in at index 9, after the header and the two characters that follow it.
        // Otherwise they go first. Each field ends with GS.
        if (result.toString().startsWith("[)>\u001E01\u001D")) {
          result.insert(9, postCode + '\u001D' + country + '\u001D'
                  + service + '\u001D');
        } else {
          result.insert(0, postCode + '\u001D' + country + '\u001D'
                  + service + '\u001D');
        }

        break;
      case 4:
        // Text reading starts at dataword 1, after the dataword that holds the mode.
        st = 1;
        en = 93;
        result.append(NavigationUi.readText(datawords, st, en));
        break;
      case 5:
        st = 1;
        en = 77;
        result.append(NavigationUi.readText(datawords, st, en));
        break;
      default:
        break;
    }

    String text = result.toString();

    // The mode digit, such as "4", is reported as the error correction level metadata.
    String ecLevel = String.valueOf(mode);

    DecodeResult decoderResult =
        new DecodeResult(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);

    if (ecLevel != null) {
      decoderResult.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return decoderResult;
  }

  /**
   * No per-call state is kept, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
