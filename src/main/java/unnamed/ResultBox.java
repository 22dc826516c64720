/*
 * Holds one ResultPayload; toString gives "[Result: <Value: x>]", where x is the payload's own
 * string form.
 */
package unnamed;

public final class ResultBox {

    public final Object value;

    public ResultBox(ResultPayload payload) {
        this.value = payload;
    }

    @Override
    public final String toString() {
        return "[Result: <" + ("Value: " + this.value) + ">]";
    }
}
