package unnamed;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable screens for user scripts. Every method has the same shape: it opens a restart group,
 * folds per-argument change bits into flags, skips when nothing changed, and registers a restart
 * block that calls the method again with the same arguments.
 */
public abstract class UserScriptComponents {
    /**
     * One rounded shape of 12 is shared by the card's border, its clip and its surface in
     * ScriptHeader, so all three outlines match.
     */
    public static final RoundedShape SectionSpacing = ShapeFactory.rounded(12.0F);

    public static final void Section(Disposable onClick, Composer2 composer, int changed) {
        composer.startRestartGroup(496304467);
        // Each argument owns three bits of flags: the higher value when the composer sees it
        // changed, the lower when not. Bit 0 is passed to shouldExecute beside the skip test.
        int flags = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        // The body can be skipped only when onClick is reported unchanged. Example: changed = 0
        // and an unchanged callback give flags = 2, and (flags & 3) == 2.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // flags & 0xe hands this method's onClick bits to the button's first argument slot, so
            // the button can skip too.
            Buttons.iconButton(onClick, null, false, null, null, StyleKeys.sectionIcon, composer, flags & 0xe | 0x180000, 62);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // The scope is null when nothing can restart this group. Otherwise the block replays the
        // call with the caller's original changed bits, not the computed flags.
        if (scope != null) {
            scope.block = new CallbackLambda(onClick, changed, (byte) 21);
        }
    }

