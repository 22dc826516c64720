package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.zenveria.app.BrowserApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 14 of SettingsLoader (moved here, that file stays out of the build; its DispatchHelper is
 * the general section, GeneralSettingsSection): the general page's default browser row opens the
 * system's default apps settings, else the system settings. Run by HomepageLambda 5.
 */
public final class DefaultAppsSettingsOpen extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object target;

    public DefaultAppsSettingsOpen(GeneralSettingsSection target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DefaultAppsSettingsOpen((GeneralSettingsSection) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ((DefaultAppsSettingsOpen) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = (BrowserApp) ((GeneralSettingsSection) this.target).quaternary;
        try {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an
            // activity from the application context. Without a default apps screen,
            // the general settings screen opens. If that also fails, the exception
            // propagates.
            context.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS").addFlags(268435456));
        } catch (ActivityNotFoundException e7) {
            context.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
        }
        return Unit.INSTANCE;
    }
}
