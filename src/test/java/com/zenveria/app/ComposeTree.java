package com.zenveria.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Reads and clicks what Compose shows in a window, through its semantics tree. */
public final class ComposeTree {

    private ComposeTree() {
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