    public static final void InfoRow(String label, List values, Composer2 composer, int changed) {
        composer.startRestartGroup(1016767539);
        // label uses bits 1-3 (2 or 4) and values uses bits 4-6 (16 or 32).
        int flags = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(values) ? 32 : 16);
        // 0x13 keeps bit 0 and both arguments' bits. Example: both unchanged and changed = 0 give
        // 2 | 16 = 18, so the body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.top, Rect4.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            ModifierRoot root = ModifierRoot.EMPTY;
            UiModifier modifier = ModifierMaterializer.materialize(composer, root);
            UiNode.companion.getClass();
            // This startReusableNode is closed by endGroup(true) after the text children. The
            // create-or-reuse branch must run before any setter.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.constructor);
            } else {
                composer.useNode();
            }
            // Every node in this file applies setters in one order: measure policy, locals, key
            // hash, modifier. Keep that order when adding nodes.
            ComposeSupport.set(Rect4.setMeasurePolicy, composer, policy);
            ComposeSupport.set(Rect4.setLocals, composer, locals);
            Integer hash = keyHash;
            ComposeSupport.set(Rect4.setKeyHash, composer, hash);
            ComposeSupport.applyKeyHash(composer);
            ComposeSupport.set(Rect4.setModifier, composer, modifier);
            TypeStyle titleStyle = ((TypeScale) composer.consume(TypeScaleLocals.local)).titleStyle;
            TextViews.text(label, null, ((StyleState) composer.consume(StyleReader.local)).content, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, flags & 0xe, 0, 131066);
            // The value lines sit in their own replace group because their count follows the list
            // size. An empty list leaves an empty group. Every entry is cast to String.
            composer.startReplaceGroup(1876328731);
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                TextViews.text((String) iterator.next(), BrowserAction.paddingEdges(root, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 2,
                        false, 2, 0, ((TypeScale) composer.consume(TypeScaleLocals.local)).bodyStyle, composer, 48, 24960, 110588);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaAdapter(label, values, changed, (byte) 21);
        }
    }

    public static final void EmptyScripts(Disposable onPrimaryClick, Disposable onSecondaryClick, Composer2 composer, int changed) {
        composer.startRestartGroup(1574505029);
        // onPrimaryClick uses bits 1-3 and onSecondaryClick uses bits 4-6.
        int flags = changed | (composer.changedInstance(onPrimaryClick) ? 4 : 2) | (composer.changedInstance(onSecondaryClick) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            UiModifier padded = BrowserAction.paddingAll(SizeModifiers.fillMaxSize, 32.0F);
            HorizontalAlignment centerHorizontally = Rect4.centerHorizontally;
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.center, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier modifier = ModifierMaterializer.materialize(composer, padded);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(Rect4.setMeasurePolicy, composer, policy);
            ComposeSupport.set(Rect4.setLocals, composer, locals);
            Integer hash = keyHash;
            ComposeSupport.set(Rect4.setKeyHash, composer, hash);
            ComposeSupport.applyKeyHash(composer);
            ComposeSupport.set(Rect4.setModifier, composer, modifier);
            ModifierRoot root = ModifierRoot.EMPTY;
            UiModifier iconModifier = SizeModifiers.size(root, 40.0F);
            IconPainter icon = ActivityExtensions.loadPainter(R.drawable.ic_menu_script, 0, composer);
            LocalKey colorsLocal = StyleReader.local;
            CaptionComposables.TextLine(icon, null, iconModifier, ((StyleState) composer.consume(colorsLocal)).content, composer, 440, 0);
            UiModifier textModifier = BrowserAction.paddingEdges(root, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            String message = ActivityExtensions.getString(R.string.userscripts_empty, composer);
            TypeStyle bodyStyle = ((TypeScale) composer.consume(TypeScaleLocals.local)).bodyStyle;
            TextViews.text(message, textModifier, ((StyleState) composer.consume(colorsLocal)).mutedContent, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
            Buttons.button(onPrimaryClick, BrowserAction.paddingEdges(root, 0.0F, 16.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, StyleKeys.emptyPrimaryLabel, composer,
                    flags & 0xe | 0x30000030, 508);
            // flags >> 3 moves onSecondaryClick's bits (4-6) down into the text button's first
            // slot.
            Buttons.textButton(onSecondaryClick, null, false, null, null, null, StyleKeys.emptySecondaryLabel, composer, flags >> 3 & 0xe | 0x30000000, 510);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairCallbackLambda(onPrimaryClick, onSecondaryClick, changed, (byte) 1);
        }
    }

    public static final void ScriptDetails(ScriptEntry info, String draftContent, String errorMsg, Disposable onPrimaryClick, Disposable onSecondaryClick, Composer2 composer, int changed) {
        NodeSetter setModifier = Rect4.setModifier;
        NodeSetter setKeyHash = Rect4.setKeyHash;
        NodeSetter setLocals = Rect4.setLocals;
        NodeSetter setMeasurePolicy = Rect4.setMeasurePolicy;
        composer.startRestartGroup(1105041036);
        // There are five arguments at three bits each: info 1-3, draftContent 4-6, errorMsg 7-9,
        // onPrimaryClick 10-12, onSecondaryClick 13-15.
        int flags = changed | (composer.changed(info) ? 4 : 2) | (composer.changed(draftContent) ? 32 : 16) | (composer.changed(errorMsg) ? 256 : 128)
                | (composer.changedInstance(onPrimaryClick) ? 2048 : 1024) | (composer.changedInstance(onSecondaryClick) ? 16384 : 8192);
        // 0x2493 selects bit 0 and each argument's lower bit. 9362 = 2+16+128+1024+8192, which
        // means all five are unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ScriptMetadata meta = info.metadata;
            String sourceUrl = info.sourceUrl;
            WeightElement fillMaxSize = SizeModifiers.fillMaxSize;
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Rect4.start;
            ColumnPolicy policy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier modifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNode.companion.getClass();
            // Three nested nodes open in turn: the outer full-size column, then the scrolling
            // column, then the header column. The header closes after the description, the scroll
            // column after the source row, and the button row and outer column close last. Each
            // startReusableNode needs exactly one endGroup(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setMeasurePolicy, composer, policy);
            ComposeSupport.set(setLocals, composer, locals);
            KeyHashSetter.setKeyHash(keyHash, composer, setKeyHash, composer);
            ComposeSupport.set(setModifier, composer, modifier);
            // Scrollable body that takes the remaining height
            UiModifier scrollModifier = BrowserAction.paddingAll(FlowUtilsKt.scrollVertically(new LayoutWeight(1.0F, true), FlowUtilsKt.rememberScroll(composer), true), 16.0F);
            // Children of the scrolling column are spaced 16 apart.
            ColumnPolicy scrollPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(16.0F, true, new ContinuationError((byte) 5)), start, composer, 6);
            int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap scrollLocals = composer.currentLocals();
            UiModifier scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setMeasurePolicy, composer, scrollPolicy);
            ComposeSupport.set(setLocals, composer, scrollLocals);
            KeyHashSetter.setKeyHash(scrollKeyHash, composer, setKeyHash, composer);
            ComposeSupport.set(setModifier, composer, scrollMaterialized);
            ColumnPolicy headerPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocals = composer.currentLocals();
            ModifierRoot root = ModifierRoot.EMPTY;
            UiModifier headerModifier = ModifierMaterializer.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setMeasurePolicy, composer, headerPolicy);
            ComposeSupport.set(setLocals, composer, headerLocals);
            KeyHashSetter.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
            ComposeSupport.set(setModifier, composer, headerModifier);
            String title = ScriptMetadata.displayName(meta);
            ArrayList requires = meta.requires;
            ArrayList grants = meta.grants;
            LocalKey typeLocal = TypeScaleLocals.local;
            TypeStyle headlineStyle = ((TypeScale) composer.consume(typeLocal)).headlineStyle;
            TextViews.text(title, null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 0, 131006);
            String version = meta.version;
            // meta.version and meta.author must be non-null. An empty string counts as "not given"
            // and becomes null, so it drops out of the joined detail line.
            int length = version.length();
            List connects = null;
            if (length <= 0) {
                version = null;
            }
            String versionLabel = version != null ? "v".concat(version) : null;
            String author = meta.author;
            if (author.length() <= 0) {
                author = null;
            }
            String installedLabel;
            // Both branches open a replace group, each with its own key, so the slot table can
            // tell them apart when draftContent switches between null and a value.
            if (draftContent == null) {
                composer.startReplaceGroup(1690302581);
                composer.endGroup(false);
                installedLabel = null;
            } else {
                composer.startReplaceGroup(1690302582);
                installedLabel = ActivityExtensions.formatString(R.string.userscripts_installed_version, new Object[]{draftContent}, composer);
                composer.endGroup(false);
            }
            // nonNull drops the missing parts before joining with " · ". Example: version "1.2",
            // an empty author and a null draftContent leave only "v1.2".
            String details = CollectionUtils.join(ArrayHelpers.nonNull(new String[]{versionLabel, author, installedLabel}), " \u00b7 ", null, null, null, 62);
            TypeStyle bodyStyle = ((TypeScale) composer.consume(typeLocal)).bodyStyle;
            LocalKey colorsLocal = StyleReader.local;
            TextViews.text(details, null, ((StyleState) composer.consume(colorsLocal)).mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            String description = ScriptMetadata.description(meta);
            if (description.length() <= 0) {
                description = null;
            }
            // An empty description is treated like a missing one, so no padded text is added.
            if (description == null) {
                composer.startReplaceGroup(1690647239);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1690647240);
                TextViews.text(description, BrowserAction.paddingEdges(root, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(typeLocal)).bodyStyle, composer, 48, 0, 131068);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            UiModifier warningModifier = BrowserAction.paddingAll(Backgrounds.background(SizeModifiers.fillMaxWidth(root, 1.0F), ((StyleState) composer.consume(colorsLocal)).warningContainer, ShapeFactory.rounded(8.0F)), 12.0F);
            String warning = ActivityExtensions.getString(R.string.userscripts_warning, composer);
            TypeStyle smallStyle = ((TypeScale) composer.consume(typeLocal)).smallStyle;
            TextViews.text(warning, warningModifier, ((StyleState) composer.consume(colorsLocal)).onWarningContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
            // matches and includes together decide the "runs on" row.
            ArrayList urlPatterns = CollectionUtils.concat(meta.matches, meta.includes);
            List sites = urlPatterns;
            String runsOnLabel = ActivityExtensions.getString(R.string.userscripts_runs_on, composer);
            // No patterns, "*" or "<all_urls>" all mean every site. The row then shows a single
            // "all sites" string instead of the patterns.
            if (urlPatterns.isEmpty() || urlPatterns.contains("*") || urlPatterns.contains("<all_urls>")) {
                sites = null;
            }
            if (sites == null) {
                composer.startReplaceGroup(-1563580522);
                sites = ListUtils.single(ActivityExtensions.getString(R.string.userscripts_all_sites, composer));
            } else {
                composer.startReplaceGroup(-1563583405);
            }
            composer.endGroup(false);
            InfoRow(runsOnLabel, sites, composer, 0);
            String permissionsLabel = ActivityExtensions.getString(R.string.userscripts_permissions, composer);
            composer.startReplaceGroup(-1563572949);
            // The literal grant "none" is dropped. If nothing remains, the row shows a single "no
            // permissions" string instead of being empty.
            ArrayList permissions = new ArrayList<>();
            List permissionList = permissions;
            int size = grants.size();
            int index = 0;
            while (index < size) {
                Object grant = grants.get(index);
                index++;
                if (!Equality.same((String) grant, "none")) {
                    permissions.add(grant);
                }
            }
            List shownPermissions = permissions.isEmpty() ? ListUtils.single(ActivityExtensions.getString(R.string.userscripts_no_permissions, composer)) : permissionList;
            composer.endGroup(false);
            InfoRow(permissionsLabel, shownPermissions, composer, 0);
            // The "connects" row is only shown for scripts granted cross-origin requests
            connectsRow: {
                if (!grants.isEmpty()) {
                    int grantCount = grants.size();
                    int grantIndex = 0;
                    while (grantIndex < grantCount) {
                        Object entry = grants.get(grantIndex);
                        grantIndex++;
                        String grant = (String) entry;
                        // Either spelling of the request grant turns the row on. The break below
                        // keeps it to one row even when a script lists both spellings.
                        if (!Equality.same(grant, "GM_xmlhttpRequest") && !Equality.same(grant, "GM.xmlHttpRequest")) {
                            continue;
                        }
                        composer.startReplaceGroup(-1225897682);
                        String connectsLabel = ActivityExtensions.getString(R.string.userscripts_connects, composer);
                        ArrayList connectHosts = meta.connects;
                        // An empty connect list, or one holding "*", is shown as a single "any
                        // site" string.
                        if (!connectHosts.isEmpty() && !connectHosts.contains("*")) {
                            connects = connectHosts;
                        }
                        if (connects == null) {
                            composer.startReplaceGroup(-1563558891);
                            connects = ListUtils.single(ActivityExtensions.getString(R.string.userscripts_any_site, composer));
                        } else {
                            composer.startReplaceGroup(-1563561557);
                        }
                        composer.endGroup(false);
                        InfoRow(connectsLabel, connects, composer, 0);
                        composer.endGroup(false);
                        break connectsRow;
                    }
                }
                // This is reached when no grant matched, including when the grant list is empty.
                // The empty group gives this branch a group of its own.
                composer.startReplaceGroup(-1225601694);
                composer.endGroup(false);
            }
            // The requires row and the source row each appear only when they have content. Each
            // else branch opens an empty group under its own key.
            if (!requires.isEmpty()) {
                composer.startReplaceGroup(-1225549149);
                InfoRow(ActivityExtensions.getString(R.string.userscripts_requires, composer), requires, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225427102);
                composer.endGroup(false);
            }
            if (sourceUrl.length() > 0) {
                composer.startReplaceGroup(-1225373348);
                InfoRow(ActivityExtensions.getString(R.string.userscripts_source, composer), ListUtils.single(sourceUrl), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225244574);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            Dividers.divider(null, 0.0F, ((StyleState) composer.consume(StyleReader.local)).outline, composer, 0, 3);
            UiModifier rowModifier = BrowserAction.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0F), 16.0F, 12.0F);
            // The two buttons are spaced 12 apart and centered vertically in the row.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(12.0F, true, new ContinuationError((byte) 5)), Rect4.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setMeasurePolicy, composer, rowPolicy);
            ComposeSupport.set(setLocals, composer, rowLocals);
            KeyHashSetter.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeSupport.set(setModifier, composer, rowMaterialized);
            // flags >> 12 brings onSecondaryClick's bits (13-15) into the first slot. flags >> 9
            // on the next button does the same for onPrimaryClick's bits (10-12).
            Buttons.outlinedButton(onSecondaryClick, RowScopeWeights.fillWeight(), false, null, null, null, null, StyleKeys.detailsSecondaryLabel, composer, flags >> 12 & 0xe | 0x30000000, 508);
            // errorMsg reaches the primary button only through its label content.
            Buttons.button(onPrimaryClick, RowScopeWeights.fillWeight(), false, null, null, null, null, null, ComposableLambdas.lambda(488205570, new LabelContent(errorMsg, (byte) 3), composer), composer,
                    flags >> 9 & 0xe | 0x30000000, 508);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenComposable(info, draftContent, errorMsg, onPrimaryClick, onSecondaryClick, changed);
        }
    }

    public static final void ScriptHeader(ScriptMatch state, Callback2 onToggleChange, Disposable onClick, Disposable onPrimaryAction, Disposable onSecondaryAction, Composer2 composer, int changed) {
        composer.startRestartGroup(-106133756);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onToggleChange) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onPrimaryAction) ? 2048 : 1024) | (composer.changedInstance(onSecondaryAction) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // The expanded flag is created only while the slot is still empty, then kept across
            // recompositions of this card.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;
            ScriptMetadata metadata = state.metadata;
            UiModifier modifier = SizeModifiers.fillMaxWidth(ModifierRoot.EMPTY, 1.0F);
            LocalKey colorsLocal = StyleReader.local;
            long outline = ((StyleState) composer.consume(colorsLocal)).outline;
            RoundedShape shape = UserScriptComponents.SectionSpacing;
            // The border is drawn on the full-width modifier, then clipped to the same shape, then
            // wrapped by clickable. border, clip and surface all use SectionSpacing.
            Surfaces.surface(Clickables.clickable(Clipping.clip(VaultUiHelpers.border(modifier, 1.0F, outline, shape), shape), false, null, onClick, 15), shape, ((StyleState) composer.consume(colorsLocal)).surface, 0L, 0.0F, 1.0F,
                    ComposableLambdas.lambda(-1691570039, new ScriptCardContent(state, onToggleChange, metadata, expanded, onClick, onPrimaryAction, onSecondaryAction), composer), composer, 12779568, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenComposable(state, onToggleChange, onClick, onPrimaryAction, onSecondaryAction, changed, (byte) 12);
        }
    }

    public static final void ScriptTabs(Disposable onDismiss, Callback2 onTabSelected, Composer2 composer, int changed) {
        composer.startRestartGroup(-1038389468);
        // Only onTabSelected's bits (16/32) are folded in here. onDismiss's bits come only from
        // the caller's changed value.
        int flags = changed | (composer.changedInstance(onTabSelected) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = new RememberedStateLambda((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            // The dialog body and its confirm content share this one inputState, so both see the
            // same value.
            MutableValue inputState = (MutableValue) Lerp.rememberSaved(inputs, (Disposable) remembered, composer, 48);
            FlowUtilsKt.dialog(onDismiss, ComposableLambdas.lambda(26112876, new RestoreOptionsLambda(onTabSelected, inputState, (byte) 1), composer), null, ComposableLambdas.lambda(887946478, new CallbackLambda(onDismiss, (byte) 20), composer),
                    null, StyleKeys.inputDialogTitle, ComposableLambdas.lambda(-2114270415, new SettingsItemsContent(inputState, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                    16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaAdapter(onDismiss, onTabSelected, changed, (byte) 20);
        }
    }

    public static final void ScriptSwitch(boolean isEnabled, String title, PreferenceRepository toggleEnabled, Disposable exportScript, Callback2 onDeleteRequest, Composer2 composer, int changed) {
        // getClass throws NullPointerException on a null argument. These checks run before the
        // restart group opens, so a null never leaves a group unclosed.
        title.getClass();
        exportScript.getClass();
        onDeleteRequest.getClass();
        composer.startRestartGroup(237747998);
        int flags = changed | (composer.changedFlag(isEnabled) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(toggleEnabled) ? 256 : 128)
                | (composer.changedInstance(exportScript) ? 2048 : 1024) | (composer.changedInstance(onDeleteRequest) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Object[] inputs = new Object[0];
            // The saved text state is recreated whenever the title changes
            int titleChanged = (flags & 0x70) != 32 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (titleChanged != 0 || remembered == ComposerCompanion.EMPTY) {
                remembered = new TextStateLambda(title, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            MutableValue textState = (MutableValue) Lerp.rememberSaved(inputs, (Disposable) remembered, composer, 0);
            ComposeSupport.scaffold(null, ComposableLambdas.lambda(926435546, new EditorContent(toggleEnabled, isEnabled, exportScript, onDeleteRequest, textState), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.lambda(-760935441, new ToolbarContent(textState, (byte) 0), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditorContent(isEnabled, title, toggleEnabled, exportScript, onDeleteRequest, changed);
        }
    }

    public static final void UpdateStatus(UpdateState status, PreferenceRepository onUpdateClick, Disposable onClose, Callback2 onDismiss, Composer2 composer, int changed) {
        onClose.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1778768733);
        int flags = changed | (composer.changed(status) ? 4 : 2) | (composer.changed(onUpdateClick) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // With four arguments the mask is 0x493, and 1170 = 2+16+128+1024 means all four are
        // unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // installedVersion stays null unless status is an UpdateAvailable whose installed
            // script and its metadata are both present.
            boolean available = status instanceof UpdateAvailable;
            String installedVersion = null;
            UpdateAvailable update;
            if (available) {
                update = (UpdateAvailable) status;
            } else {
                update = null;
            }
            if (update != null) {
                ScriptMatch installed = update.installed;
                if (installed != null) {
                    ScriptMetadata installedMeta = installed.metadata;
                    if (installedMeta != null) {
                        installedVersion = installedMeta.version;
                    }
                }
            }
            boolean newer;
            // newer is true only when the fetched version compares strictly greater than the
            // installed one. Equal versions, or no installed version, give false. update is always
            // non-null when installedVersion is.
            if (installedVersion != null) {
                VersionComparator comparator = ScriptMetadata.versionComparator;
                if (VersionComparator.compare(update.fetched.metadata.version, installedVersion) > 0) {
                    newer = true;
                } else {
                    newer = false;
                }
            } else {
                newer = false;
            }
            ComposeSupport.scaffold(null, ComposableLambdas.lambda(-1063816345, new UpdateTopBar(onUpdateClick, update, newer, onClose), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.lambda(128678322, new UpdateBody(status, installedVersion, newer, onDismiss, onClose), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda((byte) 15, changed, status, onUpdateClick, onClose, onDismiss);
        }
    }

    public static final void ScriptPage(List scripts, PreferenceRepository onToggleChange, Disposable onBack, TwoArgCallback onDetailChange, Callback2 onManifestChange, Callback2 onDraftChange,
            Callback2 onDetailRevert, Disposable onPrimaryAction, Callback2 callback, Disposable onSecondaryAction, Disposable onFirstMenuAction, Disposable onSecondMenuAction, Composer2 composer,
            int changed) {
        // Every callback is checked for null before the group opens. scripts and onToggleChange
        // are not checked.
        onBack.getClass();
        onDetailChange.getClass();
        onManifestChange.getClass();
        onDraftChange.getClass();
        onDetailRevert.getClass();
        onPrimaryAction.getClass();
        callback.getClass();
        onSecondaryAction.getClass();
        onFirstMenuAction.getClass();
        onSecondMenuAction.getClass();
        composer.startRestartGroup(513960430);
        // Ten arguments fill bits 1-30 of flags. The last two go into extraFlags with the same 2/4
        // and 16/32 scheme.
        int flags = changed | (composer.changed(scripts) ? 4 : 2) | (composer.changed(onToggleChange) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changedInstance(onDetailChange) ? 2048 : 1024) | (composer.changedInstance(onManifestChange) ? 16384 : 8192)
                | (composer.changedInstance(onDraftChange) ? 131072 : 65536) | (composer.changedInstance(onDetailRevert) ? 1048576 : 524288)
                | (composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304) | (composer.changedInstance(callback) ? 67108864 : 33554432)
                | (composer.changedInstance(onSecondaryAction) ? 536870912 : 268435456);
        int extraFlags = (composer.changedInstance(onFirstMenuAction) ? 4 : 2) | (!composer.changedInstance(onSecondMenuAction) ? 16 : 32);
        // The body runs if any of the twelve arguments may have changed. 306783378 is 0x12492492,
        // the lower bit of every argument in the first word.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (extraFlags & 0x13) != 18)) {
            // Three pieces of screen state are each created once. They hold the script picked for
            // the details dialog (starting as null), whether the input dialog shows, and whether
            // the menu is open.
            Object remembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.e.e(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue selectedScript = (MutableValue) remembered;
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == empty) {
                rememberedInput = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.updateRememberedValue(rememberedInput);
            }
            MutableValue showInput = (MutableValue) rememberedInput;
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableValue menuExpanded = (MutableValue) rememberedMenu;
            ComposeSupport.scaffold(null, ComposableLambdas.lambda(-506005582, new ScriptListTopBar(onToggleChange, onBack, onSecondaryAction, menuExpanded, onPrimaryAction, onSecondMenuAction, scripts, onFirstMenuAction, showInput), composer), null, null, null, 0, 0L, 0L,
                    null, ComposableLambdas.lambda(-25116867, new ScriptListBody(scripts, onSecondaryAction, onPrimaryAction, onDetailChange, onManifestChange, onDraftChange, selectedScript), composer), composer, 805306416, 509);
            ScriptMatch value = (ScriptMatch) selectedScript.getValue();
            // The details dialog exists only while a script is selected. Its dismiss lambda
            // captures only selectedScript, so it is built once and reused.
            if (value == null) {
                composer.startReplaceGroup(-158715504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-158715503);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ActionDispatchLambda(selectedScript, (byte) 20);
                    composer.updateRememberedValue(dismiss);
                }
                FlowUtilsKt.dialog((Disposable) dismiss, ComposableLambdas.lambda(2022233565, new ComposeContentLambda(onDetailRevert, value, selectedScript, (byte) 22), composer), null,
                        ComposableLambdas.lambda(-185157793, new SettingsItemsContent(selectedScript, (byte) 13), composer), null, StyleKeys.scriptDialogTitle,
                        ComposableLambdas.lambda(-1348761182, new ScriptDialogText(value, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                        16276);
                composer.endGroup(false);
            }
            if ((Boolean) showInput.getValue()) {
                composer.startReplaceGroup(-158037564);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ActionDispatchLambda(showInput, (byte) 14);
                    composer.updateRememberedValue(dismiss);
                }
                Disposable onInputDismiss = (Disposable) dismiss;
                // 0xe000000 selects callback's bits (25-27). When callback changed, the submit
                // handler is rebuilt so it does not keep calling the earlier callback.
                int callbackChanged = (flags & 0xe000000) != 67108864 ? 0 : 1;
                Object submit = composer.rememberedValue();
                if (callbackChanged != 0 || submit == empty) {
                    submit = new ManifestInputHandler(callback, showInput);
                    composer.updateRememberedValue(submit);
                }
                ScriptTabs(onInputDismiss, (Callback2) submit, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-157837676);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScriptPageRestart(scripts, onToggleChange, onBack, onDetailChange, onManifestChange, onDraftChange, onDetailRevert, onPrimaryAction, callback, onSecondaryAction, onFirstMenuAction, onSecondMenuAction, changed);
        }
    }

    public static final void setBooleanState(MutableValue state, boolean value) {
        state.setValue(value);
    }
}
