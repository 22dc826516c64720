package unnamed;

/**
 * One class carries three suspend bodies chosen by kind. Kinds 0 and 2 pass input on unchanged.
 * Kind 1 trims input first and may choose a different flow.
 */
public final class AddressSuspendFunction extends o97 implements i43 {

    public Object input;
    public final byte kind;
    public final AiSettingsBuilder client;
    public final AddressStore store;

    public AddressSuspendFunction(AiSettingsBuilder client, AddressStore store, il1 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.client = client;
        this.store = store;
    }

    @Override
    public final Object n(Object a, Object b) {
        // All three branches do the same thing: copy this function with the string as input, then
        // run the copy with q28.a.
        byte kind = this.kind;
        q28 unit = q28.a;
        String str = (String) a;
        il1 continuation = (il1) b;
        switch (kind) {
            case 0:
                return ((AddressSuspendFunction) this.create(continuation, str)).invokeSuspend(unit);
            case 1:
                return ((AddressSuspendFunction) this.create(continuation, str)).invokeSuspend(unit);
            default:
                return ((AddressSuspendFunction) this.create(continuation, str)).invokeSuspend(unit);
        }
    }

    @Override
    public final il1 create(il1 continuation, Object obj) {
        // Each call builds a new instance with the same kind, so input is never shared between
        // runs.
        byte kind = this.kind;
        AddressStore store = this.store;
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
                vw2.a0(obj);
                return new SingleFlow(new TrimmedPathTask(this.client, this.store, input, null, (byte) 0));
            case 1:
                String input2 = (String) this.input;
                vw2.a0(obj);
                // Only kind 1 trims, so kinds 0 and 2 may pass surrounding whitespace through to
                // TrimmedPathTask.
                String trimmed = ScriptTemplates.trimmed(input2).toString();
                // Empty input and https addresses go on; anything else takes the other flow.
                if (trimmed.length() == 0 || StringPredicates.hasPrefix(trimmed, "https://", false)) {
                    return new SingleFlow(new TrimmedPathTask(this.client, this.store, trimmed, null, (byte) 1));
                }
                // Other text ignores both store and the input, building ClientTask from client
                // alone.
                return new CallbackWrapper(new ClientTask(this.client, null, (byte) 0));
            default:
                String input3 = (String) this.input;
                vw2.a0(obj);
                return new SingleFlow(new TrimmedPathTask(this.client, this.store, input3, null, (byte) 2));
        }
    }
}
