package unnamed;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

/**
 * Replaces or installs the single ComposeView that forms an Activity's main content.
 */
public abstract class ComposeActivityHost {
    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    /** 以 content 替换 Activity 主界面的 ComposeView；首次调用挂到 android.R.id.content。 */
    public static void setComposeContent(ComponentActivity activity, ComposeLambdaWrapper2 content) {
        // activity-compose's setContent is this same sequence: reuse the ComposeView at the first
        // child of android.R.id.content or add a new one, and set the view-tree owners the decor
        // view lacks before setContentView.
        ComponentActivityKt.setContent(activity, null, (Function2) content);
    }
}
