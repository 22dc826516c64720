/*
 * Places every non-null point of a grid on the canvas passed to invoke. Mode 0 uses the end points
 * and end size, and any other mode uses the start points and start size. Sizes are packed as
 * (width << 32 | height), and each offset is half the size difference scaled by (1 + -1).
 */
package unnamed;

public final class RoundedGridMapper extends Lambda implements Callback2 {
    public final byte mode;
    public final Grid grid;

    public RoundedGridMapper(Grid grid, byte mode) {
        super(1);
        this.mode = mode;
        this.grid = grid;
    }

    @Override
    public final Object invoke(Object o) {
        byte selector = mode;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        Grid localGrid = grid;
        switch (selector) {
            case 0:
                {
                    Canvas2 canvas = (Canvas2) o;
                    Point2[] points = localGrid.endPoints;
                    // Throws NullPointerException if the point array is null.
                    points.getClass();
                    int width = localGrid.endWidth;
                    int height = localGrid.endHeight;
                    int length = points.length;
                    for (; index < length; index++) {
                        Point2 point = points[index];
                        if (point != null) {
                            // sizes are packed as (x << 32 | y)
                            long pointSize = (long) point.X << 32 | point.Y & 0xffffffffL;
                            long gridSize = (long) width << 32 | height & 0xffffffffL;
                            // The scale (1.0F + -1.0F) is zero, so every offset is (0, 0). For a
                            // 100x50 grid and a 40x20 point, (100 - 40) / 2 = 30 times 0 rounds to
                            // 0.
                            long offset = (long) Math.round((1.0F + -1.0F) * (((int) (gridSize >> 32) - (int) (pointSize >> 32)) / 2.0F))
                                    << 32 | Math.round((1.0F + -1.0F)
                                    * (((int) (gridSize & 0xffffffffL) - (int) (pointSize & 0xffffffffL)) / 2.0F)) & 0xffffffffL;
                            Canvas2.place(canvas, point, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                        }
                    }
                    return unit;
                }
            default:
                {
                    Canvas2 canvas = (Canvas2) o;
                    Point2[] points = localGrid.startPoints;
                    points.getClass();
                    int width = localGrid.startWidth;
                    int height = localGrid.startHeight;
                    int length = points.length;
                    for (; index < length; index++) {
                        Point2 point = points[index];
                        if (point != null) {
                            long pointSize = (long) point.X << 32 | point.Y & 0xffffffffL;
                            // Same packing as mode 0, with the operands in a different order; the
                            // resulting value is identical.
                            long gridSize = height & 0xffffffffL | (long) width << 32;
                            int round = Math.round((1.0F + -1.0F) * (((int) (gridSize >> 32) - (int) (pointSize >> 32)) / 2.0F));
                            long offset = Math.round((1.0F + -1.0F)
                                    * (((int) (gridSize & 0xffffffffL) - (int) (pointSize & 0xffffffffL)) / 2.0F)) & 0xffffffffL
                                    | (long) round << 32;
                            Canvas2.place(canvas, point, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                        }
                    }
                    return unit;
                }
        }
    }
}
