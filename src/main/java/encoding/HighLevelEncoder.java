/*
 * Turns message content into code word values, stored as chars in a caller's StringBuilder, using
 * three separate encoders for text, raw bytes and digits. Text moves through four submodes (0
 * upper, 1 lower, 2 mixed, 3 punctuation) and looks characters up in inverse tables built once
 * when the class loads. The caller passes the returned submode into the next call. Bytes and
 * digits are packed into base-900 values.
 */
package encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * High level encoder for writing characters in barcodes.
 */
public final class HighLevelEncoder {

  /**
   * The position of each character in these lists becomes its submode value, and the static block
   * inverts the lists into the 128-entry index tables.
   */
  public static final byte[] textMixedChars = {};

  public static final byte[] punctChars = {};

  /**
   * Indexed by ASCII code, each entry holds a character's position in the list above, or -1 if it
   * is absent; a char of 128 or more indexes past the end and throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final byte[] textMixedIndex = new byte[128];
  public static final byte[] punctIndex = new byte[128];

  public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

  static {
    // Construct inverse lookups
    Arrays.fill(textMixedIndex, (byte) -1);
    for (int i = 0; i < textMixedChars.length; i++) {
      int index = textMixedChars[i];
      if (index > 0) {
        textMixedIndex[index] = (byte) i;
      }
    }
    Arrays.fill(punctIndex, (byte) -1);
    for (int i = 0; i < punctChars.length; i++) {
      int index = punctChars[i];
      if (index > 0) {
        punctIndex[index] = (byte) i;
      }
    }
  }

  /**
   * Space counts as both lower and upper, so submodes 0 and 1 both encode it as 26 without
   * switching.
   */
  public static boolean isLowerAlpha(char c) {
    return (c == ' ' || c >= 'a' && c <= 'z');
  }

  public static boolean isUpperAlpha(char c) {
    return c == ' ' || (c >= 'A' && c <= 'Z');
  }

  /**
   * Encodes text through its sub-modes and returns the sub-mode in effect at the end.
   */
  public static int encodeText(CharSequence msg, int startpos, int count,
                               StringBuilder sb,
                               final int initialSubmode) {
    StringBuilder tmp = new StringBuilder(count);
    int submode = initialSubmode;
    int idx = 0;
    // One character is read before count is checked, so count must be at least 1. Each continue
    // leaves idx unchanged, so the same character is handled again under the new submode.
    while (true) {
      char ch = msg.charAt(startpos + idx);
      switch (submode) {
        case 0:
          if (isUpperAlpha(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26);
            } else {
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isLowerAlpha(ch)) {
              submode = 1;
              tmp.append((char) 27);
              continue;
            }
            if (textMixedIndex[ch] != -1) {
              submode = 2;
              tmp.append((char) 28);
              continue;
            } else {
              tmp.append((char) 29);
              tmp.append((char) (punctIndex[ch]));
            }
          }
          break;
        case 1:
          if (isLowerAlpha(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26);
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            // An upper letter inside submode 1 is a one-character shift: 27 and then the letter's
            // value, with submode staying at 1.
            if (isUpperAlpha(ch)) {
              tmp.append((char) 27);
              tmp.append((char) (ch - 65));
            } else {
              if (textMixedIndex[ch] != -1) {
                submode = 2;
                tmp.append((char) 28);
                continue;
              } else {
                tmp.append((char) 29);
                tmp.append((char) (punctIndex[ch]));
              }
            }
          }
          break;
        case 2:
          if (textMixedIndex[ch] != -1) {
            tmp.append((char) (textMixedIndex[ch]));
          } else {
            if (isUpperAlpha(ch)) {
              tmp.append((char) 28);
              submode = 0;
              continue;
            } else {
              if (isLowerAlpha(ch)) {
                tmp.append((char) 27);
                submode = 1;
                continue;
              } else {
                // Latch to punctuation (25, submode 3) only when the next character is also
                // punctuation; a single one gets the one-shot 29 shift instead.
                if (startpos + idx + 1 < count) {
                  char next = msg.charAt(startpos + idx + 1);
                  if (punctIndex[next] != -1) {
                    submode = 3;
                    tmp.append((char) 25);
                    continue;
                  }
                }
                tmp.append((char) 29);
                tmp.append((char) (punctIndex[ch]));
              }
            }
          }
          break;
        default:
          if (punctIndex[ch] != -1) {
            tmp.append((char) (punctIndex[ch]));
          } else {
            // Any non-punctuation character drops back to submode 0 and is retried there.
            submode = 0;
            tmp.append((char) 29);
            continue;
          }
      }
      idx++;
      if (idx >= count) {
        break;
      }
    }
    // Combine pairs of values into single code words
    char h = 0;
    int len = tmp.length();
    // Each pair of values in 0..29 becomes one value, first*30+second; for example, 7 and 4 give
    // 214.
    for (int i = 0; i < len; i++) {
      boolean odd = (i % 2) != 0;
      if (odd) {
        h = (char) ((h * 30) + tmp.charAt(i));
        sb.append(h);
      } else {
        h = tmp.charAt(i);
      }
    }
    // An odd count leaves the last value unpaired, so it is padded with 29: a lone 5 becomes 179.
    if ((len % 2) != 0) {
      sb.append((char) ((h * 30) + 29));
    }
    return submode;
  }

  /**
   * Encodes bytes in groups of six as five base-900 values, the rest one value per byte.
   */
  public static void encodeBytes(byte[] msg,
                                 int count,
                                 int mode,
                                 StringBuilder sb) {
    int idx = 0;
    // Leading mode code
    if (count == 1 && mode == 0) {
      // The leading value is 913 for a single byte when mode is 0, 924 when the length is a
      // multiple of 6, and 901 otherwise; 8 bytes give 901.
      sb.append((char) 913);
    } else if (count % 6 == 0) {
      sb.append((char) 924);
    } else {
      sb.append((char) 901);
    }

    if (count >= 6) {
      char[] chars = new char[5];
      while ((count - idx) >= 6) {
        // Six bytes form a 48-bit value, which is below 900^5, so five base-900 digits always hold
        // it.
        long t = 0;
        for (int i = 0; i < 6; i++) {
          t <<= 8;
          t += msg[idx + i] & 0xff;
        }
        for (int i = 0; i < 5; i++) {
          chars[i] = (char) (t % 900);
          t /= 900;
        }
        // The digits were computed least significant first, so they are written in reverse.
        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }
        idx += 6;
      }
    }
    // Leftover bytes, fewer than six, are written as one value per byte; 8 bytes give five packed
    // values and then two raw ones.
    for (int i = idx; i < count; i++) {
      int ch = msg[i] & 0xff;
      sb.append((char) ch);
    }
  }

  /**
   * Encodes digits in groups of up to 44 as base-900 values.
   */
  public static void encodeNumeric(int startPos, int count,
                                   String msg,
                                   StringBuilder sb) {
    StringBuilder tmp = new StringBuilder(count / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900);
    BigInteger zero = BigInteger.valueOf(0);
    int i = 0;
    while (i < count) {
      tmp.setLength(0);
      int len = Math.min(44, count - i);
      // The leading 1 keeps leading zeros: "007" becomes 1007, which gives values 1 and 107.
      // Non-digit characters make BigInteger throw NumberFormatException.
      BigInteger bigint = new BigInteger("1" +
          msg.substring(startPos + i, startPos + i + len));
      do {
        tmp.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(zero));
      for (int j = tmp.length() - 1; j >= 0; j--) {
        sb.append(tmp.charAt(j));
      }
      i += len;
    }
  }

}
