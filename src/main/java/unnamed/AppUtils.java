/*
 * Gathers static helpers used across the app: logging gates, integer and array utilities,
 * layout-tree bounds math, camera use-case and capture-option handling, image source and drawable
 * conversion, and a set of composable UI builders. The logging methods pass a tag through
 * truncateTag and then isLoggable, which reads the shared mutable logLevel, so changing that field
 * alters every gate at once. The composable methods share one shape: fold `changed` and
 * per-argument composer checks into a bitmask, let composer.N choose between emitting content and
 * calling Q, then store a new object built from the original arguments into the d field of the
 * scope from composer.r(). The bounds helpers rely on getRootNode to find the node whose packed
 * j() value limits the result.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.view.View;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and acts as a
 * namespace for the helpers below.
 */
public abstract class AppUtils {

    /**
     * Shared threshold read by isLoggable: any requested level at or above it passes without
     * consulting Log.isLoggable. With the default 3, which equals Log.DEBUG, the debug, info, warn
     * and error levels (3 to 6) always pass, and only verbose (2) falls back to the platform
     * setting.
     */
    public static byte logLevel = 3;
    public static void logDebug(String tag) {
        isDebugLoggable(tag);
    }
    /**
     * Level 6 is the value of Log.ERROR; with the default logLevel of 3 the gate passes, so Log.e
     * is written whenever this is called.
     */
    public static void logError(String tag, String message) {
        // The truncated tag is used for both the gate and Log.e, so on API 25 and lower neither
        // call ever sees a tag longer than 23 characters.
        String truncatedTag = truncateTag(tag);
        if (isLoggable(6, truncatedTag)) {
            Log.e(truncatedTag, message);
        }
    }
    /**
     * Same gate as logError; the throwable is handed to Log.e so its stack trace is printed after
     * the message.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        String truncatedTag = truncateTag(tag);
        if (isLoggable(6, truncatedTag)) {
            Log.e(truncatedTag, message, throwable);
        }
    }

    /**
     * Climbs in two stages. First it keeps replacing the node with layoutNode.y() until that
     * returns null, giving the topmost node. Only if that node is a ScrollNode does a second climb
     * follow the B0 chain to its last link; otherwise the topmost node is returned as it is. A
     * node whose y() is null and that is not a ScrollNode returns itself.
     */
    public static final LayoutNode getRootNode(LayoutNode layoutNode) {
        LayoutNode parent = layoutNode.y();
        while (parent != null) {
            layoutNode = parent;
            parent = layoutNode.y();
        }
        // A non-ScrollNode at the top ends the search here, so B0 chains are followed only from
        // the top of the y() chain, never from a node partway up.
        ScrollNode scrollNode = layoutNode instanceof ScrollNode ? (ScrollNode) layoutNode : null;
        if (scrollNode == null) {
            return layoutNode;
        }
        // If B0 is already null the starting ScrollNode is the answer; the chain must end in null,
        // since a cycle would keep this loop running forever.
        ScrollNode parentScrollNode = scrollNode.B0;
        while (parentScrollNode != null) {
            scrollNode = parentScrollNode;
            parentScrollNode = scrollNode.B0;
        }
        return scrollNode;
    }

    /**
     * Works as a two-level cache: the caller's own instance is checked first, then the single
     * shared CachedParagraph.h slot, and only on a double miss is a new paragraph built and stored
     * in that slot. A hit needs the same TextLayout and TypefaceHolder instances (compared with
     * ==), a resolved SortOrder that is equals() to the stored one, and a densityHolder.a() value
     * == to the stored DensityValues.X. Because float == is used, a NaN density never matches and
     * always rebuilds.
     */
    public static CachedParagraph obtainCachedParagraph(
        CachedParagraph cachedParagraph, 
        TextLayout textLayout, 
        SortOrder sortOrder, 
        DensityHolder densityHolder, 
        TypefaceHolder typefaceHolder) {
        
        // ProgressIndicator.I(sortOrder, textLayout) is evaluated inside each check, so a miss at
        // both levels calls it three times; a raw sortOrder that resolves to an equal SortOrder
        // still counts as a hit.
        if (cachedParagraph != null && textLayout == (TextLayout) cachedParagraph.c
                && ProgressIndicator.I(sortOrder, textLayout).equals((SortOrder) cachedParagraph.d)
                && densityHolder.a() == ((DensityValues) cachedParagraph.e).X
                && typefaceHolder == (TypefaceHolder) cachedParagraph.f) {
            return cachedParagraph;
        }
        
        // The shared slot lets a caller holding no instance, or a stale one, reuse the last
        // paragraph built anywhere as long as its inputs match.
        CachedParagraph cachedParagraphH = CachedParagraph.h;
        if (cachedParagraphH != null && textLayout == (TextLayout) cachedParagraphH.c
                && ProgressIndicator.I(sortOrder, textLayout).equals((SortOrder) cachedParagraphH.d)
                && densityHolder.a() == ((DensityValues) cachedParagraphH.e).X
                && typefaceHolder == (TypefaceHolder) cachedParagraphH.f) {
            return cachedParagraphH;
        }
        
        // Recomputed here because the checks above do not keep their intermediate results.
        SortOrder sortOrder2 = ProgressIndicator.I(sortOrder, textLayout);
        float a2 = densityHolder.a();
        float aa = densityHolder.Z();
        
        // Both density readings are captured, but later lookups read back only X from this object
        // for comparison.
        DensityValues densityValues = new DensityValues(a2, aa);
        
        // Overwrites the single shared entry, so alternating between two different inputs rebuilds
        // on every call unless each caller keeps its returned instance and passes it back in.
        CachedParagraph.h = new CachedParagraph(textLayout, sortOrder2, densityValues, typefaceHolder);
        return CachedParagraph.h;
    }

    /**
     * Reads the first four bytes as a big-endian signed int; any extra bytes are ignored. The
     * length test is computed before Checks.n is called, and index 3 is read only after that call
     * returns. For {0x01, 0x02, 0x03, 0x04} the result is 0x01020304, which is 16909060.
     */
    public static int readIntBigEndian(final byte[] buf) {
        boolean arraySize = buf.length >= 4;
        Checks.n(buf.length, 4, "array too small: %s < %s", arraySize);
        return bytesToInt(buf[0], buf[1], buf[2], buf[3]);
    }

    /**
     * The top byte needs no mask because shifting left by 24 pushes its sign-extension bits out of
     * the int; the other three are masked with 0xFF, since (byte) 0x80 would otherwise widen to
     * 0xFFFFFF80 and set every higher bit. Bytes FF FF FF FE give -2.
     */
    public static int bytesToInt(byte b1, byte b2, byte b3, byte b4) {
        return b1 << 24 | (b2 & 0xFF) << 16 | (b3 & 0xFF) << 8 | (b4 & 0xFF);
    }

    /**
     * Checks.E receives isDone() and a message up front, so the future is expected to be finished
     * and get() should return without blocking. An InterruptedException is swallowed and get()
     * retried, and the finally block restores the thread's interrupt flag so callers still see it.
     * An ExecutionException from get() propagates unchanged, and the flag is restored on that path
     * too.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        Checks.E(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Keeps one ViewAttachedState per View in the shared ViewAttachedState.w map, creating it on
     * first request. Holding the map's lock over both the lookup and the put means two threads
     * asking for the same view get the same instance. A WeakHashMap holds its keys weakly, so an
     * entry can disappear once nothing else refers to the view.
     */
    public static ViewAttachedState getViewHelper(View view) {
        final WeakHashMap weakHashMap = ViewAttachedState.w;
        synchronized (weakHashMap) {
            Object obj = weakHashMap.get(view);
            if (obj == null) {
                obj = new ViewAttachedState(view);
                weakHashMap.put(view, obj);
            }
            return (ViewAttachedState) obj;
        }
    }

    /**
     * Returns the last value reached from value by whole steps that does not pass end, the way an
     * integer progression computes its final element. For value 0, end 10, step 3 the run is 0, 3,
     * 6, 9 and the method returns 9. For value 10, end 0, step -3 the run is 10, 7, 4, 1 and it
     * returns 1. When value is already at or beyond end in the step's direction, end itself is
     * returned.
     */
    public static final int alignToStep(int value, int end, int step) {
        if (step > 0) {
            if (value < end) {
                // Java's % keeps the dividend's sign, so -7 % 3 is -1; adding step turns it into
                // 2, the non-negative remainder the subtraction below needs.
                int first = end % step;
                if (first < 0) {
                    first += step;
                }
                int second = value % step;
                if (second < 0) {
                    second += step;
                }
                // The gap between end and the last reachable value, taken modulo step; in the 0,
                // 10, 3 example first is 1 and second is 0, so result is 1 and 10 - 1 = 9 is
                // returned.
                int result = (first - second) % step;
                if (result < 0) {
                    result += step;
                }
                return end - result;
            }
        } else {
            // Reached only when step is not positive, so this test holds just for step zero;
            // Checks2.g receives the message, and 0 is returned if that call comes back.
            if (step >= 0) {
                Checks2.g("Step is zero.");
                return 0;
            }
            // For negative steps the roles flip: the remainders of value and end are taken modulo
            // the absolute step and the gap is added to end. In the 10, 0, -3 example first is 1,
            // second is 0 and result is 1, giving 0 + 1 = 1.
            if (value > end) {
                int absStep = -step;
                int first = value % absStep;
                if (first < 0) {
                    first += absStep;
                }
                int second = end % absStep;
                if (second < 0) {
                    second += absStep;
                }
                int result = (first - second) % absStep;
                if (result < 0) {
                    result += absStep;
                }
                return end + result;
            }
        }
        return end;
    }

