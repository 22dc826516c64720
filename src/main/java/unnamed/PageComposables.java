package unnamed;

import com.zenveria.app.global.R;

import java.util.List;

public abstract class PageComposables {
    /**
     * Rounded shape shared by the badge clip, the input bar and the expanded bar.
     */
    public static final CornerShape iconSize = CornerShapes.rounded(24.0f);

    /**
     * Clickable badge showing the blocked count, labelled for accessibility with the formatted
     * string.
     */
    public static final void BlockedPageItem(int count, Disposable action, Composer2 composer, int param2) {
        int flags;
        composer.startGroup(250980138);
        // Each parameter gets its own bits: count reports 2 when unchanged and 4 when changed,
        // action reports 16 or 0x20.
        flags = 2;
        if(composer.changed(count)) {
            flags = 4;
        }
        flags |= param2;
        if(composer.changedInstance(action)) {
            flags |= 0x20;
        } else {
            flags |= 16;
        }
        // Skips only when both arguments are unchanged: 2 | 16 = 18 under mask 19.
        if(composer.shouldExecute(1 & flags, (flags & 19) != 18)) {
            String str = ActivityExtensions.formattedString(R.string.page_adblock_blocked, new Object[]{
                    count
            }, composer);
            ColorPalette base = ColorPalette.empty;
            UiModifier sized = SizeModifiers.size(BrowserAction.paddingWithMask(base, 0f, 0f, 8f, 0f, 11), 44f, 40f);
            CornerShape size = PageComposables.iconSize;
            UiModifier clickable = ComposeDefaults.clickable(FlowCollectorKt.clip(sized, size), false, null, action, 15);
            boolean z = composer.changed(str);
            Object rememberedValue = composer.rememberedValue();
            // The semantics label is rebuilt only when the formatted string changes.
            if(z || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new LabelSemantics(str, (byte) 8);
                composer.updateRememberedValue(rememberedValue);
            }
            UiModifier semantic = SemanticsModifiers.semantics(clickable, false, ((SuspendProducer)rememberedValue));
            BoxPolicy boxMeasurePolicy = BoxPolicies.boxPolicy(Rect4.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Closeables.materialize(composer, semantic);
            UiNodeInfo.companion.getClass();
            composer.startNode();
            // A new layout node is created on first insertion. Otherwise the existing node is
            // reused.
            if(composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            // All three layouts here set the node in the same order: policy, locals, hash, init,
            // modifier.
            ProgressIndicator.set(Rect4.setMeasurePolicy, composer, boxMeasurePolicy);
            ProgressIndicator.set(Rect4.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ProgressIndicator.set(Rect4.setCompositeHash, composer, boxedHash);
            ProgressIndicator.init(composer);
            ProgressIndicator.set(Rect4.setModifier, composer, materialized);
            LocalKey styleLocal = StyleReader.local;
            UiModifier badge = BrowserAction.paddingSymmetric(FlowUtilsKt.background(base, ((StyleState)composer.consume(styleLocal)).accent,
                            size), 7f, 1f);
            // Counts above 99 are capped for display, so 150 shows "99+".
            TextComposables.text(count > 99 ? "99+" : String.valueOf(count), badge, ((StyleState)composer.consume(styleLocal)).onAccent, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale)composer.consume(TypeScaleLocal.local)).badgeStyle, composer, 0, 0, 131064);
            // Closes the node opened by startNode above.
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            // Captures the same arguments so this item can be re-run on its own.
            scope.block = new BadgeRestart(count, action, param2, (byte) 1);
        }
    }

    /**
     * param2 marks defaulted arguments: bit 8 means showPager stays true, and bit 16 means accent
     * becomes null.
     */
    public static final void SearchResultsPanel(SearchState state, ActionDispatcher2 actions, Browser pager, boolean showPager, FloatSpec accentOverride, Composer2 composer, int param1, int param2) {
        boolean show = true;
        FloatSpec accent = accentOverride;
        state.getClass();
        pager.getClass();
        composer.startGroup(-484074139);
        int flags;
        // A slot already filled by the caller skips its own change check. Bits 0x40, 0x200 and
        // 0x1000 switch to instance comparison.
        if((param1 & 6) == 0) {
            flags = (composer.changed(RowScopeHolder.instance) ? 4 : 2) | param1;
        } else {
            flags = param1;
        }
        if((param1 & 0x30) == 0) {
            flags |= ((param1 & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 0x20 : 16;
        }
        if((param1 & 0x180) == 0) {
            flags |= ((param1 & 0x200) == 0 ? composer.changed(actions) : composer.changedInstance(actions)) ? 0x100 : 128;
        }
        if((param1 & 0xC00) == 0) {
            flags |= ((param1 & 0x1000) == 0 ? composer.changed(pager) : composer.changedInstance(pager)) ? 0x800 : 1024;
        }
        int showPagerDefault = param2 & 8;
        if(showPagerDefault != 0) {
            flags |= 0x6000;
        } else if((param1 & 0x6000) == 0) {
            flags |= composer.changed(showPager) ? 0x4000 : 0x2000;
        }
        int accentDefault = param2 & 16;
        if(accentDefault != 0) {
            flags |= 0x30000;
        } else if((param1 & 0x30000) == 0) {
            flags |= composer.changed(accentOverride) ? 0x20000 : 0x10000;
        }
        // Skips only when every slot reports unchanged: 0x12492 under mask 0x12493.
        if(composer.shouldExecute(1 & flags, (flags & 0x12493) != 74898)) {
            if(showPagerDefault == 0) {
                show = showPager;
            }
            if(accentDefault != 0) {
                accent = null;
            }
            float barDimension = SearchBarLayouts.baseDimension;
            Object[] saveKeys = new Object[3];
            MotionSpec slowSpec = MotionSpecs.resolve(MotionToken.SlowSpatial, composer);
            MotionSpec defaultSpec = MotionSpecs.resolve(MotionToken.DefaultSpatial, composer);
            // Saved sheet state is keyed on the collapsed start value and both motion specs.
            BarValue initialValue = (BarValue) (saveKeys[0] = BarValue.Collapsed);
            saveKeys[1] = slowSpec;
            saveKeys[2] = defaultSpec;
            RestoreLambda restore = new RestoreLambda((byte) 3);
            StateSaver saver = SaverFactory.create(new SwitchLambda(slowSpec, defaultSpec, (byte) 15), restore);
            boolean z = composer.changed(0) | composer.changedInstance(slowSpec) | composer.changedInstance(defaultSpec);
            Object rememberedValue = composer.rememberedValue();
            if(z || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new SheetStateFactory(initialValue, slowSpec, defaultSpec, (byte) 23);
                composer.updateRememberedValue(rememberedValue);
            }
            Throttle sheetState = (Throttle) Lerp.rememberSaveable(saveKeys, saver, (Disposable) rememberedValue, composer, 0);
            long accentColor;
            int colorFlags;
            int colorDefaults;
            // Separate replace groups keep each branch's slots apart when accent toggles between
            // null and set.
            if(accent != null) {
                composer.startReplaceGroup(-1338765364);
                float colorDimension = BarColorDefaults.baseDimension;
                accentColor = accent.value;
                // Moves accent's change bits down to the first slot, e.g. 0x20000 >> 15 = 4.
                // colorDefaults 6 leaves the first argument explicit, while 7 also defaults it.
                colorFlags = flags >> 15 & 14 | 0xC00;
                colorDefaults = 6;
            } else {
                composer.startReplaceGroup(-1338763379);
                colorFlags = 3072;
                colorDefaults = 7;
                accentColor = 0L;
            }
            BarColors colors = BarColorDefaults.colors(accentColor, 0L, composer, colorFlags, colorDefaults);
            composer.endReplaceGroup(false);
            UiModifier barModifier = SizeModifiers.height(BrowserAction.paddingSymmetric(ColorPalette.empty, 12f, 8f), 40f).then(new WeightElement(1f, false));
            SearchBarLayouts.inputBar(sheetState, ComposableLambdas.composableLambda(-249422684, new SearchBarContent(state, actions, sheetState, show), composer), barModifier,
                            PageComposables.iconSize, colors, composer, 3120);
            // Shifting by 3 moves state, actions and pager into the pager's first three slots,
            // e.g. 0x20 >> 3 = 4. Bits 64 and 0x200 select instance comparison.
            int shifted = flags >> 3;
            List actionList = ActionDispatcher2.actionList;
            PageComposables.TabContentPager(state, actions, pager, sheetState, composer, shifted & 14 | 64 | shifted
                            & 112 | 0x200 | shifted & 896);
        }
        else {
            composer.skipToGroupEnd();
            show = showPager;
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new SearchPanelRestart(state, actions, pager, show, accent, param1, param2);
        }
    }

    /**
     * Clickable row holding a status button, the query or hint text, and a trailing close button,
     * blocked badge or spacer.
     */
    public static final void SearchBar(SearchState state, ActionDispatcher2 actions, Throttle sheetRow, boolean isPanelVisible, Composer2 composer, int param2) {
        boolean z;
        int stateFlag;
        state.getClass();
        ValueHolder query = state.query;
        RetryCounter blockedCount = state.blockedCount;
        sheetRow.getClass();
        composer.startGroup(635936946);
        if(composer.changed(state)) {
            stateFlag = 4;
        }
        else {
            stateFlag = 2;
        }

        int flags = param2 | stateFlag;
        if(composer.changedInstance(actions)) {
            flags |= 0x20;
        }
        else {
            flags |= 16;
        }

        if(composer.changed(sheetRow)) {
            flags |= 0x100;
        }
        else {
            flags |= 0x80;
        }

        if(composer.changed(isPanelVisible)) {
            flags |= 0x800;
        }
        else {
            flags |= 0x400;
        }

        if(composer.shouldExecute(1 & flags, (flags & 0x493) != 1170)) {
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            // The coroutine scope is created once and never replaced.
            if(rememberedValue == empty) {
                rememberedValue = LayoutHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }

            ScopeHandle coroutineScope = (ScopeHandle)rememberedValue;
            long color;
            // Under a theme override, the hint uses the default color at 75% alpha. Otherwise it
            // uses the style's hint color.
            if(composer.consume(ThemeOverride.local) != null) {
                composer.startReplaceGroup(97194483);
                color = FloatSpec.withAlpha(0.75f, ((FloatSpec)composer.consume(DefaultColorProvider.defaultColors)).value);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(97260854);
                color = ((StyleState)composer.consume(StyleReader.local)).hint;
                composer.endReplaceGroup(false);
            }
            ColorPalette base = ColorPalette.empty;
            UiModifier fillWidth = SizeModifiers.fillMaxWidth(base, 1f);
            // 256 means sheetRow reported changed. actionFlags 32 means actions reported changed.
            boolean changedScope = composer.changedInstance(coroutineScope) | (flags & 0x380) == 256;
            int actionFlags = flags & 0x70;
            boolean invalid = changedScope | (actionFlags == 32 || composer.changedInstance(actions));
            Object rememberedValue2 = composer.rememberedValue();
            // The row's click handler is rebuilt when the scope, sheetRow or actions change.
            if(invalid || rememberedValue2 == empty) {
                rememberedValue2 = new SearchBarClick(coroutineScope, sheetRow, actions, (byte) 2);
                composer.updateRememberedValue(rememberedValue2);
            }

            UiModifier searchRows = ComposeDefaults.clickable(fillWidth, false, null, ((Disposable)rememberedValue2), 15);
            VerticalAlign centerVertically = Rect4.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutHelpers.rowStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Closeables.materialize(composer, searchRows);
            UiNodeInfo.companion.getClass();
            composer.startNode();
            if(composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            }
            else {
                composer.useNode();
            }

            ProgressIndicator.set(Rect4.setMeasurePolicy, composer, rowPolicy);
            ProgressIndicator.set(Rect4.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ProgressIndicator.set(Rect4.setCompositeHash, composer, boxedHash);
            ProgressIndicator.init(composer);
            ProgressIndicator.set(Rect4.setModifier, composer, materialized);
            ChangeCheck status = (ChangeCheck)((StateHolderRef)state.pageStatus).getValue();
            // Loading shows a progress button, the HttpScheme status adds only a spacer when the
            // query is non-empty, and the HttpsScheme status shows a search button. Any other
            // status throws.
            if(status instanceof LoadingCheck) {
                composer.startReplaceGroup(1215877640);
                UiModifier buttonSize = SizeModifiers.squareSize(base, 36f);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new DispatchAction(actions, (byte) 20);
                    composer.updateRememberedValue(rememberedValue3);
                }

                IconButtons.iconButton(((Disposable)rememberedValue3), buttonSize, false, null, null, ComposableLambdas.progressIcon, composer, 1572912,
                                60);
                composer.endReplaceGroup(false);
            }
            else if(EqualityUtils.areEqual(status, HttpScheme.instance)) {
                composer.startReplaceGroup(-1346235090);
                if(((String)((StateHolderRef)query).getValue()).length() > 0) {
                    composer.startReplaceGroup(1216429378);
                    Spacers.spacer(composer, BrowserAction.paddingWithMask(base, 16f, 0f, 0f, 0f, 14));
                    composer.endReplaceGroup(false);
                }
                else {
                    composer.startReplaceGroup(1216508180);
                    composer.endReplaceGroup(false);
                }

                composer.endReplaceGroup(false);
            }
            else {
                if(!EqualityUtils.areEqual(status, HttpsScheme.instance)) {
                    throw BranchErrors.invalidBranch(-1346252960, composer, false);
                }
                composer.startReplaceGroup(1216554525);
                UiModifier buttonSize = SizeModifiers.squareSize(base, 36f);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new DispatchAction(actions, (byte) 21);
                    composer.updateRememberedValue(rememberedValue3);
                }

                IconButtons.iconButton(((Disposable)rememberedValue3), buttonSize, false, null, null, ComposableLambdas.composableLambda(657554352,
                                new SearchIconContent(color), composer), composer, 1572912, 60);
                composer.endReplaceGroup(false);
            }

            // An empty query shows the hint. Otherwise the query text fills the remaining width.
            if(((String)((StateHolderRef)query).getValue()).length() == 0) {
                composer.startReplaceGroup(1217096498);
                UiModifier hintModifier = BrowserAction.paddingSymmetricWithMask(SizeModifiers.fillMaxWidth(base, 1f), 16f, 0f, 2).then(new WeightElement(1f, false));
                TextComposables.text(ActivityExtensions.string(R.string.search_hint, composer), hintModifier, color, 0L, null, 0L, null, 0L, 1,
                                false, 1, 0, ((TypeScale)composer.consume(TypeScaleLocal.local)).bodyStyle, composer, 0, 28032, 102392);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(1217569620);
                UiModifier queryModifier = SizeModifiers.fillMaxWidth(base, 1f).then(new WeightElement(1f, false));
                TextComposables.text(((String)((StateHolderRef)query).getValue()), queryModifier, 0L, 0L, null, 0L, null, 0L,
                                1, false, 1, 0, ((TypeScale)composer.consume(TypeScaleLocal.local)).bodyStyle, composer, 0, 28032, 102396);
                composer.endReplaceGroup(false);
            }

            // The close button shows only with no page and a visible panel. The blocked badge
            // needs a page and a positive count. Otherwise a 16-wide spacer keeps the end padding.
            if(!state.hasPage() && isPanelVisible) {
                composer.startReplaceGroup(1217988647);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new DispatchAction(actions, (byte) 22);
                    composer.updateRememberedValue(rememberedValue3);
                }

                IconButtons.iconButton(((Disposable)rememberedValue3), null, false, null, null, ComposableLambdas.closeIcon, composer,
                                1572864, 62);
                composer.endReplaceGroup(false);
            }
            else if(blockedCount.getCount() > 0 && state.hasPage()) {
                composer.startReplaceGroup(1218425437);
                int blocked = blockedCount.getCount();
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new DispatchAction(actions, (byte) 23);
                    composer.updateRememberedValue(rememberedValue3);
                }

                PageComposables.BlockedPageItem(blocked, ((Disposable)rememberedValue3), composer, 0);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(1218578484);
                Spacers.spacer(composer, SizeModifiers.width(base, 16f));
                composer.endReplaceGroup(false);
            }

            // Closes the row node.
            composer.endReplaceGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new SearchBarContent(state, actions, sheetRow, isPanelVisible, param2);
        }
    }

