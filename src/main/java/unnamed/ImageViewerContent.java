package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import coil3.ImageLoader;

import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The image viewer's content: case 5 of the first commit's merged ComposeLambda (moved here; the
 * other cases of that file need screens the build does not have). The slots are the activity, the
 * shown uri, the Coil image loader and the request headers.
 */
public final class ImageViewerContent implements Function2<Object, Object, Object> {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ImageViewerContent(Object first, Object second, Object third, Object fourth, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        ImageViewerActivity activity = (ImageViewerActivity) first;
        Uri uri = (Uri) second;
        ImageLoader pagerState = (ImageLoader) third;
        Map cache = (Map) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Set supportedTypes = ImageViewerActivity.IMAGE_EXTENSIONS;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            List images = activity.images;
            // images must be set before this composes; otherwise throwUninitialized is
            // called with the field name.
            if (images == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("images");
                throw null;
            }
            // indexOf returns -1 for a uri not in the list, and the pager then opens
            // at the first image.
            int index = images.indexOf(uri);
            if (index < 0) {
                index = 0;
            }
            boolean activityChanged = composer.changedInstance(activity);
            Object displayNameRef = composer.rememberedValue();
            if (activityChanged || displayNameRef == empty) {
                // Method references are remembered per activity instance, so the pager
                // gets the same callback objects across recompositions until the
                // activity changes.
                DocumentLinkAction reference = new DocumentLinkAction(1, activity, ImageViewerActivity.class,
                        "displayName", "displayName(Landroid/net/Uri;)Ljava/lang/String;", 0, (byte) 12);
                composer.updateRememberedValue(reference);
                displayNameRef = reference;
            }
            Callback2 displayName = (Callback2) displayNameRef;
            boolean activityChanged1 = composer.changedInstance(activity);
            Object leaveRef = composer.rememberedValue();
            if (activityChanged1 || leaveRef == empty) {
                ImageViewerAction reference = new ImageViewerAction(activity, (byte) 2);
                composer.updateRememberedValue(reference);
                leaveRef = reference;
            }
            Action leave = (Action) leaveRef;
            boolean activityChanged2 = composer.changedInstance(activity);
            Object shareRef = composer.rememberedValue();
            if (activityChanged2 || shareRef == empty) {
                DocumentLinkAction reference = new DocumentLinkAction(1, activity, ImageViewerActivity.class,
                        "share", "share(Landroid/net/Uri;)V", 0, (byte) 13);
                composer.updateRememberedValue(reference);
                shareRef = reference;
            }
            Callback2 share = (Callback2) shareRef;
            boolean activityChanged3 = composer.changedInstance(activity);
            Object openWithRef = composer.rememberedValue();
            if (activityChanged3 || openWithRef == empty) {
                DocumentLinkAction reference = new DocumentLinkAction(1, activity, ImageViewerActivity.class,
                        "openWith", "openWith(Landroid/net/Uri;)V", 0, (byte) 14);
                composer.updateRememberedValue(reference);
                openWithRef = reference;
            }
            Callback2 openWith = (Callback2) openWithRef;
            boolean activityChanged4 = composer.changedInstance(activity);
            Object viewerAction = composer.rememberedValue();
            if (activityChanged4 || viewerAction == empty) {
                viewerAction = new ImageViewerAction(activity, (byte) 0);
                composer.updateRememberedValue(viewerAction);
            }
            ImagePager.pager(images, index, pagerState, cache, displayName, leave, share, openWith,
                    (Action) viewerAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
