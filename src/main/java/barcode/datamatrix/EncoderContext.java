/*
 * Holds the state of one encoding run: the message as Latin-1 characters, the read position, the
 * codewords written so far and the symbol info chosen for them. Encoders advance position, append
 * through writeChar and call updateSymbolInfo with the growing codeword count. hasMoreChars treats
 * the last skipAtEnd characters as not to be read.
 */
package barcode.datamatrix;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final String message;
    public SymbolShape shape;
    public ag.f_2 maxSize;
    public ag.f_2 minSize;
    public final StringBuilder codewords;
    public int position;
    public int encodation;
    public og.f_2 symbolInfo;
    public int skipAtEnd;

    public final void updateSymbolInfo(int i) {
        // Symbol info is looked up again only when none exists or the count exceeds its b field,
        // using the current shape and size bounds; a repeat call with the same or a smaller count
        // keeps the current choice.
        if (this.symbolInfo == null || i > this.symbolInfo.b) {
            this.symbolInfo = og.f_2.f(i, this.shape, this.minSize, this.maxSize);
        }
    }

    public EncoderContext(String str) {
        // ISO-8859-1 encoding turns unmappable characters into '?', so a '?' byte whose source
        // character is not '?' shows the input held a character outside Latin-1.
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Masks the byte to 0 to 255, so bytes above 127, which are negative in Java, become
            // the matching Latin-1 character.
            char c = (char) (b & 255);
            if (c == '?' && str.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.shape = SymbolShape.FORCE_NONE;
        this.codewords = new StringBuilder(str.length());
        // -1 means no encodation has been recorded yet; X12Encoder sets it to 0 only while it is
        // still negative.
        this.encodation = -1;
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMoreChars() {
        // For example, a message length of 10, skipAtEnd of 2 and position of 8 give false.
        return this.position < this.message.length() - this.skipAtEnd;
    }

    public final void writeChar(char c) {
        this.codewords.append(c);
    }
}
