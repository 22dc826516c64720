/*
 * Contract for enabled state and for getting shape appearances, or deriving them by indices,
 * options or a scale factor.
 */
package unnamed;

public interface TrackParameters {
    boolean isEnabled();

    ShapeAppearance[] getAll();

    ShapeAppearance getDefault();

    ShapeAppearance withIndices(int[] indices);

    ShapeAppearance withOptions(TrackOptions trackOptions);

    ShapeAppearance scaleBy(float factor);
}
