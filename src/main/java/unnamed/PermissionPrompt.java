package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zenveria.app.global.R;

import java.util.Arrays;

/**
 * The site-permission prompt that BrowserCoroutine's resolvePermissions runs on the UI thread: the
 * case 12 of the merged Runnable TaggedRunnable (not built yet), moved here. It asks whether the
 * origin may use the requested resources; allow, don't allow and cancel answer the callback.
 */
public final class PermissionPrompt implements Runnable {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object extra;
    public final Object callback;

    public PermissionPrompt(Object first, Object second, Object third, Object callback, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = third;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object[] args = new Object[2];
        String[] permissions = (String[]) this.first;
        BrowserChromeClient client = (BrowserChromeClient) this.second;
        // The message arguments are the origin text and the joined permission names.
        args[0] = (String) this.extra;
        Callback2 permissionCallback = (Callback2) this.callback;
        args[1] = ArrayText.joinToString(permissions, null, null, null, 62);
        Context context = client.activity;
        // Allow, deny and cancel each set the callback through a distinct setter kind: 0,
        // 1 and 2.
        DialogAction allow = new DialogAction(null, R.string.action_allow, false, new BooleanResultSetter(permissionCallback, (byte) 0), 11);
        DialogAction deny = new DialogAction(null, R.string.action_dont_allow, false, new BooleanResultSetter(permissionCallback, (byte) 1), 11);
        BooleanResultSetter cancelSetter = new BooleanResultSetter(permissionCallback, (byte) 2);
        String string = context.getString(R.string.message_permission_request, Arrays.copyOf(args, 2));
        AlertBuilder sb = new AlertBuilder(context);
        sb.setTitle(R.string.title_permission_request);
        DialogParams params = sb.params;
        params.message = string;
        params.onCancelListener = new CancelAdapter(cancelSetter, (byte) 0);
        sb.setPositiveButton(R.string.action_allow, new ClickAdapter(allow, (byte) 0));
        sb.setNegativeButton(R.string.action_dont_allow, new ClickAdapter(deny, (byte) 1));
        AlertDialog dialog = sb.create();
        Context dialogContext = sb.getContext();
        DialogUtils.show(dialogContext, dialog);
    }
}
