/*
 * One callback class with two behaviours chosen by variant. Variant 0 turns an Action into a
 * magnifier modifier. Any other variant rounds an offset to whole pixels and stores it in the
 * shared state. The modifier from variant 0 carries a variant-1 copy of this object, so both share
 * density and state.
 */
package unnamed;

import android.os.Build;

public final class MagnifierLambda implements Callback2 {
    public final byte variant;
    public final PixelDensity density;
    public final MutableState2 state;

    public MagnifierLambda(PixelDensity density, MutableState2 state, byte b) {
        this.variant = b;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.variant) {
            case 0:
                Action port = (Action) p;
                PointerTask drawingTask = new PointerTask(port, (byte) 10);
                MagnifierLambda cb = new MagnifierLambda(this.density, this.state, (byte) 1);
                Object modifier1;
                if (MagnifierSupport.isSupported()) {
                    // SDK 28 gets its own magnifier implementation, and later levels use the
                    // platform one.
                    boolean sdkVersion28 = Build.VERSION.SDK_INT == 28;
                    ViewTransitionHandler style = sdkVersion28 ? Api28Magnifiers.INSTANCE : PlatformMagnifiers.INSTANCE;
                    boolean magnifierStyleSupported = MagnifierSupport.isSupported();
                    if (magnifierStyleSupported) {
                        modifier1 = new MagnifierModifier(drawingTask, cb, style);
                    } else {
                        modifier1 = ColorPalette.DEFAULT;
                    }
                } else {
                    // If throwUnsupported returns, the callback yields null.
                    Kinds.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                    modifier1 = null;
                }
                return modifier1;
            default:
                OffsetHolder offset = (OffsetHolder) p;
                PixelDensity localDensity = this.density;
                long sourceCenter = offset.packedValue;
                int xInt = localDensity.roundToPx(OffsetHolder.getX(sourceCenter));
                long packedValue = localDensity.roundToPx(OffsetHolder.getY(sourceCenter));
                // x is placed in the high 32 bits and y in the low 32. The mask matters because a
                // negative y widens with its sign bits set, which would overwrite x. Example: x 3,
                // y 5 packs to (3 << 32) | 5.
                this.state.setValue(new PackedOffset((packedValue & 4294967295L) | ((long) xInt << 32)));
                return UnitResult.INSTANCE;
        }
    }
}
