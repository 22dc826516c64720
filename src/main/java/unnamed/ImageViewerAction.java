package unnamed;

import com.zenveria.app.viewer.image.ImageViewerActivity;

import kotlin.Unit;

/**
 * The image viewer's no-argument actions: 0 saves the image (step 14 of the first commit's
 * ActivityActionTask, moved here: storage permission first, then ImageViewerCallback 1 copies it),
 * 1 finishes the viewer once the rate prompt is done (the back handler's ShadowListener 1),
 * 2 is the bar's reference to leave().
 */
public final class ImageViewerAction implements Action<Object> {
    public final ImageViewerActivity activity;
    public final byte kind;

    public ImageViewerAction(ImageViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                StoragePermissions.shared.request(activity, new ImageViewerCallback(activity, (byte) 1));
                break;
            case 1:
                activity.finish();
                break;
            default:
                activity.leave();
                break;
        }
        return Unit.INSTANCE;
    }
}
