/*
 * Renders the downloads screen body as a composable lambda. The body is a fixed-height column
 * holding a header row, an optional tab row and a weighted box that shows the page for the
 * selected tab. All ten fields are set once at construction and only read inside invoke. The
 * column, row and box are nested layout nodes. Each is opened with startNode and closed by a
 * matching end(true), so the order is fixed: the row closes before the tab row is added, and the
 * box and column close together at the end. The header buttons and every page send their events
 * through the same viewModel dispatcher.
 */
package unnamed;

import android.os.Build;

import com.zenveria.app.global.R;

import java.util.List;
import java.util.Set;

public final class DownloadsTabsContent implements ComposeFunction3 {
    public final List tabs;
    public final DownloadTab selectedTab;
    public final boolean showHeader;
    public final ActionDispatcher2 viewModel;
    public final List items;
    public final DownloadsState state;
    public final List paths;
    public final RetryCounter callback;
    public final String query;
    public final Set selectedIds;

    public DownloadsTabsContent(List list, DownloadTab tab, boolean z, ActionDispatcher2 actionDispatcher2, List list1, DownloadsState downloadsState, List list2, RetryCounter retryCounter, String str, Set set) {
        this.tabs = list;
        this.selectedTab = tab;
        this.showHeader = z;
        this.viewModel = actionDispatcher2;
        this.items = list1;
        this.state = downloadsState;
        this.paths = list2;
        this.callback = retryCounter;
        this.query = str;
        this.selectedIds = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope2 composeScope2 = (ComposeScope2) obj;
        Composer2 composer2 = (Composer2) obj2;
        int intValue = (Integer) obj3;
        composeScope2.getClass();
        // The body is skipped when the changed-flag bits under mask 17 equal exactly 16. For
        // example, a flag of 16 passes false as the second argument, while 0 or 17 pass true. On a
        // skip, control goes to skipToGroupEnd and no node below is touched.
        if (composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ColorPalette base = ColorPalette.DEFAULT;
            // The outer column fills the full width and is held at a height of 560.
            Modifier modifier = ArraysHelper.decorate(SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0f), 560.0f));
            ContentCaption columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnTop, Rect4.columnAlignment, composer2, 0);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalMap locals = composer2.currentLocals();
            Modifier materialized = Closeables.materialize(composer2, modifier);
            UiNodes.companion.getClass();
            // Every node here follows the same sequence. It reads the key hash, locals and
            // materialized modifier, then starts the node. It creates the node when the composer
            // is inserting and reuses the existing one otherwise. Finally it pushes policy,
            // locals, key hash and modifier in that order.
            composer2.startNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ScreenContent setPolicy = Rect4.setMeasurePolicy;
            ProgressIndicator.update(setPolicy, composer2, columnPolicy);
            ScreenContent setLocals = Rect4.setLocals;
            ProgressIndicator.update(setLocals, composer2, locals);
            Integer hash = hashCode;
            ScreenContent setKeyHash = Rect4.setKeyHash;
            ProgressIndicator.update(setKeyHash, composer2, hash);
            ProgressIndicator.validateReuse(composer2);
            ScreenContent setModifier = Rect4.setModifier;
            ProgressIndicator.update(setModifier, composer2, materialized);
            Modifier rowModifier = BrowserAction.padding(SizeModifiers.fillWidth(base, 1.0f), 16.0f, 0.0f, 4.0f, 0.0f, 10);
            VerticalAlignment rowAlignment = Rect4.rowAlignment;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowStart, rowAlignment, composer2, 48);
            int hashCode1 = Long.hashCode(composer2.compoundKeyHash);
            LocalMap locals1 = composer2.currentLocals();
            Modifier materialized1 = Closeables.materialize(composer2, rowModifier);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ProgressIndicator.update(setPolicy, composer2, rowPolicy);
            ProgressIndicator.update(setLocals, composer2, locals1);
            NodeUpdates.applyKeyHash(hashCode1, composer2, setKeyHash, composer2);
            ProgressIndicator.update(setModifier, composer2, materialized1);
            // The title gets weight 1 so it takes the free width of the row and leaves the icon
            // buttons at its end.
            WeightModifier weight = new WeightModifier(1.0f, true);
            Texts.text(ResourceLoader.string(R.string.page_downloads, composer2), weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TextStyles) composer2.consume(TypographyLocals.current)).headerStyle, composer2, 0, 0, 131068);
            boolean showHeader = this.showHeader;
            ActionDispatcher2 i0 = this.viewModel;
            ComposerEmpty empty = ComposerCompanion.empty;
            // The first icon button appears only when showHeader is false. The else branch still
            // opens and closes an empty replace group, so each case has a matching group.
            if (!showHeader) {
                composer2.startReplaceGroup(697899069);
                boolean changed = composer2.changedInstance(i0);
                Object remembered = composer2.rememberedValue();
                // The action is rebuilt only when the viewModel instance differs from the one last
                // seen or the slot is still empty. Otherwise the same remembered action is reused
                // across recompositions.
                if (changed || remembered == empty) {
                    remembered = new DispatcherAction(i0, (byte) 7);
                    composer2.updateRememberedValue(remembered);
                }
                Buttons.smallIconButton((Action) remembered, null, false, null, null, DownloadsHeaderContent.headerAction, composer2, 1572864, 62);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(698179681);
                composer2.end(false);
            }
            boolean changed2 = composer2.changedInstance(i0);
            Object remembered2 = composer2.rememberedValue();
            // The trailing action is cached per viewModel instance in the same way, but its button
            // is shown whatever showHeader is.
            if (changed2 || remembered2 == empty) {
                remembered2 = new DispatcherAction(i0, (byte) 8);
                composer2.updateRememberedValue(remembered2);
            }
            Buttons.smallIconButton((Action) remembered2, null, false, null, null, DownloadsHeaderContent.trailingAction, composer2, 1572864, 62);
            // Closes the header row node so the tab row and page box become children of the
            // column.
            composer2.end(true);
            List list = this.tabs;
            int size = list.size();
            DownloadTab tab = this.selectedTab;
            // indexOf gives -1 when selectedTab is not in tabs, and that value is passed to the
            // tab row as it is.
            int indexOf = list.indexOf(tab);
            List list2 = this.items;
            DownloadsState downloadsState = this.state;
            List list3 = this.paths;
            // The tab row is emitted only when there are at least two tabs; with one or none, an
            // empty group takes its place. The row content gets the tabs, items, state, paths,
            // selected tab and callback, and callback is used nowhere else in this body.
            if (size > 1) {
                composer2.startReplaceGroup(-1743325403);
                FloatFormatter.tabRow(indexOf, null, 0L, 0L, null, null, ComposableLambdas.remember(987857422, new DownloadTabsRowContent(list, list2, downloadsState, list3, tab, this.callback, (byte) 4), composer2), composer2, 1572864);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(-1742618107);
                composer2.end(false);
            }
            // The page box takes weight 1 so it fills the column height left after the header and
            // the tab row.
            WeightModifier weight2 = new WeightModifier(1.0f, true);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Rect4.boxAlignment, false);
            int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
            LocalMap locals2 = composer2.currentLocals();
            Modifier materialized2 = Closeables.materialize(composer2, weight2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ProgressIndicator.update(setPolicy, composer2, boxPolicy);
            ProgressIndicator.update(setLocals, composer2, locals2);
            NodeUpdates.applyKeyHash(hashCode2, composer2, setKeyHash, composer2);
            ProgressIndicator.update(setModifier, composer2, materialized2);
            // Shows the page of the selected tab.
            int ordinal = tab.ordinal();
            String str = this.query;
            Set set = this.selectedIds;
            // Ordinal 0 gets the full items list together with the state, query and selection.
            // Ordinals 1 and 2 get the state's firstList and secondList, and only ordinal 2 also
            // receives the query.
            if (ordinal == 0) {
                composer2.startReplaceGroup(-68668130);
                DownloadsStateCompanion companion = DownloadsState.Companion;
                List defaults = ActionDispatcher2.DEFAULT_ITEMS;
                DownloadsPages.allPage(list2, downloadsState, str, i0, set, composer2, 4096);
                composer2.end(false);
            } else if (ordinal == 1) {
                composer2.startReplaceGroup(-68665165);
                List list4 = downloadsState.firstList;
                List defaults = ActionDispatcher2.DEFAULT_ITEMS;
                DownloadsPages.firstListPage(list4, i0, set, composer2, 64);
                composer2.end(false);
            } else if (ordinal == 2) {
                composer2.startReplaceGroup(-68662498);
                List list5 = downloadsState.secondList;
                List defaults = ActionDispatcher2.DEFAULT_ITEMS;
                DownloadsPages.secondListPage(list5, str, i0, set, composer2, 512);
                composer2.end(false);
            } else if (ordinal == 3) {
                composer2.startReplaceGroup(-68659452);
                // The folders page flag is true only when showHeader is false and the device runs
                // API level 30 or higher. For example, showHeader false on API 29 gives false.
                boolean z2 = !showHeader && Build.VERSION.SDK_INT >= 30;
                List defaults = ActionDispatcher2.DEFAULT_ITEMS;
                DownloadsPages.foldersPage(64, i0, composer2, list3, z2);
                composer2.end(false);
            } else {
                // Any other ordinal throws from HashCombiner.unexpectedBranch instead of drawing
                // an empty box.
                throw HashCombiner.unexpectedBranch(-68669230, composer2, false);
            }
            // These two ends close the box and then the column, the reverse of the order in which
            // they were started.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        // Unit.a is returned on both the render path and the skip path.
        return Unit.a;
    }
}
