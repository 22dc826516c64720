/*
 * Holds a CameraHost and a camera graph handle that is filled in later. The getter refuses to hand
 * out an unset graph.
 */
package unnamed;

public final class CameraGraphHolder {
    public final CameraHost host;
    public CameraGraphHandle cameraGraph;

    public CameraGraphHolder(CameraHost host) {
        // A null host raises a NullPointerException at construction.
        if (host == null) {
            throw null;
        }
        this.host = host;
    }

    public final CameraGraphHandle getCameraGraph() {
        CameraGraphHandle graph = this.cameraGraph;
        if (graph != null) {
            return graph;
        }
        // Reading before cameraGraph is assigned reports the field as uninitialized instead of
        // returning null.
        LateinitChecks.throwUninitialized("cameraGraph");
        throw null;
    }
}
