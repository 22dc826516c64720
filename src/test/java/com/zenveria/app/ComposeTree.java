package com.zenveria.app;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reads and clicks what Compose shows in a window, through its semantics tree. */
public final class ComposeTree {

    /** The root views of the process's windows (a dialog or a popup is a window of its own), newest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
            java.util.Collections.reverse(out);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric draws no frame, so Compose's pending measure runs here, as the next frame would run it. */
    public static void measure(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) measure(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Runs the main looper in steps of 50 ms (with a short real pause for background threads) until
     * the condition holds, for 20 s of real time at most, so a slow or loaded machine only waits longer.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(25);
            ComposeDispatcherReset.resumeLostDispatch();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    private ComposeTree() {
    }

    /** Runs a row's suspend block (with no argument or one) to its end, as the settings page runs it. */
    @SuppressWarnings("unchecked")
    public static Object block(Object block, Object... args) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> args.length == 0
                ? ((Function1<Object, Object>) block).invoke(c) : ((Function2<Object, Object, Object>) block).invoke(args[0], c));
    }

    /** Waits until the window shows all the texts. */
    public static boolean shows(View root, String... texts) throws InterruptedException {
        return idleUntil(() -> texts(root).containsAll(List.of(texts)));
    }

    /** Taps the row, enters text in the dialog it opens (titled by the row) and presses OK; waits until the dialog closes. */
    public static void enter(View root, String row, String text) throws InterruptedException {
        ShadowToast.reset();
        assertTrue(texts(root).toString(), shows(root, row));
        assertTrue(click(root, row));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog shown = ShadowDialog.getLatestDialog();
        View dialog = shown.getWindow().getDecorView();
        assertTrue(shows(dialog, row, "OK"));
        assertTrue(type(dialog, text));
        assertTrue(click(dialog, "OK"));
        assertTrue(idleUntil(() -> !shown.isShowing()));
    }


    /** The texts of every Compose node under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : roots(root, false)) collect(node, out);
        return out;
    }

    /** Clicks the clickable node whose merged texts contain text; false when there is none. */
    public static boolean click(View root, String text) {
        for (SemanticsNode node : roots(root, true)) {
            if (click(node, text)) return true;
        }
        return false;
    }

    /** Whether the clickable node whose merged texts contain text can be tapped (is not disabled); false when there is none. */
    public static boolean enabled(View root, String text) {
        for (SemanticsNode node : roots(root, true)) {
            Boolean enabled = enabled(node, text);
            if (enabled != null) return enabled;
        }
        return false;
    }

    private static Boolean enabled(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        collect(node, own);
        if (own.contains(text) && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            return !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
        }
        for (SemanticsNode child : node.getChildren()) {
            Boolean enabled = enabled(child, text);
            if (enabled != null) return enabled;
        }
        return null;
    }

    /** Clicks the innermost clickable node whose texts contain text (a button inside a clickable card); false when there is none. */
    public static boolean clickInner(View root, String text) {
        for (SemanticsNode node : roots(root, true)) {
            if (clickInner(node, text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean clickInner(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            if (clickInner(child, text)) return true;
        }
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        List<String> own = new ArrayList<>();
        collect(node, own);
        if (action == null || action.getAction() == null || !own.contains(text)) return false;
        action.getAction().invoke();
        return true;
    }

    /** Clicks the first switch or checkbox under root; false when there is none. */
    public static boolean toggle(View root) {
        AccessibilityAction<Function0<Boolean>> action = toggleAction(root);
        return action != null && action.getAction().invoke();
    }

    /** Whether the switch or radio button in the row showing text is on; null when that row has none. */
    public static Boolean checked(View root, String text) {
        for (SemanticsNode node : roots(root, true)) {
            Boolean state = checked(node, text);
            if (state != null) return state;
        }
        return null;
    }

    private static Boolean checked(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        collect(node, own);
        if (!own.contains(text)) return null;
        for (SemanticsNode child : node.getChildren()) {
            Object toggle = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getToggleableState());
            Boolean selected = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getSelected());
            if (toggle != null) return toggle == androidx.compose.ui.state.ToggleableState.On;
            if (selected != null) return selected;
        }
        for (SemanticsNode child : node.getChildren()) {
            Boolean state = checked(child, text);
            if (state != null) return state;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static AccessibilityAction<Function0<Boolean>> toggleAction(View root) {
        for (SemanticsNode node : roots(root, true)) {
            List<SemanticsNode> pending = new ArrayList<>(List.of(node));
            while (!pending.isEmpty()) {
                SemanticsNode next = pending.remove(0);
                if (SemanticsConfigurationKt.getOrNull(next.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
                    return (AccessibilityAction<Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(next.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                }
                pending.addAll(next.getChildren());
            }
        }
        return null;
    }

    /** Moves the first slider under root to value and lets go of it, as a drag there does; false when there is none. */
    public static boolean setProgress(View root, float value) {
        for (SemanticsNode node : roots(root, false)) {
            List<SemanticsNode> pending = new ArrayList<>(List.of(node));
            while (!pending.isEmpty()) {
                SemanticsNode next = pending.remove(0);
                AccessibilityAction<Function1<Float, Boolean>> action =
                        SemanticsConfigurationKt.getOrNull(next.getConfig(), SemanticsActions.INSTANCE.getSetProgress());
                if (action != null && action.getAction() != null) return action.getAction().invoke(value);
                pending.addAll(next.getChildren());
            }
        }
        return false;
    }

    /** Replaces the content of the first text field under root by text; false when there is none. */
    public static boolean type(View root, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> action = fieldAction(root, SemanticsActions.INSTANCE.getSetText());
        return action != null && action.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
    }

    /** Replaces the content of the text field labelled label by text; false when there is none. */
    public static boolean type(View root, String label, String text) {
        for (SemanticsNode node : roots(root, true)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> action = labelledField(node, label);
            if (action != null) {
                return action.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            }
        }
        return false;
    }

    private static AccessibilityAction<Function1<AnnotatedString, Boolean>> labelledField(SemanticsNode node, String label) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> action =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
        List<String> own = new ArrayList<>();
        collect(node, own);
        if (action != null && own.contains(label)) return action;
        for (SemanticsNode child : node.getChildren()) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> found = labelledField(child, label);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the first text field's keyboard action (Go, Search, Done...); false when there is none. */
    public static boolean submit(View root) {
        AccessibilityAction<Function0<Boolean>> action = fieldAction(root, SemanticsActions.INSTANCE.getOnImeAction());
        return action != null && action.getAction().invoke();
    }

    private static <T> T fieldAction(View root, SemanticsPropertyKey<T> key) {
        for (SemanticsNode node : roots(root, false)) {
            T found = fieldAction(node, key);
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T fieldAction(SemanticsNode node, SemanticsPropertyKey<T> key) {
        // A text field is the node with an editable text.
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText()) != null) {
            T action = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
            if (action != null) return action;
        }
        for (SemanticsNode child : node.getChildren()) {
            T found = fieldAction(child, key);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean click(SemanticsNode node, String text) {
        @SuppressWarnings("unchecked")
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        List<String> own = new ArrayList<>();
        collect(node, own);
        if (action != null && own.contains(text) && action.getAction() != null) {
            action.getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) return true;
        }
        return false;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        @SuppressWarnings("unchecked")
        List<AnnotatedString> text = (List<AnnotatedString>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString s : text) out.add(s.getText());
        }
        // An icon's description counts as its text (the search bar's buttons have no other).
        @SuppressWarnings("unchecked")
        List<String> description = (List<String>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (description != null) out.addAll(description);
        // A text field's content (the address field) counts as its text.
        AnnotatedString editable = (AnnotatedString)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (editable != null && editable.length() > 0) out.add(editable.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static List<SemanticsNode> roots(View view, boolean merged) {
        List<SemanticsNode> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            ViewRootForTest compose = (ViewRootForTest) view;
            out.add(merged ? compose.getSemanticsOwner().getRootSemanticsNode()
                    : compose.getSemanticsOwner().getUnmergedRootSemanticsNode());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(roots(group.getChildAt(i), merged));
        }
        return out;
    }
}
