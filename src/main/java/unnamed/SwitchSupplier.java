package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A merged no-argument supplier whose case id picks what it makes (the first commit builds it as
 * new SwitchSupplier(owner, id) inside a lazy Codec). Case 6: the key of an EncryptedFileStore,
 * from the device keystore. Other ids belong to screens that are not built yet.
 */
public final class SwitchSupplier implements Function0 {
    public final Object owner;
    public final byte kind;

    public SwitchSupplier(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                try {
                    return EncryptedFileStore.getOrCreateKey();
                } catch (Exception e) {
                    throw new IllegalStateException("The keystore key is not available", e);
                }
            default:
                throw new UnsupportedOperationException("SwitchSupplier case " + kind + " is not built yet");
        }
    }
}
