/*
 * One callback with two behaviours, chosen by the variant byte that each constructor sets. Variant
 * 0 takes a drawing event and, only when the source state holds true, draws the stored outline
 * with the stored brush. If enabled is set, the drawing is transformed around the host centre.
 * Every other variant builds a DownloadQueue from the stored fields plus the argument. The
 * Object-typed fields hold different things in each variant, and the constructor sets their types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Set;

public final class SiteStateFunction implements Callback2 {
    // Selects which of the three functions this instance implements.
    public final byte variant;
    public final Object source;
    public final boolean enabled;
    public final Object target;
    public final Object owner;


    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Event event = (Event) obj;
                event.prepare();
                DrawHost drawHost = event.host;
                // source must yield a Boolean, or this cast throws.
                if (((Boolean) ((Disposable) this.source).get()).booleanValue()) {
                    if (this.enabled) {
                        long center = drawHost.center();
                        ds activityComponent = drawHost.context;
                        // The size and canvas are saved before the transform, so restore in the
                        // finally block undoes it even when drawing throws.
                        long previousSize = activityComponent.getSize();
                        activityComponent.getCanvas().save();
                        try {
                            ((WebMessageListenerAdapter) activityComponent.transform).rotateAround(-1.0f, 1.0f, center);
                            ka2.drawRectWithBrush(event, (ShapeOutline) this.target, (BrushSpec) this.owner);
                        } finally {
                            StringConcatKt.restore(activityComponent, previousSize);
                        }
                    } else {
                        // With enabled false, the outline is drawn without the transform.
                        ka2.drawRectWithBrush(event, (ShapeOutline) this.target, (BrushSpec) this.owner);
                    }
                }
                // This value is returned whether or not anything was drawn.
                return q28.instance;
            // Case 1 moved to SiteSettingsFunction.
            default:
                // Any variant other than 0, including 2, ends up here.
                return new DownloadQueue(this.enabled, (Disposable) this.source, (Disposable) this.target, (QueueContext) obj, (Callback2) this.owner);
        }
    }

    /**
     * Sets variant 0, where target is the outline and owner is the brush.
     */
    public SiteStateFunction(Disposable disposable, boolean z, ShapeOutline outline, BrushSpec brush) {
        this.variant = (byte) 0;
        this.source = disposable;
        this.enabled = z;
        this.target = outline;
        this.owner = brush;
    }

    /**
     * Sets variant 2, where owner is the callback passed on to DownloadQueue.
     */
    public SiteStateFunction(boolean z, Disposable disposable, Disposable disposable2, Callback2 callback2) {
        this.variant = (byte) 2;
        this.enabled = z;
        this.source = disposable;
        this.target = disposable2;
        this.owner = callback2;
    }
}
