package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

/**
 * Kind selects what is read from ref and handed to sink; every branch returns q28.a.
 */
public final class TextEmitAction implements Action {
    public final byte kind;
    public final MutableState2 ref;
    public final Callback2 sink;

    public TextEmitAction(Callback2 sink, MutableState2 mutableState, byte b) {
        this.kind = b;
        this.sink = sink;
        this.ref = mutableState;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = RecoveryActivity.DEFAULT_PAGE;
                char[] charArray = ((String) this.ref.getValue()).toCharArray();
                this.sink.invoke(charArray);
                return q28.a;
            case 1:
                this.sink.invoke((String) this.ref.getValue());
                return q28.a;
            case 2:
                this.sink.invoke(ScriptTemplates.normalize((String) this.ref.getValue()).toString());
                return q28.a;
            case 3:
                this.sink.invoke((String) this.ref.getValue());
                // The sink gets the text before ref is cleared; swapping these two lines would
                // emit "" instead.
                this.ref.setValue("");
                return q28.a;
            case 4:
                // The stored Boolean is flipped first, so sink receives the new value; a null in
                // ref throws here.
                this.ref.setValue(Boolean.valueOf(!((Boolean) this.ref.getValue()).booleanValue()));
                this.sink.invoke((Boolean) this.ref.getValue());
                return q28.a;
            // Any kind outside 0–4 resets ref to false and emits an empty string.
            default:
                this.ref.setValue(Boolean.FALSE);
                this.sink.invoke("");
                return q28.a;
        }
    }
}
