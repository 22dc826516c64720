/*
 * Encodes bytes as two hex digits each, using a 16-character alphabet. The constructor fills a
 * 512-entry lookup table once, so appendHex needs only two array reads per byte.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends BaseEncoder {
    // First 256 entries hold the high-nibble digit of each byte, the next 256 the low-nibble digit
    public final char[] hexChars = new char[512];

    public HexEncoder(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] digits = alphabet.chars;
        int i = 0;
        // Each nibble indexes the alphabet directly, so exactly 16 digits are required.
        Checks.checkArgument(digits.length == 16);
        while (i < 256) {
            this.hexChars[i] = digits[i >>> 4];
            this.hexChars[i | 256] = digits[i & 15];
            i++;
        }
    }

    @Override
    public final void appendHex(StringBuilder sb, byte[] bytes, int count) throws IOException {
        int length = bytes.length;
        // count is checked against the array length before the loop, and only the first count
        // bytes are written.
        Checks.checkPositionIndexes(0, count, length);
        for (int i = 0; i < count; i++) {
            // Masking maps signed bytes to 0..255. For example, byte -1 becomes 255, which reads
            // hexChars[255] (alphabet digit 15) and then hexChars[511] (digit 15 again).
            int value = bytes[i] & 255;
            ((Appendable) sb).append(this.hexChars[value]);
            ((Appendable) sb).append(this.hexChars[value | 256]);
        }
    }
}
