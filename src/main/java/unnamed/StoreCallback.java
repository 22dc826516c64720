package unnamed;

/** What an EncryptedFileStore keeps of the listener it is given (its field type). */
public interface StoreCallback {
}
