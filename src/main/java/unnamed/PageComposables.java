/*
 * Builds the search bar UI. SearchResultsPanel remembers a saveable SearchBarState, shows the
 * collapsed input bar and passes the same state, actions and pager to TabContentPager, which shows
 * the expanded bar and runs an effect keyed on whether the panel is open. SearchBar lays out the
 * row inside the bar, BlockedPageItem draws its blocked-count badge, and SiteInfoRow is a separate
 * host and url row with three buttons. Every function packs per-argument change bits into an int
 * and compares it with an all-unchanged pattern to run or skip its body. Each start call must be
 * balanced by its matching end call.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import com.zenveria.app.global.R;

import java.util.List;

public abstract class PageComposables {
    /**
     * One rounded shape is shared by the badge clip and background, the input bar and the expanded
     * bar.
     */
    public static final Shape iconSize = Shapes.rounded(24.0f);

    /**
     * Draws a tappable rounded badge showing count, labelled for semantics with the formatted
     * page_adblock_blocked string, and calls action on tap. param2 brings change bits from the
     * caller, which are merged into the local flags.
     */
    public static final void BlockedPageItem(int count, Function0 action, Composer composer, int param2) {
        int flags;
        composer.startGroup(250980138);
        // The first slot describes count: 4 when it differs from the last composition, 2 when it
        // is the same.
        flags = 2;
        if(composer.changed(count)) {
            flags = 4;
        }
        flags |= param2;
        // The second slot describes action: 0x20 for a different instance, 16 for the same one.
        if(composer.changedInstance(action)) {
            flags |= 0x20;
        } else {
            flags |= 16;
        }
        // Mask 19 keeps bit 0 and both slots; the body may be skipped only when the result is
        // exactly 18, count 2 plus action 16 with bit 0 clear. A new count gives 4 | 16 = 20, and
        // 20 & 19 = 16, so the body runs.
        if(composer.shouldExecute(1 & flags, (flags & 19) != 18)) {
            String str = ActivityExtensions.formattedString(R.string.page_adblock_blocked, new Object[]{
                    count
            }, composer);
            Modifier base = Modifier.Companion;
            Modifier sized = Sizes.size(Paddings.paddingWithMask(base, 0f, 0f, 8f, 0f, 11), 44f, 40f);
            Shape size = PageComposables.iconSize;
            Modifier clickable = ComposeDefaults.clickable(Clips.clip(sized, size), false, null, action, 15);
            // The semantics lambda is cached and rebuilt only when the label text changes, so the
            // same count keeps the same instance.
            boolean z = composer.changed(str);
            Object rememberedValue = composer.rememberedValue();
            if(z || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new LabelSemantics(str, (byte) 8);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier semantic = SemanticsModifierKt.semantics(clickable, false, ((Function1)rememberedValue));
            // The badge is centered in a 44 by 40 box clipped to iconSize, and that whole clipped
            // box is the tap target.
            MeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Rect4.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Closeables.materialize(composer, semantic);
            UiNodeInfo.companion.getClass();
            // A layout node is created on first insertion and reused otherwise; its measure
            // policy, locals, compound hash and modifier are then applied before the child text is
            // emitted.
            composer.startNode();
            if(composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(Rect4.setMeasurePolicy, composer, boxMeasurePolicy);
            ProgressIndicator.set(Rect4.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ProgressIndicator.set(Rect4.setCompositeHash, composer, boxedHash);
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(Rect4.setModifier, composer, materialized);
            LocalKey styleLocal = StyleReader.local;
            Modifier badge = Paddings.paddingSymmetric(ComposeCalls.background(base, ((StyleState)composer.consume(styleLocal)).accent,
                            size), 7f, 1f);
            // Counts above 99 are capped: 150 shows as 99+, while 7 shows as 7. Background and
            // text colors both come from the current StyleState.
            Texts.text(count > 99 ? "99+" : String.valueOf(count), badge, ((StyleState)composer.consume(styleLocal)).onAccent, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles)composer.consume(Typographies.local)).caption, composer, 0, 0, 131064);
            // Ends the layout node started above, before the restart group is closed.
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup may return null, and a block is attached only when a scope exists.
        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new BadgeRestart(count, action, param2, (byte) 1);
        }
    }

    /**
     * Shows the collapsed search input bar backed by a saveable SearchBarState, then
     * TabContentPager on the same state. showPager and accentOverride are optional: bits 8 and 16
     * of param2 mark them as defaulted, giving true and null.
     */
    public static final void SearchResultsPanel(SearchState state, BrowserPresenter actions, SuggestionsModel pager, boolean showPager, FloatSpec accentOverride, Composer composer, int param1, int param2) {
        boolean show = true;
        FloatSpec accent = accentOverride;
        state.getClass();
        pager.getClass();
        composer.startGroup(-484074139);
        int flags;
        // Each argument owns a three-bit slot in flags; a slot already filled by the caller in
        // param1 skips the comparison. Bits 0x40, 0x200 and 0x1000 of param1 switch the check for
        // state, actions and pager from changed to changedInstance.
        if((param1 & 6) == 0) {
            flags = (composer.changed(SearchBarCalls.rowScope) ? 4 : 2) | param1;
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
        // A defaulted argument fills its slot with both bits, 0x6000 or 0x30000, instead of being
        // compared.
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
        // 74898 is the sum of the unchanged markers 2, 16, 128, 1024, 0x2000 and 0x10000; with bit
        // 0 also in the mask, the body can be skipped only when all six slots report unchanged and
        // bit 0 is clear.
        if(composer.shouldExecute(1 & flags, (flags & 0x12493) != 74898)) {
            // Defaults are applied only in the executing branch: show starts true and stays so
            // when bit 8 of param2 is set.
            if(showPagerDefault == 0) {
                show = showPager;
            }
            if(accentDefault != 0) {
                accent = null;
            }
            float barDimension = SearchBarLayouts.baseDimension;
            // The initial Collapsed value and both motion specs are passed as keys to
            // rememberSaveable, alongside a saver built from the same specs.
            Object[] saveKeys = new Object[3];
            AnimationSpec slowSpec = MotionSpecs.resolve(MotionToken.SlowSpatial, composer);
            AnimationSpec defaultSpec = MotionSpecs.resolve(MotionToken.DefaultSpatial, composer);
            SearchBarValue initialValue = (SearchBarValue) (saveKeys[0] = SearchBarValue.Collapsed);
            saveKeys[1] = slowSpec;
            saveKeys[2] = defaultSpec;
            RestoreLambda restore = new RestoreLambda((byte) 3);
            Saver saver = SaverFactory.create(new SearchBarRestore(slowSpec, defaultSpec), restore);
            // The factory lambda for the initial state is rebuilt when either spec is a different
            // instance.
            boolean z = composer.changed(0) | composer.changedInstance(slowSpec) | composer.changedInstance(defaultSpec);
            Object rememberedValue = composer.rememberedValue();
            if(z || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new SheetStateFactory(initialValue, slowSpec, defaultSpec, (byte) 23);
                composer.updateRememberedValue(rememberedValue);
            }
            SearchBarState sheetState = (SearchBarState) Saveables.rememberSaveable(saveKeys, saver, (Function0) rememberedValue, composer, 0);
            long accentColor;
            int colorFlags;
            int colorDefaults;
            // With an accent, its color is passed and the accent slot of flags (bit values 0x10000
            // to 0x40000) is shifted down to the first slot for the colors call by flags >> 15 &
            // 14. Without one, 0L is passed and the last argument is 7 instead of 6.
            if(accent != null) {
                composer.startReplaceGroup(-1338765364);
                float colorDimension = BarColorDefaults.baseDimension;
                accentColor = accent.value;
                colorFlags = flags >> 15 & 14 | 0xC00;
                colorDefaults = 6;
            } else {
                composer.startReplaceGroup(-1338763379);
                colorFlags = 3072;
                colorDefaults = 7;
                accentColor = 0L;
            }
            SearchBarColors colors = BarColorDefaults.colors(accentColor, 0L, composer, colorFlags, colorDefaults);
            // Both branches open a replace group with distinct keys, and this single call closes
            // whichever one was opened.
            composer.endReplaceGroup(false);
            // The input bar is 40 tall with 12 and 8 symmetric padding, and takes weight 1 without
            // fill.
            Modifier barModifier = Sizes.height(Paddings.paddingSymmetric(Modifier.Companion, 12f, 8f), 40f).then(new LayoutWeightElement(1f, false));
            SearchBarLayouts.inputBar(sheetState, ComposableLambdas.composableLambda(-249422684, new SelectionToolbarContent(state, actions, sheetState, show), composer), barModifier,
                            PageComposables.iconSize, colors, composer, 3120);
            int shifted = flags >> 3;
            List actionList = BrowserPresenter.DEFAULT_ACTIONS;
            // Re-packs this function's flags for TabContentPager: shifting by 3 moves the state,
            // actions and pager slots from bit values 16, 128 and 1024 down to 2, 16 and 128, and
            // 64 and 0x200 make it compare actions and pager by instance. sheetState's slot is
            // left empty, so TabContentPager compares it itself.
            PageComposables.TabContentPager(state, actions, pager, sheetState, composer, shifted & 14 | 64 | shifted
                            & 112 | 0x200 | shifted & 896);
        }
        else {
            composer.skipToGroupEnd();
            // When skipped, show takes the raw showPager, while param2 still carries the default
            // bits for the restart block.
            show = showPager;
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new SearchPanelRestart(state, actions, pager, show, accent, param1, param2);
        }
    }

    /**
     * Lays out the search row: a leading control chosen by page status, the query or a hint, and a
     * trailing control chosen from page and panel state. Tapping the row runs a SearchBarClick
     * built from the coroutine scope, sheetRow and actions.
     */
    public static final void SearchBar(SearchState state, BrowserPresenter actions, SearchBarState sheetRow, boolean isPanelVisible, Composer composer, int param2) {
        boolean z;
        int stateFlag;
        state.getClass();
        State query = state.query;
        MutableIntState blockedCount = state.blockedCount;
        sheetRow.getClass();
        composer.startGroup(635936946);
        // Unchanged and changed markers per slot: state 2 and 4, actions 16 and 0x20, sheetRow
        // 0x80 and 0x100, isPanelVisible 0x400 and 0x800.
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

        // 1170 is 2 + 16 + 128 + 1024, all four slots unchanged; only with bit 0 also clear may
        // the body be skipped.
        if(composer.shouldExecute(1 & flags, (flags & 0x493) != 1170)) {
            // The coroutine scope is remembered once with no keys, so the same scope is kept
            // across recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if(rememberedValue == empty) {
                rememberedValue = LayoutHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }

            CoroutineScope coroutineScope = (CoroutineScope)rememberedValue;
            long color;
            // When ThemeOverride provides a value the tint is the content color at 0.75 alpha,
            // otherwise the style's hint color. The same tint colors the hint text and the search
            // icon.
            if(composer.consume(ThemeOverride.local) != null) {
                composer.startReplaceGroup(97194483);
                color = FloatSpec.withAlpha(0.75f, ((FloatSpec)composer.consume(ContentColors.local)).value);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(97260854);
                color = ((StyleState)composer.consume(StyleReader.local)).hint;
                composer.endReplaceGroup(false);
            }
            Modifier base = Modifier.Companion;
            Modifier fillWidth = Sizes.fillMaxWidth(base, 1f);
            // (flags & 0x380) == 256 means sheetRow was reported changed; the click lambda is
            // rebuilt on that, on a new scope instance, or on a new actions instance.
            boolean changedScope = composer.changedInstance(coroutineScope) | (flags & 0x380) == 256;
            // actionFlags == 32 means actions was reported changed; when it isn't, changedInstance
            // is still checked, and every cached SearchBarAction below reuses this test in its own
            // group.
            int actionFlags = flags & 0x70;
            boolean invalid = changedScope | (actionFlags == 32 || composer.changedInstance(actions));
            Object rememberedValue2 = composer.rememberedValue();
            if(invalid || rememberedValue2 == empty) {
                rememberedValue2 = new SearchBarClick(coroutineScope, sheetRow, actions, (byte) 2);
                composer.updateRememberedValue(rememberedValue2);
            }

            Modifier searchRows = ComposeDefaults.clickable(fillWidth, false, null, ((Function0)rememberedValue2), 15);
            Alignment.Vertical centerVertically = Rect4.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(LayoutHelpers.rowStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Closeables.materialize(composer, searchRows);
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
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(Rect4.setModifier, composer, materialized);
            // Exactly three statuses are handled; any other value throws from invalidBranch.
            ChangeCheck status = (ChangeCheck)((State)state.pageStatus).getValue();
            // While loading, a 36 square button shows the progress icon; each SearchBarAction
            // below carries its own byte tag, 20 to 23.
            if(status instanceof LoadingCheck) {
                composer.startReplaceGroup(1215877640);
                Modifier buttonSize = Sizes.squareSize(base, 36f);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new SearchBarAction(actions, (byte) 20);
                    composer.updateRememberedValue(rememberedValue3);
                }

                Buttons.iconButton(((Function0)rememberedValue3), buttonSize, false, null, null, ComposableLambdas.progressIcon, composer, 1572912,
                                60);
                composer.endReplaceGroup(false);
            }
            else if(Equality.areEqual(status, HttpStatus.instance)) {
                composer.startReplaceGroup(-1346235090);
                if(((String)((State)query).getValue()).length() > 0) {
                    composer.startReplaceGroup(1216429378);
                    Spacers.spacer(composer, Paddings.paddingWithMask(base, 16f, 0f, 0f, 0f, 14));
                    composer.endReplaceGroup(false);
                }
                else {
                    composer.startReplaceGroup(1216508180);
                    composer.endReplaceGroup(false);
                }

                composer.endReplaceGroup(false);
            }
            else {
                if(!Equality.areEqual(status, HttpsScheme.instance)) {
                    throw BranchErrors.invalidBranch(-1346252960, composer, false);
                }
                composer.startReplaceGroup(1216554525);
                Modifier buttonSize = Sizes.squareSize(base, 36f);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new SearchBarAction(actions, (byte) 21);
                    composer.updateRememberedValue(rememberedValue3);
                }

                // The search icon button is tinted with the color chosen above.
                Buttons.iconButton(((Function0)rememberedValue3), buttonSize, false, null, null, ComposableLambdas.composableLambda(657554352,
                                new SearchIconContent(color), composer), composer, 1572912, 60);
                composer.endReplaceGroup(false);
            }

            // An empty query shows the search_hint string in the tint color, otherwise the query
            // in the default color; both take weight 1 and are limited by the same line arguments.
            if(((String)((State)query).getValue()).length() == 0) {
                composer.startReplaceGroup(1217096498);
                Modifier hintModifier = Paddings.paddingSymmetricWithMask(Sizes.fillMaxWidth(base, 1f), 16f, 0f, 2).then(new LayoutWeightElement(1f, false));
                Texts.text(ActivityExtensions.string(R.string.search_hint, composer), hintModifier, color, 0L, null, 0L, null, 0L, 1,
                                false, 1, 0, ((TextStyles)composer.consume(Typographies.local)).body, composer, 0, 28032, 102392);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(1217569620);
                Modifier queryModifier = Sizes.fillMaxWidth(base, 1f).then(new LayoutWeightElement(1f, false));
                Texts.text(((String)((State)query).getValue()), queryModifier, 0L, 0L, null, 0L, null, 0L,
                                1, false, 1, 0, ((TextStyles)composer.consume(Typographies.local)).body, composer, 0, 28032, 102396);
                composer.endReplaceGroup(false);
            }

            // Trailing control: a close button when there is no page and the panel is visible, the
            // badge when a page exists and blockedCount is above 0, otherwise a 16 wide spacer. No
            // page with the panel hidden falls to the spacer even when blockedCount is positive.
            if(!state.hasPage() && isPanelVisible) {
                composer.startReplaceGroup(1217988647);
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new SearchBarAction(actions, (byte) 22);
                    composer.updateRememberedValue(rememberedValue3);
                }

                Buttons.iconButton(((Function0)rememberedValue3), null, false, null, null, ComposableLambdas.closeIcon, composer,
                                1572864, 62);
                composer.endReplaceGroup(false);
            }
            else if(blockedCount.getIntValue() > 0 && state.hasPage()) {
                composer.startReplaceGroup(1218425437);
                // The count is read again inside this group and passed with param2 of 0, so
                // BlockedPageItem compares both arguments itself.
                int blocked = blockedCount.getIntValue();
                z = actionFlags == 32 || composer.changedInstance(actions);

                Object rememberedValue3 = composer.rememberedValue();
                if(z || rememberedValue3 == empty) {
                    rememberedValue3 = new SearchBarAction(actions, (byte) 23);
                    composer.updateRememberedValue(rememberedValue3);
                }

                PageComposables.BlockedPageItem(blocked, ((Function0)rememberedValue3), composer, 0);
                composer.endReplaceGroup(false);
            }
            else {
                composer.startReplaceGroup(1218578484);
                Spacers.spacer(composer, Sizes.width(base, 16f));
                composer.endReplaceGroup(false);
            }

            // Ends the row node opened above.
            composer.endReplaceGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new SelectionToolbarContent(state, actions, sheetRow, isPanelVisible, param2);
        }
    }

    /**
     * Shows the expanded search bar bound to sheetState, whose input field and content are both
     * built from pager, state, actions, one remembered coroutine scope and one remembered int
     * counter, and runs a CollectAction effect keyed on the panelOpen value.
     */
    public static final void TabContentPager(SearchState state, BrowserPresenter actions, SuggestionsModel pager, SearchBarState sheetState, Composer composer, int param2) {
        state.getClass();
        pager.getClass();
        sheetState.getClass();
        composer.startGroup(1504063100);
        int flags;
        // Bit 8 of param2 makes the state check use changedInstance, and bits 0x40 and 0x200 do
        // the same for actions and pager, which is how SearchResultsPanel calls it.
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
            // sheetState is always compared with changed, as it has no instance bit.
            flags |= composer.changed(sheetState) ? 0x800 : 0x400;
        }

        int unchanged = 0;
        if(composer.shouldExecute(1 & flags, (flags & 0x493) != 1170)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if(rememberedValue == empty) {
                rememberedValue = LayoutHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }

            CoroutineScope coroutineScope = (CoroutineScope)rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // A mutable int starting at 0, remembered without keys, is shared by the input field
            // and the content lambdas.
            if(rememberedValue2 == empty) {
                rememberedValue2 = androidx.compose.runtime.e.b(0);
                composer.updateRememberedValue(rememberedValue2);
            }

            MutableIntState memberValue = ((MutableIntState)rememberedValue2);
            // panelOpen must hold a non-null Boolean, since getClass throws otherwise; its value
            // is the key passed to launchedEffect.
            Boolean bool = (Boolean)((State)state.panelOpen).getValue();
            bool.getClass();
            // Rebuild test for the effect lambda: the sheetState slot equals 0x800, the state slot
            // equals 4 or an instance change under bit 8, or the actions slot equals 0x20 or an
            // instance change under 0x40. Any hit makes changedKeys nonzero and replaces the
            // cached CollectAction.
            int changedKeys = ((flags & 0x1C00) == 0x800 ? 1 : 0)
                    | ((flags & 14) != 4 && ((flags & 8) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | ((flags & 0x70) == 0x20 || (flags & 0x40) != 0 && composer.changedInstance(actions) ? 1 : unchanged);
            Object rememberedValue3 = composer.rememberedValue();
            if(changedKeys != 0 || rememberedValue3 == empty) {
                CollectAction effect = new CollectAction(sheetState, state, actions, null, (byte) 3);
                composer.updateRememberedValue(effect);
                rememberedValue3 = effect;
            }

            LayoutHelpers.launchedEffect(((Function2)rememberedValue3), composer, bool);
            float colorDimension = BarColorDefaults.baseDimension;
            LocalKey styleLocal = StyleReader.local;
            // Bar colors come from the style's container and scrolledContainer colors.
            SearchBarColors scrollBehavior = BarColorDefaults.colors(((StyleState)composer.consume(styleLocal)).container,
                            ((StyleState)composer.consume(styleLocal)).scrolledContainer, composer, 3072, 4);
            Function2 inputField = ComposableLambdas.composableLambda(718404839,
                            new PagerInputField(pager, state, coroutineScope, sheetState, actions, memberValue, (byte) 0), composer);
            Function2 content = ComposableLambdas.composableLambda(1113888335,
                            new BrowserScreenLambda(state, coroutineScope, sheetState, actions, memberValue, pager), composer);
            // flags >> 9 & 14 moves sheetState's slot from bit values 0x400 to 0x1000 down to 2 to
            // 8, the first argument's slot.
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
     * Row of a 24 webpage icon, a weighted text column with title and url, and three icon buttons
     * for confirm, edit and dismiss.
     */
    public static final void SiteInfoRow(String host, String url, Function0 onConfirmDrag, Function0 onStartEditing, Function0 onDismiss, Composer composer, int param2) {
        composer.startGroup(1433950072);
        String hostText = host;
        // Only host, url, onConfirmDrag and onStartEditing are compared; onDismiss gets no slot
        // here, so its bit 0x2000 in the skip test can come only from param2.
        int hostFlags = param2 | (composer.changed(host) ? 4 : 2);
        String urlText = url;
        int flags = hostFlags | (composer.changed(url) ? 0x20 : 16) | (composer.changedInstance(onConfirmDrag) ? 0x100 : 128)
                | (composer.changedInstance(onStartEditing) ? 0x800 : 0x400);

        // 9362 is 2 + 16 + 128 + 1024 + 0x2000. With all four compared values unchanged and param2
        // of 0, flags & 0x2493 is 1170, so the body runs.
        if(composer.shouldExecute(1 & flags, (flags & 0x2493) != 9362)) {
            Modifier base = Modifier.Companion;
            Modifier padded = Paddings.padding(base, 16f, 8f, 4f, 8f);
            Alignment.Vertical centerVertically = Rect4.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(LayoutHelpers.rowStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier rowModifier = Closeables.materialize(composer, padded);
            UiNodeInfo.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            // The same node factory and setters serve both the row and the nested column.
            Function0 constructor = NodeFactories.layoutNode;
            if(inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            Function2 setPolicy = Rect4.setMeasurePolicy;
            ProgressIndicator.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = Rect4.setLocalMap;
            ProgressIndicator.set(setLocals, composer, localMap);
            Integer boxedHash = hash;
            Function2 setHash = Rect4.setCompositeHash;
            ProgressIndicator.set(setHash, composer, boxedHash);
            ProgressIndicator.updateKeyHash(composer);
            Function2 setModifier = Rect4.setModifier;
            ProgressIndicator.set(setModifier, composer, rowModifier);
            Modifier iconModifier = Sizes.squareSize(base, 24f);
            fk3.c(ActivityExtensions.painter(R.drawable.ic_webpage, 0, composer), null, iconModifier, 0L,
                            composer, 440, 8);
            // The text column takes weight 1 with fill set.
            Modifier textColumn = Paddings.paddingWithMask(base, 16f, 0f, 0f, 0f, 14).then(new LayoutWeightElement(1f, true));
            MeasurePolicy columnPolicy = Columns.measurePolicy(LayoutHelpers.columnTop, Rect4.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocalMap();
            Modifier columnModifier = Closeables.materialize(composer, textColumn);
            composer.startNode();
            if(composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            ProgressIndicator.set(setPolicy, composer, columnPolicy);
            ProgressIndicator.set(setLocals, composer, columnLocals);
            NodeUpdates.applyKeyHash(columnHash, composer, setHash, composer);
            ProgressIndicator.set(setModifier, composer, columnModifier);
            // Falls back to the url when the host is blank.
            Texts.text(StringsKt.isBlank(host) ? urlText : hostText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            ((TextStyles)composer.consume(Typographies.local)).title, composer, 0, 0x6180, 110590);
            // flags >> 3 & 14 passes url's own slot, bit values 16 to 64, as the first slot of
            // this text call.
            Texts.text(url, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, flags >> 3 & 14, 0x6180,
                            241662);
            // Closes the column node; the second such call below closes the row.
            composer.endReplaceGroup(true);
            // onConfirmDrag's slot, starting at 128, and onStartEditing's, starting at 1024, are
            // shifted down by 6 and 9 into each button's first slot.
            Buttons.iconButton(onConfirmDrag, null, false, null, null, ComposableLambdas.confirmIcon, composer, flags >> 6 & 14 | 0x180000, 62);
            Buttons.iconButton(onStartEditing, null, false, null, null, ComposableLambdas.editIcon, composer, flags >> 9 & 14 | 0x180000, 62);
            Buttons.iconButton(onDismiss, null, false, null, null, ComposableLambdas.dismissIcon, composer, 1572870, 62);
            composer.endReplaceGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new SiteInfoRowRestart(host, url, onConfirmDrag, onStartEditing, onDismiss, param2, (byte) 0);
        }
    }
}
