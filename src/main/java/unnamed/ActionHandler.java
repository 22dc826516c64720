/*
 * Dispatches a single invoke(Object) callback on the byte kind fixed at construction, casting the
 * stored target and the incoming argument to the types that kind expects. The cases are small,
 * separate jobs: filling a ShapeBuilder from shape or layer properties, tracking watched objects,
 * matching keys, drawing a Drawable, routing context-menu data, checking drop MIME types, clamping
 * a scroll offset, applying link styles, creating camera graphs and running cleanup lists. Many
 * cases return q28.a, others return a computed value, and a kind with no case returns null.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.zenveria.app.settings.activity.SettingsActivity;
import com.zenveria.app.space.SpacesActivity;
import com.zenveria.app.update.UpdateActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionHandler implements Callback2 {
    public final byte kind;
    public final Object target;

    /**
     * kind picks the switch case in invoke, and target must be of the type that case casts it to;
     * a mismatched pair fails with ClassCastException only when invoke runs.
     */
    public ActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object result = null;
        boolean found = false;
        Object target = this.target;
        switch (kind){
            // Kind 0: obj is a URL string, opened from the settings activity with an ACTION_VIEW
            // intent.
            // Case 0 moved to LicenseLinkAction.
            case 1:
                // Shadow elevation is three times the builder's density, e.g. density 2.0 gives
                // 6.0, and it is set before shape, clip and colors are copied from params.
                ShapeParams params = (ShapeParams) target;
                ShapeBuilder scope = (ShapeBuilder) obj;
                scope.setShadowElevation(scope.density.getDensity() * 3.0f);
                scope.setShape(params.shape);
                scope.setClip(params.clip);
                scope.setAmbientShadowColor(params.ambientColor);
                scope.setSpotShadowColor(params.spotColor);
                return q28.a;
            case 2:
                LayerProperties props = (LayerProperties) target;
                ShapeBuilder layerScope = (ShapeBuilder) obj;
                layerScope.setScaleX(props.scaleX);
                layerScope.setScaleY(props.scaleY);
                layerScope.setAlpha(props.alpha);
                layerScope.setTranslationX(props.translationX);
                layerScope.setTranslationY(props.translationY);
                layerScope.setShadowElevation(props.shadowElevation);
                // Rotation X/Y, camera distance, compositing strategy, blend mode, color filter
                // and render effect are written directly instead of through setters; each ORs its
                // own bit into dirtyFlags only when the new value differs, so copying identical
                // properties leaves those bits as they were.
                float f = props.rotationX;
                if (layerScope.rotationX != f) {
                    layerScope.dirtyFlags |= 0x100;
                    layerScope.rotationX = f;
                }
                float f2 = props.rotationY;
                if (layerScope.rotationY != f2) {
                    layerScope.dirtyFlags |= 512;
                    layerScope.rotationY = f2;
                }
                layerScope.setRotationZ(props.rotationZ);
                float f3 = props.cameraDistance;
                if (layerScope.cameraDistance != f3) {
                    layerScope.dirtyFlags |= 2048;
                    layerScope.cameraDistance = f3;
                }
                layerScope.setTransformOrigin(props.transformOrigin);
                layerScope.setShape(props.shape);
                layerScope.setClip(props.clip);
                layerScope.setAmbientShadowColor(props.ambientShadowColor);
                layerScope.setSpotShadowColor(props.spotShadowColor);
                int i2 = props.compositingStrategy;
                if (layerScope.compositingStrategy != i2) {
                    layerScope.dirtyFlags |= 0x8000;
                    layerScope.compositingStrategy = i2;
                }
                int i3 = props.blendMode;
                if (layerScope.blendMode != i3) {
                    layerScope.dirtyFlags |= 524288;
                    layerScope.blendMode = i3;
                }
                LayerColorFilter colorFilter = props.colorFilter;
                // Filter and effect are compared with ku3.H rather than !=, so a different
                // instance that ku3.H accepts does not set bit 262144 or 0x100000.
                if (!ku3.H(layerScope.colorFilter, colorFilter)) {
                    layerScope.dirtyFlags |= 262144;
                    layerScope.colorFilter = colorFilter;
                }
                LayerRenderEffect renderEffect = props.renderEffect;
                if (!ku3.H(layerScope.renderEffect, renderEffect)) {
                    layerScope.dirtyFlags |= 0x100000;
                    layerScope.renderEffect = renderEffect;
                }
                return q28.a;
            case 3:
                SnapshotFlowManager manager = (SnapshotFlowManager) target;
                FlowSubscription subscription = manager.currentSubscription;
                subscription.getClass();
                if (!ku3.H(manager.currentSubscription, subscription)) {
                    RuntimeErrors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // Watched objects grow in three stages: none, one object held in
                // workingSoleWatchedObject, then a MapData once a second arrives. E.g. adding A
                // sets the sole field to A; adding B builds a set holding A and B and clears the
                // sole field; adding C goes straight into the set.
                MapData mapData = manager.workingWatchSet;
                Object obj2 = manager.workingSoleWatchedObject;
                if (mapData == null) {
                    if (obj2 == null) {
                        manager.workingSoleWatchedObject = obj;
                    } else {
                        MapData emptySet = MapDataDefaults.EMPTY;
                        MapData mapData2 = new MapData();
                        mapData2.add(obj2);
                        mapData2.add(obj);
                        manager.workingWatchSet = mapData2;
                        manager.workingSoleWatchedObject = null;
                    }
                } else {
                    // The two fields are never both non-null here; a sole object alongside a set
                    // is reported through RuntimeErrors.fail.
                    if (obj2 != null) {
                        RuntimeErrors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    mapData.add(obj);
                }
                return q28.a;

            case 4:
                ItemKey itemKey = (ItemKey) target;
                // Returns, boxed as Boolean, ku3.H applied to the item's key and the target
                // ItemKey.
                Boolean valueOf = Boolean.valueOf(ku3.H(((FadeAnimationItem) obj).key, itemKey));
                return valueOf;
            case 5:
                WatchState watchState = (WatchState) target;
                // Every read and write of the slot happens under watchState.lock; the getClass
                // calls throw NullPointerException when the slot or its scope is null.
                synchronized (watchState.lock) {
                    WatchSlot slot = watchState.currentSlot;
                    slot.getClass();
                    Object observedScope = slot.currentScope;
                    observedScope.getClass();
                    int token = slot.currentToken;
                    WatchSet gatherByOwner = slot.currentWatchSet;
                    // The watch set is created on the first record for the current scope and
                    // registered in scopeMap under that scope, so later records reuse it through
                    // currentWatchSet.
                    if (gatherByOwner == null) {
                        gatherByOwner = new WatchSet();
                        slot.currentWatchSet = gatherByOwner;
                        slot.scopeMap.put(observedScope, gatherByOwner);
                    }
                    slot.record(obj, token, observedScope, gatherByOwner);
                }
                return q28.a;
            case 6:
                IpGeo ipGeo = (IpGeo) target;
                // Builds a new EditorStateData through copy from the incoming state, passing the
                // target IpGeo and 16383 as the final argument.
                return EditorStateData.copy((EditorStateData) obj, null, null, null, 0, null, null, null, null, false, false, false, false, ipGeo, 16383);
            case 8:
                i43 callback = (i43) target;
                ValueConverter converter = Converters.DEFAULT;
                StateEntry entry = (StateEntry) obj;
                // The raw value is decoded with the codec of Converters.DEFAULT; callback.n then
                // receives the state's current value first and the decoded value second.
                callback.n(((pw6) entry.state).getValue(), converter.codec.decode(entry.rawValue));
                return q28.a;
            case 9:
                Drawable drawable = (Drawable) target;
                ka2 drawScope = (ka2) obj;
                LayerCanvas canvas = drawScope.k0().A();
                // the draw size packs width in the high 32 bits and height in the low 32 bits
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.g() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.g() & 0xFFFFFFFFL)));
                // The int casts truncate toward zero, e.g. a 100.7 by 50.2 draw size gives bounds
                // (0, 0, 100, 50); drawing goes to the canvas returned by
                // CanvasBridge.nativeCanvas.
                drawable.draw(CanvasBridge.nativeCanvas(canvas));
                return q28.a;

            case 10:
                CallbackArgument argument = (CallbackArgument) target;
                ((Callback2) obj).invoke(argument);
                return q28.a;

            case 11:
                ActionHandler actionHandler = (ActionHandler) target;

                TraversalNode traversableNode = (TraversalNode) obj;
                // Only ContextMenuDataNode is accepted: its menuData goes to the nested handler
                // and TRUE is returned. Any other node goes to Checks2.fail, and if that returns,
                // the result is null.
                if (traversableNode instanceof ContextMenuDataNode) {
                    actionHandler.invoke(((ContextMenuDataNode) traversableNode).menuData);
                    result = Boolean.TRUE;
                } else {
                    Checks2.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return result;


            case 12: {
                ck7 loader = (ck7) target;
                PositionInfo position = (PositionInfo) obj;
                // A null snapshot falls back to LayoutSnapshot.EMPTY, so only the position from
                // x0.d() is required; when it is null, StateChecks.fail runs and Unreachable.raise
                // follows.
                LayoutSnapshot snapshot = (LayoutSnapshot) loader.z0.x.getValue();
                if (snapshot == null) {
                    snapshot = LayoutSnapshot.EMPTY;
                }

                PositionInfo position2 = loader.x0.d();
                if (position2 != null) {
                    result = xb0.V(snapshot, position2, position);
                } else {
                    StateChecks.fail("Required value was null.");
                    Unreachable.raise();
                }
                return result;
            }
            case 13:
                DropTargetConfig config = (DropTargetConfig) target;
                DropEvent dropEvent = (DropEvent) obj;

                ClipDescription clipDescription = dropEvent.event.getClipDescription();
                Iterable iterable = (Iterable) config.getAcceptedTypes();
                // Returns true as soon as one accepted type is MimeType.ANY or is listed in the
                // clip description. An empty accepted collection gives false, and with a null clip
                // description only ANY matches; e.g. accepted types holding just ANY take any
                // drop.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (MimeType mimeType : (Iterable<MimeType>) iterable) {
                        if (!ku3.H(mimeType, MimeType.ANY) && (clipDescription == null || !clipDescription.hasMimeType(mimeType.value))) {
                            continue;
                        }
                        found = true;
                        break;
                    }
                }
                return found;
            case 14: {
                OffsetLimits limits = (OffsetLimits) target;

                // The returned Float is the delta actually consumed. E.g. offset 80, max 100,
                // delta 30: 110 exceeds 100, so delta becomes 20, offset ends at 100 and 20 is
                // returned; delta -90 gives -10, so delta becomes -80 and offset ends at 0.
                float floatValue = ((Float) obj).floatValue();
                FloatHolder offset = limits.offset;
                float r = offset.getFloat() + floatValue;
                FloatHolder maxOffset = limits.maxOffset;
                // keep the offset within [0, maxOffset]
                if (r > maxOffset.getFloat()) {
                    floatValue = maxOffset.getFloat() - offset.getFloat();
                } else if (r < 0.0f) {
                    floatValue = -offset.getFloat();
                }
                offset.setFloat(offset.getFloat() + floatValue);
                return Float.valueOf(floatValue);
            }
            case 15: {
                LinkStyles styles = (LinkStyles) target;
                RangeEntry entry2 = (RangeEntry) obj;

                // Only links whose styles are null take the target styles. A UrlLink returns its
                // rebuilt entry at once, a ClickableLink replaces entry2, and any other link type,
                // or one already styled, comes back unchanged.
                Link link = (Link) entry2.item;
                if (link instanceof UrlLink) {
                    UrlLink urlLink = (UrlLink) link;
                    if (urlLink.styles == null) {
                        String url2 = urlLink.url;
                        LinkListener listener = urlLink.listener;
                        return RangeEntry.copy(entry2, new UrlLink(url2, styles, listener), 0, 0, 14);
                    }
                }
                if (link instanceof ClickableLink) {
                    ClickableLink clickableLink = (ClickableLink) link;
                    if (clickableLink.styles == null) {
                        String tag = clickableLink.tag;
                        LinkListener listener2 = clickableLink.listener;
                        entry2 = RangeEntry.copy(entry2, new ClickableLink(tag, styles, listener2), 0, 0, 14);
                    }
                }
                return entry2;
            }
            case 16: {
                JobHolder jobHolder = (JobHolder) target;

                Throwable th = (Throwable) obj;
                // Clears the held job whatever Throwable is passed, including null.
                jobHolder.currentJob = null;
                return q28.a;
            }
            // Case 17 moved to UpdateProgress.
            case 18: {
                CameraGraphFactory factory = (CameraGraphFactory) target;

                GraphConfig graphConfig = (GraphConfig) obj;
                graphConfig.getClass();
                CameraGraphRegistry registry = factory.registry;
                GraphHandle handle;
                // The closed check, the counter increment and graph creation form one locked step;
                // a closed registry throws IllegalStateException instead. incrementAndGet returns
                // the new count, e.g. a counter at 0 yields the name "CameraGraph-1".
                synchronized (registry.lock) {
                    if (registry.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = GraphId.COUNTER;
                    IdCounter counter = GraphId.COUNTER;
                    counter.getClass();
                    String name = "CameraGraph-" + IdCounter.UPDATER.incrementAndGet(counter);
                    handle = registry.createGraph(graphConfig, new GraphId(name));
                }
                return handle;
            }
            case 19:
                List list = (List) target;
                Throwable th2 = (Throwable) obj;

                // Actions run in list order and the Throwable is ignored; an exception from one
                // action propagates and skips the rest.
                for (CleanupAction action : (List<CleanupAction>) list) {
                    action.run();
                }
                return q28.a;
            // The default case (the proxy core's routing rules) moved to XrayRouting.
        }
        // A kind with no case, such as 0, 7 or 17, falls out of the switch and returns null.
        return result;
    }

    /**
     * Same as the two-argument constructor; the middle argument is not stored.
     */
    public ActionHandler(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
