/*
 * Reacts to the end of an asynchronous font load for one of two targets, chosen by kind. For a
 * Chip, a retrieved font makes the chip set its text again, lay out and redraw. For a
 * TextMeasureHelper, a failure and most successes set its textSizeDirty flag and call its current
 * TextSizeListener, if there is one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/** Font callback; {@code kind} 0 refreshes a {@link Chip}, any other value notifies a {@link TextMeasureHelper}. */
public final class FontLoadCallback extends FontCallback {
    public final byte kind;
    public final Object target;

    public FontLoadCallback(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    private void onFailureIgnored(int reason) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                // A failed load does nothing for a Chip target.
                return;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.textSizeDirty = true;
                // The reference may yield null; then only the dirty flag is set and no listener is
                // called.
                TextSizeListener listener = (TextSizeListener) helper.delegateReference.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContent chipContent = chip.m0;
                // The text comes from the chip content when it uses its own text, and from the
                // chip otherwise. Setting it again, followed by requestLayout and invalidate,
                // makes the chip measure and draw again after the font arrives.
                CharSequence charSequence = chipContent.usesOwnText ? chipContent.text : chip.getText();
                chip.setText(charSequence);
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When the flag is true the helper is left untouched: it gets no dirty mark and no
                // listener call.
                if (z) {
                    return;
                }
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.textSizeDirty = true;
                TextSizeListener listener = (TextSizeListener) helper.delegateReference.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}
