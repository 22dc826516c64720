package unnamed;

/** The listener an EncryptedFileStore is built with (its constructor's parameter type). */
public interface StoreListener extends StoreCallback {
}