    /**
     * Expanded search bar whose input field and content share one scope and one remembered
     * counter.
     */
    public static final void TabContentPager(SearchState state, ActionDispatcher2 actions, Browser pager, Throttle sheetState, Composer2 composer, int param2) {
        state.getClass();
        pager.getClass();
        sheetState.getClass();
        composer.startGroup(1504063100);
        int flags;
        // Same slot scheme as the panel. 8, 0x40 and 0x200 switch the first three slots to
        // instance comparison.
        if((param2 & 6) == 0) {
            int stateFlag = (param2 & 8) == 0 ? (composer.changed(state) ? 4 : 2) : (composer.changedInstance(state) ?
                            4 : 2);
            flags = stateFlag | param2;
        }
        else {
            flags = param2;
        }

        if((param2 & 0x30) == 0) {
            flags |= (param2 & 0x40) == 0 ? (composer.changed(actions) ? 0x20 : 16) : (composer.changedInstance(
                            actions) ? 0x20 : 16);
        }

        if((param2 & 0x180) == 0) {
            flags |= (param2 & 0x200) == 0 ? (composer.changed(pager) ? 0x100 : 128) : (composer.changedInstance(
                            pager) ? 0x100 : 128);
        }

        if((param2 & 0xC00) == 0) {
            flags |= composer.changed(sheetState) ? 0x800 : 0x400;
        }

        int unchanged = 0;
        if(composer.shouldExecute(1 & flags, (flags & 0x493) != 1170)) {
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if(rememberedValue == empty) {
                rememberedValue = LayoutHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }

            ScopeHandle coroutineScope = (ScopeHandle)rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if(rememberedValue2 == empty) {
                // Remembered once and shared by the input field and content lambdas.
                rememberedValue2 = androidx.compose.runtime.e.b(0);
                composer.updateRememberedValue(rememberedValue2);
            }

            RetryCounter memberValue = ((RetryCounter)rememberedValue2);
            Boolean bool = (Boolean)((StateHolderRef)state.panelOpen).getValue();
            // panelOpen must hold a non-null Boolean.
            bool.getClass();
            // The effect is rebuilt when sheetState, state or actions reported changed. Its run is
            // keyed on the panel-open value.
            int changedKeys = ((flags & 0x1C00) == 0x800 ? 1 : 0)
                    | ((flags & 14) != 4 && ((flags & 8) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | ((flags & 0x70) == 0x20 || (flags & 0x40) != 0 && composer.changedInstance(actions) ? 1 : unchanged);
            Object rememberedValue3 = composer.rememberedValue();
            if(changedKeys != 0 || rememberedValue3 == empty) {
                CollectAction effect = new CollectAction(sheetState, state, actions, null, (byte) 3);
                composer.updateRememberedValue(effect);
                rememberedValue3 = effect;
            }

            LayoutHelpers.launchedEffect(((SuspendBlock)rememberedValue3), composer, bool);
            float colorDimension = BarColorDefaults.baseDimension;
            LocalKey styleLocal = StyleReader.local;
            BarColors scrollBehavior = BarColorDefaults.colors(((StyleState)composer.consume(styleLocal)).container,
                            ((StyleState)composer.consume(styleLocal)).scrolledContainer, composer, 3072, 4);
            ComposableBlock inputField = ComposableLambdas.composableLambda(718404839,
                            new PagerInputField(pager, state, coroutineScope, sheetState, actions, memberValue, (byte) 0), composer);
            ComposableBlock content = ComposableLambdas.composableLambda(1113888335,
                            new BrowserComposeLambda(state, coroutineScope, sheetState, actions, memberValue, pager), composer);
            // Moves sheetState's change bits to the first slot, e.g. 0x800 >> 9 = 4.
            SearchBarLayouts.expandedBar(sheetState, inputField, null, PageComposables.iconSize, scrollBehavior, null, null,
                            content, composer, flags >> 9 & 14 | 0x30000c30);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new PagerRestart(((byte)2), param2, state, actions, pager, sheetState);
        }
    }

    /**
     * Row with a page icon, a title over the url, and three action buttons.
     */
    public static final void SiteInfoRow(String host, String url, Disposable onConfirmDrag, Disposable onStartEditing, Disposable onDismiss, Composer2 composer, int param2) {
        composer.startGroup(1433950072);
        String hostText = host;
        int hostFlags = param2 | (composer.changed(host) ? 4 : 2);
        String urlText = url;
        // Only host, url and the first two callbacks are change-checked here.
        int flags = hostFlags | (composer.changed(url) ? 0x20 : 16) | (composer.changedInstance(onConfirmDrag) ? 0x100 : 128)
                | (composer.changedInstance(onStartEditing) ? 0x800 : 0x400);

        if(composer.shouldExecute(1 & flags, (flags & 0x2493) != 9362)) {
            ColorPalette base = ColorPalette.empty;
            UiModifier padded = BrowserAction.padding(base, 16f, 8f, 4f, 8f);
            VerticalAlign centerVertically = Rect4.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutHelpers.rowStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier rowModifier = Closeables.materialize(composer, padded);
            UiNodeInfo.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            // The constructor and updaters are held in locals so the row and the inner column set
            // their nodes alike.
            NodeConstructor constructor = NodeFactories.layoutNode;
            if(inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            NodeUpdater setPolicy = Rect4.setMeasurePolicy;
            ProgressIndicator.set(setPolicy, composer, rowPolicy);
            NodeUpdater setLocals = Rect4.setLocalMap;
            ProgressIndicator.set(setLocals, composer, localMap);
            Integer boxedHash = hash;
            NodeUpdater setHash = Rect4.setCompositeHash;
            ProgressIndicator.set(setHash, composer, boxedHash);
            ProgressIndicator.init(composer);
            NodeUpdater setModifier = Rect4.setModifier;
            ProgressIndicator.set(setModifier, composer, rowModifier);
            UiModifier iconModifier = SizeModifiers.squareSize(base, 24f);
            CaptionComposables.TextLine(ActivityExtensions.painter(R.drawable.ic_webpage, 0, composer), null, iconModifier, 0L,
                            composer, 440, 8);
            // The text column takes all width left over after the icon and buttons.
            UiModifier textColumn = BrowserAction.paddingWithMask(base, 16f, 0f, 0f, 0f, 14).then(new WeightElement(1f, true));
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutHelpers.columnTop, Rect4.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = Closeables.materialize(composer, textColumn);
            composer.startNode();
            if(composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            ProgressIndicator.set(setPolicy, composer, columnPolicy);
            ProgressIndicator.set(setLocals, composer, columnLocals);
            NodeHelpers.setCompositeHash(columnHash, composer, setHash, composer);
            ProgressIndicator.set(setModifier, composer, columnModifier);
            // Falls back to the url when the host is blank.
            TextComposables.text(ScriptTemplates.isBlank(host) ? urlText : hostText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            ((TypeScale)composer.consume(TypeScaleLocal.local)).titleStyle, composer, 0, 0x6180, 110590);
            // Moves url's change bits to the first slot for the text call.
            TextComposables.text(url, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, flags >> 3 & 14, 0x6180,
                            241662);
            composer.endReplaceGroup(true);
            // Each callback's bits move to the first slot: >> 6 for onConfirmDrag, >> 9 for
            // onStartEditing.
            IconButtons.iconButton(onConfirmDrag, null, false, null, null, ComposableLambdas.confirmIcon, composer, flags >> 6 & 14 | 0x180000, 62);
            IconButtons.iconButton(onStartEditing, null, false, null, null, ComposableLambdas.editIcon, composer, flags >> 9 & 14 | 0x180000, 62);
            IconButtons.iconButton(onDismiss, null, false, null, null, ComposableLambdas.dismissIcon, composer, 1572870, 62);
            composer.endReplaceGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new ScreenComposable(host, url, onConfirmDrag, onStartEditing, onDismiss, param2, (byte) 0);
        }
    }
}
