/*
 * Draws a linear progress bar onto a Canvas whose origin draw first moves to the center of the
 * bounds, so every later x runs from -width/2 to width/2. draw also scales thickness, corner radii
 * and gap by the animation fraction and rebuilds the base path when the width changes. drawTrack,
 * drawActiveIndicator and drawInactiveSegment set indeterminate and hand off to drawSegment, which
 * turns 0..1 fractions into pixel ends and paints a straight line, a cut of the measured wave
 * path, or rounded caps through drawSegmentCap. They share the fields below, so the sizes they use
 * come from the last draw call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDelegate extends IndicatorDelegate {
    /**
     * Last bounds width in pixels; a change triggers updatePath in draw, since the path and
     * waveLength depend on it.
     */
    public float width;
    public float thickness;
    public float cornerRadius;
    public float innerCornerRadius;
    public float gap;
    /**
     * Compresses segment fractions in drawSegment; it is 1 except when draw runs with isEnd and
     * spec.h equal to 3, when it follows animProgress.
     */
    public float progress;

    public float waveLength;
    /**
     * Holds the spec.j or spec.k value drawSegment last compared against; a different value
     * rebuilds the path.
     */
    public int waveCount;
    public boolean indeterminate;

    /**
     * Two reusable segment ends, first for the start and second for the end; drawSegment reads it
     * without a null check, so it must be set before any segment is drawn.
     */
    public Pair segmentPair;

    @Override

    public final void draw(Canvas canvas, Rect bounds, float animProgress, boolean isStart, boolean isEnd) {

        // Rebuilding only on a width change keeps the wave path and its PathMeasure cached across
        // frames.
        if (width != bounds.width()) {

            width = bounds.width();

            updatePath();
        }

        float totalHeight = getTotalHeight();



        float centerX = bounds.left + bounds.width() / 2.0f;
        float centerY = bounds.top + bounds.height() / 2.0f;
        // For a bounds height of 20 and totalHeight 8 this is 6; bounds no taller than totalHeight
        // give 0.
        float verticalOffset = Math.max(0.0f, (bounds.height() - totalHeight) / 2.0f);

        canvas.translate(centerX, centerY + verticalOffset);

        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;

        // When spec.s is set, x is mirrored, so fractions run from the other side.
        if (spec.s) {
            canvas.scale(-1.0f, 1.0f);
        }

        float halfWidth = width / 2.0f;
        float halfHeight = totalHeight / 2.0f;
        // Clips to a width by totalHeight box around the new origin, so wave peaks and caps cannot
        // spill outside the bar area.
        canvas.clipRect(-halfWidth, -halfHeight, halfWidth, halfHeight);

        // All sizes grow with animProgress: with spec.a 8 and animProgress 0.5, thickness is 4 and
        // gap is half of spec.l.
        thickness = spec.a * animProgress;
        cornerRadius = Math.min(spec.a / 2, spec.a()) * animProgress;
        gap = spec.l * animProgress;
        innerCornerRadius = Math.min(spec.a / 2.0f, spec.e()) * animProgress;

        if (isStart || isEnd) {

            // Flips vertically while showing with spec.g 2 or hiding with spec.h 1, so the
            // translation below moves the bar toward the opposite edge.
            if ((isStart && spec.g == 2) || (isEnd && spec.h == 1)) {
                canvas.scale(1.0f, -1.0f);
            }

            // Shifts the partly grown bar by half its missing thickness, e.g. spec.a 8 and
            // animProgress 0.25 gives 3 pixels; hiding with spec.h 3 skips this and squeezes
            // progress instead.
            if (isStart || (isEnd && spec.h != 3)) {

                canvas.translate(0.0f, ((1.0f - animProgress) * spec.a) * 0.5f);
            }
        }
        if (isEnd && spec.h == 3) {
            progress = animProgress;
        } else {
            progress = 1.0f;
        }
    }

    @Override
    public final void drawTrack(int color, int opacity, Canvas canvas, Paint paint) {
        int resolvedColor = ColorUtils.withAlpha(color, opacity);
        indeterminate = false;

        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // The stop mark uses the smaller of spec.t and spec.a, and is skipped when that is not
        // positive or the resolved color int is 0.
        int size = Math.min(spec.t, spec.a);

        if (size > 0 && resolvedColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(resolvedColor);

            Integer trackInset = spec.u;
            // With spec.u set, the mark sits spec.u plus half of spec.t in from the end; otherwise
            // half the current thickness in.
            float offset = trackInset != null
                    ? trackInset + (spec.t / 2.0f)
                    : thickness / 2.0f;

            // Since the origin is the bar center, width/2 minus offset lies near the right end:
            // width 200 and thickness 8 with no spec.u gives x 96.
            float[] startPos = {width / 2.0f - offset, 0.0f};
            float[] direction = {1.0f, 0.0f};
            PathSegment segment = new PathSegment(startPos, direction);
            // Scales cornerRadius by size/thickness so the mark keeps the bar's corner proportion.
            drawSegmentCap(canvas, paint, segment, size, size, cornerRadius * size / thickness, null, 0.0f, 0.0f, 0.0f, false);
        }
    }

    @Override
    public final void drawActiveIndicator(Canvas canvas, Paint paint, IndicatorSegment segment, int opacity) {
        int resolvedColor = ColorUtils.withAlpha(segment.color, opacity);
        indeterminate = segment.indeterminate;
        float start = segment.start;
        float end = segment.end;
        // The same inset applies to both ends of the active indicator.
        int type1 = segment.inset;
        int type2 = segment.inset;
        float start2 = segment.waveScale;
        float end2 = segment.shift;

        drawSegment(canvas, paint, start, end, resolvedColor, type1, type2, start2, end2, true);
    }

    @Override

    public final void drawInactiveSegment(Canvas canvas, Paint paint, float start, float end, int color, int opacity, int inset) {
        int resolvedColor = ColorUtils.withAlpha(color, opacity);
        indeterminate = false;
        // Inactive segments pass waveScale 0 and hasGap false, so drawSegment always draws them
        // straight.
        drawSegment(canvas, paint, start, end, resolvedColor, inset, inset, 0.0f, 0.0f, false);
    }

    @Override
    public final void updatePath() {
        Path path = cachedPath;
        path.rewind();
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // spec.b decides whether the current mode is wavy; otherwise the path is a plain line.
        if (spec.b(indeterminate)) {
            int div = indeterminate ? spec.j : spec.k;
            float width2 = width;
            // Whole waves only: width 200 with a per-wave length of 30 gives 6 waves, each 33.33
            // pixels long.
            int i = (int) (width2 / div);
            waveLength = width2 / i;
            // Each pass adds one wave over two units of x, rising from y 0 to 1 and falling back,
            // with control points 0.48 in from each end; running to i inclusive makes the path one
            // wave longer than the width, which drawSegment uses to slide the wave by shift.
            for (int i2 = 0; i2 <= i; i2++) {
                int i3 = i2 * 2;
                float f = i3;
                path.cubicTo(f + 0.48f, 0.0f, (f + 1.0f) - 0.48f, 1.0f, f + 1.0f, 1.0f);
                float f2 = i3 + 2;
                path.cubicTo((f + 1.0f) + 0.48f, 1.0f, f2 - 0.48f, 0.0f, f2, 0.0f);
            }
            Matrix matrix = transform;
            matrix.reset();
            // Stretches two units to one waveLength and maps y 0 to 1 and y 1 to -1, so the base
            // wave spans -1..1 and drawSegment can scale it to any amplitude.
            matrix.setScale(waveLength / 2.0f, -2.0f);
            matrix.postTranslate(0.0f, 1.0f);
            path.transform(matrix);
        } else {
            // The plain path runs from 0 to width along y 0, so lengths along it equal x
            // positions.
            path.lineTo(width, 0.0f);
        }
        // PathMeasure supplies the length, sub-paths and end tangents that drawSegment cuts from
        // this path.
        pathMeasure.setPath(path, false);
    }

    public final void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int startInset, int endInset, float waveScale, float shift, boolean hasGap) {
        PathSegment startSeg;
        PathSegment endSeg;
        Pair pair = segmentPair;
        float clampedStart = AppUtils.clampFloat(start, 0f, 1f);
        float clampedEnd = AppUtils.clampFloat(end, 0f, 1f);
        float progressInv = 1f - progress;
        float adjustedStart = Lerp.lerp(progressInv, 1f, clampedStart);
        float adjustedEnd = Lerp.lerp(progressInv, 1f, clampedEnd);
        // The start inset fades in over the first hundredth: a start at 0 gets none, and a start
        // of 0.01 or more gets the whole startInset.
        int startInsetPx = (int) (AppUtils.clampFloat(adjustedStart, 0f, 0.01f) * startInset / 0.01f);
        // Mirror rule for the end: at 1 there is no inset, and at 0.99 or below all of endInset
        // applies.
        int endInsetPx = (int) ((1f - AppUtils.clampFloat(adjustedEnd, 0.99f, 1f)) * endInset / 0.01f);
        // Pixel ends measured from the left edge, truncated to int.
        int startX = (int) (adjustedStart * width + startInsetPx);
        int endX = (int) (adjustedEnd * width - endInsetPx);
        float startCapWidth, endCapWidthValue;
        // With different radii, each end's radius blends between cornerRadius and
        // innerCornerRadius by how far that end is from its bar edge, measured up to maxRadius
        // pixels.
        if (cornerRadius != innerCornerRadius) {
            float maxRadius = Math.max(cornerRadius, innerCornerRadius);
            float maxRadiusRatio = maxRadius / width;
            startCapWidth = Lerp.lerp(cornerRadius, innerCornerRadius, AppUtils.clampFloat(startX / width, 0f, maxRadiusRatio) / maxRadiusRatio);
            endCapWidthValue = Lerp.lerp(cornerRadius, innerCornerRadius, AppUtils.clampFloat((width - endX) / width, 0f, maxRadiusRatio) / maxRadiusRatio);
        } else {
            float fixedRadius = cornerRadius;
            startCapWidth = fixedRadius;
            endCapWidthValue = fixedRadius;
        }
        float startCap = startCapWidth;
        float endCap = endCapWidthValue;
        // Offset from left-edge pixels to the centered canvas coordinates set up in draw.
        float widthCap = -width / 2f;
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // Only the active indicator in a wavy mode with positive waveScale follows the wave path;
        // everything else is a straight line.
        boolean usePath = spec.b(indeterminate) && hasGap && waveScale > 0f;
        // A segment whose start passes its end after insets draws nothing.
        if (startX <= endX) {
            // startFirst and startLast are the centers of the start and end caps, one radius
            // inside each pixel end.
            float startFirst = startX + startCap;
            float startLast = endX - endCap;
            float startCapWidth2 = startCap * 2f;
            float endCapWidth = endCap * 2f;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(thickness);
            PathSegment[] pathSegmentArr = {(PathSegment) pair.first, (PathSegment) pair.second};
            pathSegmentArr[0].reset();
            pathSegmentArr[1].reset();
            pathSegmentArr[0].translateX(startFirst + widthCap);
            pathSegmentArr[1].translateX(startLast + widthCap);
            // startLast + endCap is endX and startFirst + startCap is startX + 2*startCap, so this
            // is a segment at the left edge narrower than its start cap; the start cap is drawn
            // clipped to the end cap's shape.
            if (startX == 0 && startLast + endCap < startFirst + startCap) {
                startSeg = pathSegmentArr[0];
                endSeg = pathSegmentArr[1];
                drawSegmentCap(canvas, paint, startSeg, startCapWidth2, thickness, startCap, endSeg, endCapWidth, thickness, endCap, true);
            } else if (startFirst - startCap > startLast - endCap) {
                PathSegment startSeg2 = pathSegmentArr[1];
                PathSegment endSeg2 = pathSegmentArr[0];
                drawSegmentCap(canvas, paint, startSeg2, endCapWidth, thickness, endCap, endSeg2, startCapWidth2, thickness, startCap, false);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(spec.c() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                // Straight case: one stroke between the two cap centers; with spec.c set, round
                // stroke caps supply the rounded ends.
                if (!usePath) {
                    float[] arr0 = pathSegmentArr[0].position;
                    float arr0x_ = arr0[0];
                    float arr0y = arr0[1];

                    float[] arr1 = pathSegmentArr[1].position;
                    canvas.drawLine(arr0x_, arr0y, arr1[0], arr1[1], paint);
                } else {
                    float startFraction = startFirst / width;
                    float startFraction2 = startLast / width;
                    // The path depends on the per-wave length, so switching between spec.j and
                    // spec.k rebuilds it first.
                    int i = (!indeterminate ? spec.k : spec.j);
                    int i2 = waveCount;
                    if (i != i2) {
                        waveCount = i;
                        updatePath();
                    }
                    Path path = displayedPath;
                    path.rewind();
                    float tX = -width / 2f;
                    float s3 = tX;
                    // The path holds e+1 waves for e visible ones, so fractions are scaled by
                    // e/(e+1) and offset by shift/e, then the path slides left by shift waves.
                    // Width 200, waveLength 40 and shift 0.5 give e 5, a start of 0.2 mapped to
                    // (0.1 + 0.2) * 5/6 = 0.25, and a left shift of 20 pixels.
                    if (spec.b(indeterminate)) {
                        float e = width / waveLength;
                        float shiftFraction = shift / e;
                        float lengthFraction = e / (e + 1f);
                        startFraction = (shiftFraction + startFraction) * lengthFraction;
                        startFraction2 = lengthFraction * (shiftFraction + startFraction2);
                        s3 = tX - (waveLength * shift);
                    }
                    float length = pathMeasure.getLength();
                    float e2 = length * startFraction;
                    float startStroke = e2;
                    float len = length * startFraction2;
                    float endStroke = len;
                    // Cuts the visible stretch out of the full path; true starts it with a moveTo
                    // so it forms its own contour.
                    pathMeasure.getSegment(startStroke, endStroke, path, true);
                    PathSegment startSegInner = pathSegmentArr[0];
                    startSegInner.reset();
                    // Cap positions and directions come from the path itself, so caps follow the
                    // wave's slope.
                    pathMeasure.getPosTan(startStroke, startSegInner.position, startSegInner.tangent);
                    PathSegment endSegInner = pathSegmentArr[1];
                    endSegInner.reset();
                    pathMeasure.getPosTan(endStroke, endSegInner.position, endSegInner.tangent);
                    // The cut path and its end points move by the same x offset, keeping the caps
                    // attached to the stroke.
                    Matrix matrix = transform;
                    matrix.reset();
                    matrix.setTranslate(s3, 0.0f);
                    startSegInner.translateX(s3);
                    endSegInner.translateX(s3);
                    if (usePath) {
                        // The base wave spans -1..1, so gap times waveScale is the amplitude in
                        // pixels: gap 4 and waveScale 0.5 give 2.
                        float sw = gap * waveScale;
                        matrix.postScale(1.0f, sw);
                        startSegInner.scaleY(sw);
                        endSegInner.scaleY(sw);
                    }
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                // Without round stroke caps, rounded ends are stamped as separate shapes, only
                // where the cap center is inside the bar and the radius is positive.
                if (!spec.c()) {
                    if (startFirst > 0f && startCap > 0f) {
                        PathSegment startSeg3 = pathSegmentArr[0];
                        drawSegmentCap(canvas, paint, startSeg3, startCapWidth2, thickness, startCap, null, 0.0f, 0.0f, 0.0f, false);
                    }
                    if (startLast < width && endCap > 0f) {
                        PathSegment startSeg4 = pathSegmentArr[1];
                        drawSegmentCap(canvas, paint, startSeg4, endCapWidth, thickness, endCap, null, 0.0f, 0.0f, 0.0f, false);
                    }
                }
            }
        }
    }

    /**
     * Fills a rounded rectangle startCapWidth wide at startSeg, turned to its tangent. Given
     * endSeg, the fill is first clipped to the end cap's rounded shape and a square half rect is
     * added, on the right with hasGap and on the left without. endSeg is moved in place, so the
     * caller's PathSegment changes.
     */
    public final void drawSegmentCap(Canvas canvas, Paint paint, PathSegment startSeg, float startCapWidth, float startThickness, float startCap, PathSegment endSeg, float endCapWidth, float endThickness, float endCap, boolean hasGap) {
        // Cap height never exceeds the current bar thickness.
        float thicknessValue = Math.min(startThickness, thickness);
        float halfWidth = -startCapWidth / 2f;
        float halfThickness = -thicknessValue / 2f;
        float halfWidthPos = startCapWidth / 2f;
        float halfThicknessPos = thicknessValue / 2f;
        RectF capRect = new RectF(halfWidth, halfThickness, halfWidthPos, halfThicknessPos);

        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (endSeg != null) {
            float[] endTan = endSeg.tangent;
            float[] endPos = endSeg.position;
            float endThickVal = Math.min(endThickness, thickness);
            // The end radius is at most half the end width and scales with the end's share of the
            // thickness.
            float endCapClamped = Math.min(endCapWidth / 2f, endCap * endThickVal / thickness);

            RectF clipRect = new RectF();
            if (hasGap) {
                // A positive gapShift means the end's left edge lies right of the start's; moving
                // it left by half and widening by the whole gapShift moves its left edge left by
                // gapShift while its right edge stays put.
                float gapShift = (endPos[0] - endCapClamped) - (startSeg.position[0] - startCap);
                if (gapShift > 0f) {
                    endSeg.translateX(-gapShift / 2f);
                    endCapWidth += gapShift;
                }
                clipRect.set(0f, halfThickness, halfWidthPos, halfThicknessPos);
            } else {
                // Mirror case: a negative gapShift moves the end clip's right edge right by its
                // size and leaves its left edge where it was.
                float gapShift = (endPos[0] + endCapClamped) - (startSeg.position[0] + startCap);
                if (gapShift < 0f) {
                    endSeg.translateX(-gapShift / 2f);
                    endCapWidth -= gapShift;
                }
                clipRect.set(halfWidth, halfThickness, 0f, halfThicknessPos);
            }

            RectF endClipRect = new RectF(-endCapWidth / 2f, -endThickVal / 2f, endCapWidth / 2f, endThickVal / 2f);
            // The clip is set in the end cap's rotated frame, then that transform is undone; the
            // clip stays in place while the start cap is drawn in its own frame.
            canvas.translate(endPos[0], endPos[1]);
            canvas.rotate(IndicatorDelegate.vectorToAngle(endTan));
            Path clipPath = new Path();
            clipPath.addRoundRect(endClipRect, endCapClamped, endCapClamped, Path.Direction.CCW);
            canvas.clipPath(clipPath);
            canvas.rotate(-IndicatorDelegate.vectorToAngle(endTan));
            canvas.translate(-endPos[0], -endPos[1]);

            float[] startPos = startSeg.position;
            canvas.translate(startPos[0], startPos[1]);
            canvas.rotate(IndicatorDelegate.vectorToAngle(startSeg.tangent));
            // The half rect squares off one side and the rounded rect rounds the other, both
            // limited by the end's clip.
            canvas.drawRect(clipRect, paint);
            canvas.drawRoundRect(capRect, startCap, startCap, paint);
        } else {
            float[] startPos = startSeg.position;
            canvas.translate(startPos[0], startPos[1]);
            canvas.rotate(IndicatorDelegate.vectorToAngle(startSeg.tangent));
            canvas.drawRoundRect(capRect, startCap, startCap, paint);
        }
        // Restores the transform and drops the clip added above, since save came before both.
        canvas.restore();
    }

    public LinearProgressDelegate(IndicatorSpec spec) {
        super(spec);
    }

}
