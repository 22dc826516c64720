package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The bookmarks panel (the content of its sheet): a header row with the close button and the
 * bookmarks title, then the list of the open folder. Moved from ScreenContentLambda (case 6; that
 * merged file stays out of the build), with its names renamed in place (ActionDispatcher2 =
 * BrowserPresenter, ColumnContent = ColumnScope, Composer2 = Composer, UiModifier = Modifier,
 * SizeModifiers = Sizes, ColumnMeasurePolicies.rememberPolicy = Rows.measurePolicy,
 * ButtonComposables.iconButton = Buttons.iconButton, TextComposables.text = Texts.text,
 * LazyLists.lazyColumn = DownloadsCompose.lazyColumn, ThemeTokens.title = Typography.titleLarge).
 */
public final class BookmarksPanel implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public BookmarksPanel(BookmarkState state, BrowserPresenter presenter) {
        this.firstCapture = state;
        this.secondCapture = presenter;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                BookmarkState state = (BookmarkState) this.firstCapture;
                BrowserPresenter sj = (BrowserPresenter) this.secondCapture;
                ColumnScope cl = (ColumnScope) arg0;
                Composer c = p53.wrap(arg1);
                int i = (Integer) arg2;
                cl.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    // A 64 dp full-width header row holding a 56 dp icon button and the bookmarks
                    // title.
                    Modifier modifier = Sizes.fillMaxWidth(Sizes.height(Modifier.Companion, 64.0f), 1.0f);
                    MeasurePolicy policy = Rows.measurePolicy(UiDefaults.startArrangement, UiConstants.centerVertically, c, 48);
                    int compositeKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap localMap = c.currentLocalMap();
                    modifier = Closeables.materialize(c, modifier);
                    ComposeUiNode.Companion.getClass();
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(LayoutNodes.factory);
                    } else {
                        c.useNode();
                    }
                    ProgressIndicator.set(UiConstants.setMeasurePolicy, c, policy);
                    ProgressIndicator.set(UiConstants.setLocals, c, localMap);
                    Integer keyHash = compositeKeyHash;
                    ProgressIndicator.set(UiConstants.setKeyHash, c, keyHash);
                    ProgressIndicator.updateKeyHash(c);
                    ProgressIndicator.set(UiConstants.setModifier, c, modifier);
                    Modifier modifier2 = Sizes.size(Modifier.Companion, 56.0f);
                    boolean z3 = c.changedInstance(sj);
                    Object obj = c.rememberedValue();
                    Object composerEmpty4 = ComposerCompanion.empty;
                    if (z3 || obj == composerEmpty4) {
                        obj = new DispatcherAction(sj, (byte) 4);
                        c.updateRememberedValue(obj);
                    }
                    Buttons.iconButton((Action) obj, modifier2, false, null, null,
                            ComposableLambdas.composableLambda(42780212, new BookmarkLambda(state, (byte) 0), c), c, 1572912, 60);
                    TextStyle fontFamily = ((Typography) c.j(TypographyKt.getLocalTypography())).getTitleLarge();
                    Texts.text(ActivityExtensions.string(R.string.action_bookmarks, c), null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, fontFamily, c, 0, 0, 131070);
                    // The header row is closed before the list, so the list is not laid out inside
                    // it.
                    c.endGroup(true);
                    boolean z = c.changedInstance(state) | c.changedInstance(sj);
                    Object obj2 = c.rememberedValue();
                    if (z || obj2 == composerEmpty4) {
                        obj2 = new BookmarkListLambda(state, sj, (byte) 0);
                        c.updateRememberedValue(obj2);
                    }
                    DownloadsCompose.lazyColumn(null, null, DownloadsCompose.paddingValues(0f, 0f, 0f, 0f), UiDefaults.topArrangement, null, null, false, null, (u33) obj2, c, 0, 511);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
