package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 20 of SettingsLoader (moved here, that file stays out of the build; its target, the proxy
 * import menu, is read only for its app, so the app is the target): the clipboard's first item as
 * text, or null. BrowserApp.getClipboardText runs it (the proxy import menu's clipboard reads).
 */
public final class ClipboardTextRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final Object target;

    public ClipboardTextRead(BrowserApp target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClipboardTextRead((BrowserApp) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((ClipboardTextRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context2 = (BrowserApp) this.target;
        ClipboardManager clipboardManager = context2.getSystemService(ClipboardManager.class);
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            ClipData clipData = null;
            if (primaryClip != null) {
                // A clip with no items is treated the same as no clip.
                if (!(primaryClip.getItemCount() > 0)) {
                    primaryClip = null;
                }
                clipData = primaryClip;
            }
            if (clipData == null) {
                return null;
            }
            // Only the first item is read. The task returns null when there is no
            // clipboard service, no item, or no text can be derived.
            ClipData.Item itemAt = clipData.getItemAt(0);
            if (itemAt == null) {
                return null;
            }
            CharSequence coerceToText = itemAt.coerceToText(context2);
            if (coerceToText == null) {
                return null;
            }
            return coerceToText.toString();
        }
        return null;
    }
}