    /**
     * Merges two settings across all use cases: each use case is passed to callback2.b, whose z()
     * value feeds the first pass and u() value the second. Within a pass zero means unset and the
     * last non-zero value wins, with logWarning called on a conflicting pair. The callback runs
     * twice per use case, so it should give the same result both times. Elements that are not
     * UseCase fail the cast with ClassCastException.
     */
    public static final CaptureMode resolveCaptureMode(ArrayList useCases, Callback2 callback2) {
        int source = 0;
        for (Object useCase : useCases) {
            StateResult stateResult = (StateResult) callback2.b((UseCase) useCase);
            int value = stateResult.z();
            if (value != 0) {
                // A conflict is two different non-zero values; the later one still replaces the
                // earlier, so list order decides the outcome. For z() values 2 then 1, source ends
                // as 1.
                if (source != value && source != 0) {
                    logWarning("UseCaseUtil");
                }
                source = value;
            }
        }

        int target = 0;
        for (Object useCase : useCases) {
            StateResult stateResult = (StateResult) callback2.b((UseCase) useCase);
            int value = stateResult.u();
            if (value != 0) {
                if (target != value && target != 0) {
                    logWarning("UseCaseUtil");
                }
                target = value;
            }
        }

        // Calling getClass() on CaptureMode.X throws NullPointerException if it is null; the value
        // is not otherwise used.
        CaptureMode.X.getClass();
        // Precedence is fixed: a 1 in either pass wins, then a source of 2, then a target of 2.
        // With source 2 and target 1 the result is OFF, because the first test matches before
        // PREVIEW is considered.
        if (source == 1 || target == 1) {
            return CaptureMode.OFF;
        } else if (source == 2) {
            return CaptureMode.PREVIEW;
        } else if (target == 2) {
            return CaptureMode.ON;
        } else {
            return CaptureMode.UNSPECIFIED;
        }
    }

    /**
     * Only a CornerShapeSource supplies its own spec through d(); anything else, including null
     * since instanceof is false for null, gets the shared NoCornerShape.b.
     */
    public static final ShapeSpec getAnimationSpec(ShapeSource shapeSource) {
        if (shapeSource instanceof CornerShapeSource) {
             return ((CornerShapeSource) shapeSource).d();
        }
        return NoCornerShape.b;
    }

    public static void logInfo(String tag) {
        isLoggable(4, truncateTag(tag));
    }
    /**
     * A fresh FailedResult is made per call and the exception is handed to its l method before it
     * is returned.
     */
    public static FailedResult failedResult(Exception exception) {
        FailedResult failedResult = new FailedResult();
        failedResult.l(exception);
        return failedResult;
    }
    /**
     * Null always maps to the shared OptionalValue.Y, so empty results can be compared by
     * identity; a non-null object gets a new wrapper on every call.
     */
    public static OptionalValue wrapNullable(Object obj) {
        return obj == null ? OptionalValue.Y : new OptionalValue(obj);
    }

    /**
     * Shifts right by position and keeps the low five bits, so the result always lies in 0 to 31.
     * For 864 (binary 1101100000) and position 5, 864 >> 5 is 27 (binary 11011) and the mask
     * leaves 27. The arithmetic shift copies the sign bit on negative input, but the mask drops
     * those bits.
     */
    public static final int getBitField(int int16, int position) {
        return int16 >> position & 0x1F;
    }

    /**
     * The result is two slots longer than array, and element1 and element2 are written last into
     * slots index and index + 1, after both ArrayCopy calls. Writing index + 1 into a length + 2
     * array means index must lie in 0 to array.length; for a four-element array and index 1 the
     * result has six slots with the new pair at 1 and 2.
     */
    public static final Object[] insertTwoElements(Object[] array, int index, Object element1, Object element2) {
        Object[] newArray = new Object[array.length + 2];
        ArrayCopy.k0(0, index, 6, array, newArray);
        ArrayCopy.g0(index + 2, index, array.length, array, newArray);
        newArray[index] = element1;
        newArray[index + 1] = element2;
        return newArray;
    }

    /**
     * Level 3 is Log.DEBUG; with the default logLevel of 3 this is always true.
     */
    public static boolean isDebugLoggable(String tag) {
        return isLoggable(3, truncateTag(tag));
    }
    /**
     * Uses the fixed tag CXCP rather than a caller's tag, so the error, info and warn checks below
     * share one platform setting.
     */
    public static boolean isErrorLoggable() {
        return isLoggable(6, truncateTag("CXCP"));
    }
    public static boolean isInfoLoggable() {
        return isLoggable(4, truncateTag("CXCP"));
    }
    /**
     * The parameter shadows the static field, so the field is named through the class here. True
     * when the shared threshold is at or below the requested level, otherwise Log.isLoggable
     * decides; with logLevel raised to 7, only the platform setting could enable any level.
     */
    public static boolean isLoggable(int logLevel, String tag) {
        return AppUtils.logLevel <= logLevel || Log.isLoggable(tag, logLevel);
    }
    /**
     * Compares thread identity with the main Looper's thread, so it is true only on that one
     * thread and needs no Handler.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * getClass() throws NullPointerException for a null use case before h is read. The capture
     * type is read through h.t() only after h.g(StateResult.c0) is true; otherwise an error naming
     * the use case is logged under UseCaseUtil and false is returned.
     */
    public static final boolean hasVideoCaptureType(UseCase useCase) {
        useCase.getClass();
        
        if (useCase.h.g(StateResult.c0)) {
            return useCase.h.t() == CaptureType.VIDEO_CAPTURE;
        }
        logError("UseCaseUtil", useCase + " UseCase does not have capture type.");
        return false;
    }

    
    /**
     * Level 5 is Log.WARN, checked with the fixed CXCP tag.
     */
    public static boolean isWarnLoggable() {
        return isLoggable(5, truncateTag("CXCP"));
    }

    /**
     * The result is two slots shorter than array, so an array with fewer than two entries makes
     * new Object[] throw NegativeArraySizeException before any copy runs.
     */
    public static final Object[] removeTwoElements(int index, Object[] array) {
        Object[] newArray = new Object[array.length - 2];
        ArrayCopy.k0(0, index, 6, array, newArray);
        ArrayCopy.g0(index, index + 2, array.length, array, newArray);
        return newArray;
    }

