/*
 * Input callback for PIN fields, where kind decides how each value updates two shared MutableState
 * holders and when sink fires. Kind 0 mirrors typed text, while kind 1 and the default run
 * enter-then-confirm, passing the PIN on only when two consecutive entries match.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zenveria.app.global.R;

import kotlin.Unit;

public final class PinEntryWatcher implements Callback2 {
    public final byte kind;
    public final MutableState confirmRef;
    public final Callback2 sink;
    public final MutableState pinRef;

    public PinEntryWatcher(Callback2 sink, MutableState pinRef, MutableState confirmRef, byte b) {
        this.kind = b;
        this.sink = sink;
        this.pinRef = pinRef;
        this.confirmRef = confirmRef;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextFieldValue value = (TextFieldValue) obj;
                this.pinRef.setValue(value);
                // The comparison uses the stored text before it is overwritten, so sink is called
                // only when z is true and after confirmRef already holds the new text.
                boolean z = !ku3.H((String) this.confirmRef.getValue(), value.getText());
                this.confirmRef.setValue(value.getText());
                if (z) {
                    this.sink.invoke(value.getText());
                }
                return Unit.INSTANCE;
            case 1:
                String pin = (String) obj;
                String str = (String) this.pinRef.getValue();
                // A null stored PIN marks the first entry; a mismatch on the second entry clears
                // it so the next entry starts over, and TRUE in confirmRef marks that mismatch.
                if (str == null) {
                    this.pinRef.setValue(pin);
                    this.confirmRef.setValue(Boolean.FALSE);
                } else if (str.equals(pin)) {
                    this.sink.invoke(pin);
                } else {
                    this.pinRef.setValue(null);
                    this.confirmRef.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                String pin2 = (String) obj;
                // Same two-step flow as kind 1, but confirmRef holds null after a first entry and
                // the vault_pin_mismatch string id after a mismatch.
                if (((String) this.pinRef.getValue()) == null) {
                    this.pinRef.setValue(pin2);
                    this.confirmRef.setValue(null);
                } else if (pin2.equals((String) this.pinRef.getValue())) {
                    this.sink.invoke(pin2);
                } else {
                    this.pinRef.setValue(null);
                    this.confirmRef.setValue(Integer.valueOf(R.string.vault_pin_mismatch));
                }
                return Unit.INSTANCE;
        }
    }
}
