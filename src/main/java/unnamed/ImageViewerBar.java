package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * The image viewer's top bar over the pager: back, the shown image's title and its "n / m"
 * position, the next-image button, share and save, and the menu with open with. Moved from the
 * first commit's OfflineCacheContent (tag 1; that merged file stays out of the build, its tag 0 is
 * the save-offline panel), with its names renamed in place (Channel = the pager's PagerState,
 * Composer2 = Composer, ModifierChain = Modifier, Rect4's setters and alignments, ProgressIndicator
 * = Updater.set, ButtonComposables = Buttons, TextComposables = Texts, UiDefaults.color =
 * colorFromLong, DropdownMenus.dropdownMenu = DropdownMenu; the buttons' icons are words, as the
 * tree has no art for them). Its menu's item is ComposeContentLambda2 case 6 (ImageViewerMenuItem).
 */
public final class ImageViewerBar implements Function3<Object, Object, Object, Object> {
    public final List items;
    public final Object subject;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Tag 1: items must be a list of Uri, because the bar indexes it with the channel's current
     * page and casts the element.
     */
    public ImageViewerBar(List list, PagerState channel, Action onBack, Callback2 onUriAction, Action onExtraAction, Callback2 titleOf, CoroutineScope scope, Callback2 onMenuItem) {
        this.items = list;
        this.subject = channel;
        this.first = onBack;
        this.second = onUriAction;
        this.third = onExtraAction;
        this.fourth = titleOf;
        this.fifth = scope;
        this.sixth = onMenuItem;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Function0 nodeFactory = NodeFactories.layoutNode;
        Modifier modifier = Modifier.Companion;
        Object empty = ComposerCompanion.empty;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object subjectValue = this.subject;
                PagerState channel = (PagerState) subjectValue;
                Action onBack = (Action) firstValue;
                Callback2 onUriAction = (Callback2) secondValue;
                Action onExtraAction = (Action) thirdValue;
                Callback2 titleOf = (Callback2) fourthValue;
                CoroutineScope scope = (CoroutineScope) fifthValue;
                Callback2 onMenuItem = (Callback2) sixthValue;
                Object contentScope = p0;
                Composer composer2 = p53.wrap(p1);
                int changed = (Integer) p2;
                contentScope.getClass();
                // Same skip rule as OfflineCacheContent's tag 0: nothing is emitted when the inputs are unchanged.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    int page = channel.getCurrentPage();
                    List uris = this.items;
                    // The current page must lie within 0 to items.size() - 1, otherwise get
                    // throws.
                    Uri uri = (Uri) uris.get(page);
                    // The menu's open state is remembered with no key. It starts closed and
                    // survives recomposition, including page changes.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == empty) {
                        remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(remembered);
                    }
                    MutableState menuExpanded = (MutableState) remembered;
                    Modifier barModifier = WindowInsetsPadding_androidKt.statusBarsPadding(ComposeCalls.background(Sizes.fillMaxWidth(modifier, 1.0F), UiDefaults.colorFromLong(2281701376L), ShapeDefaults.rectangle));
                    androidx.compose.ui.Alignment.Vertical centerVertically = Rect4.centerVertically;
                    MeasurePolicy rowPolicy = Rows.measurePolicy(UiDefaults.startArrangement, centerVertically, composer2, 48);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap locals = composer2.currentLocals();
                    Modifier materialized = Closeables.materialize(composer2, barModifier);
                    UiNodeInfo.companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = Rect4.setMeasurePolicy;
                    ProgressIndicator.set(setPolicy, composer2, rowPolicy);
                    kotlin.jvm.functions.Function2 setLocals = Rect4.setLocalMap;
                    ProgressIndicator.set(setLocals, composer2, locals);
                    Integer keyHashValue = keyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = Rect4.setCompositeHash;
                    ProgressIndicator.set(setKeyHash, composer2, keyHashValue);
                    ProgressIndicator.updateKeyHash(composer2);
                    kotlin.jvm.functions.Function2 setModifier = Rect4.setModifier;
                    ProgressIndicator.set(setModifier, composer2, materialized);
                    Buttons.iconButton(onBack, null, false, null, null, new PageMenuLabels.MenuLabel(R.string.action_back), composer2, 1572864, 62);
                    Modifier weight = Weights.fill();
                    MeasurePolicy columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, Rect4.start, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap columnLocals = composer2.currentLocals();
                    Modifier columnMaterialized = Closeables.materialize(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ProgressIndicator.set(setPolicy, composer2, columnPolicy);
                    ProgressIndicator.set(setLocals, composer2, columnLocals);
                    ProgressIndicator.set(setKeyHash, composer2, columnKeyHash);
                    ProgressIndicator.updateKeyHash(composer2);
                    ProgressIndicator.set(setModifier, composer2, columnMaterialized);
                    String title = (String) titleOf.invoke(uri);
                    long titleColor = UiDefaults.colorFromLong(0xFFFFFFFFL);
                    LocalKey typographyLocal = Typographies.local;
                    Texts.text(title, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) composer2.consume(typographyLocal)).title, composer2, 384, 24960,
                            110586);
                    // The position counter appears only with more than one URI. It is 1-based, so
                    // page index 0 of 3 shows "1 / 3".
                    if (uris.size() > 1) {
                        composer2.startReplaceGroup(804916566);
                        Texts.text(channel.getCurrentPage() + 1 + " / " + uris.size(), null, UiDefaults.colorFromLong(3439329279L), 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ((TextStyles) composer2.consume(typographyLocal)).body, composer2, 384, 0, 131066);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(805219281);
                        composer2.end(false);
                    }
                    composer2.end(true);
                    // This is keyed on the channel only. A new scope alone does not rebuild the
                    // action.
                    boolean channelChanged = composer2.changed(channel);
                    Object onPageAction = composer2.rememberedValue();
                    if (channelChanged || onPageAction == empty) {
                        onPageAction = new BoundAction(channel, scope, (byte) 9);
                        composer2.updateRememberedValue(onPageAction);
                    }
                    Buttons.iconButton((Action) onPageAction, null, false, null, null, new PageMenuLabels.MenuLabel(R.string.viewer_next_image), composer2, 1572864, 62);
                    // Rebuilt when the page changes, so the action always targets the URI
                    // currently shown, not the one shown when the action was first built.
                    boolean uriInvalid = composer2.changed(onUriAction) | composer2.changedInstance(uri);
                    Object onUri = composer2.rememberedValue();
                    if (uriInvalid || onUri == empty) {
                        onUri = new BoundAction(onUriAction, uri, (byte) 10);
                        composer2.updateRememberedValue(onUri);
                    }
                    Buttons.iconButton((Action) onUri, null, false, null, null, new PageMenuLabels.MenuLabel(R.string.action_share), composer2, 1572864, 62);
                    Buttons.iconButton(onExtraAction, null, false, null, null, new PageMenuLabels.MenuLabel(R.string.viewer_save), composer2, 1572864, 62);
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(Rect4.topStart, false);
                    int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap boxLocals = composer2.currentLocals();
                    Modifier boxMaterialized = Closeables.materialize(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ProgressIndicator.set(setPolicy, composer2, boxPolicy);
                    ProgressIndicator.set(setLocals, composer2, boxLocals);
                    ProgressIndicator.set(setKeyHash, composer2, boxKeyHash);
                    ProgressIndicator.updateKeyHash(composer2);
                    ProgressIndicator.set(setModifier, composer2, boxMaterialized);
                    // No keys are needed here because menuExpanded itself is remembered once and
                    // never replaced. The same holds for dismissMenu below.
                    Object openMenu = composer2.rememberedValue();
                    if (openMenu == empty) {
                        openMenu = new StateFlagSetter(menuExpanded, (byte) 26);
                        composer2.updateRememberedValue(openMenu);
                    }
                    Buttons.iconButton((Action) openMenu, null, false, null, null, new PageMenuLabels.MenuLabel(R.string.action_more), composer2, 1572870, 62);
                    boolean expanded = (Boolean) menuExpanded.getValue();
                    Object dismissMenu = composer2.rememberedValue();
                    if (dismissMenu == empty) {
                        dismissMenu = new StateFlagSetter(menuExpanded, (byte) 24);
                        composer2.updateRememberedValue(dismissMenu);
                    }
                    // Menu items receive the current uri and the expanded state, so choosing an
                    // item can act on the shown page and close the menu.
                    DropdownMenus.dropdownMenu(expanded, (Action) dismissMenu,
                            new ImageViewerMenuItem(onMenuItem, uri, menuExpanded), composer2, 48);
                    // The two ends close the box that holds the menu and then the bar row. Their
                    // order mirrors the two startReusableNode calls.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
    }
}
