/*
 * Converts one character into values appended to a buffer and returns how many it added. Space,
 * digits and lowercase letters take one value. Control characters, punctuation and uppercase
 * letters take a shift value (0, 1 or 2) followed by an index. Characters above 127 add a
 * two-value prefix and then encode their low half recursively.
 */
package barcode.datamatrix;

public final class C40Encoder extends m1.c_2 {
    @Override
    public final int d() {
        return 2;
    }

    @Override
    public final int c(char c, StringBuilder sb) {
        // One-value set: space is 3, digits are 4 to 13 and lowercase letters are 14 to 39; for
        // example, 'c' gives 16.
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 'a' + 14));
            return 1;
        }
        // Characters below space use shift 0 followed by their own value; tab (9), for example,
        // gives 0, 9.
        if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        // Shift 1 packs three punctuation ranges into one run: '!' to '/' as 0 to 14, ':' to '@'
        // as 15 to 21, and '[' to '_' as 22 to 26. For example, '?' gives 1, 20.
        if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - ':' + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - '[' + 22));
            return 2;
        }
        // Shift 2 takes '`' as 0, uppercase letters as 1 to 26 and '{' through 127 as 27 to 31;
        // for example, 'B' gives 2, 2.
        if (c == '`') {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) 2);
            sb.append((char) (c - 'A' + 1));
            return 2;
        }
        if (c >= '{' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '{' + 27));
            return 2;
        }
        // Upper shift, then encode the low half of the character
        sb.append((char) 1);
        sb.append((char) 30);
        return c((char) (c - 128), sb) + 2;
    }
}
