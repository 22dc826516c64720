package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import com.zenveria.app.global.R;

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
        ViewGroup contentFrame = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child of the content frame is checked. A ComposeView found there is
        // reused, so repeated calls swap its content instead of adding views.
        View existing = contentFrame.getChildAt(0);
        ComposeView composeView = existing instanceof ComposeView ? (ComposeView) existing : null;
        if (composeView != null) {
            composeView.l(null);
            composeView.q0 = true;
            ((pw6) composeView.p0).setValue(content);
            if (!composeView.isAttachedToWindow()) {
                return;
            }
            composeView.d();
            return;
        }
        ComposeView fresh = new ComposeView(activity, null, 6, 0);
        fresh.l(null);
        fresh.q0 = true;
        ((pw6) fresh.p0).setValue(content);
        if (fresh.isAttachedToWindow()) {
            fresh.d();
        }
        // Each owner tag is set only when the lookup finds none, so existing owners are kept. This
        // happens before setContentView attaches the new view.
        View decor = activity.getWindow().getDecorView();
        if (FloatFormatter.findLifecycleOwner(decor) == null) decor.setTag(R.id.view_tree_lifecycle_owner, activity);
        if (ViewModelOwnerLookup.find(decor) == null) decor.setTag(R.id.view_tree_view_model_store_owner, activity);
        if (vw2.q(decor) == null) decor.setTag(R.id.view_tree_saved_state_registry_owner, activity);
        activity.setContentView(fresh, wrapParams);
    }
}