    /**
     * One slot shorter than array; an empty array throws NegativeArraySizeException from the
     * allocation.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] newArray = new Object[array.length - 1];
        ArrayCopy.k0(0, index, 6, array, newArray);
        ArrayCopy.g0(index, index + 1, array.length, array, newArray);
        return newArray;
    }

    // AdblockNotice moved to ToolsMenus
    /**
     * Returns at once for non-null input; for null the message is passed to Kinds.e, and the
     * method returns normally if that call does.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        Kinds.e(message);
    }

    /**
     * Builds a SectionState and a SectionController from the SettingsStore read through
     * SettingsLocals.a, then runs content with settingsLocal.a(controller) provided. Only bit 0
     * and the low pair of changed are tested, so content is never compared by the composer here.
     */
    public static final void SettingsSection(ComposeLambdaWrapper2 content, Composer2 composer, int changed) {
        composer.X(-709502251);
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            LocalKey settingsLocal = SettingsLocals.a;
            SettingsStore store = (SettingsStore) composer.j(settingsLocal);
            composer.W(1967007413);
            Object[] noKeys = new Object[0];
            Object stateFactory = composer.K();
            ComposerEmpty empty = ComposerCompanion.a;
            // The j46 state factory is created only when K returns the ComposerCompanion.a value,
            // and reused from K on later passes.
            if (stateFactory == empty) {
                stateFactory = new j46((byte) 3);
                composer.f0(stateFactory);
            }
            Action stateInit = (Action) stateFactory;
            // Lerp.N receives an empty key array, SectionState.j0 and the factory, so no argument
            // of this method takes part in creating the state.
            SectionState sectionState = (SectionState) Lerp.N(noKeys, SectionState.j0, stateInit, composer, 384);
            // Assigned on every pass, even when the SectionState was reused, so it always holds
            // the store read in this pass.
            sectionState.Z = (SettingsStore) composer.j(settingsLocal);
            composer.p(false);
            // The controller is keyed on the store, and its saver x75 pairs the vm1 initializer
            // with an if0 restorer that holds both the store and the state.
            Object[] keys = { store };
            vm1 initializer = new vm1((byte) 12);
            if0 restorer = new if0(store, sectionState, (byte) 23);
            x75 saver = new x75(initializer, restorer, (byte) 8);
            // The two checks are joined with non-short-circuit |, so both run on every pass; a
            // true result from either makes a new on2 factory.
            boolean inputsChanged = composer.h(store) | composer.h(sectionState);
            Object controllerFactory = composer.K();
            if (inputsChanged || controllerFactory == empty) {
                controllerFactory = new on2(store, sectionState, (byte) 15);
                composer.f0(controllerFactory);
            }
            SectionController controller = (SectionController) Lerp.N(keys, saver, (Action) controllerFactory, composer, 0);
            // ComposeDefaults.c runs the d9 lambda, which holds content and controller, with the
            // controller bound through settingsLocal.a.
            ComposeDefaults.c(settingsLocal.a(controller), ComposableLambdas.P(-412824043, new d9(content, controller, (byte) 27), composer), composer, 56);
        }
        else {
            composer.Q();
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            r.d = new xb(content, changed, (byte) 3);
        }
    }
    /**
     * On the main thread the runnable runs synchronously before this returns; elsewhere it is
     * posted to the main Looper and runs later, so the caller does not wait for it. The boolean
     * from post goes to ColorUtils.o with a message, so a post the Looper rejects reaches that
     * check.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            ColorUtils.o("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(runnable));
        }
    }

    /**
     * Lays out a row with a text box and optional action and dismissAction boxes, each created
     * only when its slot is non-null. endPadding is 8 without a dismissAction and 0 with one. The
     * action slot runs with actionColor and actionTextStyle provided, and the dismiss slot with
     * dismissColor.
     */
    public static final void ActionCard(ComposeLambdaWrapper2 content, ComposableSlot action, ComposableSlot dismissAction, SortOrder actionTextStyle, long actionColor, long dismissColor, Composer2 composer, int changed) {
        composer.X(-931325388);
        // Six arguments give two possible values each; the lower ones are 2, 16, 128, 1024, 8192
        // and 65536, which sum to 74898.
        int dirty = changed | (composer.h(content) ? 4 : 2) | (composer.h(action) ? 32 : 16) | (composer.h(dismissAction) ? 256 : 128)
                | (composer.f(actionTextStyle) ? 2048 : 1024) | (composer.e(actionColor) ? 16384 : 8192) | (composer.e(dismissColor) ? 131072 : 65536);
        // Mask 0x12493 is 74898 plus bit 0, so content is skipped only when every check gave its
        // lower value and bit 0 of the mask is clear.
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            float endPadding = dismissAction == null ? 8.0F : 0.0F;
            ColorPalette root = ColorPalette.X;
            Dispatcher rowModifier = BrowserAction.L(root, 16.0F, 0.0F, endPadding, 0.0F, 10);
            // The ch row measure policy is created only when K returns the ComposerCompanion.a
            // value; it takes no argument of this method, so it is never rebuilt afterwards.
            Object rowPolicy = composer.K();
            if (rowPolicy == ComposerCompanion.a) {
                rowPolicy = new ch((byte) 11);
                composer.f0(rowPolicy);
            }
            MeasureRule rowMeasure = (MeasureRule) rowPolicy;
            int keyHash = StyleKeys.u(composer);
            LocalsMap locals = composer.l();
            Dispatcher rowMaterialized = Closeables.L(composer, rowModifier);
            UiNode.i.getClass();
            composer.Z();
            boolean inserting = composer.S;
            NodeConstructor constructor = NodeConstructors.X0;
            if (inserting) {
                composer.k(constructor);
            }
            else {
                composer.i0();
            }
            ScreenContent setMeasurePolicy = LayoutConstants.L0;
            ProgressIndicator.J(setMeasurePolicy, composer, rowMeasure);
            ScreenContent setLocals = LayoutConstants.K0;
            ProgressIndicator.J(setLocals, composer, locals);
            ScreenContent setKeyHash = LayoutConstants.M0;
            // Unlike AdblockNotice, the key hash goes through StringConcatKt.q only when
            // composer.S is set or K's value differs from keyHash; each child box below repeats
            // the same test.
            if (composer.S || !EqualityChecks.H(composer.K(), keyHash)) {
                StringConcatKt.q(keyHash, composer, keyHash, setKeyHash);
            }
            ScreenContent setModifier = LayoutConstants.J0;
            ProgressIndicator.J(setModifier, composer, rowMaterialized);
            Dispatcher textModifier = BrowserAction.J(UiDefaults.c0(root, "text"), 0.0F, 6.0F, 1);
            BoxAlignment topStart = LayoutConstants.Z;
            MeasureRule textMeasure = BoxLayout.c(topStart, false);
            int textKeyHash = StyleKeys.u(composer);
            LocalsMap textLocals = composer.l();
            Dispatcher textMaterialized = Closeables.L(composer, textModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            }
            else {
                composer.i0();
            }
            ProgressIndicator.J(setMeasurePolicy, composer, textMeasure);
            ProgressIndicator.J(setLocals, composer, textLocals);
            if (composer.S || !EqualityChecks.H(composer.K(), textKeyHash)) {
                StringConcatKt.q(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            ProgressIndicator.J(setModifier, composer, textMaterialized);
            // content's own pair, dirty & 0xE, is forwarded along with it.
            FormatUtils.u(dirty & 0xE, content, composer, true);
            if (action != null) {
                composer.W(-1014168049);
                Dispatcher actionModifier = UiDefaults.c0(root, "action");
                MeasureRule actionMeasure = BoxLayout.c(topStart, false);
                int actionKeyHash = StyleKeys.u(composer);
                LocalsMap actionLocals = composer.l();
                Dispatcher actionMaterialized = Closeables.L(composer, actionModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, actionMeasure);
                ProgressIndicator.J(setLocals, composer, actionLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), actionKeyHash)) {
                    StringConcatKt.q(actionKeyHash, composer, actionKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, actionMaterialized);
                // dirty & 0x70 forwards action's pair with 8 added; the two provided values are
                // the action color and the action text style.
                ComposeDefaults.d(new ProvidedLocal[] { DefaultColorProvider.a.a(new ColorValue(actionColor)), TextComponents.a.a(actionTextStyle) }, action, composer, 8 | dirty & 0x70);
                composer.p(true);
                // Closes the action box and then its group; the null branch still calls W with its
                // own key and p(false), so both branches leave the same nesting.
                composer.p(false);
            }
            else {
                composer.W(-1013852841);
                composer.p(false);
            }
            if (dismissAction != null) {
                composer.W(-1013804481);
                Dispatcher dismissModifier = UiDefaults.c0(root, "dismissAction");
                MeasureRule dismissMeasure = BoxLayout.c(topStart, false);
                int dismissKeyHash = StyleKeys.u(composer);
                LocalsMap dismissLocals = composer.l();
                Dispatcher dismissMaterialized = Closeables.L(composer, dismissModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, dismissMeasure);
                ProgressIndicator.J(setLocals, composer, dismissLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), dismissKeyHash)) {
                    StringConcatKt.q(dismissKeyHash, composer, dismissKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, dismissMaterialized);
                // dirty >> 3 & 0x70 moves dismissAction's pair down from 0x380 into 0x70, the same
                // position action's pair used above.
                ComposeDefaults.c(DefaultColorProvider.a.a(new ColorValue(dismissColor)), dismissAction, composer, 8 | dirty >> 3 & 0x70);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1013535401);
                composer.p(false);
            }
            composer.p(true);
        }
        else {
            composer.Q();
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            // p25 receives the original arguments and changed.
            r.d = new p25(content, action, dismissAction, actionTextStyle, actionColor, dismissColor, changed);
        }
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE (2147483647), where a
     * plain cast would give -1294967296.
     */
    public static int clampToInt(long value) {

        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) value;
        }
        
    }

    // OfflineMenu moved to ToolsMenus
    /**
     * Always throws: it collects a name from binding.g for every bit set in requiredMask but not
     * in seenMask, then raises MissingFieldsException with the list and binding.a(). For seenMask
     * 0b101 and requiredMask 0b111, missing is 0b010, so only index 1 is named and the singular
     * message is used.
     */
    public static final void throwMissingFields(int seenMask, int requiredMask, Binding binding) {
        binding.getClass();
        ArrayList list = new ArrayList<>();
        int missing = ~seenMask & requiredMask;
        // Each pass tests bit 0 and then shifts the next bit down; >>> fills with zeros, so a set
        // bit 31 is counted once rather than copied into every lower position.
        for (int i = 0; i < 32; i++) {
            if ((missing & 1) != 0) {
                list.add(binding.g(i));
            }
            missing >>>= 1;
        }
        String serialName = binding.a();
        serialName.getClass();
        // One missing field gives the singular message; zero or several give the plural form, so a
        // call where every required bit was seen produces "Fields []".
        String message = list.size() == 1
                ? FormatUtils.o(new StringBuilder("Field '"), (String) list.get(0), "' is required for type with serial name '",
                serialName, "', but it was missing")
                : "Fields " + list + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldsException(message, null, list, serialName);
    }

    // PageWatchIntervalMenu moved to ToolsMenus

    /**
     * An IntArrayList is copied from its X array between its Y and Z fields with
     * Arrays.copyOfRange, so the result and the list never share storage. Any other collection is
     * unboxed element by element: a null element throws NullPointerException from getClass, a
     * non-Number throws ClassCastException, and a Long such as 4294967297L narrows through
     * intValue to 1.
     */
    public static int[] toIntArray(final Collection collection) {
        if (collection instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) collection;
            return Arrays.copyOfRange(intList.X, intList.Y, intList.Z);
        }
        final Object[] array = collection.toArray();
        final int length = array.length;
        final int[] array2 = new int[length];
        for (int i = 0; i < length; ++i) {
            final Object o = array[i];
            o.getClass();
            array2[i] = ((Number) o).intValue();
        }
        return array2;
    }

    // SearchField (the text-size chooser) moved to TextSizeChooser.

    /**
     * Splits the ARGB int into channels and scales alpha into 0 to 1 with three decimals;
     * Locale.US keeps the decimal point a dot in locales that use commas. For 0x80FF0000 the
     * result is "rgba(255,0,0,0.502)", since 128 / 255 is about 0.50196.
     */
    public static String colorToRgba(int colorInt) {
        Object[] args = { Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt), Color.alpha(colorInt) / 255.0 };
        String formatDefaults = FormatDefaults.a;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    /**
     * Wraps a SurfaceComponents.a call whose body lambda iv6 holds action, content, dismissAction,
     * actionContentColor and dismissColor; modifier, shape and the container and content colors go
     * to the surface itself, with elevation UiDefaults.G.
     */
    public static final void StatusBadge(Dispatcher modifier, ComposableSlot action, ComposableSlot dismissAction, DimensionHolder shape, long containerColor, long contentColor, long actionContentColor, long dismissColor, ComposeLambdaWrapper2 content, Composer2 composer, int changed) {
        composer.X(-1218779924);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(action) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(dismissAction) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            // A constant false is compared in the fourth position, where no argument of this
            // method sits.
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(shape) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.e(containerColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.e(contentColor) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= composer.e(actionContentColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.e(dismissColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        // The ten lower values sum to 306783378; with mask 0x12492493 the body is skipped only
        // when all ten pairs hold those values and bit 0 is clear.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.S();
            // When bit 0 of changed is set and composer.x() is false, Q runs between S and q; no
            // argument is replaced on either path.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            float elevation = UiDefaults.G;
            ComposeLambdaWrapper2 body = ComposableLambdas.P(-1343524879, new iv6(action, content, dismissAction, actionContentColor, dismissColor), composer);
            // Shifting by 9 lines up the surface flags: shape's pair moves from 0xE000 to 0x70,
            // containerColor's from 0x70000 to 0x380 and contentColor's from 0x380000 to 0x1C00,
            // after modifier's pair kept at 0xE, matching the call's argument order.
            int shifted = dirty >> 9;
            SurfaceComponents.a(modifier, shape, containerColor, contentColor, 0.0F, elevation, body, composer, shifted & 0x1C00 | (dirty & 0xE | 0xC30000 | shifted & 0x70 | shifted & 0x380), 80);
        }
        else {
            composer.Q();
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            r.d = new fv6(modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissColor, content, changed);
        }
    }

    /**
     * Tries sources in a fixed order and returns the first that fits: a file path on
     * FileSystems.X, an asset, a content descriptor on API 29 and later, a resource of the
     * context's own package, then a byte buffer. Anything else returns null, including a content
     * descriptor below API 29 and a resource of another package.
     */
    public static final ImageDecoder.Source createImageSource(final DecodeSource source1, final DecodeOptions source2, final boolean b) {
        // A null O() skips the file path and falls through to the metadata checks.
        if (source1.getFileSystem() == FileSystems.X) {
            final FilePath o = source1.O();
            if (o != null) {
                return ImageDecoder.createSource(o.toFile());
            }
        }
        final RegexUtil q = source1.q();
        if (q instanceof AssetMetadata) {
            return ImageDecoder.createSource(source2.a.getAssets(), ((AssetMetadata)q).X);
        }
        if (q instanceof ContentMetadata && Build.VERSION.SDK_INT >= 29) {
            try {
                final AssetFileDescriptor x = ((ContentMetadata)q).X;
                // The descriptor's data begins at getStartOffset, so the file descriptor is moved
                // there with SEEK_SET before it is wrapped; if lseek fails the ErrnoException is
                // caught and null is returned.
                Os.lseek(x.getFileDescriptor(), x.getStartOffset(), OsConstants.SEEK_SET);
                return ImageDecoder.createSource(new uv3(x, (byte)1));
            }
            catch (ErrnoException cause) {
                return null;
            }
        }
        if (q instanceof ResourceMetadata) {
            final ResourceMetadata resourceMetadata = (ResourceMetadata)q;
            // Only resources of the context's own package are decoded; a resource naming any other
            // package returns null.
            if (resourceMetadata.X.equals(source2.a.getPackageName())) {
                return ImageDecoder.createSource(source2.a.getResources(), resourceMetadata.Y);
            }
        }
        if (q instanceof ByteBufferMetadata) {
            // On API 30 and later any buffer is accepted; earlier, a direct buffer is always
            // accepted and a heap buffer only when b is false.
            if (Build.VERSION.SDK_INT >= 30 || !b || ((ByteBufferMetadata)q).X.isDirect()) {
                return ImageDecoder.createSource(((ByteBufferMetadata)q).X);
            }
        }
        return null;
    }

    /**
     * Reads the label from item.a.b: a non-null label builds an action slot from tr0 and the
     * resolved action color, while a null label leaves that slot null. The result goes to
     * StatusBadge with the modifier padded by 12, no dismiss action and a body lambda built from
     * item. On the defaults path the shape and all five colors come from theme tokens and the
     * modifier becomes ColorPalette.X.
     */
    public static final void ToolbarItem(NoticeData item, Dispatcher modifier, DimensionHolder shape, long containerColor, long contentColor, long actionColor, long actionContentColor, long dismissColor, Composer2 composer, int changed) {
        composer.X(274621471);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // 0x1B0 sets both bits of the second and third pairs, so modifier and shape are never
        // compared; the later blocks add the lower value of each remaining pair without any
        // composer check.
        int flags = dirty | 0x1B0;
        if ((changed & 0xC00) == 0) {
            flags = dirty | 0x5B0;
        }
        if ((changed & 0x6000) == 0) {
            flags |= 0x2000;
        }
        if ((changed & 0x30000) == 0) {
            flags |= 0x10000;
        }
        if ((changed & 0x180000) == 0) {
            flags |= 0x80000;
        }
        if ((changed & 0xC00000) == 0) {
            flags |= 0x400000;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= 0x2000000;
        }
        DimensionHolder resolvedShape;
        Dispatcher resolvedModifier;
        long resolvedActionColor;
        // The lower values through dismissColor's pair sum to 38347922, and 0x2492493 masks those
        // pairs plus bit 0.
        if (composer.N(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.S();
            int forwarded;
            // With bit 0 of changed set and composer.x() false, the passed shape and modifier are
            // kept after Q; otherwise the defaults below replace them.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedShape = shape;
                forwarded = flags & 0xF00003FF;
                resolvedModifier = modifier;
            }
            else {
                resolvedShape = ShapeDefaults.b(UiDefaults.H, composer);
                containerColor = StyleReader.e(UiDefaults.F, composer);
                contentColor = StyleReader.e(UiDefaults.J, composer);
                ColorToken actionToken = UiDefaults.D;
                // actionColor and actionContentColor both read the UiDefaults.D token, so on this
                // path they are always equal.
                actionColor = StyleReader.e(actionToken, composer);
                actionContentColor = StyleReader.e(actionToken, composer);
                dismissColor = StyleReader.e(UiDefaults.I, composer);
                // 0xF00003FF keeps bits 0 to 9 and 28 to 31 of flags and drops everything between.
                forwarded = flags & 0xF00003FF;
                resolvedModifier = ColorPalette.X;
            }
            composer.q();
            final String label = item.a.b;
            ComposeLambdaWrapper2 actionSlot;
            if (label != null) {
                composer.W(-663815981);
                resolvedActionColor = actionColor;
                actionSlot = ComposableLambdas.P(-1378313599, new tr0((byte)1, resolvedActionColor, item, label), composer);
                composer.p(false);
            }
            else {
                resolvedActionColor = actionColor;
                composer.W(-663517017);
                composer.p(false);
                actionSlot = null;
            }
            item.a.getClass();
            composer.W(-662974393);
            composer.p(false);
            // StatusBadge gets forwarded << 3 & 0x1C00 plus 0x30000000; the latter makes its
            // (changed & 0x30000000) == 0 test fail, so StatusBadge does not compare content.
            StatusBadge(BrowserAction.H(resolvedModifier, 12.0f), actionSlot, null, resolvedShape, containerColor, contentColor, actionContentColor, dismissColor,
                    ComposableLambdas.P(-1266389126, new yu6(item, (byte)1), composer), composer, forwarded << 3 & 0x1C00 | 0x30000000);
        }
        else {
            composer.Q();
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedActionColor = actionColor;
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            // ev6 receives the resolved modifier, shape and action color; containerColor,
            // contentColor, actionContentColor and dismissColor were reassigned in place on the
            // defaults path, so their defaults reach it as well.
            r.d = new ev6(item, resolvedModifier, resolvedShape, containerColor, contentColor, resolvedActionColor, actionContentColor, dismissColor, changed);
        }
    }

    /**
     * On API 25 and lower, tags over 23 characters are cut to their first 23, because those
     * releases reject longer tags in Log.isLoggable; newer releases keep the tag. A 30-character
     * tag on API 25 becomes its first 23 characters.
     */
    public static String truncateTag(String tag) {
        return (Build.VERSION.SDK_INT <= 25 && 23 < tag.length()) ? tag.substring(0, 23) : tag;
    }

    /**
     * Passes action to ClickableComponents.N with a v90 content lambda holding drawerState; both
     * arguments are null-checked with getClass before any composer call.
     */
    public static final void ContentSheet(final DrawerState drawerState, final Action action, Composer2 composer, int n) {
        drawerState.getClass();
        action.getClass();
        composer.X(1688233629);
        int n3;
        if ((n & 0x6) == 0) {
            n3 = (((n & 0x8) == 0 ? composer.f(drawerState) : composer.h(drawerState)) ? 4 : 2) | n;
        }
        else {
            n3 = n;
        }
        if ((n & 0x30) == 0) {
            n3 |= composer.h(action) ? 32 : 16;
        }
        // The two lower values, 2 and 16, sum to 0x12, which n3 & 0x13 must equal for skipping.
        if (composer.N(n3 & 0x1, (n3 & 0x13) != 0x12)) {
            // n3 >> 3 & 0xE moves action's pair from 0x30 into 0xE, its first position in the
            // call; 0x180000 adds a fixed flag.
            ClickableComponents.N(action, null, false, null, null, ComposableLambdas.P(-612754245, new v90(drawerState, (byte)9), composer), composer, (n3 >> 3 & 0xE) | 0x180000, 62);
        } else {
            composer.Q();
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            r.d = new hp(drawerState, action, n, (byte)10);
        }
    }

    /**
     * Parses an optional leading minus followed by digits looked up in DigitTable.a, accepting
     * only entries 0 to 9; any other character, an empty string, a lone "-" or a value outside int
     * range gives null. Characters from U+0080 up always count as non-digits. Null text throws
     * NullPointerException through getClass. "-2147483648" returns Integer.MIN_VALUE, while
     * "2147483648" parses as a long but returns null.
     */
    public static Integer parseIntOrNull(String text) {
        text.getClass();
        Long parsed;
        parse: {
            if (!text.isEmpty()) {
                int start = 0;
                if (text.charAt(0) == '-') {
                    start = 1;
                }
                // A string that is only "-" has start equal to its length and falls through to
                // null.
                if (start != text.length()) {
                    int index = start + 1;
                    char first = text.charAt(start);
                    byte digit;
                    if (first < '\u0080') {
                        digit = DigitTable.a[first];
                    } else {
                        byte[] table = DigitTable.a;
                        digit = -1;
                    }
                    if (digit >= 0 && digit < 10) {
                        // accumulated as a negative value so that Long.MIN_VALUE stays representable
                        long accumulator = -digit;
                        while (true) {
                            if (index >= text.length()) {
                                // A negative result is the accumulator as it stands; a positive
                                // one is negated, except that Long.MIN_VALUE has no positive
                                // counterpart, so "9223372036854775808" breaks out and yields
                                // null.
                                if (start != 0) {
                                    parsed = accumulator;
                                    break parse;
                                }
                                if (accumulator == Long.MIN_VALUE) {
                                    break;
                                }
                                parsed = -accumulator;
                                break parse;
                            }
                            int next = index + 1;
                            char current = text.charAt(index);
                            byte currentDigit;
                            if (current < '\u0080') {
                                currentDigit = DigitTable.a[current];
                            } else {
                                byte[] table = DigitTable.a;
                                currentDigit = -1;
                            }
                            // -922337203685477580 is Long.MIN_VALUE / 10; any accumulator below it
                            // would overflow when multiplied by 10, so the loop stops before
                            // trying.
                            if (currentDigit < 0 || currentDigit >= 10 || accumulator < -922337203685477580L) {
                                break;
                            }
                            long scaled = accumulator * 10L;
                            long digitValue = currentDigit;
                            // Scaling can still leave no room for the digit: for accumulator
                            // -922337203685477580, scaled is -9223372036854775800, so digit 8
                            // reaches exactly Long.MIN_VALUE while digit 9 would pass it and is
                            // rejected here.
                            if (scaled < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accumulator = scaled - digitValue;
                            index = next;
                        }
                    }
                }
            }
            // Every break out of the digit loop, and every failed check above, ends here with no
            // value.
            parsed = null;
        }
        // Keeps only values that survive the narrowing cast unchanged; 2147483648 narrows to
        // -2147483648, so it becomes null rather than wrapping.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    /**
     * Resolves defaults for an outlined field, then passes everything to a kl7 content lambda run
     * with ArgsKey.a.a(resolvedStyle.k) provided. On the defaults path the text style comes from
     * TextComponents.a, the transform is a new InputTransform, keyboard, colors, shape and style
     * come from shared defaults, enabled becomes true and padding depends on whether a placeholder
     * remains. Only value and modifier, and sometimes placeholder and settings, get composer
     * checks; other pairs are filled with fixed bits.
     */
    public static final void OutlinedField(StyledText value, Dispatcher modifier, boolean enabled, SortOrder textStyle, InputTransform transform, ModifierSlot placeholder, ComposableSlot label, KeyboardConfig keyboard, FieldSettings settings, FieldColors colors, DimensionHolder shape, ResolvedStyle style, DimensionProvider contentPadding, Composer2 composer, int changed, int changed1, int defaults) {
        composer.X(-1717599650);
        int dirty = changed | (composer.f(value) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int flags = 0x12D80 | dirty;
        // Bit 0x40 of defaults marks the placeholder as defaulted; it is set to null only on the
        // defaults path.
        int placeholderDefault = defaults & 0x40;
        ModifierSlot resolvedPlaceholder;
        if (placeholderDefault != 0) {
            flags = 0x192D80 | dirty;
            resolvedPlaceholder = placeholder;
        }
        else if ((changed & 0x180000) == 0) {
            resolvedPlaceholder = placeholder;
            flags |= composer.h(placeholder) ? 1048576 : 524288;
        }
        else {
            resolvedPlaceholder = placeholder;
        }
        int flagsAll = flags | 0x36000000;
        int flags1 = changed1 | 0xDB6DB6;
        FieldSettings resolvedSettings;
        if ((changed1 & 0x6000000) == 0) {
            int settingsBits;
            // Bit 0x40000 of defaults marks the settings as defaulted, so its pair gets the lower
            // value without a comparison and the defaults path later replaces it with
            // FieldDefaults.E0.
            if ((defaults & 0x40000) == 0) {
                resolvedSettings = settings;
                if (composer.f(settings)) {
                    settingsBits = 67108864;
                }
                else {
                    settingsBits = 33554432;
                }
            }
            else {
                resolvedSettings = settings;
                settingsBits = 33554432;
            }
            flags1 |= settingsBits;
        }
        else {
            resolvedSettings = settings;
        }
        DimensionProvider resolvedPadding;
        FieldColors resolvedColors;
        InputTransform resolvedTransform;
        KeyboardConfig resolvedKeyboard;
        DimensionHolder resolvedShape;
        SortOrder resolvedTextStyle;
        ResolvedStyle resolvedStyle;
        // The body runs when either the first mask or the second one, with 0x30000000 folded in,
        // differs from 306783378.
        if (composer.N(flagsAll & 1, (flagsAll & 0x12492493) != 306783378 || ((flags1 | 0x30000000) & 0x12492493) != 306783378)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedTransform = transform;
                resolvedKeyboard = keyboard;
                resolvedColors = colors;
                resolvedShape = shape;
                resolvedStyle = style;
                resolvedPadding = contentPadding;
                resolvedTextStyle = textStyle;
            }
            else {
                resolvedTextStyle = (SortOrder) composer.j(TextComponents.a);
                resolvedTransform = new InputTransform();
                if (placeholderDefault != 0) {
                    resolvedPlaceholder = null;
                }
                resolvedKeyboard = KeyboardConfig.g;
                if ((defaults & 0x40000) != 0) {
                    FieldSettings.L.getClass();
                    resolvedSettings = FieldDefaults.E0;
                }
                resolvedColors = ColorDefaults.P(composer);
                resolvedShape = ShapeDefaults.b(StyleKeys.M, composer);
                resolvedStyle = FieldDefaults.i(composer);
                // PaddingSpec(16, 8, 16, 8) is used when a placeholder remains and 16 on every
                // side otherwise, so passing a placeholder changes the default padding.
                PaddingSpec defaultPadding = resolvedPlaceholder != null ? new PaddingSpec(16.0F, 8.0F, 16.0F, 8.0F) : new PaddingSpec(16.0F, 16.0F, 16.0F, 16.0F);
                // Overwriting the parameter means the defaults path always composes an enabled
                // field, whatever was passed.
                enabled = true;
                resolvedPadding = defaultPadding;
            }
            composer.q();
            composer.W(1230824445);
            Object remembered = composer.K();
            // The tracker from K is reused; only when K gives the ComposerCompanion.a value is a
            // new one made with StringConcatKt.g.
            InteractionTracker tracker = (InteractionTracker) (remembered == ComposerCompanion.a ? StringConcatKt.g(composer) : remembered);
            composer.p(false);
            composer.W(-1345763848);
            long styleColor = resolvedTextStyle.c();
            // A text-style color of 16L is replaced by resolvedStyle.d(enabled, false, the Boolean
            // read from RangeUtils.q on the tracker); any other color is kept as it is.
            long textColor = styleColor == 16L ? resolvedStyle.d(enabled, false, ((Boolean) RangeUtils.q(tracker, composer, 0).getValue()).booleanValue()) : styleColor;
            composer.p(false);
            // A SortOrder carrying only textColor, with its other fields zero or null, is passed
            // to resolvedTextStyle.e.
            SortOrder mergedStyle = resolvedTextStyle.e(new SortOrder(textColor, 0L, null, 0L, 0, 0, 0L, 16777214));
            ComposeDefaults.c(ArgsKey.a.a(resolvedStyle.k),
                    ComposableLambdas.P(484558238, new kl7(modifier, resolvedStyle, value, enabled, resolvedSettings, tracker, resolvedTransform, resolvedPlaceholder, label, resolvedPadding, mergedStyle, resolvedKeyboard, resolvedColors, resolvedShape), composer), composer, 56);
        }
        else {
            composer.Q();
            resolvedTextStyle = textStyle;
            resolvedKeyboard = keyboard;
            resolvedColors = colors;
            resolvedShape = shape;
            resolvedStyle = style;
            resolvedPadding = contentPadding;
            resolvedTransform = transform;
        }
        final RecomposeScope scope = composer.r();
        if (scope != null) {
            // jl7 receives the resolved values and enabled as reassigned, so defaults chosen in
            // this pass are what it holds.
            scope.d = new jl7(value, modifier, enabled, resolvedTextStyle, resolvedTransform, resolvedPlaceholder, label, resolvedKeyboard, resolvedSettings, resolvedColors, resolvedShape, resolvedStyle, resolvedPadding, changed, changed1, defaults);
        }
    }

    /**
     * Builds a ChannelInfo from a ChannelRange of four zeros and the given name.
     */
    public static ChannelInfo createEmptyChannel(int channelNumber, String name) {
        return new ChannelInfo(new ChannelRange(0, 0, 0, 0), name);
    }

    /**
     * Follows the same steps as OutlinedField for a plain string. On the defaults path the text
     * style comes from TextComponents.a, keyboard and IME use KeyboardConfig.g and ImeConfig.e,
     * the line style is LineDefaults.i0, minLines 1, maxLines Integer.MAX_VALUE and enabled true.
     * style is compared but never defaulted, so every caller must supply it. The ml7 lambda
     * receives all resolved values.
     */
    public static final void SearchBar(String text, Callback2 onTextChange, Dispatcher modifier, boolean enabled, SortOrder textStyle, ComposableSlot label, ComposableSlot leadingIcon, ComposableSlot trailingIcon, LineStyle lineStyle, KeyboardConfig keyboard, ImeConfig ime, int maxLines, int minLines, DimensionHolder shape, ResolvedStyle style, Composer2 composer, int changed) {
        composer.X(-154966360);
        // Only text, onTextChange and modifier get composer checks; 0x6016C00 supplies fixed
        // values for other pairs.
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.h(onTextChange) ? 32 : 16) | (composer.f(modifier) ? 256 : 128) | 0x6016C00;
        // The second mask compares only style's pair, with 0x16 fixed.
        int dirty1 = 0x16 | (composer.f(style) ? 256 : 128);
        LineStyle resolvedLineStyle;
        DimensionHolder resolvedShape;
        SortOrder resolvedTextStyle;
        KeyboardConfig resolvedKeyboard;
        ImeConfig resolvedIme;
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x93) != 146)) {
            composer.S();
            ImeConfig imeValue;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedTextStyle = textStyle;
                resolvedLineStyle = lineStyle;
                resolvedKeyboard = keyboard;
                imeValue = ime;
                resolvedShape = shape;
            }
            else {
                resolvedTextStyle = (SortOrder) composer.j(TextComponents.a);
                Kinds defaultLineStyle = LineDefaults.i0;
                resolvedKeyboard = KeyboardConfig.g;
                imeValue = ImeConfig.e;
                resolvedShape = ShapeDefaults.b(StyleKeys.M, composer);
                // minLines and maxLines are parameters reassigned in place, so the stored hl7 also
                // gets 1 and Integer.MAX_VALUE on this path.
                minLines = 1;
                maxLines = Integer.MAX_VALUE;
                resolvedLineStyle = defaultLineStyle;
                enabled = true;
            }
            composer.q();
            composer.W(488210003);
            Object remembered = composer.K();
            InteractionTracker tracker = (InteractionTracker) (remembered == ComposerCompanion.a ? StringConcatKt.g(composer) : remembered);
            composer.p(false);
            composer.W(1401227490);
            long styleColor = resolvedTextStyle.c();
            // Same color rule as OutlinedField: 16L is replaced through style.d with the tracker's
            // value, anything else is kept.
            long textColor = styleColor == 16L ? style.d(enabled, false, ((Boolean) RangeUtils.q(tracker, composer, 0).getValue()).booleanValue()) : styleColor;
            composer.p(false);
            SortOrder mergedStyle = resolvedTextStyle.e(new SortOrder(textColor, 0L, null, 0L, 0, 0, 0L, 16777214));
            resolvedIme = imeValue;
            ComposeDefaults.c(ArgsKey.a.a(style.k),
                    ComposableLambdas.P(1459735400, new ml7(modifier, style, text, onTextChange, enabled, mergedStyle, resolvedKeyboard, resolvedIme, maxLines, minLines, resolvedLineStyle, tracker, label, leadingIcon, trailingIcon, resolvedShape), composer),
                    composer, 56);
        }
        else {
            composer.Q();
            resolvedTextStyle = textStyle;
            resolvedLineStyle = lineStyle;
            resolvedKeyboard = keyboard;
            resolvedIme = ime;
            resolvedShape = shape;
        }
        final RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new hl7(text, onTextChange, modifier, enabled, resolvedTextStyle, label, leadingIcon, trailingIcon, resolvedLineStyle, resolvedKeyboard, resolvedIme, maxLines, minLines, resolvedShape, style, changed);
        }
    }

    public static void logWarning(String tag) {
        isLoggable(5, truncateTag(tag));
    }

    /**
     * Lays out a text field container whose FieldMeasurePolicy positions the textField slot and
     * the optional leading, trailing, prefix, suffix, label, placeholder and supporting parts.
     * container is composed first, then each optional part only when non-null, each in its own box
     * whose modifier starts from UiDefaults.c0 with a name string. A leading or trailing icon
     * reduces the side padding given to prefix, suffix, label, hint and text.
     */
    public static final void OutlinedTextField(ComposableSlot textField, ComposableSlot label, ModifierSlot placeholder, ComposableSlot leading, ComposableSlot trailing, ComposableSlot prefix, ComposableSlot suffix, boolean singleLine, InputTransform transform, LabelState labelState, ComposeLambdaWrapper2 container, ComposableSlot supporting, DimensionProvider padding, Composer2 composer, int changed, int changed1) {
        BoxAlignment centerStart = LayoutConstants.l0;
        BoxAlignment topStart = LayoutConstants.Z;
        composer.X(-1086465551);
        ColorPalette root = ColorPalette.X;
        int dirty;
        if ((changed & 6) == 0) {
            // root is the constant ColorPalette.X, compared in the first pair though it is not an
            // argument.
            dirty = changed | (composer.f(root) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(textField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(label) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.h(placeholder) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(leading) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(trailing) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(prefix) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= composer.h(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(singleLine) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.f(transform) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.f(labelState) : composer.h(labelState)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(container) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(supporting) ? 256 : 128;
        }
        int dirtyAll1 = (changed1 & 0xC00) == 0 ? dirty1 | (composer.f(padding) ? 2048 : 1024) : dirty1;
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyAll1 & 0x493) != 1170)) {
            float labelProgress = RegexUtil.F(composer);
            int labelStateBits = dirtyAll1 & 0xE;
            // The outer tests are joined with non-short-circuit |, so composer.c(labelProgress)
            // runs on every pass. The policy is rebuilt when the padding, singleLine or transform
            // pair holds its higher value, the label state test holds, or composer.c reports true.
            boolean policyChanged = (dirtyAll1 & 0x1C00) == 2048 | ((dirtyAll & 0xE000000) == 67108864 | (dirtyAll & 0x70000000) == 536870912
                    | (labelStateBits == 4 || (dirtyAll1 & 8) != 0 && composer.f(labelState))) | composer.c(labelProgress);
            Object remembered = composer.K();
            ComposerEmpty empty = ComposerCompanion.a;
            if (policyChanged || remembered == empty) {
                FieldMeasurePolicy policy = new FieldMeasurePolicy(singleLine, transform, labelState, padding, labelProgress);
                composer.f0(policy);
                remembered = policy;
            }
            FieldMeasurePolicy measurePolicy = (FieldMeasurePolicy) remembered;
            TextLayout textLayout = (TextLayout) composer.j(UiLocals.n);
            int keyHash = StyleKeys.u(composer);
            LocalsMap locals = composer.l();
            Dispatcher materialized = Closeables.L(composer, root);
            UiNode.i.getClass();
            composer.Z();
            boolean inserting = composer.S;
            NodeConstructor constructor = NodeConstructors.X0;
            if (inserting) {
                composer.k(constructor);
            }
            else {
                composer.i0();
            }
            ScreenContent setMeasurePolicy = LayoutConstants.L0;
            ProgressIndicator.J(setMeasurePolicy, composer, measurePolicy);
            ScreenContent setLocals = LayoutConstants.K0;
            ProgressIndicator.J(setLocals, composer, locals);
            ScreenContent setKeyHash = LayoutConstants.M0;
            if (composer.S || !EqualityChecks.H(composer.K(), keyHash)) {
                StringConcatKt.q(keyHash, composer, keyHash, setKeyHash);
            }
            ScreenContent setModifier = LayoutConstants.J0;
            ProgressIndicator.J(setModifier, composer, materialized);
            // container receives its pair moved from 0x30 down to 0xE in the second mask.
            container.n(composer, dirtyAll1 >> 3 & 0xE);
            IconSizeModifier iconSize = IconSizeModifier.X;
            if (leading != null) {
                composer.W(-1445181094);
                Dispatcher leadingId = UiDefaults.c0(root, "Leading");
                ScopedWrapper iconDefaults = IconDefaults.a;
                Dispatcher leadingModifier = leadingId.x(iconSize);
                MeasureRule leadingMeasure = BoxLayout.c(centerStart, false);
                int leadingKeyHash = StyleKeys.u(composer);
                LocalsMap leadingLocals = composer.l();
                Dispatcher leadingMaterialized = Closeables.L(composer, leadingModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, leadingMeasure);
                ProgressIndicator.J(setLocals, composer, leadingLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), leadingKeyHash)) {
                    StringConcatKt.q(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, leadingMaterialized);
                // Each slot receives its own pair shifted into 0xE: leading from 0x6000 by 12,
                // trailing from 0x30000 by 15, prefix by 18, suffix by 21 and label by 6.
                leading.n(composer, dirtyAll >> 12 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1444935078);
                composer.p(false);
            }
            if (trailing != null) {
                composer.W(-1444892360);
                Dispatcher trailingId = UiDefaults.c0(root, "Trailing");
                ScopedWrapper iconDefaults = IconDefaults.a;
                Dispatcher trailingModifier = trailingId.x(iconSize);
                MeasureRule trailingMeasure = BoxLayout.c(centerStart, false);
                int trailingKeyHash = StyleKeys.u(composer);
                LocalsMap trailingLocals = composer.l();
                Dispatcher trailingMaterialized = Closeables.L(composer, trailingModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, trailingMeasure);
                ProgressIndicator.J(setLocals, composer, trailingLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), trailingKeyHash)) {
                    StringConcatKt.q(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, trailingMaterialized);
                trailing.n(composer, dirtyAll >> 15 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1444644422);
                composer.p(false);
            }
            // Both paddings are resolved from padding together with the TextLayout read through
            // UiLocals.n.
            float startPadding = BrowserAction.m(padding, textLayout);
            float endPadding = BrowserAction.l(padding, textLayout);
            float iconInset = RegexUtil.Y(composer);
            // An icon cuts its side's padding by RegexUtil.Y(composer), never below zero: 16 with
            // an inset of 12 leaves 4, and with an inset of 20 leaves 0.
            if (leading != null) {
                startPadding -= iconInset;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= iconInset;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }
            if (prefix != null) {
                composer.W(-1443868027);
                Dispatcher prefixModifier = BrowserAction.L(SizeModifiers.q(SizeModifiers.g(UiDefaults.c0(root, "Prefix"), 24.0F, 0.0F, 2)), startPadding, 0.0F, 2.0F, 0.0F, 10);
                MeasureRule prefixMeasure = BoxLayout.c(topStart, false);
                int prefixKeyHash = StyleKeys.u(composer);
                LocalsMap prefixLocals = composer.l();
                Dispatcher prefixMaterialized = Closeables.L(composer, prefixModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, prefixMeasure);
                ProgressIndicator.J(setLocals, composer, prefixLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), prefixKeyHash)) {
                    StringConcatKt.q(prefixKeyHash, composer, prefixKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, prefixMaterialized);
                prefix.n(composer, dirtyAll >> 18 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1443540326);
                composer.p(false);
            }
            if (suffix != null) {
                composer.W(-1443497081);
                Dispatcher suffixModifier = BrowserAction.L(SizeModifiers.q(SizeModifiers.g(UiDefaults.c0(root, "Suffix"), 24.0F, 0.0F, 2)), 2.0F, 0.0F, endPadding, 0.0F, 10);
                MeasureRule suffixMeasure = BoxLayout.c(topStart, false);
                int suffixKeyHash = StyleKeys.u(composer);
                LocalsMap suffixLocals = composer.l();
                Dispatcher suffixMaterialized = Closeables.L(composer, suffixModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, suffixMeasure);
                ProgressIndicator.J(setLocals, composer, suffixLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), suffixKeyHash)) {
                    StringConcatKt.q(suffixKeyHash, composer, suffixKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, suffixMaterialized);
                suffix.n(composer, dirtyAll >> 21 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1443171302);
                composer.p(false);
            }
            Dispatcher labelPadding = BrowserAction.L(root, startPadding, 0.0F, endPadding, 0.0F, 10);
            if (label != null) {
                composer.W(-1442671489);
                Dispatcher labelId = UiDefaults.c0(root, "Label");
                // The ae5 progress callback is rebuilt when the labelState pair holds 4, or when
                // bit 8 is set and composer.h(labelState) is true.
                int labelChanged = labelStateBits != 4 && ((dirtyAll1 & 8) == 0 || !composer.h(labelState)) ? 0 : 1;
                Object progressCallback = composer.K();
                if (labelChanged != 0 || progressCallback == empty) {
                    progressCallback = new ae5(labelState, (byte) 1);
                    composer.f0(progressCallback);
                }
                Action progressAction = (Action) progressCallback;
                Dispatcher labelModifier = SizeModifiers.q(LayoutModifiers.x(labelId, new l9(progressAction, (byte) 4))).x(labelPadding);
                MeasureRule labelMeasure = BoxLayout.c(topStart, false);
                int labelKeyHash = StyleKeys.u(composer);
                LocalsMap labelLocals = composer.l();
                Dispatcher labelMaterialized = Closeables.L(composer, labelModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, labelMeasure);
                ProgressIndicator.J(setLocals, composer, labelLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), labelKeyHash)) {
                    StringConcatKt.q(labelKeyHash, composer, labelKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, labelMaterialized);
                label.n(composer, dirtyAll >> 6 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1442276518);
                composer.p(false);
            }
            // Start padding goes to the hint and text only when there is no prefix, and end
            // padding only when there is no suffix, since a present prefix or suffix already
            // carries that side's padding.
            Dispatcher fieldPadding = BrowserAction.L(SizeModifiers.q(SizeModifiers.g(root, 24.0F, 0.0F, 2)), prefix == null ? startPadding : 0.0F, 0.0F,
                    suffix == null ? endPadding : 0.0F, 0.0F, 10);
            if (placeholder != null) {
                composer.W(-1441906533);
                // The hint's pair moves from 0xC00 into 0x70, the position after the modifier
                // argument.
                placeholder.e(UiDefaults.c0(root, "Hint").x(fieldPadding), composer, dirtyAll >> 6 & 0x70);
                composer.p(false);
            }
            else {
                composer.W(-1441815238);
                composer.p(false);
            }
            Dispatcher textFieldModifier = UiDefaults.c0(root, "TextField").x(fieldPadding);
            // This is the only box that passes true as the second BoxLayout.c argument.
            MeasureRule textFieldMeasure = BoxLayout.c(topStart, true);
            int textFieldKeyHash = StyleKeys.u(composer);
            LocalsMap textFieldLocals = composer.l();
            Dispatcher textFieldMaterialized = Closeables.L(composer, textFieldModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            }
            else {
                composer.i0();
            }
            ProgressIndicator.J(setMeasurePolicy, composer, textFieldMeasure);
            ProgressIndicator.J(setLocals, composer, textFieldLocals);
            if (composer.S || !EqualityChecks.H(composer.K(), textFieldKeyHash)) {
                StringConcatKt.q(textFieldKeyHash, composer, textFieldKeyHash, setKeyHash);
            }
            ProgressIndicator.J(setModifier, composer, textFieldMaterialized);
            // textField's pair moves from 0x30 down to 0xE.
            StringConcatKt.p(dirtyAll >> 3 & 0xE, textField, composer, true);
            if (supporting != null) {
                composer.W(-1441566587);
                // The supporting slot uses PaddingSpec(16, 4, 16, 0).
                Dispatcher supportingModifier = BrowserAction.G(SizeModifiers.q(SizeModifiers.g(UiDefaults.c0(root, "Supporting"), 16.0F, 0.0F, 2)),
                        new PaddingSpec(16.0F, 4.0F, 16.0F, 0.0F));
                MeasureRule supportingMeasure = BoxLayout.c(topStart, false);
                int supportingKeyHash = StyleKeys.u(composer);
                LocalsMap supportingLocals = composer.l();
                Dispatcher supportingMaterialized = Closeables.L(composer, supportingModifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                }
                else {
                    composer.i0();
                }
                ProgressIndicator.J(setMeasurePolicy, composer, supportingMeasure);
                ProgressIndicator.J(setLocals, composer, supportingLocals);
                if (composer.S || !EqualityChecks.H(composer.K(), supportingKeyHash)) {
                    StringConcatKt.q(supportingKeyHash, composer, supportingKeyHash, setKeyHash);
                }
                ProgressIndicator.J(setModifier, composer, supportingMaterialized);
                supporting.n(composer, dirtyAll1 >> 6 & 0xE);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.W(-1441177382);
                composer.p(false);
            }
            // Closes the outer container after supporting, its last child.
            composer.p(true);
        }
        else {
            composer.Q();
        }
        final RecomposeScope r = composer.r();
        if (r != null) {
            r.d = new il7(textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, transform, labelState, container, supporting, padding, changed, changed1);
        }
    }

    public static void logWarningFallback(String tag) {
        isLoggable(5, truncateTag(tag));
    }
    /**
     * Reverses toImageHolder: a DrawableImage yields its stored drawable, a BitmapImage gets a new
     * BitmapDrawable built with resources, and any other DecodedImage is wrapped in x4. A
     * BitmapDrawable sent through toImageHolder and back comes out as a new BitmapDrawable, not
     * the original instance.
     */
    public static final Drawable toDrawable(DecodedImage imageHolder, Resources resources) {
        if (imageHolder instanceof DrawableImage) {
            return ((DrawableImage) imageHolder).a;
        } else if (imageHolder instanceof BitmapImage) {
            return new BitmapDrawable(resources, ((BitmapImage) imageHolder).a);
        }
        return new x4(imageHolder, (byte)1);
    }

    /**
     * Copies each entry whose key is a CaptureRequest.Key into the builder and skips all other
     * keys. An IllegalArgumentException from set is caught inside the loop, so one rejected value
     * does not stop the remaining entries. A null map throws NullPointerException through getClass
     * before the loop.
     */
    public static final void applyCaptureOptions(CaptureRequest.Builder builder, Map map) {
        map.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && (key instanceof CaptureRequest.Key)) {
                try {
                    builder.set((CaptureRequest.Key) key, value);
                } catch (IllegalArgumentException e) {
                    ((CaptureRequest.Key) key).getName();
                    Objects.toString(value);
                }
            }
        }
    }

    /**
     * Only a BitmapDrawable is unwrapped to its bitmap; every other drawable, null included, is
     * kept whole in a DrawableImage.
     */
    public static final DecodedImage toImageHolder(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return new BitmapImage(((BitmapDrawable) drawable).getBitmap());
        }
        return new DrawableImage(drawable);
    }

    /**
     * No arguments return the shared immutable Collections.EMPTY_LIST, so callers cannot add to
     * it; any other count builds an IntArrayList over numbers.
     */
    public static List listOfInts(int... numbers) {
        if (numbers.length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new IntArrayList(0, numbers.length, numbers);
    }

    /**
     * With a y() node present, the bounds come from calling H on it with true; a node whose y() is
     * null spans from 0, 0 to the halves of its packed j(), the high 32 bits as the right edge and
     * the low 32 as the bottom. For j() equal to (1080L << 32) | 1920 the rect is 0, 0, 1080,
     * 1920.
     */
    public static final Rect2 getTransformedBounds(LayoutNode layoutNode) {
        LayoutNode parent = layoutNode.y();
        if (parent != null) {
            return parent.H(layoutNode, true);
        }
        return new Rect2(0.0f, 0.0f, (int) (layoutNode.j() >> 32), (int) (layoutNode.j() & 0xffffffffL));
    }

    /**
     * Finds the root, asks it for this node's rect through H, clamps each edge into the root's j()
     * size when clip is true, and maps the four corners through rootNode.d. The axis-aligned rect
     * enclosing the mapped corners is returned, so a rotating mapping yields a box that covers the
     * rotated shape.
     */
    public static final Rect2 getClippedBounds(LayoutNode layoutNode, boolean clip) {
        LayoutNode rootNode = getRootNode(layoutNode);
        float width = (int) (rootNode.j() >> 32);
        float height = (int) (rootNode.j() & 0xffffffffL);
        Rect2 transformedBounds = rootNode.H(layoutNode, clip);
        float left = transformedBounds.a;
        // Clamping runs only when clip is true: with width 40, a left of -10 becomes 0, and a
        // right of 50 below becomes 40.
        if (clip) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > width) {
                left = width;
            }
        }
        float top = transformedBounds.b;
        if (clip) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > height) {
                top = height;
            }
        }
        float right = transformedBounds.c;
        if (clip) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            if (right > width) {
                right = width;
            }
        }
        float bottom = transformedBounds.d;
        if (clip) {
            if (bottom < 0.0f) {
                bottom = 0.0f;
            }
            if (bottom > height) {
                bottom = height;
            }
        }
        // Zero width or height after clamping gives the shared Rect2.e without mapping; a node
        // lying fully left of the root, left -30 and right -10, clamps both edges to 0 and lands
        // here.
        if (left == right || top == bottom) {
            return Rect2.e;
        }
        // map the four corners into the root's coordinates; each offset packs x in the high and y in the low 32 bits
        long topLeft = rootNode.d((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = rootNode.d((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = rootNode.d((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        // Same packing as the other three corners, with the OR operands written in the other
        // order.
        long bottomLeft = rootNode.d(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Mapped corners can come back in any order, so the min and max over all four decide each
        // axis.
        float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        return new Rect2(minX, minY, maxX, maxY);
    }

    /**
     * Passes isMainThread() and a message to ColorUtils.o.
     */
    public static void checkMainThread() {
        ColorUtils.o("Not in application's main thread", isMainThread());
    }

    /**
     * The narrowing cast is compared with the original long; for 2147483648L the cast gives
     * -2147483648, the test is false, and Checks.r receives the message and the value.
     */
    public static int toIntExact(long j) {
        int i = (int) j;
        Checks.r(i == j, "Out of range: %s", j);
        return i;
    }

    /**
     * n2 is the lower bound and n3 the upper; the lower bound is tested first, so if n2 is greater
     * than n3 any input below n2 returns n2. clampFloat(5, 0, 3) gives 3. A NaN input fails both
     * comparisons and comes back as NaN.
     */
    public static float clampFloat(final float n, final float n2, final float n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Same order as clampFloat: clampInt(-4, 0, 10) gives 0, and with bounds given the wrong way
     * round the lower one wins for small inputs.
     */
    public static int clampInt(final int n, final int n2, final int n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Returns 0 when itemLayout.v() or listState.b() is zero or either view is null. With b false
     * the answer is the inclusive span of the two ItemLayout.H values, so 3 and 7 give 5. With b
     * true it is edgeHelper.b(view2) minus edgeHelper.e(view), capped at edgeHelper.k().
     */
    public static int getVisibleItemCount(final ListState listState, final EdgeHelper edgeHelper, final View view, final View view2, final ItemLayout itemLayout, final boolean b) {
        if (itemLayout.v() == 0 || listState.b() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!b) {
            return Math.abs(ItemLayout.H(view) - ItemLayout.H(view2)) + 1;
        }
        return Math.min(edgeHelper.k(), edgeHelper.b(view2) - edgeHelper.e(view));
    }

    /**
     * Same zero guards as above. n counts items outside the pair: with b2 false it is the smaller
     * H value, with b2 true it is listState.b() - max - 1, floored at zero. For 100 items and H
     * values 10 and 14, n is 10, or 85 when b2 is true; with b false n is returned directly.
     */
    public static int getItemOffset(final ListState listState, final EdgeHelper edgeHelper, final View view, final View view2, final ItemLayout itemLayout, final boolean b, final boolean b2) {
        if (itemLayout.v() == 0 || listState.b() == 0 || view == null || view2 == null) {
            return 0;
        }
        final int min = Math.min(ItemLayout.H(view), ItemLayout.H(view2));
        final int max = Math.max(ItemLayout.H(view), ItemLayout.H(view2));
        int n;
        if (b2) {
            n = Math.max(0, listState.b() - max - 1);
        }
        else {
            n = Math.max(0, min);
        }
        if (!b) {
            return n;
        }
        // The per-item average is the span edgeHelper.b(view2) - edgeHelper.e(view) divided by the
        // inclusive item count. A span of 500 over 5 items gives 100, so n of 10 becomes 1000 plus
        // edgeHelper.j() - edgeHelper.e(view), then rounded.
        final float n2 = (float)Math.abs(edgeHelper.b(view2) - edgeHelper.e(view)) / (Math.abs(ItemLayout.H(view) - ItemLayout.H(view2)) + 1);
        return Math.round(n * n2 + (edgeHelper.j() - edgeHelper.e(view)));
    }

    /**
     * Same zero guards as above. With b false the answer is listState.b() itself; with b true the
     * per-item average is multiplied by it, so 100 per item and 100 items give 10000.
     */
    public static int getItemSize(final ListState listState, final EdgeHelper edgeHelper, final View view, final View view2, final ItemLayout itemLayout, final boolean b) {
        if (itemLayout.v() == 0 || listState.b() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!b) {
            return listState.b();
        }
        // The float division keeps fractions until the final int cast truncates: a span of 250
        // over 3 items gives about 83.33 per item and 8333 for 100 items.
        return (int)((float)(edgeHelper.b(view2) - edgeHelper.e(view)) / (Math.abs(ItemLayout.H(view) - ItemLayout.H(view2)) + 1) * listState.b());
    }

    /**
     * Returns true on the first non-null entry with the video capture type, skips null entries,
     * and returns false for an empty list. Entries without a capture type log an error through
     * hasVideoCaptureType and are passed over.
     */
    public static final boolean hasCaptureUseCase(ArrayList arrayList) {
        for (Object obj : arrayList) {
            UseCase useCase = (UseCase) obj;
            if (useCase != null && hasVideoCaptureType(useCase)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the View from AndroidLocals.f, fetches its helper through getViewHelper, and passes
     * the helper and a jy7 built from both to UiDefaults.g. The jy7 is rebuilt when either
     * composer.h check is true or K gives ComposerCompanion.a. Every call for the same View
     * returns the same helper instance, since getViewHelper keeps one per view.
     */
    public static ViewAttachedState rememberViewHelper(Composer2 composer) {
        View view = (View) composer.j(AndroidLocals.f);
        ViewAttachedState viewHelper = getViewHelper(view);
        boolean h = composer.h(viewHelper) | composer.h(view);
        Object myVal = composer.K();
        if (h || myVal == ComposerCompanion.a) {
            myVal = new jy7(viewHelper, view, (byte) 9);
            composer.f0(myVal);
        }
        UiDefaults.g(viewHelper, (Callback2) myVal, composer);
        return viewHelper;
    }
}
