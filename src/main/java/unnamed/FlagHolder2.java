/*
 * Holds one boolean flag that serves both the flag-source check and the enabled check. The byte
 * kind records which constructor built it. Kind 0 is a plain flag, which includes the shared true
 * and false constants, and only kind 0 prints a fragmentation description. Kind 2 derives the flag
 * by parsing the first bytes of a header under an AVC config. Kind 3 sets the flag from whether a
 * surface-order quirk is registered. Kind 5 only builds helpers, so its flag stays false.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.nio.ByteBuffer;

public final class FlagHolder2 implements FlagSource, Enableable {
    public final byte kind;
    public boolean flag;
    public static final FlagHolder2 TRUE_INSTANCE = new FlagHolder2((byte) 0, true);
    public static final FlagHolder2 FALSE_INSTANCE = new FlagHolder2((byte) 0, false);

    public FlagHolder2(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public FlagHolder2(AvcConfig avcConfig, ParseInput parseInput) throws UnsupportedHeaderException {
        this.kind = (byte) 2;
        boolean z;
        int i = parseInput.type;
        ByteBuffer byteBuffer = parseInput.buffer;
        // Only parse input types 6 and 3 are accepted.
        Checks.check(i == 6 || i == 3);
        // At most four bytes are copied, read through a read-only view so the source buffer's
        // position does not move. A shorter buffer gives a shorter reader.
        int iMin = Math.min(4, byteBuffer.remaining());
        byte[] bArr = new byte[iMin];
        byteBuffer.asReadOnlyBuffer().get(bArr);
        BitReader bitReader = new BitReader(iMin, bArr);
        if (avcConfig.forbidA) {
            throw new UnsupportedHeaderException();
        }
        // A set first bit ends the parse with the flag false.
        if (bitReader.readBit()) {
            this.flag = false;
            return;
        }
        int bits = bitReader.readBits(2);
        boolean bit = bitReader.readBit();
        if (avcConfig.forbidB) {
            throw new UnsupportedHeaderException();
        }
        // A clear bit here ends the parse with the flag true.
        if (!bit) {
            this.flag = true;
            return;
        }
        // For a 2-bit value of 0 or 3, the extra bit is not read and z counts as true.
        if (bits != 3 && bits != 0) {
            z = bitReader.readBit();
        } else {
            z = true;
        }
        bitReader.skipBit();
        // Each config check throws UnsupportedHeaderException when the config does not allow the
        // field reached here.
        if (!avcConfig.requireD) {
            throw new UnsupportedHeaderException();
        }
        if (bitReader.readBit()) {
            if (!avcConfig.requireE) {
                throw new UnsupportedHeaderException();
            }
            bitReader.skipBit();
        }
        if (avcConfig.forbidC) {
            throw new UnsupportedHeaderException();
        }
        if (bits != 3) {
            bitReader.skipBit();
        }
        bitReader.skipBits(avcConfig.skipCount);
        if (bits != 2 && bits != 0 && !z) {
            bitReader.skipBits(3);
        }
        // Worked example: a 2-bit value of 3 or 0 gives 255, so the flag is true without another
        // read. For a value of 1 or 2, the flag is true only when the next eight bits are not all
        // zero.
        this.flag = (bits != 3 && bits != 0 ? bitReader.readBits(8) : 255) != 0;
    }

    @Override
    public boolean isFlagged(StreamInfo streamInfo) {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        if (this.flag == flag) {
            return;
        }
        this.flag = flag;
    }

    @Override
    public boolean isEnabled() {
        return this.flag;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // The expected value printed is the opposite of the stored flag.
                return StringConcatKt.appendBoolean(new StringBuilder("IncorrectFragmentation{expected="), "}", !this.flag);
            default:
                return super.toString();
        }
    }

    public FlagHolder2() {
        this.kind = (byte) 3;
        // The flag is true exactly when the quirk registry returns an entry for this quirk.
        this.flag = QuirkRegistry.INSTANCE.get(SurfaceOrderQuirk.class) != null;
    }

    public FlagHolder2(Context context, Looper looper) {
        this.kind = (byte) 5;
        new ContextHolder(context.getApplicationContext(), (byte) 29);
        new LoadingController(new Handler(looper, null));
        new LoadingController(new Handler(Looper.getMainLooper(), null));
    }
}
