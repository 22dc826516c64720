/*
 * Packs many unrelated single-argument callbacks into one class: the byte kind picks a switch
 * branch, and each branch casts the two captured objects and the invocation argument to the types
 * it expects, so a kind paired with objects of other types fails with ClassCastException. Branches
 * cover drawing, lazy-list setup, window insets, touch and drag dispatch, flow completion,
 * settings updates, velocity state and text-selection paths. Most return Unit; some return values
 * the caller keeps, such as ResultPair, Throttle, a Boolean or a resolved object. Branch 23 builds
 * a kind-24 instance that draws the outline it computed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.space.SpacesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class SwitchLambda implements Callback2 {
    /**
     * Selects the switch branch; any value without its own case runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive in the order first, second, kind.
     */
    public SwitchLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1: {
                OffsetPlacer offsetPlacer = (OffsetPlacer) first;
                Point2 point2 = (Point2) second;
                Canvas2 binding = (Canvas2) obj;
                // The size provider returns a packed offset: the upper 32 bits give x and the
                // lower 32 give y, so 0x0000000A00000014 yields x = 10, y = 20.
                long packed = ((PackedOffset) offsetPlacer.sizeProvider.invoke(binding)).packedValue;
                int x = (int) (packed >> 32);
                int y = (int) (packed & 4294967295L);
                // Primary placers use drawBitmap; others go through drawSized with null and 12 as
                // trailing arguments.
                if (offsetPlacer.isPrimary) {
                    Canvas2.drawBitmap(binding, point2, x, y);
                } else {
                    Canvas2.drawSized(binding, point2, x, y, null, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StrokeSpec strokeSpec = (StrokeSpec) first;
                Point2 segment = (Point2) second;
                Canvas2 scope = (Canvas2) obj;
                // Both widths are rounded to whole pixels first; a capped stroke goes through
                // drawRelative, an uncapped one through drawAt with a trailing 0.
                if (strokeSpec.hasCap) {
                    Canvas2.drawRelative(scope, segment, scope.roundToPx(strokeSpec.startWidth), scope.roundToPx(strokeSpec.endWidth));
                } else {
                    scope.drawAt(segment, scope.roundToPx(strokeSpec.startWidth), scope.roundToPx(strokeSpec.endWidth), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List items = (List) first;
                SnapshotStateList expandedSet = (SnapshotStateList) second;
                LazyListBuilder lazyColumn = (LazyListBuilder) obj;
                lazyColumn.getClass();
                KeyFactory keyFactory = new KeyFactory((byte) 19);
                // One addItem call registers all rows at once: the count is the list size, and the
                // key, content-type and body factories all capture the same list. Only the body
                // factory also captures expandedSet.
                int size = items.size();
                ItemContent itemContent = new ItemContent(keyFactory, items, (byte) 17);
                ContentTypeFactory contentTypeFactory = new ContentTypeFactory(items, (byte) 9);
                ItemBodyFactory itemBodyFactory = new ItemBodyFactory(items, expandedSet, (byte) 2);
                ComposeLambdaWrapper2 composeLambdaWrapper2 = new ComposeLambdaWrapper2(2039820996, true, itemBodyFactory);
                lazyColumn.addItem(size, itemContent, contentTypeFactory, composeLambdaWrapper2);
                return Unit.INSTANCE;
            }
            case 4: {
                View view = (View) first;
                Boolean bool = (Boolean) second;
                Owner effect = (Owner) obj;
                effect.getClass();
                Context context = view.getContext();
                // A view whose context is not an Activity yields no window, so no controller is
                // built and both returned values are null.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                ControllerHolder controllerHolder;
                if (window != null) {
                    controllerHolder = new ControllerHolder();
                    InsetsHelper applyWindowInsetsListener = new InsetsHelper(view);
                    // The controller class is chosen by platform level: 35 and above, 30 to 34, 26
                    // to 29, and below 26; each gets the same window and insets helper.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 35) {
                        controllerHolder.controller = new Controller35(window, applyWindowInsetsListener);
                    } else if (sdkInt >= 30) {
                        controllerHolder.controller = new Controller30(window, applyWindowInsetsListener);
                    } else if (sdkInt >= 26) {
                        controllerHolder.controller = new Controller26(window, applyWindowInsetsListener);
                    } else {
                        controllerHolder.controller = new ControllerBase(window, applyWindowInsetsListener);
                    }
                } else {
                    controllerHolder = null;
                }
                Object insetsController = null;
                if (controllerHolder != null) {
                    insetsController = ((ControllerInterface) controllerHolder.controller).getInsetsController();
                }
                // A null flag leaves appearance alone; true turns light appearance off and false
                // turns it on.
                if (controllerHolder != null && bool != null) {
                    controllerHolder.setAppearanceLight(!bool.booleanValue());
                }
                // Wrapped in a ResultPair tagged 3 so the caller receives both the holder and the
                // insets controller, either of which may be null.
                return new ResultPair(controllerHolder, insetsController, (byte) 3);
            }
            case 5: {
                Function2 config = (Function2) first;
                SuspendAction2 translation = (SuspendAction2) second;
                // The config callback gets the holder's position and the value from a fresh
                // snapshot of the translation, taken at call time.
                config.invoke(((PositionHolder) obj).position, translation.snapshot().value);
                return Unit.INSTANCE;
            }
            case 6: {
                State state = (MutableState) first;
                ArrayList shapes = (ArrayList) second;
                Canvas2 canvas = (Canvas2) obj;
                ItemsBinder binder = new ItemsBinder(shapes, (byte) 3);
                // isDrawing is true only while the binder runs over the shapes, and is reset
                // before the state is read.
                canvas.isDrawing = true;
                binder.invoke(canvas);
                canvas.isDrawing = false;
                state.getValue();
                return Unit.INSTANCE;
            }
            // Case 7 moved to PasswordLookup.
            case 8: {
                ModeHolder dispatching = (ModeHolder) first;
                DispatcherHolder touchEventInput = (DispatcherHolder) second;
                MotionEvent event = (MotionEvent) obj;
                // Only ACTION_DOWN (masked action 0) records whether the handler accepted the
                // gesture; later events reach the handler without changing the dispatch state.
                if (event.getActionMasked() == 0) {
                    Object invoke = ((TouchHandler) touchEventInput.get()).invoke(event);
                    dispatching.secondSlot = ((Boolean) invoke).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((TouchHandler) touchEventInput.get()).invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Registry registry = (Registry) first;
                Observer observer = (Observer) second;
                Owner scope = (Owner) obj;
                // Registration happens when the effect runs; the registry and observer go back
                // together in a ResultPair tagged 4.
                registry.register(observer);
                return new ResultPair(registry, observer, (byte) 4);
            }
            case 10: {
                State horizontalTransition = (State) first;
                State verticalTransition = (State) second;
                DrawScope drawScope = (DrawScope) obj;
                // The stroke is 2 units in pixels and the ring radius is half the dot size minus
                // half the stroke, so the stroke's outer edge sits on the dot edge: at density 1
                // with dot size 10, stroke 2 gives radius 5 - 1 = 4.
                float strokeWidth = drawScope.toPx(2.0f);
                long color = ((FloatSpec) horizontalTransition.getValue()).value;
                float radius = drawScope.toPx(UiDefaults.dotSize / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                DrawScope.drawCircle(drawScope, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108);
                // The filled inner circle is drawn only while the vertical value is above zero, in
                // the same color and with the same half-stroke inset.
                if (FloatEquality.compare(((FloatEquality) verticalTransition.getValue()).value, 0.0f) > 0) {
                    DrawScope.drawCircle(drawScope, ((FloatSpec) horizontalTransition.getValue()).value, drawScope.toPx(((FloatEquality) verticalTransition.getValue()).value) - halfStroke, 0L, DefaultStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ActionHandler handler = (ActionHandler) first;
                MapData mapData = (MapData) second;
                // The handler always sees the result first; mapData is applied afterwards only
                // when present.
                handler.onResult(obj);
                if (mapData != null) {
                    mapData.apply(obj);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Coordinator coordinator = (Coordinator) first;
                Throwable cancellationCause = (Throwable) second;
                Throwable cause = (Throwable) obj;
                // The failure and the ShutDown state are written together under the coordinator's
                // lock.
                synchronized (coordinator.lock) {
                    // A cancellation cause wins: the completion cause is attached to it as
                    // suppressed unless it is null or a CancellationException. Without a
                    // cancellation cause the recorded failure is null, whatever the completion
                    // cause was.
                    if (cancellationCause != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                FlowUtilsKt.addSuppressed(cancellationCause, cause);
                            }
                        }
                    } else {
                        cancellationCause = null;
                    }
                    coordinator.failure = cancellationCause;
                    MutableStateFlow stateFlow = coordinator.stateFlow;
                    WorkerState shutDown = WorkerState.ShutDown;
                    stateFlow.getClass();
                    stateFlow.setValue(null, shutDown);
                }
                return Unit.INSTANCE;
            }
            // Case 13 moved to RestorePasswordAction.
            case 14: {
                Dispatcher runtimeDispatcher = (Dispatcher) first;
                ScrollerHolder parentTouchInput = (ScrollerHolder) second;
                DragEvent event = (DragEvent) obj;
                // A reversed event flips the sign, so the same delta dispatches in the opposite
                // direction.
                float sign = event.reversed ? -1.0f : 1.0f;
                long deltaVector = event.delta;
                // Horizontal and other orientations copy the delta with different arguments; the
                // chosen offset is scaled by the sign and dispatched with 1.
                long offset = parentTouchInput.orientation == Orientation.Horizontal ? IconButtonKt.copy(deltaVector, 0.0f, 1) : IconButtonKt.copy(deltaVector, 0.0f, 2);
                runtimeDispatcher.dispatch(1, IconButtonKt.times(sign, offset));
                return Unit.INSTANCE;
            }
            case 15: {
                DispatchA current = (DispatchA) first;
                DispatchA viewConfiguration = (DispatchA) second;
                List states = (List) obj;
                // Only the first state is used, so an empty list throws IndexOutOfBoundsException;
                // the Throttle pairs an animatable built from it and the default spec with both
                // dispatchers.
                return new Throttle(new AnimatableHolder(states.get(0), Modifiers.defaultSpec, null, 12), current, viewConfiguration);
            }
            case 16: {
                Point2 layoutInfo = (Point2) first;
                BrushHolder button = (BrushHolder) second;
                // Draws the point at origin (0, 0) with the holder's brush.
                Canvas2.drawSized((Canvas2) obj, layoutInfo, 0, 0, button.brush, 4);
                return Unit.INSTANCE;
            }
            case 17: {
                File root = (File) first;
                Callback2 isContentFileFast = (Callback2) second;
                File file = (File) obj;
                // A null file throws at the null check; the root itself always passes, and any
                // other file is decided by the fast content check.
                file.getClass();
                return file.equals(root) || ((Boolean) isContentFileFast.invoke(file)).booleanValue();
            }
            case 19: {
                List observers = (List) first;
                FlowGuard flow = (FlowGuard) second;
                Throwable th = (Throwable) obj;
                // A non-null throwable reports onError to every observer, and null reports
                // onComplete with Unit instead, so each observer gets exactly one of the two.
                if (th != null) {
                    Iterator it = observers.iterator();
                    while (it.hasNext()) {
                        ProxyListProvider observer = (ProxyListProvider) it.next();
                        observer.onError(th);
                    }
                } else {
                    Iterator it2 = observers.iterator();
                    while (it2.hasNext()) {
                        ProxyListProvider observer2 = (ProxyListProvider) it2.next();
                        observer2.onComplete(Unit.INSTANCE);
                    }
                }
                // Notification runs outside the lock; only removing this batch from pending is
                // guarded by flow.lock.
                synchronized (flow.lock) {
                    flow.pending.removeAll(observers);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                HashMap resolved = (HashMap) first;
                Source source = (Source) second;
                Key key = (Key) obj;
                key.getClass();
                Object result = null;
                // A key absent from the map goes to Checks2.fail with the message; a present key
                // resolves against the source with the entry's two parts, and a null result throws
                // at getClass.
                Object found = resolved.get(key);
                if (found != null) {
                    Entry entry = (Entry) found;
                    result = key.resolve(source, entry.primary, entry.secondary);
                    result.getClass();
                } else {
                    Checks2.fail("Required value was null.");
                }
                return result;
            }
            case 21: {
                SubscriptionSource source = (SubscriptionSource) first;
                Iterable entries = (List) second;
                SettingsSnapshot current = (SettingsSnapshot) obj;
                current.getClass();
                // If the active entry belongs to this source's key, the selection moves to the
                // first new entry that matches it, or to null when none does; otherwise the
                // snapshot's fallback becomes the selection.
                SettingsEntry active = current.current();
                String activeKey = active != null ? active.key : null;
                String key = source.key;
                String selectedKey = null;
                if (Intrinsics.areEqual(activeKey, key)) {
                    SettingsEntry match = null;
                    for (Object candidate : entries) {
                        if (((SettingsEntry) candidate).matches(active)) {
                            match = (SettingsEntry) candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        selectedKey = match.id;
                    }
                } else {
                    selectedKey = current.fallback;
                }
                // The source is rebuilt with the current time; key, name and value must be
                // non-null or the null checks throw before it is built.
                long currentTimeMillis = System.currentTimeMillis();
                String name = source.name;
                String value = source.value;
                key.getClass();
                name.getClass();
                value.getClass();
                SubscriptionSource updatedSource = new SubscriptionSource(currentTimeMillis, key, name, value);
                // Old items with this key are dropped and the new entries appended, so items
                // [a(k1), b(k2)] with key k1 and entries [c] become [b, c].
                Iterable items = current.items;
                ArrayList keptItems = new ArrayList();
                for (Object element : items) {
                    SettingsEntry entry = (SettingsEntry) element;
                    if (!Intrinsics.areEqual(entry.key, key)) {
                        keptItems.add(element);
                    }
                }
                ArrayList settingsItems = CollectionUtil.plusAll(keptItems, entries);
                // Removed sources with the same key are dropped before the rebuilt source is
                // appended, so exactly one removed record remains for this key.
                Iterable removed = current.removed;
                ArrayList keptRemoved = new ArrayList();
                for (Object element2 : removed) {
                    SubscriptionSource removedSource = (SubscriptionSource) element2;
                    if (!Intrinsics.areEqual(removedSource.key, key)) {
                        keptRemoved.add(element2);
                    }
                }
                return SettingsSnapshot.copy(current, false, null, selectedKey, settingsItems, CollectionUtil.plus(keptRemoved, updatedSource), 3);
            }
            case 22: {
                State recompositionHandler = (State) first;
                MutableState initialValue = (MutableState) second;
                Velocity velocity = (Velocity) obj;
                // Both velocity halves are float bits, each multiplied by the sign from state, so
                // (3.0, -2.0) with -1 gives (-3.0, 2.0).
                float signum = ((Number) recompositionHandler.getValue()).floatValue();
                float x = Float.intBitsToFloat((int) (velocity.packedValue >> 32)) * signum;
                float y = Float.intBitsToFloat((int) (velocity.packedValue & 4294967295L)) * signum;
                // The state is written only when a component changed; a NaN component never
                // compares equal, so it causes a write every time.
                if (Float.intBitsToFloat((int) (((Velocity) initialValue.getValue()).packedValue >> 32)) != x
                        || Float.intBitsToFloat((int) (((Velocity) initialValue.getValue()).packedValue & 4294967295L)) != y) {
                    // The y bits are masked to 32 before the OR so a negative y's sign extension
                    // does not overwrite x.
                    long v = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    initialValue.setValue(new Velocity(v));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Shape shape = (Shape) first;
                StateHolder2 drawWithCache = (StateHolder2) second;
                DrawContext drawContext = (DrawContext) obj;
                // The outline is computed from the current size and layout direction, then a
                // kind-24 instance draws it inside drawWithContent.
                Outline outline = shape.createOutline(drawContext.scope.getSize(), drawContext.scope.getLayoutDirection(), drawContext);
                SwitchLambda drawOutline = new SwitchLambda(outline, drawWithCache, (byte) 24);
                return drawContext.drawWithContent(new DrawBlock(drawOutline, (byte) 26));
            }
            case 24: {
                Outline outline = (Outline) first;
                StateHolder2 drawWithCache = (StateHolder2) second;
                // The color is read from state at draw time, so the outline built in kind 23 is
                // drawn with the latest value.
                Lerp.drawOutline((DrawScope) obj, outline, ((FloatSpec) drawWithCache.state.get()).value);
                return Unit.INSTANCE;
            }
            case 25: {
                MutableState container = (MutableState) first;
                InteractionSource interactionSource = (InteractionSource) second;
                Owner scope = (Owner) obj;
                return new ResultPair(container, interactionSource, (byte) 5);
            }
            case 26: {
                Action stateValue = (Action) first;
                Action drawIfNeeded = (Action) second;
                Closeable resource = (Closeable) obj;
                // stateValue always runs first; the resource is closed when drawIfNeeded is absent
                // or returns true.
                stateValue.run();
                if (drawIfNeeded != null ? ((Boolean) drawIfNeeded.run()).booleanValue() : true) {
                    resource.close();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Holder embed = (Holder) first;
                Anchor node = (Anchor) second;
                Drawer embedWorldRef = (Drawer) obj;
                SelectableKey aKey = embed.selectableKey;
                MutableState mutableState = embed.layoutState;
                TextLayout layoutResult = (TextLayout) ((SnapshotValue) mutableState).getValue();
                Path path = null;
                // A path is built only when the selectable's key matches the key of the current
                // layout result; a mismatched or missing layout leaves path null.
                if (Intrinsics.areEqual(aKey, layoutResult != null ? layoutResult.input.key : null)) {
                    TextLayout layoutResult2 = (TextLayout) ((SnapshotValue) mutableState).getValue();
                    if (layoutResult2 != null) {
                        Metrics paragraph = layoutResult2.paragraph;
                        Anchor range = Holder.findSelection(node, layoutResult2);
                        if (range != null) {
                            int end = range.end;
                            int start = range.start;
                            path = layoutResult2.getPath(start, end);
                            Rect2 boxStart = layoutResult2.getBoundingBox(start);
                            int last = end - 1;
                            Rect2 boxEnd = layoutResult2.getBoundingBox(last);
                            // When both ends sit on one line the x shift is the smaller left edge,
                            // otherwise 0: start box left 40, end box left 10 and top 12 move the
                            // path by (-10, -12).
                            float trailingEdge = paragraph.lineOf(start) == paragraph.lineOf(last) ? Math.min(boxEnd.left, boxStart.left) : 0.0f;
                            float top = boxStart.top;
                            // Packs (x, y) and negates both components.
                            path.transform(((long) Float.floatToRawIntBits(trailingEdge) << 32
                                    | 4294967295L & Float.floatToRawIntBits(top)) ^ 0x8000000080000000L);
                        }
                    }
                }
                ResultRef selection = null;
                Object selectionValue = null;
                // The drawer gets a new path and is marked dirty only when a path was produced;
                // otherwise it is left unchanged.
                if (path != null) {
                    selection = new ResultRef(path);
                    selectionValue = selection;
                }
                if (selectionValue != null) {
                    embedWorldRef.setPath(selection);
                    embedWorldRef.setDirty(true);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Anchor anchor = (Anchor) first;
                RetryCounter style = ((Navigator) second).counter;
                Holder2 coroutine = (Holder2) obj;
                // Flag bits pick which extra styles join the base: 1 selection, 2 spaceAfter, 4
                // marker. Each merge keeps the right side when the left is null, so flags 5 merges
                // base, selection and marker but skips spaceAfter.
                Node aNode = (Node) anchor.node;
                StyleEntry entry = aNode.styles();
                Style styleA = entry != null ? entry.base : null;
                Style styleSelection = null;
                StyleEntry selectionEntry;
                if ((style.flags() & 1) != 0 && (selectionEntry = aNode.styles()) != null) {
                    styleSelection = selectionEntry.selection;
                }
                Style mergedSelection = styleA != null ? styleA.merge(styleSelection) : styleSelection;
                Style space = null;
                StyleEntry spaceEntry;
                if ((style.flags() & 2) != 0 && (spaceEntry = aNode.styles()) != null) {
                    space = spaceEntry.spaceAfter;
                }
                Style mergedSideEffect = mergedSelection != null ? mergedSelection.merge(space) : space;
                Style marker = null;
                if ((style.flags() & 4) != 0) {
                    StyleEntry markerEntry = aNode.styles();
                    if (markerEntry != null) {
                        marker = markerEntry.marker;
                    }
                }
                Object mergedMarker = mergedSideEffect != null ? mergedSideEffect.merge(marker) : marker;
                // The saved holder, anchor and merged style go into a TaskDispatcher2, and the
                // source's result replaces the coroutine holder's value.
                ResultHolder saved = new ResultHolder();
                coroutine.value = coroutine.source.invoke(new TaskDispatcher2(saved, anchor, mergedMarker, (byte) 8));
                return Unit.INSTANCE;
            }
            default: {
                List backGesture = (List) first;
                List contacts = (List) second;
                Canvas2 scope = (Canvas2) obj;
                // Either list may be null and is then skipped; entries in the first carry their
                // packed value directly.
                if (backGesture != null) {
                    int n = backGesture.size();
                    for (int index = 0; index < n; index++) {
                        CountryEntry countryEntry = (CountryEntry) backGesture.get(index);
                        Canvas2.drawPoint(scope, (Point2) countryEntry.key, ((PackedOffset) countryEntry.value).packedValue);
                    }
                }
                if (contacts != null) {
                    int n2 = contacts.size();
                    for (int index2 = 0; index2 < n2; index2++) {
                        CountryEntry contactEntry = (CountryEntry) contacts.get(index2);
                        Point2 point = (Point2) contactEntry.key;
                        Action color = (Action) contactEntry.value;
                        // A contact with no color action draws with packed value 0; otherwise its
                        // action runs once per point.
                        Canvas2.drawPoint(scope, point, color != null ? ((PackedOffset) color.run()).packedValue : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // The first argument is not stored.
    public SwitchLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        // The remaining arguments fill the same slots as in the three-argument constructor, so
        // every kind behaves the same.
        this.first = obj2;
        this.second = obj3;
    }
}
