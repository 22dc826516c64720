package unnamed;

/**
 * The list keys of the transfer screen's rows: cases 7 (offered) and 8 (received) of the first
 * commit's PipelineStep, moved here; that merged file stays out of the build.
 */
public final class TransferItemKey implements Callback2 {
    public final byte mode;

    public TransferItemKey(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o0) {
        switch (mode) {
            case 7: {

                TransferItem it = (TransferItem) o0;
                // Example: id "42" gives "offered-42"; the receive case gives "received-42".
                return "offered-".concat(it.id);

            }
            default: {

                TransferItem it = (TransferItem) o0;
                return "received-".concat(it.id);

            }
        }
    }
}
