/*
 * Drawing-surface contract exposing size, layout direction and primitive draw calls, plus static
 * helpers that apply default masks. Each helper tests bits of its int mask and, for each set bit,
 * replaces one argument with a fixed default, such as a zero offset, the extent left from
 * getCenterOffset, alpha 1, FillStyle.instance or a constant mode, before calling one abstract
 * draw method. Offsets and sizes are float pairs packed into a long, x in the high 32 bits and y
 * in the low 32. The last two helpers skip the interface and draw straight on an Event's canvas
 * scope.
 */
package unnamed;

public interface PaintScope extends DensityProvider {
    ActivityComponent getDrawContext();

    /**
     * Returns the draw context's size unchanged; helpers subtract a start offset from it to get
     * the remaining extent.
     */
    default long getCenterOffset() {
        return getDrawContext().getSize();
    }

    DirectionMode getLayoutDirection();

    void drawRectFill(GraphicImage brush, long offset, long size, long endOffset, float alpha, TintFilter style, int blendMode);

    void drawRectSized(long offset, long size, long endOffset, long radius, PaintStyle style, int blendMode);

    void drawDisc(long endOffset, float alpha, long size, PaintStyle style);

    void fillRect(long offset, long size, long endOffset, float alpha, int blendMode);

    void drawPathRect(PaintBrush path, long offset, long size, float alpha, PaintStyle style);

    void drawImageClip(ShapePath image, PaintBrush clip, float alpha, PaintStyle style, int blendMode);

    void drawImageRect(ShapePath image, long dstOffset, PaintStyle style);

    void drawSweep(long center, float radius, float startAngle, long endAngle, long size, PaintStyle style);

    void drawSegment(long offset, long radius, long size, float alpha, int blendMode);

    static void drawRect(PaintScope drawScope, GraphicImage image, long size, long targetSize, float alpha, TintFilter filter, int quality, int mask) {
        // Offset is always 0; bit 16 makes target equal size, bit 32 forces alpha 1, bit 512
        // forces quality 1.
        long target = ((mask & 16) != 0 ? size : targetSize);
        float resolvedAlpha = ((mask & 32) != 0 ? 1.0F : alpha);
        int resolvedQuality = ((mask & 512) != 0 ? 1 : quality);
        drawScope.drawRectFill(image, 0L, size, target, resolvedAlpha, filter, resolvedQuality);
    }

    static void drawLine(PaintScope drawScope, long color, long startOffset, long endOffset, float width, int flags) {
        // Bit 2 zeroes the start, bit 4 makes the end the full size minus the start, bit 8 forces
        // width 1, bit 64 selects mode 3 instead of 0.
        long start = ((flags & 2) != 0 ? 0L : startOffset);
        long end = ((flags & 4) != 0 ? deltaSize(drawScope.getCenterOffset(), start) : endOffset);
        float resolvedWidth = ((flags & 8) != 0 ? 1.0F : width);
        int blendMode = ((flags & 64) != 0 ? 3 : 0);
        drawScope.fillRect(color, start, end, resolvedWidth, blendMode);
    }

    static void drawCircle(PaintScope drawScope, long color, long topLeft, long size, long radius, PaintStyle style, int flags) {
        // Bit 2 zeroes topLeft before bit 4 derives the size from it, so both together cover the
        // whole surface.
        if ((flags & 2) != 0) {
            topLeft = 0L;
        }
        long resolvedSize = ((flags & 4) != 0 ? deltaSize(drawScope.getCenterOffset(), topLeft) : size);
        PaintStyle resolvedStyle = ((flags & 16) != 0 ? FillStyle.instance : style);
        int blendMode = ((flags & 128) != 0 ? 3 : 0);
        drawScope.drawRectSized(color, topLeft, resolvedSize, radius, resolvedStyle, blendMode);
    }

