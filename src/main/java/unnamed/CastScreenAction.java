package unnamed;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zenveria.app.media.cast.CastActivity;

import kotlin.Unit;

/**
 * The cast screen's function references: steps 2 to 5 of the first commit's ActivityActionTask
 * (moved here; the other steps of that merged file belong to screens of their own). Step 2 is
 * cancel, 3 search again (searchWithPermission), 4 a tap on the backdrop and 5 close. The owner,
 * name, signature and flags only describe the reference.
 */
public final class CastScreenAction implements Action<Object> {
    public final Object receiver;
    public final byte step;

    public CastScreenAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        this.receiver = receiver;
        this.step = step;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (step) {
            case 2:
                ((CastActivity) target).finish();
                return unit;
            case 3:
                {
                    CastActivity activity = (CastActivity) target;
                    // From API 37 the local network permission is requested first; the search
                    // starts only once it is granted, not from this call.
                    if (Build.VERSION.SDK_INT >= 37) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_LOCAL_NETWORK") != 0) {
                            activity.permissionLauncher.launch("android.permission.ACCESS_LOCAL_NETWORK");
                            return unit;
                        }
                    }
                    activity.startSearch();
                    return unit;
                }
            case 4:
                ((CastActivity) target).finish();
                return unit;
            default:
                ((CastActivity) target).finish();
                return unit;
        }
    }
}
