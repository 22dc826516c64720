/*
 * Named stop reason; GRAPH_STOPPING is one shared instance created at class load.
 */
package unnamed;

public final class StopReason extends ReasonBase {
    public static final StopReason GRAPH_STOPPING
            = new StopReason("GRAPH_STOPPING");
    public StopReason(String str) {
        super(str);
    }
}
