/*
 * Runs one three-argument call, e, through one of several bodies chosen by a kind byte fixed at
 * construction, together with a single state object whose type depends on the kind. The bodies
 * cover text-range selection updates, measure-and-place layout steps, string resources formatted
 * and shown through ko7.b, and simple callbacks such as forwarding a Throwable or a value to the
 * state. Kinds without their own case, including 0, 1, 10 and 14, fall to the default body, which
 * expects an om7 state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.zenveria.app.global.R;
import com.zenveria.app.legal.LegalDocumentActivity;
import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.scan.QrScanActivity;

import java.util.Collections;
import java.util.ListIterator;
import java.util.Map;

/**
 * Several three-argument lambda bodies sharing one class; {@link #kind} selects the body.
 */
public final class ContentLambda3 implements k43 {
    public final byte kind;
    /**
     * Its runtime type must match the kind: each case casts it, so a mismatched pair fails with
     * ClassCastException when e runs.
     */
    public final Object state;

    /**
     * Selects the kind 8 body with mutex as the state.
     */
    public ContentLambda3(final h15 mutex, final g15 extra) {
        this.kind = 8;
        this.state = mutex;
    }

    public ContentLambda3(final Object state, final byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Each branch reads the same three arguments differently, and the casts inside a case set what
     * callers must pass; selection bodies return a Boolean, layout bodies return the result of
     * scope.J, and several others return the shared q28.a value.
     */
    @Override
    public final Object e(final Object o, final Object o2, final Object o3) {
        final byte kind = this.kind;
        final ex3 nodeFactory = s14.X0;
        final qv4 modifier = qv4.X;
        // The default body compares composer.K() against this value to detect a slot that has not
        // been filled yet.
        final xt empty = mg1.a;
        // Only case 15 assigns this; it stays true unless that body rejects the range.
        boolean result = true;
        final q28 unit = q28.a;
        // Counts the true entries in case 9.
        int count = 0;
        final Object state = this.state;
        switch (kind) {
            case 15: {
                final nk7 node = (nk7) state;
                final int start = (Integer) o;
                final int end = (Integer) o2;
                final boolean booleanValue = (Boolean) o3;
                final ay7 v0 = node.v0;
                xj7 xj7;
                // The flag picks which source supplies the current range that the new one is
                // compared with.
                if (booleanValue) {
                    xj7 = v0.a.b();
                }
                else {
                    xj7 = v0.d();
                }
                // i0 holds the current range with start in the high 32 bits and end in the low 32
                // bits, as the comparison below unpacks it.
                final long i0 = xj7.i0;
                // The range is applied only when node.y0 is set and both ends lie within 0 to the
                // length of xj7.Z; with text length 5, start 2 and end 7 fail and the method
                // returns false. A range equal to the current one makes no update and still
                // returns true.
                if (node.y0 && Math.min(start, end) >= 0 && Math.max(start, end) <= xj7.Z.length()) {
                    if (start != (int) (i0 >> 32) || end != (int) (i0 & 0xFFFFFFFFL)) {
                        final long range = mz2.c(start, end);
                        // A non-collapsed range on the false path sets x0 to Selection; a
                        // collapsed range, or the true path, sets it to None.
                        if (!booleanValue && start != end) {
                            node.x0.x(kp7.Selection);
                        }
                        else {
                            node.x0.x(kp7.None);
                        }
                        final ay7 v01 = node.v0;
                        // The same flag picks the setter, k or j, matching the source read above.
                        if (booleanValue) {
                            v01.k(range);
                        }
                        else {
                            v01.j(range);
                        }
                    }
                }
                else {
                    result = false;
                }
                return result;
            }
            // Case 14 moved to SiteInfoContent.
            case 13: {
                final cu6 owner = (cu6) state;
                final xi4 scope = (xi4) o;
                final kn5 placeable = ((ri4) o2).q(((wj1) o3).a);
                // When j82.b returns true the offset is half the placeable's X when owner.m is
                // Vertical, else half its Y, so a 40 by 10 placeable gives 20 or 5; otherwise
                // scope.x0 converts NaN.
                final int offset = j82.b(Float.NaN, Float.NaN) ? owner.m == pd5.Vertical ? placeable.X / 2 : placeable.Y / 2 : scope.x0(Float.NaN);
                final int width = placeable.X;
                final int height = placeable.Y;
                // The offset is published under the key bu6.f alongside the placeable's own size.
                final Map singletonMap = Collections.singletonMap(bu6.f, offset);
                singletonMap.getClass();
                return scope.J(width, height, singletonMap, new l0(placeable, (byte) 14));
            }
            case 12: {
                ((nk6) state).d();
                return unit;
            }
            case 11: {
                final RetryCounter retryCounter = (RetryCounter) state;
                final tb6 tb6 = (tb6) o;
                final p53 composer = (p53) o2;
                final int intValue = (Integer) o3;
                tb6.getClass();
                // When composer.N returns false for these bits of the int argument, nothing is
                // emitted and composer.Q() is called instead.
                if (composer.N(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // The size label is the k26.a entry looked up by retryCounter.r().
                    ko7.b(fx2.N(R.string.reader_text_size, new Object[] { k26.a.get(retryCounter.r()) }, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.Q();
                }
                return unit;
            }
            // Case 10 moved to QrTorchLabel.
            case 9: {
                final SnapshotStateList list = (SnapshotStateList) state;
                final tb6 tb6 = (tb6) o;
                final p53 composer = (p53) o2;
                final int intValue = (Integer) o3;
                tb6.getClass();
                if (composer.N(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Iterates the list and counts its true elements; an empty list leaves the
                    // count at 0.
                    if (list == null || !list.isEmpty()) {
                        final ListIterator iterator = list.listIterator();
                        while (true) {
                            final pc3 items = (pc3) iterator;
                            if (!items.hasNext()) {
                                break;
                            }
                            // Only true elements are counted; if the count would wrap below zero,
                            // cv.U() runs and the method throws.
                            if ((Boolean) items.next() && ++count < 0) {
                                cv.U();
                                throw null;
                            }
                        }
                    }
                    // For a list of true, false, true the count is 2 and fills batch_download.
                    ko7.b(fx2.N(R.string.batch_download, new Object[] { count }, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.Q();
                }
                return unit;
            }
            case 8: {
                final h15 mutex = (h15) state;
                // The h15.i field of mutex is set to null before h(null) is called on it.
                h15.i.set(mutex, null);
                mutex.h(null);
                return unit;
            }
            case 7: {
                final u33 callback = (u33) state;
                final wr5 wr5 = (wr5) o2;
                // Only the c field of the second argument reaches the callback, wrapped in z95.
                callback.b(new z95(wr5.c));
                return unit;
            }
            case 6: {
                final lm1 node = (lm1) state;
                int start = (Integer) o;
                int end = (Integer) o2;
                final boolean booleanValue = (Boolean) o3;
                // On the false path both ends are first mapped through node.B0.g, so the
                // comparison and bounds check use mapped positions.
                if (!booleanValue) {
                    start = node.B0.g(start);
                }
                if (!booleanValue) {
                    end = node.B0.g(end);
                }
                boolean changed;
                // Unlike case 15, an unchanged range returns false here, as does an unset node.z0.
                if (node.z0) {
                    final long selection = node.w0.b;
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xFFFFFFFFL)) {
                        final int min = Math.min(start, end);
                        final va3 none = va3.None;
                        // Out-of-range ends reset the selector with u(false) and r(None) and
                        // return false.
                        if (min >= 0 && Math.max(start, end) <= node.w0.a.Y.length()) {
                            if (!booleanValue && start != end) {
                                node.C0.e(true);
                            }
                            else {
                                final om7 selector = node.C0;
                                selector.u(false);
                                selector.r(none);
                            }
                            // The existing text w0.a is combined with the new range and handed to
                            // x0.v.b.
                            node.x0.v.b(new tn7(node.w0.a, mz2.c(start, end), null));
                            changed = true;
                        }
                        else {
                            final om7 selector = node.C0;
                            selector.u(false);
                            selector.r(none);
                            changed = false;
                        }
                    }
                    else {
                        changed = false;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                ((p74) state).b((Throwable) o);
                return unit;
            }
            case 4: {
                // Wraps the third argument, the state and the first argument in an so1.
                return new so1(o3, (LocaleChannel) state, (wi6) o, (byte) 4);
            }
            case 3: {
                final PresenterState presenterState = (PresenterState) state;
                final xi4 scope = (xi4) o;
                final ri4 measurable = (ri4) o2;
                final wj1 constraints = (wj1) o3;
                // The target height is read from the value held in presenterState.f.
                final float height = ((j82) ((pw6) presenterState.f).getValue()).X;
                final int heightPx = scope.x0(height);
                // Constraints are built from 0, Integer.MAX_VALUE, heightPx, and either heightPx
                // or Integer.MAX_VALUE when the height equals 0, then merged with the incoming
                // constraints through xj1.e.
                final kn5 placeable = measurable.q(xj1.e(constraints.a, xj1.a(0, Integer.MAX_VALUE, heightPx, j82.b(height, 0.0F) ? Integer.MAX_VALUE : heightPx)));
                final int width = placeable.X;
                final int measuredHeight = placeable.Y;
                final l0 placement = new l0(placeable, (byte) 4);
                // ih2.X takes the place of the map that case 13 passes.
                return scope.J(width, measuredHeight, ih2.X, placement);
            }
            case 2: {
                ((m34) o).getClass();
                final p53 composer = (p53) o2;
                final int intValue = (Integer) o3;
                if (composer.N(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // As in the other label bodies, the content is emitted only when composer.N
                    // returns true.
                    yq0.g((w9) state, composer, 0);
                }
                else {
                    composer.Q();
                }
                return unit;
            }
            // Case 1 moved to RecoveryScreenBody.
            // Case 0 moved to LegalDocumentBody.
            default: {
                // Handles every kind not listed above, so its state must be an om7.
                final om7 selector = (om7) state;
                final tv4 base = (tv4) o;
                final p53 composer = (p53) o2;
                ((Integer) o3).getClass();
                // composer.W opens a group that composer.p(false) closes before returning; the two
                // calls must stay paired.
                composer.W(1980580247);
                final k02 density = (k02) composer.j(ph1.h);
                // A slot is created only when empty, so offsetState survives across calls.
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = androidx.compose.runtime.e.e(new it3(0L));
                    composer.f0(remembered);
                }
                final r05 offsetState = (r05) remembered;
                // The action is rebuilt only when the selector changes or its slot is empty.
                final boolean changedSelector = composer.h(selector);
                Object first = composer.K();
                if (changedSelector || first == empty) {
                    first = new vu6(selector, offsetState, (byte) 6);
                    composer.f0(first);
                }
                final s33 action = (s33) first;
                // The producer is rebuilt only when density changes or its slot is empty.
                final boolean changedDensity = composer.f(density);
                Object second = composer.K();
                if (changedDensity || second == empty) {
                    second = new sm7(density, offsetState, (byte) 0);
                    composer.f0(second);
                }
                final u33 producer = (u33) second;
                final wo marker = sj6.a;
                // The result is base extended through kq8.t with an x64 that combines action and
                // producer.
                final tv4 t = kq8.t(base, new x64(action, producer, (byte) 15));
                composer.p(false);
                return t;
            }
        }
    }
}
