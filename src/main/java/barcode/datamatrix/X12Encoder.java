/*
 * Reads characters from the shared EncoderContext and turns each into one value from a table of
 * 40: CR, '*', '>', space, digits and uppercase letters. Values collect in a buffer, and each time
 * the buffer holds a multiple of three values it is passed to h. Encoding stops early with
 * encodation 0 when um.d0_2.m0 on the rest of the message does not return 3. g then settles the
 * end: it refreshes the symbol info, rewinds position over buffered values and may write 0xFE.
 */
package barcode.datamatrix;

public final class X12Encoder extends m1.c_2 {
    @Override
    public final int d() {
        return 3;
    }

    @Override
    public final void g(EncoderContext encoderContext, StringBuilder sb) {
        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
        // Free codewords, computed as symbolInfo.b minus the codewords written so far.
        int codewordCount = encoderContext.symbolInfo.b - encoderContext.getCodewordCount();
        // Each buffered value came from one character, so rewinding by sb.length() hands those
        // characters back to be read again.
        encoderContext.position -= sb.length();
        // 0xFE is skipped only when remaining characters and free codewords are equal and at most
        // 1, as with 1 and 1 or 0 and 0; two remaining characters always write it.
        if ((encoderContext.message.length() - encoderContext.skipAtEnd) - encoderContext.position > 1 || codewordCount > 1 || (encoderContext.message.length() - encoderContext.skipAtEnd) - encoderContext.position != codewordCount) {
            encoderContext.writeChar('\u00fe');
        }
        // Sets encodation to 0 only if none was recorded, keeping any value set earlier in b.
        if (encoderContext.encodation < 0) {
            encoderContext.encodation = 0;
        }
    }

    @Override
    public final void b(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        while (encoderContext.hasMoreChars()) {
            char currentChar = encoderContext.getCurrentChar();
            // Position moves past the character before it is converted, so the rewind in g counts
            // only characters whose values are still buffered.
            encoderContext.position++;
            c(currentChar, sb);
            // A remainder of one or two values stays in sb for g to handle.
            if (sb.length() % 3 == 0) {
                m1.c_2.h(encoderContext, sb);
                if (!(um.d0_2.m0(encoderContext.message, encoderContext.position, 3) == 3)) {
                    encoderContext.encodation = 0;
                    break;
                }
            } else {
                continue;
            }
        }
        // Also runs after the early break, so any buffered values are always rewound.
        g(encoderContext, sb);
    }

    @Override
    public final int c(char c, StringBuilder sb) {
        char c2;
        // Each supported character yields exactly one value; for example, 'B' gives 15, '7' gives
        // 11 and CR gives 0.
        if (c == ' ') {
            c2 = 3;
        } else if (c == '*') {
            c2 = 1;
        } else if (c == '>') {
            c2 = 2;
        } else if (c == '\r') {
            c2 = 0;
        } else if (c >= '0' && c <= '9') {
            c2 = (char) (c - '0' + 4);
        } else if (c >= 'A' && c <= 'Z') {
            c2 = (char) (c - 'A' + 14);
        } else {
            um.d0_2.e0(c);
            throw null;
        }
        sb.append(c2);
        return 1;
    }
}
