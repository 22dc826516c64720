/*
 * Hands a value to a ResultSink according to the opcode. Opcode 0 reports a ResultHolder's value
 * under PolicyKind.ZERO_SIZE_ARGS. Opcode 1 and every other opcode format a PendingResult with
 * FloatFormatter, submit it and then finish it.
 */
package unnamed;

public final class ResultConsumer implements ValueAction {
    public final byte opcode;
    public final ResultSink target;

    public ResultConsumer(ResultSink target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object accept(Object obj) {
        byte opcode = this.opcode;
        q28 unit = q28.a;
        ResultSink target = this.target;
        switch (opcode) {
            case 0:
                target.report(((ResultHolder) obj).value, PolicyKind.ZERO_SIZE_ARGS);
                return unit;
            case 1:
                PendingResult pendingResult2 = (PendingResult) obj;
                // finish() runs only after submit returns; if formatting or submit throws,
                // finish() is not called here.
                target.submit(FloatFormatter.format(pendingResult2, false));
                pendingResult2.finish();
                return unit;
            default:
                PendingResult pendingResult3 = (PendingResult) obj;
                target.submit(FloatFormatter.format(pendingResult3, false));
                pendingResult3.finish();
                return unit;
        }
    }
}
