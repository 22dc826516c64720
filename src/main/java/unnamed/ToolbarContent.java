/*
 * Draws one of two composable bodies, chosen by the variant byte, and both read the same
 * MutableState2. Variant 2 draws a full-width clickable row holding an arrow glyph and the
 * archive_up label, and its click action is an ArchiveClick built around the state. Variant 4
 * walks ToolbarTab.ENTRIES and draws one clipped, clickable box per tab, giving the tab that
 * equals the state's value a border. Each node is emitted in a fixed order: start reusable node,
 * create or reuse it, set policy, locals and key hash, end the node, set the modifier, draw
 * children, end the group. Any other variant draws nothing and returns Unit.INSTANCE.
 */
package unnamed;

import com.zenveria.app.global.R;

import java.util.WeakHashMap;

// Composable content lambdas; the variant picks which one render draws.
public final class ToolbarContent implements ComposeFunction3 {
    /**
     * Variant 2 passes this state to the row's click action, and variant 4 passes it to each tab's
     * click task and compares its value to each tab.
     */
    public final MutableState2 state;
    public final byte variant;

    public ToolbarContent(MutableState2 state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object render(Object receiver, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        int flagsFull = 4;
        MutableState2 state = this.state;
        switch (variant) {
            // Case 0 moved to ScriptEditorField.
            // Case 1 (the AI box input field's decoration) moved to AiFieldDecoration.java.
            case 2:
                ListItemScope itemScope = (ListItemScope) receiver;
                Composer2 composer3 = (Composer2) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                itemScope.getClass();
                // The low changed bit and a flag are passed to shouldExecute. The flag is false
                // only when bits 0 and 4 together read exactly 16: changedArg 16 gives 16 & 17 =
                // 16, so false, while changedArg 17 gives 17, so true. When shouldExecute returns
                // false, the else branch skips the whole group.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Modifier rowBase = SizeModifiers.sizeIn(SizeModifiers.fraction(ColorPalette.DEFAULT, 1.0f), 56.0f, 0.0f, 2);
                    boolean changed2 = composer3.changed(state);
                    Object rememberedValue2 = composer3.rememberedValue();
                    // An ArchiveClick is built only when the state differs from the last
                    // composition or nothing is stored yet, so recompositions with the same state
                    // reuse one action.
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        rememberedValue2 = new ArchiveClick(state, (byte) 2);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // The modifier chain is built in a fixed order: clickable wraps the sized base
                    // first, and padding of 16 wraps the result.
                    Modifier rowModifier = BrowserAction.padding(ComposeDefaults.clickable(rowBase, false, null, (Action) rememberedValue2, 15), 16.0f, 0.0f, 2);
                    BoxState rowPolicy = BoxKt.Box(Arrangement.CENTER, Rect4.ALIGN, composer3, 48);
                    int hashCode2 = Long.hashCode(composer3.compositeKeyHash);
                    CompositionLocalMap localMap2 = composer3.currentCompositionLocalMap();
                    Modifier materialized2 = Closeables.materialize(composer3, rowModifier);
                    ComposerCheck.instance.getClass();
                    // Reusing the node on recomposition and creating it on first insertion keeps
                    // the node tree in step with the composer's slots.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(ComposeSupport.UPDATE);
                    } else {
                        composer3.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_POLICY, composer3, rowPolicy);
                    ProgressIndicator.set(Rect4.SET_DENSITY, composer3, localMap2);
                    // The long composite key hash is folded to an int and boxed, because set takes
                    // an object value.
                    Integer integer2 = hashCode2;
                    ProgressIndicator.set(Rect4.SET_VIEW_CONFIG, composer3, integer2);
                    // The node is ended after policy, locals and key hash are set but before the
                    // modifier is applied. The two texts after that become its children.
                    ProgressIndicator.endNode(composer3);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, composer3, materialized2);
                    TextKt.Text("↩", SizeModifiers.size(ColorPalette.DEFAULT, 32.0f), 0L, ColorUtils.alpha(22), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24630, 0, 262124);
                    TextKt.Text(ActivityExtensions.stringResource(R.string.archive_up, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(LocalTextStyles.KEY)).labelStyle, composer3, 0, 0, 131070);
                    // Closes the group opened by startReusableNode, so the row and its two texts
                    // form one unit.
                    composer3.endReplaceableGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 3 (the find-in-page field's decoration) moved to FindFieldDecoration.java.
            case 4:
                TabBarScope tabScope = (TabBarScope) receiver;
                Composer2 composer5 = (Composer2) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                tabScope.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Each tab repeats the full node sequence, so every tab gets its own node and
                    // group that closes inside the loop body.
                    for (ToolbarTab tab : (Iterable<ToolbarTab>) ToolbarTab.ENTRIES) {
                        boolean selected = tab == ((ToolbarTab) state.getValue());
                        Modifier tabSize = SizeModifiers.size(ColorPalette.DEFAULT, 44.0f);
                        Shape shape = RectangleShape.INSTANCE;
                        Modifier clipped = FlowCollectorKt.clip(tabSize, shape);
                        // The remembered TaggedTask is keyed on the tab's ordinal. Each loop
                        // position therefore keeps its own task and rebuilds it only when a
                        // different tab lands there.
                        boolean ordinalChanged = composer5.changed(tab.ordinal());
                        Object rememberedValue3 = composer5.rememberedValue();
                        if (ordinalChanged || rememberedValue3 == ComposerCompanion.Empty) {
                            rememberedValue3 = new TaggedTask(tab, state, (byte) 2);
                            composer5.updateRememberedValue(rememberedValue3);
                        }
                        Modifier tabModifier = ComposeDefaults.clickable(clipped, false, null, (Action) rememberedValue3, 15);
                        MeasurePolicy tabPolicy = LayoutKt.measurePolicy(Rect4.TAB_ALIGNMENT, false);
                        int hashCode4 = Long.hashCode(composer5.compositeKeyHash);
                        CompositionLocalMap localMap4 = composer5.currentCompositionLocalMap();
                        Modifier materialized4 = Closeables.materialize(composer5, tabModifier);
                        ComposerCheck.instance.getClass();
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(ComposeSupport.UPDATE);
                        } else {
                            composer5.useNode();
                        }
                        ProgressIndicator.set(Rect4.SET_POLICY, composer5, tabPolicy);
                        ProgressIndicator.set(Rect4.SET_DENSITY, composer5, localMap4);
                        Integer integer4 = hashCode4;
                        ProgressIndicator.set(Rect4.SET_VIEW_CONFIG, composer5, integer4);
                        ProgressIndicator.endNode(composer5);
                        ProgressIndicator.set(Rect4.SET_MODIFIER, composer5, materialized4);
                        Modifier iconSize = SizeModifiers.size(ColorPalette.DEFAULT, 28.0f);
                        Modifier borderModifier;
                        // The selected tab gets an accent border
                        if (selected) {
                            composer5.startReplaceableGroup(2041530093);
                            borderModifier = VaultUiHelpers.border(ColorPalette.DEFAULT, 2.0f, ((StyleState) composer5.consume(StyleReader.KEY)).accentColor, shape);
                            composer5.endReplaceableGroup(false);
                        } else {
                            composer5.startReplaceableGroup(2041675948);
                            composer5.endReplaceableGroup(false);
                            borderModifier = ColorPalette.DEFAULT;
                        }
                        // A selected tab gets 4 units of padding inside its border, and an
                        // unselected one gets 0. The padded icon is clipped again to the same
                        // rectangle shape.
                        LayoutKt.Icon(FlowUtilsKt.icon(FlowCollectorKt.clip(BrowserAction.padding(iconSize.fillMaxWidth(borderModifier), selected ? 4.0f : 0.0f), shape), Arrangement.icon(tab.kind), ToolbarColors.TINT), composer5, 0);
                        // Closes the node started for this tab before the next iteration starts
                        // another.
                        composer5.endReplaceableGroup(true);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default case (the vault unlock button's content) moved to UnlockLabelLambdas.java.
        }
        // This is reached by any variant other than 2 or 4, which renders nothing.
        return Unit.INSTANCE;
    }
}
