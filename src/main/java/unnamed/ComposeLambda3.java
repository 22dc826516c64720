/*
 * Builds one three-argument callback object whose byte mode picks which of several bodies runs
 * when invoke is called. The five captured fields and the three call arguments are cast to
 * different types in each branch, so the constructor's mode and captured values must match the
 * branch that will read them. Modes 0, 3 and 4 and the default branch take a scope, a Composer2
 * and an int change mask, and either emit nodes or call skipToGroupEnd. Mode 2 instead takes a
 * content scope, a size and a direction and only applies a clip. Every branch leaves the labelled
 * block and returns UnitResult.INSTANCE.
 */
package unnamed;

import android.net.Uri;
import android.widget.FrameLayout;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComposeLambda3 implements ComposeFunction3 {
    /**
     * Chooses the branch in invoke: 0, 2, 3 and 4 have their own cases, and any other value runs
     * the default menu branch.
     */
    public final byte mode;
    /**
     * The captured values are stored untyped; each branch casts all five, so values of the wrong
     * type for the mode fail with ClassCastException only when invoke runs.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;

    /**
     * Stores the arguments as given, with the mode byte last; nothing is checked here.
     */
    public ComposeLambda3(Object capturedA, Object capturedB, Object capturedC, Object capturedD, Object capturedE, byte b) {
        this.mode = b;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
    }

    @Override
    public final Object invoke(Object p0, Object o1, Object o2) {
        final byte mode = this.mode;
        final ColorPalette modifier = ColorPalette.DEFAULT;
        final ExtraNode nodeFactory = NodeFactories.CONSTRUCTOR;
        // The EMPTY sentinel is what rememberedValue returns when nothing was stored yet, so each
        // "== empty" test below detects the first composition of that slot.
        final ComposerEmpty empty = ComposerCompanion.EMPTY;
        final UnitResult instance = UnitResult.INSTANCE;
        final Object capturedE = this.capturedE;
        final Object capturedD = this.capturedD;
        final Object capturedC = this.capturedC;
        final Object capturedB = this.capturedB;
        final Object capturedA = this.capturedA;
        // The labelled block lets every case exit with "break body" to the single return of the
        // shared instance.
        body: {
            switch (mode) {
                case 4: {
                    final Slot slot = (Slot)capturedA;
                    final Wrapper content = (Wrapper)capturedB;
                    final PageActions pageActions = (PageActions)capturedC;
                    final PageController controller = (PageController)capturedD;
                    final PageListener listener = (PageListener)capturedE;
                    final ItemScope itemScope = (ItemScope)p0;
                    final Composer2 composer = (Composer2)o1;
                    // The low bits of the mask describe the itemScope parameter; when bits 0x6 are
                    // both clear the caller gave no answer, so the composer is asked and 4
                    // (changed) or 2 (same) is merged in.
                    int n2 = (int)o2;
                    if ((n2 & 0x6) == 0x0) {
                        n2 |= composer.changed(itemScope) ? 4 : 2;
                    }
                    // The second argument is false only when the masked bits equal exactly 0x12;
                    // for example n2 = 0x12 gives false, while n2 = 0x14 gives 0x14 & 0x13 = 0x10
                    // and so true.
                    if (composer.shouldSkip(n2 & 0x1, (n2 & 0x13) != 0x12)) {
                        final SlotImpl slotImpl = (SlotImpl)slot;
                        // The slot is given the item's key before the content lambda runs.
                        slotImpl.update(itemScope.key);
                        // The content receives a fresh PageBox that bundles the item scope with
                        // the three captured page objects, plus the same composer and a zero mask.
                        content.invoke(new PageBox(itemScope, pageActions, controller, listener), composer, 0);
                        break body;
                    }
                    // Taken when shouldSkip returns false, so nothing is emitted and the composer
                    // jumps past this group.
                    composer.skipToGroupEnd();
                    break body;
                }
                case 3: {
                    final ComposeKey keyModifier = Rect4.KEY_MODIFIER;
                    final ComposeKey keyCount = Rect4.KEY_COUNT;
                    final ComposeKey keySet = Rect4.KEY_SET;
                    final ComposeKey keyUpdate = Rect4.KEY_UPDATE;
                    // Mode 3 expects a Holder, TaskScope, DownloadQueue, Callback2 and
                    // RetryCounter in the five captured slots.
                    final Holder holder = (Holder)capturedA;
                    final TaskScope taskScope = (TaskScope)capturedB;
                    final DownloadQueue downloadQueue = (DownloadQueue)capturedC;
                    final Callback2 action = (Callback2)capturedD;
                    final RetryCounter value = (RetryCounter)capturedE;
                    final ComposeScope2 scope = (ComposeScope2)p0;
                    final Composer2 composer2 = (Composer2)o1;
                    final int n4 = (int)o2;
                    final RowSpacing rowSpacing = ComposeHelpers.rowSpacing;
                    final RowAlignKey shape = Rect4.shape;
                    // getClass throws NullPointerException if the scope is null, so a null scope
                    // fails before anything is emitted.
                    scope.getClass();
                    // Unlike mode 4 the mask is tested against 0x11 and 0x10; for example n4 =
                    // 0x10 gives false and n4 = 0x11 gives 0x11 != 0x10, so true.
                    if (composer2.shouldSkip(n4 & 0x1, (n4 & 0x11) != 0x10)) {
                        final ColorPalette baseModifier = ColorPalette.DEFAULT;
                        // The header row is 64 high, padded 16 on the sides with 0 vertically, and
                        // stretched to the full width.
                        final ModifierChain headerModifier = SizeModifiers.fillMaxWidth(BoxModifiers.paddingXYDefault(SizeModifiers.height(baseModifier, 64.0f), 16.0f, 0.0f, 2), 1.0f);
                        final RowPolicy headerPolicy = RowMeasure.policy(rowSpacing, shape, composer2, 48);
                        // The node-emission sequence below is repeated for every layout node in
                        // this class: read the key hash, the current locals and the materialized
                        // modifier first, then begin the group, create or reuse the node, and
                        // finally set policy, locals, key hash and modifier on it in that order.
                        final int hash = Long.hashCode(composer2.key);
                        final CompositionKey currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                        final ModifierChain materialized = CloseUtils.materialize(composer2, headerModifier);
                        ComposeHolder.INSTANCE.getClass();
                        composer2.beginGroup();
                        // A new node is inserted only while the composer is inserting; otherwise
                        // the existing node at this position is reused.
                        if (composer2.inserting) {
                            composer2.insertNode(nodeFactory);
                        }
                        else {
                            composer2.useNode();
                        }
                        ProgressIndicator.update(keyUpdate, composer2, headerPolicy);
                        ProgressIndicator.update(keySet, composer2, currentCompositionLocalMap);
                        KeyHashHelper.apply(hash, composer2, keyCount, composer2);
                        ProgressIndicator.update(keyModifier, composer2, materialized);
                        // The holder's title is drawn in the title style read from the typography
                        // local.
                        TextLambda.text(holder.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale)composer2.consume(TypographyKey.LOCAL)).title, composer2, 0, 0, 131070);
                        // Closes the header row node before the item rows are emitted as its
                        // siblings.
                        composer2.end(true);
                        final Iterator iterator = holder.items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            // n5 is the next index, assigned only at the bottom of the loop after
                            // every use of index.
                            final int n5 = index + 1;
                            // index turns negative only after it wraps past Integer.MAX_VALUE,
                            // which makes ListUtils.throwIndexOverflow throw; the "throw null"
                            // after it is never reached when that call throws.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            final Item item = (Item)next;
                            // Each item row fills the width and is at least 48 high.
                            final ModifierChain rowModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 48.0f);
                            // Bitwise | is used instead of || so every changed call runs even when
                            // an earlier one already returned true.
                            final boolean b2 = composer2.changed(index) | composer2.changedInstance(taskScope) | composer2.changed(downloadQueue) | composer2.changed(action);
                            Object rememberedValue = composer2.rememberedValue();
                            // A new ItemClickAction is stored when any tracked input changed or
                            // when nothing was remembered yet; otherwise the earlier action is
                            // reused.
                            if (b2 || rememberedValue == empty) {
                                rememberedValue = new ItemClickAction(index, taskScope, value, downloadQueue, action);
                                composer2.updateRemembered(rememberedValue);
                            }
                            // The whole row becomes clickable with the remembered action.
                            final ModifierChain clickable = ClickableModifiers.clickable(rowModifier, false, null, (Action)rememberedValue, 15);
                            final RowPolicy rowPolicy = RowMeasure.policy(rowSpacing, shape, composer2, 48);
                            final int hash2 = Long.hashCode(composer2.key);
                            final CompositionKey currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                            final ModifierChain materialized2 = CloseUtils.materialize(composer2, clickable);
                            ComposeHolder.INSTANCE.getClass();
                            composer2.beginGroup();
                            if (composer2.inserting) {
                                composer2.insertNode(nodeFactory);
                            }
                            else {
                                composer2.useNode();
                            }
                            ProgressIndicator.update(keyUpdate, composer2, rowPolicy);
                            ProgressIndicator.update(keySet, composer2, currentCompositionLocalMap2);
                            KeyHashHelper.apply(hash2, composer2, keyCount, composer2);
                            ProgressIndicator.update(keyModifier, composer2, materialized2);
                            // The checkbox column gets 16 of start padding and no other padding.
                            final ModifierChain checkModifier = BoxModifiers.paddingSides(baseModifier, 16.0f, 0.0f, 0.0f, 0.0f, 14);
                            final ShapeKey alignment = Rect4.alignment;
                            final ColumnSpacing arrangement = ComposeHelpers.spacing;
                            final ColumnPolicy checkPolicy = ColumnMeasure.policy(arrangement, alignment, composer2, 48);
                            final int hash3 = Long.hashCode(composer2.key);
                            final CompositionKey currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                            final ModifierChain materialized3 = CloseUtils.materialize(composer2, checkModifier);
                            composer2.beginGroup();
                            if (composer2.inserting) {
                                composer2.insertNode(nodeFactory);
                            }
                            else {
                                composer2.useNode();
                            }
                            ProgressIndicator.update(keyUpdate, composer2, checkPolicy);
                            ProgressIndicator.update(keySet, composer2, currentCompositionLocalMap3);
                            KeyHashHelper.apply(hash3, composer2, keyCount, composer2);
                            ProgressIndicator.update(keyModifier, composer2, materialized3);
                            // The box is checked only for the row whose index equals the counter's
                            // current value; with current() = 2 only the third row is checked.
                            final boolean b3 = index == value.current();
                            final boolean b4 = composer2.changedInstance(taskScope) | composer2.changed(downloadQueue) | composer2.changed(action) | composer2.changed(index);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (b4 || rememberedValue2 == empty) {
                                // SelectAction captures the index, so each row's checkbox acts on
                                // its own position.
                                rememberedValue2 = new SelectAction(taskScope, downloadQueue, action, index);
                                composer2.updateRemembered(rememberedValue2);
                            }
                            CheckBoxKt.render(b3, (Action)rememberedValue2, null, false, null, composer2, 0);
                            // Closes the checkbox column; the row stays open for the label.
                            composer2.end(true);
                            // getClass makes a null item throw here, before its label is read.
                            item.getClass();
                            // A replace group with a fixed key is opened and closed with nothing
                            // inside it.
                            composer2.startReplaceGroup(-164014500);
                            composer2.end(false);
                            // The label column has 16 of end padding and takes the rest of the
                            // row's width.
                            final ModifierChain labelModifier = SizeModifiers.fillMaxWidth(BoxModifiers.paddingSides(baseModifier, 0.0f, 0.0f, 16.0f, 0.0f, 11), 1.0f);
                            final ColumnPolicy labelPolicy = ColumnMeasure.policy(arrangement, alignment, composer2, 48);
                            final int hash4 = Long.hashCode(composer2.key);
                            final CompositionKey currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                            final ModifierChain materialized4 = CloseUtils.materialize(composer2, labelModifier);
                            composer2.beginGroup();
                            if (composer2.inserting) {
                                composer2.insertNode(nodeFactory);
                            }
                            else {
                                composer2.useNode();
                            }
                            ProgressIndicator.update(keyUpdate, composer2, labelPolicy);
                            ProgressIndicator.update(keySet, composer2, currentCompositionLocalMap4);
                            KeyHashHelper.apply(hash4, composer2, keyCount, composer2);
                            ProgressIndicator.update(keyModifier, composer2, materialized4);
                            TextLambda.text(item.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale)composer2.consume(TypographyKey.LOCAL)).body, composer2, 0, 0, 131070);
                            // The first end closes the label column and the second closes the
                            // clickable row opened for this item.
                            composer2.end(true);
                            composer2.end(true);
                            index = n5;
                        }
                        break body;
                    }
                    composer2.skipToGroupEnd();
                    break body;
                }
                case 2: {
                    // Mode 2 expects two ShapeSpecs, a density-like ComposableFunctionK, a
                    // Throttle and a StateRef.
                    final ShapeSpec animation = (ShapeSpec)capturedA;
                    final ShapeSpec animation2 = (ShapeSpec)capturedB;
                    final ComposableFunctionK composableFunctionK = (ComposableFunctionK)capturedC;
                    final Throttle throttle = (Throttle)capturedD;
                    final ValueHolder stateRef = (StateRef)capturedE;
                    final ContentScope contentScope = (ContentScope)p0;
                    final LayoutSize size = (LayoutSize)o1;
                    final Direction direction = (Direction)o2;
                    // The shape path runs unless the first spec is AnimSpec.DEFAULT and the second
                    // is Shapes.RECTANGLE together.
                    if (animation != AnimSpec.DEFAULT || animation2 != Shapes.RECTANGLE) {
                        ShapeSpec animation3;
                        // The outline switches halfway: progress 0.3 clips to the first shape,
                        // while 0.5 or more clips to the second.
                        if (throttle.progress() < 0.5f) {
                            animation3 = animation;
                        }
                        else {
                            animation3 = animation2;
                        }
                        Lerp.clipOutline(contentScope, animation3.createOutline(size.packedSize, direction, composableFunctionK));
                        break body;
                    }
                    // Rounded-rect path: the radius factor is the larger of the remaining progress
                    // and the eased fraction; progress 0.75 gives 0.25, so an eased fraction of
                    // 0.4 wins with 0.4.
                    final float n6 = 1.0f - throttle.progress();
                    final ProgressValue progressValue = (ProgressValue)stateRef.getValue();
                    float a5;
                    // With no ProgressValue stored, the eased part counts as zero and the factor
                    // falls back to 1 minus progress.
                    if (progressValue == null) {
                        a5 = 0.0f;
                    }
                    else {
                        final float c2 = progressValue.fraction;
                        final Ease ease = Ease.INSTANCE;
                        a5 = ease.transform(c2);
                    }
                    final float max = Math.max(n6, a5);
                    // The radius in pixels is Spacing.RADIUS scaled by that factor and converted
                    // through the captured function.
                    final float e0 = composableFunctionK.toPixels(Spacing.RADIUS * max);
                    // Radii below 0.001 pixels get a plain rectangle clip from the origin to the
                    // full size instead of a rounded one.
                    if (e0 < 0.001) {
                        ContentScope.clipRect(contentScope, Offsets.rect(0L, size.packedSize));
                        break body;
                    }
                    final Rect2 h = Offsets.rect(0L, size.packedSize);
                    // corner radius packed as two float bit patterns (x in the high half, y in the low half)
                    final long l5 = (long)Float.floatToRawIntBits(e0) << 32 | (Float.floatToRawIntBits(e0) & 0xFFFFFFFFL);
                    // Unpacking restores e0 in both halves, so the x and y radii are equal.
                    final float intBitsToFloat = Float.intBitsToFloat((int)(l5 >> 32));
                    final float intBitsToFloat2 = Float.intBitsToFloat((int)(l5 & 0xFFFFFFFFL));
                    final float n11 = h.left;
                    final float n12 = h.top;
                    final float n13 = h.right;
                    final float n14 = h.bottom;
                    // l6 repacks the same two radii, and all four corners of the rounded shape
                    // receive this one value.
                    final long l6 = (long)Float.floatToRawIntBits(intBitsToFloat) << 32 | (Float.floatToRawIntBits(intBitsToFloat2) & 0xFFFFFFFFL);
                    ContentScope.clipRoundRect(contentScope, new Shape2(n11, n12, n13, n14, l6, l6, l6, l6));
                    break body;
                }
                // Case 1 moved to OfflinePageList.java.
                case 0: {
                    // Mode 0 expects a PageState, PreferenceRepository, ActionDispatcher2, Browser
                    // and the FrameLayout to be embedded.
                    final PageState pageState = (PageState)capturedA;
                    final PreferenceRepository preferenceRepository = (PreferenceRepository)capturedB;
                    final ActionDispatcher2 actionDispatcher = (ActionDispatcher2)capturedC;
                    final Browser browser = (Browser)capturedD;
                    final FrameLayout frameLayout = (FrameLayout)capturedE;
                    final DimensionProvider dimensionProvider2 = (DimensionProvider)p0;
                    final Composer2 composer4 = (Composer2)o1;
                    int n17 = (int)o2;
                    // getClass makes a null dimension provider throw before its change state is
                    // checked.
                    dimensionProvider2.getClass();
                    // Same mask rule as mode 4, applied to the dimension provider: 4 when it
                    // changed, 2 when it did not.
                    if ((n17 & 0x6) == 0x0) {
                        n17 |= composer4.changed(dimensionProvider2) ? 4 : 2;
                    }
                    if (composer4.shouldSkip(n17 & 0x1, (n17 & 0x13) != 0x12)) {
                        // Binds the page state to the preferences before the state reference is
                        // read to choose a layout.
                        ComposeHelpers.bind(pageState, preferenceRepository, composer4, 0);
                        final StateRef stateRef2 = pageState.stateRef;
                        final WeightElement fillWidth2 = SizeModifiers.fillWidth;
                        // The outer box fills the width and is padded by the values from the
                        // dimension provider.
                        final ModifierChain boxModifier = BoxModifiers.padding(fillWidth2, dimensionProvider2);
                        final BoxAlignKey alignment3 = Rect4.DEFAULT_ALIGN;
                        final LayoutPolicy boxPolicy = BoxMeasure.policy(alignment3, false);
                        final int hash8 = Long.hashCode(composer4.key);
                        final CompositionKey currentCompositionLocalMap8 = composer4.currentCompositionLocalMap();
                        final ModifierChain materialized8 = CloseUtils.materialize(composer4, boxModifier);
                        ComposeHolder.INSTANCE.getClass();
                        composer4.beginGroup();
                        if (composer4.inserting) {
                            composer4.insertNode(nodeFactory);
                        }
                        else {
                            composer4.useNode();
                        }
                        final ComposeKey keyUpdate = Rect4.KEY_UPDATE;
                        ProgressIndicator.update(keyUpdate, composer4, boxPolicy);
                        final ComposeKey keySet = Rect4.KEY_SET;
                        ProgressIndicator.update(keySet, composer4, currentCompositionLocalMap8);
                        // This node sets its key hash through a boxed Integer, update and
                        // updateKeyHash instead of KeyHashHelper.apply.
                        final Integer count = hash8;
                        final ComposeKey keyCount = Rect4.KEY_COUNT;
                        ProgressIndicator.update(keyCount, composer4, count);
                        ProgressIndicator.updateKeyHash(composer4);
                        final ComposeKey keyModifier = Rect4.KEY_MODIFIER;
                        ProgressIndicator.update(keyModifier, composer4, materialized8);
                        final ColumnSpacing arrangement3 = ComposeHelpers.spacing;
                        final ShapeKey alignment4 = Rect4.alignment;
                        // The inner column fills the width with no extra padding and holds every
                        // section below.
                        final ColumnPolicy columnPolicy2 = ColumnMeasure.policy(arrangement3, alignment4, composer4, 0);
                        final int hash9 = Long.hashCode(composer4.key);
                        final CompositionKey currentCompositionLocalMap9 = composer4.currentCompositionLocalMap();
                        final ModifierChain materialized9 = CloseUtils.materialize(composer4, fillWidth2);
                        composer4.beginGroup();
                        if (composer4.inserting) {
                            composer4.insertNode(nodeFactory);
                        }
                        else {
                            composer4.useNode();
                        }
                        ProgressIndicator.update(keyUpdate, composer4, columnPolicy2);
                        ProgressIndicator.update(keySet, composer4, currentCompositionLocalMap9);
                        KeyHashHelper.apply(hash9, composer4, keyCount, composer4);
                        ProgressIndicator.update(keyModifier, composer4, materialized9);
                        final List entries = ActionDispatcher2.ENTRIES;
                        ArrayHelper.render(64, pageState, actionDispatcher, composer4);
                        // The 58 height is stored once on first composition and read back
                        // unchanged afterwards.
                        Object o3 = composer4.rememberedValue();
                        if (o3 == empty) {
                            o3 = new DimensionValue(58.0f);
                            composer4.updateRemembered(o3);
                        }
                        final float heightDp = ((DimensionValue)o3).value;
                        // The pixel height is worked out inside its own replace group and only
                        // when nothing is remembered yet, so later density changes do not redo the
                        // conversion.
                        composer4.startReplaceGroup(1451702619);
                        final ComposableFunctionK density = (ComposableFunctionK)composer4.consume(ComposeDefaults.DENSITY);
                        Object rememberedValue6 = composer4.rememberedValue();
                        if (rememberedValue6 == empty) {
                            rememberedValue6 = density.roundToPixels(heightDp);
                            composer4.updateRemembered(rememberedValue6);
                        }
                        // heightPx comes from the first remembered conversion, not from a fresh
                        // one on each pass.
                        final int heightPx = ((Number)rememberedValue6).intValue();
                        composer4.end(false);
                        Checks.render(64, pageState, actionDispatcher, composer4);
                        // FIXED mode shows the settings and buttons and then the Android view
                        // under them; every other mode builds the overlay branch below.
                        if ((WidthMode)((MutableState2)stateRef2).getValue() == WidthMode.FIXED) {
                            composer4.startReplaceGroup(2053414201);
                            Object rememberedValue7 = composer4.rememberedValue();
                            if (rememberedValue7 == empty) {
                                // Each branch remembers its own counter inside its own replace
                                // group with a distinct key.
                                rememberedValue7 = androidx.compose.runtime.e.b(0);
                                composer4.updateRemembered(rememberedValue7);
                            }
                            SettingsItemsKt.render(heightDp, (RetryCounter)rememberedValue7, pageState, actionDispatcher, browser, composer4, 36918);
                            PageButtons.render(64, pageState, actionDispatcher, composer4);
                            // A new FrameLayoutCallback is made when a different FrameLayout
                            // instance arrives or on first composition.
                            final boolean b8 = composer4.changedInstance(frameLayout);
                            Object rememberedValue8 = composer4.rememberedValue();
                            if (b8 || rememberedValue8 == empty) {
                                rememberedValue8 = new FrameLayoutCallback(frameLayout, (byte)4);
                                composer4.updateRemembered(rememberedValue8);
                            }
                            final Callback2 callback2 = (Callback2)rememberedValue8;
                            final ModifierChain insets = InsetModifiers.padding(0.0f, dimensionProvider2, composer4, 1);
                            // The view host is padded by the insets, fills the width, gets the
                            // style background as a rectangle, and takes weight 1 without forcing
                            // fill.
                            final ModifierChain viewModifier = SizeStyleKt.background(insets.then(fillWidth2), ((StyleState)composer4.consume(StyleReader.LOCAL)).background, Shapes.RECTANGLE).then(new FillWeight(1.0f, false));
                            AndroidViewHost.render(callback2, viewModifier, null, composer4, 0, 4);
                            // Closes the FIXED replace group; the shared footer after the if/else
                            // runs in both branches.
                            composer4.end(false);
                        }
                        else {
                            composer4.startReplaceGroup(2054317293);
                            Object o4 = composer4.rememberedValue();
                            if (o4 == empty) {
                                o4 = androidx.compose.runtime.e.b(0);
                                composer4.updateRemembered(o4);
                            }
                            final RetryCounter retryCounter3 = (RetryCounter)o4;
                            // The overlay is treated as visible only in SHOW mode; other non-FIXED
                            // modes pass false.
                            final boolean b9 = (WidthMode)((MutableState2)stateRef2).getValue() == WidthMode.SHOW;
                            OverlayHelpers.trackVisibility(b9, retryCounter3, heightPx, composer4, 48);
                            // The overlay box takes weight 1 in the column so it shares the space
                            // left by the other sections.
                            final FillWeight fillWeight = new FillWeight(1.0f, false);
                            final LayoutPolicy overlayPolicy = BoxMeasure.policy(alignment3, false);
                            final int hash10 = Long.hashCode(composer4.key);
                            final CompositionKey currentCompositionLocalMap10 = composer4.currentCompositionLocalMap();
                            final ModifierChain materialized10 = CloseUtils.materialize(composer4, fillWeight);
                            composer4.beginGroup();
                            if (composer4.inserting) {
                                composer4.insertNode(nodeFactory);
                            }
                            else {
                                composer4.useNode();
                            }
                            ProgressIndicator.update(keyUpdate, composer4, overlayPolicy);
                            ProgressIndicator.update(keySet, composer4, currentCompositionLocalMap10);
                            KeyHashHelper.apply(hash10, composer4, keyCount, composer4);
                            ProgressIndicator.update(keyModifier, composer4, materialized10);
                            // The dimension provider's mask bits are shifted into the callee's
                            // slot and OR-ed with fixed bits; n17 = 4 gives 0x4000 | 0xC30 =
                            // 0x4C30.
                            OverlayHelpers.renderContent(frameLayout, heightDp, heightPx, retryCounter3, dimensionProvider2, composer4, (n17 << 12) & 0xE000 | 0xC30);
                            final ColumnPolicy controlsPolicy = ColumnMeasure.policy(arrangement3, alignment4, composer4, 0);
                            final int hash11 = Long.hashCode(composer4.key);
                            final CompositionKey currentCompositionLocalMap11 = composer4.currentCompositionLocalMap();
                            // The controls column uses the plain default modifier, so it sizes
                            // only to its children.
                            final ModifierChain materialized11 = CloseUtils.materialize(composer4, modifier);
                            composer4.beginGroup();
                            if (composer4.inserting) {
                                composer4.insertNode(nodeFactory);
                            }
                            else {
                                composer4.useNode();
                            }
                            ProgressIndicator.update(keyUpdate, composer4, controlsPolicy);
                            ProgressIndicator.update(keySet, composer4, currentCompositionLocalMap11);
                            KeyHashHelper.apply(hash11, composer4, keyCount, composer4);
                            ProgressIndicator.update(keyModifier, composer4, materialized11);
                            SettingsItemsKt.render(heightDp, retryCounter3, pageState, actionDispatcher, browser, composer4, 36918);
                            PageButtons.render(64, pageState, actionDispatcher, composer4);
                            // These three ends close, in order, the controls column, the weighted
                            // box and the replace group, matching the opens above.
                            composer4.end(true);
                            composer4.end(true);
                            composer4.end(false);
                        }
                        // The footer and the closing of the inner column happen after either
                        // branch.
                        CloseUtils.render(64, pageState, actionDispatcher, composer4);
                        composer4.end(true);
                        // This section is placed after the inner column closes, as the last child
                        // of the outer box, which the next end closes.
                        CollectionUtils.render(pageState, actionDispatcher, 16.0f, composer4, 3590);
                        composer4.end(true);
                        break body;
                    }
                    composer4.skipToGroupEnd();
                    break body;
                }
                default: {
                    // The default branch expects a Callback2, a list of option strings, the
                    // current value and two StateRefs.
                    final Callback2 onSelect = (Callback2)capturedA;
                    final Iterable options = (List)capturedB;
                    final String current = (String)capturedC;
                    final StateRef firstState = (StateRef)capturedD;
                    final StateRef secondState = (StateRef)capturedE;
                    final ComposeScope2 scope2 = (ComposeScope2)p0;
                    final Composer2 composer5 = (Composer2)o1;
                    final int n19 = (int)o2;
                    scope2.getClass();
                    // Uses the same 0x11 and 0x10 skip rule as mode 3.
                    if (composer5.shouldSkip(n19 & 0x1, (n19 & 0x11) != 0x10)) {
                        // The first menu item shows the current value through a composable wrapper
                        // with a fixed key.
                        final Wrapper header = LambdaFactory.composable(-1692161475, new TextContent(current, (byte)14), composer5);
                        final boolean changed = composer5.changed(onSelect);
                        Object rememberedValue10 = composer5.rememberedValue();
                        // The header click is rebuilt only when onSelect changes; firstState is
                        // not tracked, so a new state object alone does not replace it.
                        if (changed || rememberedValue10 == empty) {
                            rememberedValue10 = new MenuClick(onSelect, firstState, (byte)5);
                            composer5.updateRemembered(rememberedValue10);
                        }
                        MenuItems.item(header, (Action)rememberedValue10, null, null, null, false, null, null, composer5, 6, 508);
                        // A replace group wraps the loop so the items for a list of any length sit
                        // under one group.
                        composer5.startReplaceGroup(-1708746808);
                        for (final String option : (Iterable<String>)options) {
                            final Wrapper label = LambdaFactory.composable(608096493, new TextContent(option, (byte)15), composer5);
                            // Each option's click is rebuilt when onSelect or that option's text
                            // changes.
                            final boolean changed2 = composer5.changed(onSelect) | composer5.changed(option);
                            Object rememberedValue11 = composer5.rememberedValue();
                            if (changed2 || rememberedValue11 == empty) {
                                rememberedValue11 = new EntryClick(onSelect, option, firstState);
                                composer5.updateRemembered(rememberedValue11);
                            }
                            MenuItems.item(label, (Action)rememberedValue11, null, null, null, false, null, null, composer5, 6, 508);
                        }
                        composer5.end(false);
                        final Wrapper menuLabel = CloseUtils.MENU_LABEL;
                        Object rememberedValue12 = composer5.rememberedValue();
                        // The final toggle item's action is created once on first composition and
                        // never rebuilt, even if the captured states change.
                        if (rememberedValue12 == empty) {
                            rememberedValue12 = new StateToggle(firstState, secondState, (byte)1);
                            composer5.updateRemembered(rememberedValue12);
                        }
                        MenuItems.item(menuLabel, (Action)rememberedValue12, null, null, null, false, null, null, composer5, 54, 508);
                        break body;
                    }
                    composer5.skipToGroupEnd();
                    break body;
                }
            }
        }
        // Every branch, including the skip paths, ends here with the same shared instance.
        return instance;
    }
}
