package unnamed;

/** Setting up recovery is refused: an earlier recovery backup is there and is restored instead. */
public final class VaultCancelledException extends Exception {
}
