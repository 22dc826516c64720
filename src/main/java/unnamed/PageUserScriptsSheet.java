/*
 * Composes the body of one page's user scripts bottom sheet from the captured UserscriptState and
 * BrowserPresenter. It emits one vertically scrolling column holding a 64-high title row, the none
 * message or one row per script group with its command rows beneath, a divider, and the Manage and
 * Find scripts rows. Command rows get a ScriptCommandClick remembered per command, while the two
 * bottom rows get ActionLambda handlers remembered on the presenter alone. Each startNode here is
 * matched by an endGroup(true) and each startGroup by an endGroup(false), and that pairing must
 * hold whenever rows are added or moved.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * This page's user scripts (the content of BrowserSheets' bottom sheet): the title, the scripts that run on
 * the page with their commands (or the none message), then Manage and Find scripts. Moved from
 * ScreenContentLambda (case 21; that
 * merged file stays out of the build), with its names renamed in place (ActionDispatcher2 =
 * BrowserPresenter, ColumnContent = ColumnScope, Composer2 = Composer, UiModifier = Modifier,
 * ColumnMeasurePolicies.rememberPolicy = Rows.measurePolicy, IconComposables.icon = IconViews.icon,
 * MiscComposables.divider = Dividers.divider, ClickHandler case 29 = ScriptCommandClick,
 * TextComposables.text = Texts.text, ThemeTokens = TextStyles).
 */
public final class PageUserScriptsSheet implements Function3<Object, Object, Object, Object> {
    /**
     * Read back as UserscriptState in invoke; its scripts list drives the group and command rows.
     */
    public final Object firstCapture;
    /**
     * Read back as BrowserPresenter in invoke; every click handler built here is given it.
     */
    public final Object secondCapture;

    /**
     * The typed parameters are what make invoke's casts of the two Object fields succeed.
     */
    public PageUserScriptsSheet(UserscriptState state, BrowserPresenter presenter) {
        this.firstCapture = state;
        this.secondCapture = presenter;
    }