    static void drawImage(PaintScope drawScope, ShapePath image, long color, PaintStyle style, int flags) {
        PaintStyle resolvedStyle = ((flags & 8) != 0 ? FillStyle.instance : style);
        drawScope.drawImageRect(image, color, resolvedStyle);
    }

    static void drawArc(PaintScope drawScope, long color, float radius, long center, PaintStyle style, int flags) {
        // Bit 4 replaces the center with ProgressIndicator.centerOf applied to the context size.
        long resolvedCenter = ((flags & 4) != 0 ? drawScope.getCenterOffsetHalf() : center);
        PaintStyle resolvedStyle = ((flags & 16) != 0 ? FillStyle.instance : style);
        drawScope.drawDisc(color, radius, resolvedCenter, resolvedStyle);
    }

    static void drawRoundRect(PaintScope drawScope, long color, long start, long end, float width, int cap, int flags) {
        // Bit 16 forces cap 0; no other argument is substituted.
        int resolvedCap = ((flags & 16) != 0 ? 0 : cap);
        drawScope.drawSegment(color, start, end, width, resolvedCap);
    }

    static void drawPath(PaintScope source, PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, int flags) {
        // Bits 2 and 4 work as in drawCircle; bit 8 forces alpha 1 and bit 16 FillStyle.instance.
        long start = ((flags & 2) != 0 ? 0L : topLeft);
        long resolvedSize = ((flags & 4) != 0 ? deltaSize(source.getCenterOffset(), start) : size);
        float resolvedAlpha = ((flags & 8) != 0 ? 1.0F : alpha);
        PaintStyle resolvedStyle = ((flags & 16) != 0 ? FillStyle.instance : style);
        source.drawPathRect(brush, start, resolvedSize, resolvedAlpha, resolvedStyle);
    }

    static void drawImageWithPath(PaintScope source, ShapePath path, PaintBrush brush, float alpha, OutlineStyle style, int flags) {
        float resolvedAlpha = ((flags & 4) != 0 ? 1.0F : alpha);
        PaintStyle resolvedStyle = ((flags & 8) != 0 ? FillStyle.instance : style);
        // Bit 32 selects mode 3, otherwise 0.
        int blendMode = ((flags & 32) != 0 ? 3 : 0);
        source.drawImageClip(path, brush, resolvedAlpha, resolvedStyle, blendMode);
    }

    static void drawRectWithBrush(Event event, GraphicImage image, TintFilter filter) {
        CanvasScope drawContext = event.canvasScope;
        // The image is drawn with a paint built from FillStyle.instance, alpha 1, the given filter
        // and constants 3 and 1.
        drawContext.drawParams.canvas.a(image, drawContext.configurePaint(null, FillStyle.instance, 1.0f, filter, 3, 1));
    }

    static void drawPathWithOffset(Event event, PaintBrush brush, long topLeft, long size, long cornerRadius, PaintStyle style, int flags) {
        if ((flags & 2) != 0) {
            topLeft = 0L;
        }
        if ((flags & 4) != 0) {
            size = deltaSize(event.canvasScope.getSize(), topLeft);
        }
        PaintStyle resolvedStyle = ((flags & 32) != 0 ? FillStyle.instance : style);
        CanvasScope drawContext = event.canvasScope;
        j11 canvas = drawContext.drawParams.canvas;
        // Unpacks the pair to edges: topLeft (10,20) and size (100,50) give left 10, top 20, right
        // 110, bottom 70.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + top;
        // The two halves of cornerRadius are passed as separate x and y floats.
        canvas.g(left, top, right, bottom,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL)),
                drawContext.configurePaint(brush, resolvedStyle, 1.0F, null, 3, 1));
    }

    // componentwise difference of two packed float pairs
    static long deltaSize(long first, long second) {
        // Example: first (100,50) minus second (20,10) packs (80,40).
        float dx = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float dy = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        return (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
    }

    default long getCenterOffsetHalf() {
        long size = getDrawContext().getSize();
        return ProgressIndicator.centerOf(size);
    }
}
