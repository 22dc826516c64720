package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The default case (29) of SuspendTask.java (moved here, that file stays out of the build;
 * ThumbnailLoader.loadThumbnail is ContentResolver's): a library item's thumbnail, or null. Run by
 * BitmapLoader through ContextTask.
 */
public final class MediaThumbnailLoad extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final Object receiver;
    public final Object argument;

    public MediaThumbnailLoad(Context receiver, MediaItem argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediaThumbnailLoad((Context) receiver, (MediaItem) argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Bitmap> completion) {
        return ((MediaThumbnailLoad) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context2 = (Context) this.receiver;
        Bitmap bitmap = null;
        try {
            // From API 29 the resolver builds a 320x180 thumbnail for any item. Below
            // 29 only videos get one, using kind 1 (MINI_KIND), and other items return
            // null.
            if (Build.VERSION.SDK_INT >= 29) {
                bitmap = context2.getContentResolver().loadThumbnail(((MediaItem) this.argument).uri, new Size(320, 180), null);
                return bitmap;
            }
            if (((MediaItem) this.argument).isVideo) {
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context2.getContentResolver(), ((MediaItem) this.argument).id, 1, null);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
}
