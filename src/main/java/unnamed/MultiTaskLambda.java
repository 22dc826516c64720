/*
 * A no-argument action for s33 whose behaviour is picked by the kind byte set at construction;
 * four Object slots hold the captured values, and a() casts them back according to kind. The cases
 * copy text with encoded span styles to the clipboard, forward calls to other objects, build
 * objects inside trace sections, post UI events, launch tasks on a scope, update sheet and
 * animation state, and drive text-to-speech playback. Every constructor must store each value in
 * the slot its case reads, since a() casts each slot to a fixed type.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcel;
import android.os.SystemClock;
import android.os.Trace;
import android.speech.tts.TextToSpeech;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.widget.Toast;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class MultiTaskLambda implements s33 {
    /**
     * Selects the branch of a(); values 0 to 13 have their own case and any other value falls to
     * default.
     */
    public final byte kind;
    /**
     * Slot meanings depend on kind; for instance case 0 reads a Context here and case 10 an f07
     * callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiTaskLambda(mb2 mb, k02 k, f07 spec, f07 spec2, f07 spec3) {
        this.kind = (byte) 11;
        this.second = mb;
        this.third = k;
        this.first = spec;
        this.fourth = spec2;
    }

    @Override
    public final Object a() {
        // Most cases return this unit value; cases 5 and 6 return the objects they build, and case
        // 13 may return null.
        q28 unit = q28.a;
        switch (this.kind) {
            case 0: {
                ff clipboard = (ff) this.second;
                CopyableText item = (CopyableText) this.third;
                Context context = (Context) this.first;
                String message = (String) this.fourth;
                String text = item.text;
                CharSequence clipText = text;
                fp annotated = new fp(text);
                ClipboardManager manager = clipboard.a();
                // fp is built from the plain text; its Z list, when present, supplies the styled
                // ranges, otherwise hh2.X is used.
                List spans = hh2.X;
                ArrayList styles = annotated.Z;
                // Span styles are encoded into annotations so they survive the clipboard
                if (!(styles == null ? spans : styles).isEmpty()) {
                    SpannableString spannableString = new SpannableString(clipText);
                    cr1 encoder = new cr1((byte) 9, false);
                    encoder.Y = Parcel.obtain();
                    if (styles != null) {
                        spans = styles;
                    }
                    int size = spans.size();
                    // Each range becomes one Annotation over start to end whose value is a Base64
                    // copy of a parcel holding only that range's style fields.
                    for (int index = 0; index < size; index++) {
                        ep range = (ep) spans.get(index);
                        fz6 style = (fz6) range.a;
                        int start = range.b;
                        int end = range.c;
                        ((Parcel) encoder.Y).recycle();
                        // Getting a fresh Parcel per range keeps earlier ranges' fields out of
                        // this annotation; the parcel obtained during setup is released on the
                        // first pass.
                        encoder.Y = Parcel.obtain();
                        vn7 foreground = style.a;
                        long colorL = style.l;
                        long unitH = style.h;
                        long unitB = style.b;
                        long foregroundColor = foreground.b();
                        long unspecifiedColor = tb1.g;
                        // Each style field is written only when set: colors and units are compared
                        // against the unspecified constants, object fields against null, and each
                        // written field is preceded by a byte tag passed to encoder.e, 1 to 12 in
                        // a fixed order.
                        if (!r18.a(foregroundColor, unspecifiedColor)) {
                            encoder.e((byte) 1);
                            long packed = ku3.v0(style.a.b());
                            ((Parcel) encoder.Y).writeLong(packed);
                        }
                        long unspecifiedUnit = mp7.c;
                        if (!mp7.a(unitB, unspecifiedUnit)) {
                            encoder.e((byte) 2);
                            encoder.j(unitB);
                        }
                        j03 j03 = style.c;
                        if (j03 != null) {
                            encoder.e((byte) 3);
                            ((Parcel) encoder.Y).writeInt(j03.X);
                        }
                        h03 h03 = style.d;
                        if (h03 != null) {
                            int styleValue = h03.a;
                            encoder.e((byte) 4);
                            // Only styleValue 1 is written as 1; 0, 2 or any other value is
                            // written as 0.
                            encoder.e(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                        }
                        i03 i03 = style.e;
                        if (i03 != null) {
                            int synthesis = i03.a;
                            encoder.e((byte) 5);
                            // Maps synthesis 0 to 0, 65535 to 1, 1 to 2, 2 to 3, and anything else
                            // to 0.
                            encoder.e(synthesis == 0 ? (byte) 0
                                    : synthesis == 65535 ? (byte) 1
                                    : synthesis == 1 ? (byte) 2 : synthesis == 2 ? (byte) 3 : (byte) 0);
                        }
                        String str2 = style.g;
                        if (str2 != null) {
                            encoder.e((byte) 6);
                            ((Parcel) encoder.Y).writeString(str2);
                        }
                        if (!mp7.a(unitH, unspecifiedUnit)) {
                            encoder.e((byte) 7);
                            encoder.j(unitH);
                        }
                        q40 q40 = style.i;
                        if (q40 != null) {
                            float shift = q40.a;
                            encoder.e((byte) 8);
                            encoder.i(shift);
                        }
                        wn7 wn7 = style.j;
                        if (wn7 != null) {
                            encoder.e((byte) 9);
                            encoder.i(wn7.a);
                            encoder.i(wn7.b);
                        }
                        if (!r18.a(colorL, unspecifiedColor)) {
                            encoder.e((byte) 10);
                            long packed = ku3.v0(colorL);
                            ((Parcel) encoder.Y).writeLong(packed);
                        }
                        lj7 lj7 = style.m;
                        if (lj7 != null) {
                            encoder.e((byte) 11);
                            ((Parcel) encoder.Y).writeInt(lj7.a);
                        }
                        dp6 dp6 = style.n;
                        if (dp6 != null) {
                            encoder.e((byte) 12);
                            long packed = ku3.v0(dp6.a);
                            ((Parcel) encoder.Y).writeLong(packed);
                            // The upper and lower 32 bits of dp6.b are each reinterpreted as a
                            // float, upper half first.
                            long j = dp6.b;
                            encoder.i(Float.intBitsToFloat((int) (j >> 32)));
                            encoder.i(Float.intBitsToFloat((int) (j & 4294967295L)));
                            encoder.i(dp6.c);
                        }
                        // The parcel is marshalled to bytes and Base64-encoded so the span style
                        // can travel as an Annotation string.
                        String encoded = Base64.encodeToString(((Parcel) encoder.Y).marshall(), 0);
                        spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
                    }
                    // The plain text is replaced by the annotated SpannableString only when styled
                    // ranges exist.
                    clipText = spannableString;
                }
                // The clip is set before the toast is shown, so the message appears after the
                // copy.
                manager.setPrimaryClip(ClipData.newPlainText("plain text", clipText));
                Toast.makeText(context, message, 0).show();
                return unit;
            }
            // Cases 1 and 2 only forward the three captured values to a method of the second slot.
            case 1:
                ((e22) this.second).h(
                        (s33) this.third, (d22) this.first, (b14) this.fourth);
                return unit;
            case 2:
                ((ms5) this.second).o(
                        (s33) this.third, (rs5) this.first, (b14) this.fourth);
                return unit;
            // Reads the text from textState and the flag's value at call time, not at
            // construction, then sends them with the entry's name and items as one SaveEntryEvent.
            case 3: {
                UiEventHandler handler = (UiEventHandler) this.second;
                EditableEntry entry = (EditableEntry) this.third;
                on7 textState = (on7) this.first;
                p17 flag = (r05) this.fourth;
                String str = entry.name;
                List list2 = entry.items;
                String text = textState.b().Z.toString();
                boolean booleanValue = (Boolean) flag.getValue();
                handler.onEvent(new SaveEntryEvent(str, text, list2, booleanValue));
                return unit;
            }
            // The click event is sent first; the EventTask carrying the throttle and handler is
            // then launched on the captured scope.
            case 4: {
                UiEventHandler handler = (UiEventHandler) this.second;
                LabelProvider labelProvider = (LabelProvider) this.third;
                fn1 scope = (fn1) this.first;
                Throttle throttle = (Throttle) this.fourth;
                handler.onEvent(new SearchSuggestionClickEvent(labelProvider));
                xb0.C(scope, null, null, new EventTask(throttle, handler, null, (byte) 5), 3);
                return unit;
            }
            // Builds an ap1 around a br assembled from the context, executors, the value of
            // component.Y, component.k0, component.j0 and the pair, inside a trace section, and
            // returns it.
            case 5: {
                Context context = (Context) this.first;
                lz executors = (lz) this.second;
                zk component = (zk) this.third;
                pr3 pair = (pr3) this.fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long nanos = SystemClock.elapsedRealtimeNanos();
                py0 pipe = (py0) ((kb7) component.Y).getValue();
                ww0 ww0 = (ww0) component.k0;
                w01 w01 = (w01) component.j0;
                br builder = new br(context, executors, pipe, pair, ww0, w01);
                ap1 result = new ap1(builder);
                if (b53.R("CXCP")) {
                    String.format(null, "%.3f ms",
                            Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - nanos) / 1E06)}, 1));
                }
                Trace.endSection();
                return result;
            }
            // Creates the pipe from the context passed through hl1.a, a dispatcher over
            // executors.a, and a config combining the provider's pair with options; the finally
            // block ends the trace section even when creation throws.
            case 6: {
                ex0 provider = (ex0) this.second;
                Context context2 = (Context) this.first;
                lz executors = (lz) this.third;
                fd2 options = (fd2) this.fourth;
                py0 pipe;
                try {
                    Trace.beginSection("Create CameraPipe");
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Context appContext = hl1.a(context2);
                    Executor executor = executors.a;
                    fl6 dispatcher = new fl6(executor);
                    ny0 threads = new ny0(dispatcher, 119);
                    pr3 pair = provider.a;
                    ey0 ey0 = (ey0) pair.Y;
                    xo4 xo4 = (xo4) pair.Z;
                    ky0 config = new ky0(ey0, xo4, options);
                    pipe = ry0.a(new ly0(appContext, threads, config));
                    if (b53.R("CXCP")) {
                        String.format(null, "%.3f ms",
                                Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                        - nanos) / 1E06)}, 1));
                    }
                } finally {
                    Trace.endSection();
                }
                return pipe;
            }
            // Hides first by setting visible to false, then launches IndexedTask for o54 only when
            // an index was captured; a null num just hides.
            case 7: {
                Number num = (Integer) this.second;
                r05 visible = (r05) this.third;
                fn1 scope = (fn1) this.first;
                o54 o54 = (o54) this.fourth;
                visible.setValue(Boolean.FALSE);
                if (num != null) {
                    int intValue = num.intValue();
                    xb0.C(scope, null, null, new IndexedTask(o54, intValue, null, (byte) 1), 3);
                }
                return unit;
            }
            // Restarts only when either captured float differs from pq3's stored X or Y. Example:
            // with 0 and 1 stored, a call with 0 and 1 does nothing, while 0 and 2 stores both and
            // builds a new th7. After storing, the running flag is set true, j0 false and k0 true.
            case 8: {
                Float target = (Float) this.second;
                pq3 pq3 = (pq3) this.third;
                Float target2 = (Float) this.first;
                oq3 oq3 = (oq3) this.fourth;
                if (!target.equals(pq3.X) || !target2.equals(pq3.Y)) {
                    pq3.X = target;
                    pq3.Y = target2;
                    m08 m08 = pf4.i0;
                    pq3.i0 = new th7(oq3, m08, target, target2, null);
                    r05 running = pq3.m0.b;
                    Boolean value = Boolean.TRUE;
                    ((pw6) running).setValue(value);
                    pq3.j0 = false;
                    pq3.k0 = true;
                }
                return unit;
            }
            // When the sheet value is Expanded and its anchors contain PartiallyExpanded, the
            // animation task and SheetTask kind 0 are launched and dispatch is not attached; in
            // every other case SheetTask kind 1 runs and a DoneCallback wrapping dispatch is
            // registered through S on what xb0.C returns.
            case 9: {
                cr6 sheetState = (cr6) this.second;
                fn1 scope = (fn1) this.third;
                mm anim = (mm) this.first;
                s33 dispatch = (s33) this.fourth;
                if ((dr6) ((pw6) (r05) sheetState.d.Z).getValue() == dr6.Expanded) {
                    eg4 anchors = sheetState.d.f();
                    dr6 partial = dr6.PartiallyExpanded;
                    if (anchors.a.containsKey(partial)) {
                        xb0.C(scope, null, null, new SuspendTaskContinuation(anim, null, (byte) 29), 3);
                        xb0.C(scope, null, null, new SheetTask(sheetState, null, (byte) 0), 3);
                        return unit;
                    }
                }
                xb0.C(scope, null, null, new SheetTask(sheetState, null, (byte) 1), 3)
                        .S(new DoneCallback(dispatch, (byte) 3));
                return unit;
            }
            // Only replaces the three sheet callbacks e, f and c; nothing runs here.
            case 10: {
                cr6 sheetState = (cr6) this.second;
                f07 callback = (f07) this.third;
                f07 callback2 = (f07) this.first;
                f07 callback3 = (f07) this.fourth;
                sheetState.e = callback;
                sheetState.f = callback2;
                sheetState.c = callback3;
                return unit;
            }
            // Sets mb.c's value to k, then stores spec in d and spec2 in e_2.
            case 11: {
                mb2 mb = (mb2) this.second;
                k02 k = (k02) this.third;
                f07 spec = (f07) this.first;
                f07 spec2 = (f07) this.fourth;
                ((pw6) mb.c).setValue(k);
                mb.d = spec;
                mb.e_2 = spec2;
                return unit;
            }
            // Collects the downloads whose viewState entry at the same iteration index is true, so
            // viewState must be at least as long as downloads. Example: downloads a, b, c with
            // flags false, true, true give [b, c]. The index goes negative only if the count
            // overflows int, which ends in cv.V and throw null.
            case 12: {
                UiEventHandler handler = (UiEventHandler) this.second;
                Iterable downloads = (List) this.third;
                SnapshotStateList viewState = (SnapshotStateList) this.first;
                p17 flag = (r05) this.fourth;
                ArrayList selected = new ArrayList<>();
                int index = 0;
                for (Object download : downloads) {
                    int next = index + 1;
                    if (index < 0) {
                        cv.V();
                        throw null;
                    }
                    if ((Boolean) viewState.get(index)) {
                        selected.add(download);
                    }
                    index = next;
                }
                boolean booleanValue2 = (Boolean) flag.getValue();
                handler.onEvent(new SelectionEvent(selected, booleanValue2));
                return unit;
            }
            // Acts on the status ordinal of the third slot's ReaderState, not on uiState: 0 does
            // nothing, 1 starts speaking, 2 stops, 3 shows the message as a toast, and any other
            // ordinal calls mc1.c and returns null.
            case 13: {
                TextReader reader = (TextReader) this.second;
                TextToSpeech textToSpeech = reader.textToSpeech;
                s17 uiState = reader.state;
                Context context3 = (Context) this.first;
                String message = (String) this.fourth;
                int ordinal = ((ReaderState) ((r05) this.third).getValue()).status.ordinal();
                if (ordinal != 0) {
                    ReaderStatus ready = ReaderStatus.READY;
                    ReaderStatus speaking = ReaderStatus.SPEAKING;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                mc1.c();
                                return null;
                            }
                            Toast.makeText(context3, message, 1).show();
                        } else if (((ReaderState) uiState.getValue()).status == speaking) {
                            textToSpeech.stop();
                            Object value;
                            // retry until the state update is applied
                            while (!uiState.l(value = uiState.getValue(),
                                    ReaderState.copy((ReaderState) value, ready, 0, 6))) {
                            }
                        }
                    } else {
                        ArrayList chunks = reader.chunks;
                        // Starts only when uiState is READY and there are chunks; the state moves
                        // to SPEAKING before any speak call.
                        if (((ReaderState) uiState.getValue()).status == ready && !chunks.isEmpty()) {
                            int start = ((ReaderState) uiState.getValue()).index;
                            Object value;
                            // retry until the state update is applied
                            while (!uiState.l(value = uiState.getValue(),
                                    ReaderState.copy((ReaderState) value, speaking, 0, 6))) {
                            }
                            int last = chunks.size() - 1;
                            // Every chunk from the stored index to the end is queued, each with
                            // its position as utterance id. Example: index 2 with five chunks
                            // speaks chunks 2, 3 and 4 with ids "2", "3", "4"; an index past the
                            // end queues nothing.
                            if (start <= last) {
                                int position = start;
                                while (true) {
                                    // the first chunk flushes the queue, the rest are appended
                                    int queueMode = position == start ? 0 : 1;
                                    textToSpeech.speak((CharSequence) chunks.get(position), queueMode, null,
                                            String.valueOf(position));
                                    if (position == last) {
                                        break;
                                    }
                                    position++;
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            // Launches SheetScopeTask with the sheet state, callback and argument on the captured
            // scope.
            default: {
                fn1 scope = (fn1) this.second;
                cr6 sheetState = (cr6) this.third;
                u33 callback = (u33) this.first;
                lw6 argument = (lw6) this.fourth;
                xb0.C(scope, null, null, new SheetScopeTask(sheetState, callback, argument, null, (byte) 13), 3);
                return unit;
            }
        }
    }

    public MultiTaskLambda(ex0 provider, Context context, lz executors, fd2 options) {
        this.kind = (byte) 6;
        this.second = provider;
        this.first = context;
        this.third = executors;
        this.fourth = options;
    }

    public MultiTaskLambda(ms5 owner, s33 action, rs5 request, String str, b14 target) {
        this.kind = (byte) 2;
        this.second = owner;
        this.third = action;
        this.first = request;
        this.fourth = target;
    }

    /**
     * Kind 13 puts the state in third, which case 13 reads for the status ordinal.
     */
    public MultiTaskLambda(TextReader reader, Context context, String str, r05 state) {
        this.kind = (byte) 13;
        this.second = reader;
        this.first = context;
        this.fourth = str;
        this.third = state;
    }

    public MultiTaskLambda(Context context, lz executors, zk component, pr3 pair) {
        this.kind = (byte) 5;
        this.first = context;
        this.second = executors;
        this.third = component;
        this.fourth = pair;
    }

    /**
     * Arguments fill second, third, first and fourth in that order, so callers must pass them in
     * the order the case for b reads them; for example, case 12 expects handler, downloads,
     * viewState, then flag.
     */
    public MultiTaskLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
    }
}
