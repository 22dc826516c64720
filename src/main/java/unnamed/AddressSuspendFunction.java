package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One class carries three suspend bodies chosen by kind. Kinds 0 and 2 pass input on unchanged.
 * Kind 1 trims input first and may choose a different flow. They are the AI page's text rows' save
 * blocks (AiSettingsBuilder: 0 the model, 1 the base URL, 2 the API key).
 */
public final class AddressSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;
    public final byte kind;
    public final AiSettingsBuilder client;
    public final AiProviderType store;

    public AddressSuspendFunction(AiSettingsBuilder client, AiProviderType store, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.client = client;
        this.store = store;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // All three branches do the same thing: copy this function with the string as input, then
        // run the copy with q28.a.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = (String) a;
        Continuation continuation = (Continuation) b;
        switch (kind) {
            case 0:
                return ((AddressSuspendFunction) this.create(str, continuation)).invokeSuspend(unit);
            case 1:
                return ((AddressSuspendFunction) this.create(str, continuation)).invokeSuspend(unit);
            default:
                return ((AddressSuspendFunction) this.create(str, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance with the same kind, so input is never shared between
        // runs.
        byte kind = this.kind;
        AiProviderType store = this.store;
        AiSettingsBuilder client = this.client;
        switch (kind) {
            case 0:
                AddressSuspendFunction copy = new AddressSuspendFunction(client, store, continuation, (byte) 0);
                copy.input = obj;
                return copy;
            case 1:
                AddressSuspendFunction copy1 = new AddressSuspendFunction(client, store, continuation, (byte) 1);
                copy1.input = obj;
                return copy1;
            default:
                AddressSuspendFunction copy2 = new AddressSuspendFunction(client, store, continuation, (byte) 2);
                copy2.input = obj;
                return copy2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                String input = (String) this.input;
                ResultKt.throwOnFailure(obj);
                return new SingleFlow(new TrimmedPathTask(this.client, this.store, input, null, (byte) 0));
            case 1:
                String input2 = (String) this.input;
                ResultKt.throwOnFailure(obj);
                // Only kind 1 trims, so kinds 0 and 2 may pass surrounding whitespace through to
                // TrimmedPathTask.
                String trimmed = StringsKt.trim((CharSequence) input2).toString();
                // Empty input and https addresses go on; anything else takes the other flow.
                if (trimmed.length() == 0 || StringsKt.startsWith(trimmed, "https://", false)) {
                    return new SingleFlow(new TrimmedPathTask(this.client, this.store, trimmed, null, (byte) 1));
                }
                // Other text ignores both store and the input, building BaseUrlError from client
                // alone.
                return new CallbackWrapper(new BaseUrlError(this.client, null, (byte) 0));
            default:
                String input3 = (String) this.input;
                ResultKt.throwOnFailure(obj);
                return new SingleFlow(new TrimmedPathTask(this.client, this.store, input3, null, (byte) 2));
        }
    }
}
