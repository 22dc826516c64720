/*
 * Holds two paths from PathFactory and an Android PathMeasure wrapper. All three are created
 * together in the constructor and never reassigned.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public final PathHandle sourcePath;
    public final PathMeasureWrapper pathMeasure;
    public final PathHandle destPath;

    public PathMeasureHolder() {
        // The source path is created before the measure and the destination path after it.
        PathHandle pathHandleA = PathFactory.create();
        PathMeasureWrapper pathMeasureWrapper = new PathMeasureWrapper(new PathMeasure());
        PathHandle pathHandleA2 = PathFactory.create();
        this.sourcePath = pathHandleA;
        this.pathMeasure = pathMeasureWrapper;
        this.destPath = pathHandleA2;
    }
}