    /**
     * Receives the column scope, the composer and the change bits, and always returns Unit.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                UserscriptState us = (UserscriptState) this.firstCapture;
                BrowserPresenter sj = (BrowserPresenter) this.secondCapture;
                ColumnScope cs = (ColumnScope) arg0;
                Composer c = p53.wrap(arg1);
                int i = (Integer) arg2;
                cs.getClass();
                // With i = 17 or 0 the second argument is true; only when bit 4 is set and bit 0
                // clear (for example i = 16) are both 0 and false, and a false result sends
                // control to skipCurrentGroup.
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    // The scroll state is made before the modifier that uses it, and the whole
                    // sheet, bottom rows included, scrolls as one column, so a long script list
                    // pushes Manage and Find scripts further down.
                    ScrollState scroll = DialogsAndScroll.rememberScrollState(c);
                    Modifier modifier = CastCompose.insetsPadding(DialogsAndScroll.verticalScroll(Modifier.Companion, scroll, true));
                    MeasurePolicy policy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, c, 0);
                    // The key hash, local map and materialized modifier are all taken before
                    // startNode and written to the node once it exists.
                    int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap = c.currentLocalMap();
                    modifier = Closeables.materialize(c, modifier);
                    ComposeUiNode.Companion.getClass();
                    c.startNode();
                    // On first composition a node is created from the factory; on later passes the
                    // existing node is reused and only its properties are set again.
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, policy);
                    ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap);
                    NodeHashes.setCompositeKeyHash(compositeKeyHash, c, Rect4.SET_KEY_HASH, c);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, c, modifier);
                    // Applied inside out: height 64, then horizontal padding 16, then full width.
                    Modifier headerModifier = SizeModifiers.fillMaxWidth(
                            PaddingModifiers.paddingSymmetric(SizeModifiers.height(Modifier.Companion, 64f), 16.0f, 0.0f, 2), 1f);
                    MeasurePolicy headerPolicy = Rows.measurePolicy(UiDefaults.startArrangement,
                            UiConstants.centerVertically, c, 48);
                    int compositeKeyHash1 = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap1 = c.currentLocalMap();
                    Modifier headerMaterialized = Closeables.materialize(c, headerModifier);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, headerPolicy);
                    ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap1);
                    NodeHashes.setCompositeKeyHash(compositeKeyHash1, c, Rect4.SET_KEY_HASH, c);
                    ProgressIndicator.set(Rect4.SET_MODIFIER, c, headerMaterialized);
                    String str = ActivityExtensions.string(R.string.userscripts, c);
                    LocalKey typography = Typographies.local;
                    // Plain title style with no overrides; this row is closed by the
                    // endGroup(true) just after it.
                    Texts.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TextStyles) c.consume(typography)).title, c, 0, 0, 131070);
                    c.endGroup(true);
                    // An empty script list shows the none message. The group loop below still runs
                    // and draws nothing.
                    if (us.scripts.isEmpty()) {
                        // The two branches carry different group keys, so the composer can tell
                        // the none-message branch from the empty branch when the list gains or
                        // loses its last script between passes.
                        c.startGroup(-511966430);
                        Modifier emptyModifier = Paddings.paddingSymmetric(Modifier.Companion, 16.0f, 8.0f);
                        String str3 = ActivityExtensions.string(R.string.userscripts_page_none, c);
                        TextStyle style = ((TextStyles) c.consume(typography)).body;
                        Texts.text(str3, emptyModifier, ((StyleState) c.consume(StyleReader.local)).subtleText, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, style, c, 48, 0, 131064);
                        c.endGroup(false);
                    } else {
                        c.startGroup(-511644061);
                        c.endGroup(false);
                    }
                    // The group loop and each group's command loop run inside their own groups,
                    // because the number of rows varies between passes.
                    c.startGroup(-1956164833);
                    // Groups are drawn in list order, and the remember slots inside the loop
                    // follow that order.
                    Iterator iterator = us.scripts.iterator();
                    Object composerEmpty = ComposerCompanion.empty;
                    while (iterator.hasNext()) {
                        UserscriptGroup group = (UserscriptGroup) iterator.next();
                        // Each script row is at least 48 high, full width, with horizontal padding
                        // 16.
                        Modifier entryColumn = PaddingModifiers.paddingSymmetric(
                                SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(Modifier.Companion, 48f, 0.0f, 2), 1f), 16.0f, 0.0f, 2);
                        MeasurePolicy policy4 = Rows.measurePolicy(UiDefaults.startArrangement,
                                UiConstants.centerVertically, c, 48);
                        int compositeKeyHash2 = Long.hashCode(c.compoundKeyHash);
                        CompositionLocalMap localMap4 = c.currentLocalMap();
                        Modifier entryMaterialized = Closeables.materialize(c, entryColumn);
                        ComposeUiNode.Companion.getClass();
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(LayoutNodes.factory);
                        } else {
                            c.useNode();
                        }
                        ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, c, policy4);
                        ProgressIndicator.set(Rect4.SET_LOCALS, c, localMap4);
                        NodeHashes.setCompositeKeyHash(compositeKeyHash2, c, Rect4.SET_KEY_HASH, c);
                        ProgressIndicator.set(Rect4.SET_MODIFIER, c, entryMaterialized);
                        // The script icon is tinted with the accent colour.
                        IconViews.icon(ActivityExtensions.painter(R.drawable.ic_menu_script, 0, c), null, null,
                                ((StyleState) c.consume(StyleReader.local)).accent, c, 56, 4);
                        Modifier titleModifier = PaddingModifiers.paddingEdges(Modifier.Companion, 16.0f, 0.0f, 0.0f, 0.0f, 14);
                        String groupTitle = group.title;
                        TextStyle itemStyle = ((TextStyles) c.consume(Typographies.local)).title;
                        // Medium weight over the title style sets the script name apart from its
                        // command rows, which use the body style.
                        Texts.text(groupTitle, titleModifier, 0L, 0L, FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 1, 0,
                                itemStyle, c, 1572912, 24960, 110524);
                        c.endGroup(true);
                        c.startGroup(-1956134405);
                        // An empty commands list draws nothing here, but the group still opens and
                        // closes, so the slot layout stays stable.
                        for (UserscriptCommand command : (List<UserscriptCommand>) group.commands) {
                            Modifier commandWidth = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
                            // Keyed on the dispatcher, the group and the command, so each handler
                            // always acts on the command drawn in its row.
                            boolean z1 = c.changedInstance(sj) | c.changedInstance(group) | c.changedInstance(command);
                            // Reading the remembered slot must come straight after the change
                            // checks and before any other remember call, or the slots shift
                            // between rows.
                            Object obj = c.rememberedValue();
                            if (z1 || obj == composerEmpty) {
                                obj = new ScriptCommandClick(sj, group, command);
                                c.updateRememberedValue(obj);
                            }
                            // The padding is applied after clickable, so the whole padded area (56
                            // start, 12 top and bottom, 16 end) responds to taps.
                            Modifier commandModifier = Paddings.padding(
                                    ComposeDefaults.clickable(commandWidth, false, null, (Action) obj, 15), 56.0f, 12.0f, 16.0f, 12.0f);
                            String word = command.name;
                            TextStyle body = ((TextStyles) c.consume(Typographies.local)).body;
                            Texts.text(word, commandModifier, ((StyleState) c.consume(StyleReader.local)).accent, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, body, c, 0, 0, 131064);
                        }
                        c.endGroup(false);
                    }
                    c.endGroup(false);
                    // The divider has vertical padding 8 and no horizontal padding.
                    Dividers.divider(PaddingModifiers.paddingSymmetric(Modifier.Companion, 0.0f, 8f, 1), 0.0f,
                            ((StyleState) c.consume(StyleReader.local)).dividerColor, c, 6, 2);
                    // These handlers do not depend on the listed scripts, so only a change of
                    // presenter rebuilds them; the two differ only by their byte, 14 and 15.
                    boolean z3 = c.changedInstance(sj);
                    Object wrapper = c.rememberedValue();
                    if (z3 || wrapper == composerEmpty) {
                        wrapper = new ActionLambda(sj, (byte) 14);
                        c.updateRememberedValue(wrapper);
                    }
                    // MenuRows.row ignores the flags argument 0; the row draws the icon and the
                    // text, and a tap invokes the remembered handler.
                    MenuRows.row(R.drawable.ic_menu_settings, R.string.userscripts_manage, 0, (kotlin.jvm.functions.Function0) wrapper, c);
                    boolean z20 = c.changedInstance(sj);
                    Object obj$iv = c.rememberedValue();
                    if (z20 || obj$iv == composerEmpty) {
                        obj$iv = new ActionLambda(sj, (byte) 15);
                        c.updateRememberedValue(obj$iv);
                    }
                    MenuRows.row(R.drawable.ic_search, R.string.userscripts_find, 0, (kotlin.jvm.functions.Function0) obj$iv, c);
                    // Closes the scrolling column node started at 1050.
                    c.endGroup(true);
                } else {
                    // A skipped pass leaves every node and remembered handler from the previous
                    // composition as it was.
                    c.skipCurrentGroup();
                }
                // The result carries no data; the sheet's effect lies entirely in what was written
                // to the composer.
                return Unit.INSTANCE;
    }
}
