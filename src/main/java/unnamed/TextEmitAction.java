package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Kind selects what is read from ref and handed to sink; every branch returns Unit. Kind 2 is the
 * user-script address dialog's confirm (UserScriptComponents.ScriptTabs). Library names are in
 * place (q28.a = Unit.INSTANCE, MutableState2 = MutableState, Callback2 = Function1,
 * ScriptTemplates.normalize = StringsKt.trim).
 */
public final class TextEmitAction implements Action {
    public final byte kind;
    public final MutableState ref;
    public final Function1 sink;

    public TextEmitAction(Function1 sink, MutableState mutableState, byte b) {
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
                return Unit.INSTANCE;
            case 1:
                this.sink.invoke((String) this.ref.getValue());
                return Unit.INSTANCE;
            case 2:
                this.sink.invoke(StringsKt.trim((CharSequence) (String) this.ref.getValue()).toString());
                return Unit.INSTANCE;
            case 3:
                this.sink.invoke((String) this.ref.getValue());
                // The sink gets the text before ref is cleared; swapping these two lines would
                // emit "" instead.
                this.ref.setValue("");
                return Unit.INSTANCE;
            case 4:
                // The stored Boolean is flipped first, so sink receives the new value; a null in
                // ref throws here.
                this.ref.setValue(Boolean.valueOf(!((Boolean) this.ref.getValue()).booleanValue()));
                this.sink.invoke((Boolean) this.ref.getValue());
                return Unit.INSTANCE;
            // Any kind outside 0–4 resets ref to false and emits an empty string.
            default:
                this.ref.setValue(Boolean.FALSE);
                this.sink.invoke("");
                return Unit.INSTANCE;
        }
    }
}
