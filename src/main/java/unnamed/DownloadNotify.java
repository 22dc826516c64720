package unnamed;

import android.app.NotificationManager;

import com.zenveria.app.download.engine.DownloadService;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Case 17 of SuspendTask.java (moved here, that file stays out of the build): DownloadService's
 * collector of the engine's list. It refreshes notification 7301 while items are active and stops
 * the service when none is.
 */
public final class DownloadNotify extends SuspendLambda implements Function2<List, Continuation<? super Unit>, Object> {
    public Object receiver;
    public final DownloadService argument;

    public DownloadNotify(DownloadService argument, Continuation completion) {
        super(2, completion);
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadNotify task = new DownloadNotify(this.argument, completion);
        task.receiver = value;
        return task;
    }

    @Override
    public final Object invoke(List items, Continuation<? super Unit> continuation) {
        ((DownloadNotify) create(items, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadService service = this.argument;
        List items = (List) this.receiver;
        ArrayList items2 = new ArrayList();

        for (Object obj : items) {
            if (((DownloadItem) obj).isActive()) {
                items2.add(obj);
            }
        }

        ArrayList active = items2;
        // With no active downloads, flag 1 (STOP_FOREGROUND_REMOVE) removes the
        // notification and the service stops itself.
        if (active.isEmpty()) {
            service.stopForeground(1);
            service.stopSelf();
        } else {
            NotificationManager manager3 = (NotificationManager) service.getSystemService(NotificationManager.class);
            // Posting again with the same id 7301 replaces the notification instead of
            // adding a second one.
            manager3.notify(7301, service.buildNotification(active));
        }
        return Unit.INSTANCE;
    }
}
