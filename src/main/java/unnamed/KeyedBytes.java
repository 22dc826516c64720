/*
 * Pairs a key string with a byte array, comparing and hashing by key and array content rather than
 * by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes extends KeyedEntry {
    public final byte[] data;

    public KeyedBytes(String str, byte[] bArr) {
        super(str);
        // Stores the caller's array itself, so changing its bytes later changes the results of
        // equals and hashCode.
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && KeyedBytes.class == obj.getClass()) {
                KeyedBytes other = (KeyedBytes) obj;
                if (this.key.equals(other.key) && Arrays.equals(this.data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + HashUtils.combine(527, this.key, 31);
    }
}
