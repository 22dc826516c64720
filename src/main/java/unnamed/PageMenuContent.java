/*
 * Builds the page menu's body inside a Compose column: a full-width row of four icon buttons, a
 * divider, and then a run of dropdown items, each shown or hidden by checks on the captured
 * TabUiState. The constructor stores the presenter, tab state and MutableState as plain Objects,
 * and invoke casts them back before use. Every button and item gets a click handler. Each handler
 * is an ActionLambda over the presenter and MutableState, with a byte that picks the action. Each
 * handler is kept in the composer's slot table and rebuilt only when the presenter changes. The
 * sequence of remembered reads and group calls must stay the same from one composition to the
 * next, so any new item needs its own stable position and group.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The browser's page menu (the content of its dropdown): a row of four buttons, a divider, then
 * the items, each gated by the window's state (TabUiState); each one runs ActionLambda(presenter,
 * menu, kind). Moved from ComposeContentLambda2 (case 3; that merged file stays out of the build,
 * its other cases belong to other screens), with its names renamed in place (ActionDispatcher =
 * BrowserPresenter, r05 = MutableState, rc1 = ColumnScope, p53 = Composer, pw6 = State, pf4 =
 * PageMenuLabels, ju3.N = Buttons.iconButton, qi.b = DropdownItems.item, o08.h = Dividers.divider,
 * ...).
 */
public final class PageMenuContent implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the TabUiState. It is typed Object, so a wrong type only fails at the cast at the top
     * of invoke.
     */
    public final Object secondary;
    /**
     * Holds the BrowserPresenter that every ActionLambda captures and that composer4.changed
     * compares on each pass.
     */
    public final Object primary;
    /**
     * Holds the MutableState that is handed unchanged to every ActionLambda built here. invoke
     * never reads or writes it itself.
     */
    public final Object tertiary;

    /** The dispatcher goes into primary and the tab state into secondary, as the body reads them back. */
    public PageMenuContent(BrowserPresenter actionDispatcher, TabUiState tabUiState, MutableState mutableState) {
        // Nothing is checked here. A null tab state fails with a NullPointerException the first
        // time invoke reads one of its flags.
        this.primary = actionDispatcher;
        this.secondary = tabUiState;
        this.tertiary = mutableState;
    }

    /**
     * obj is the ColumnScope the content runs in, obj2 is turned into the Composer through
     * p53.wrap, and obj3 is the boxed int of change flags, so a null obj3 throws when it is
     * unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
                BrowserPresenter actionDispatcher2 = (BrowserPresenter) primary;
                TabUiState tabUiState3 = (TabUiState) secondary;
                MutableState mutableState4 = (MutableState) tertiary;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer4 = p53.wrap(obj2);
                int intValue4 = (Integer) obj3;
                // getClass() only forces a NullPointerException when obj is null. The scope is not
                // used anywhere else in this body.
                columnScope.getClass();
                // The second argument is false only when bit 4 of the flags is set and bit 0 is
                // clear, so 16 gives false while 0, 1 and 17 give true. When shouldExecute returns
                // false, skipToGroupEnd keeps the earlier output and nothing below runs.
                if (!composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The width fraction 1.0 makes the row span the full width before the padding call
                // receives 4, 0 and the mask 2.
                Modifier rowModifier = Paddings.paddingSymmetricWithMask(Sizes.fillMaxWidth(Modifier.Companion, 1.0F), 4.0F, 0.0F, 2);
                // SpaceBetween puts the first button at the start edge, the last button at the end
                // edge, and splits the leftover width equally between the gaps.
                MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Rect4.centerVertically, composer4, 6);
                // The key hash and the current composition locals are read before startNode, so
                // they belong to this call site. They are then written into the row node further
                // down.
                int hashCode2 = Long.hashCode(composer4.compoundKeyHash);
                CompositionLocalMap currentCompositionLocalMap2 = composer4.currentLocalMap();
                Modifier materialize2 = Closeables.materialize(composer4, rowModifier);
                UiNodeInfo.companion.getClass();
                composer4.startNode();
                // On the first composition a node is created from NodeFactories.layoutNode. On
                // later passes the existing node at this position is reused, which is why the row
                // must keep its place in the group order.
                if (composer4.inserting) {
                    composer4.createNode(NodeFactories.layoutNode);
                } else {
                    composer4.useNode();
                }
                // The row node receives four values in a fixed sequence: measure policy, locals,
                // key hash, then modifier. updateKeyHash runs between the hash and the modifier.
                ProgressIndicator.set(Rect4.setMeasurePolicy, composer4, rowPolicy);
                ProgressIndicator.set(Rect4.setLocalMap, composer4, currentCompositionLocalMap2);
                // The long hash was already folded to an int by Long.hashCode, and it is boxed
                // here because the setter takes an Object.
                Integer valueOf2 = Integer.valueOf(hashCode2);
                ProgressIndicator.set(Rect4.setCompositeHash, composer4, valueOf2);
                ProgressIndicator.updateKeyHash(composer4);
                ProgressIndicator.set(Rect4.setModifier, composer4, materialize2);
                // The enabled state of the first two buttons comes from primaryFlag and
                // secondaryFlag, cast to State. A flag of another type throws here.
                boolean primaryEnabled = (Boolean) ((State) tabUiState3.primaryFlag).getValue();
                // Every ActionLambda in this variant is keyed only on the dispatcher.
                // mutableState4 and tabUiState3 are captured but do not trigger a rebuild on their
                // own. The byte values pick the action and are not in visual order.
                boolean changed3 = composer4.changed(actionDispatcher2);
                // rememberedValue returns the next slot. A new ActionLambda is stored when the
                // presenter has changed or the slot is still empty on the first composition.
                // Otherwise the handler from the previous pass is reused, so every button and item
                // below consumes exactly one slot, in this order.
                Object rememberedValue3 = composer4.rememberedValue();
                if (changed3 || rememberedValue3 == ComposerCompanion.empty) {
                    rememberedValue3 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 16);
                    composer4.updateRememberedValue(rememberedValue3);
                }
                // The icon is the fixed label iconE2, which renders menu_new_tab. Whether the
                // button is enabled follows primaryEnabled on every recomposition.
                Buttons.iconButton((Function0) rememberedValue3, null, primaryEnabled, null, null, PageMenuLabels.iconE2, composer4, 1572864, 58);
                // secondaryFlag is cast to State and unboxed in the same way as primaryFlag, so a
                // null value throws on unboxing.
                boolean secondaryEnabled = (Boolean) ((State) tabUiState3.secondaryFlag).getValue();
                boolean changed4 = composer4.changed(actionDispatcher2);
                Object rememberedValue4 = composer4.rememberedValue();
                if (changed4 || rememberedValue4 == ComposerCompanion.empty) {
                    rememberedValue4 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 3);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                // Unlike the first button, this icon is built from tabUiState3 through StateLambda
                // byte 6 under the fixed key 1799026157, so its content can follow the tab state.
                Buttons.iconButton((Function0) rememberedValue4, null, secondaryEnabled, null, null, fi4.P(1799026157, new StateLambda(tabUiState3, (byte) 6), composer4), composer4, 1572864, 58);
                // The third button is enabled only while hasPage() is true.
                boolean pageEnabled = tabUiState3.hasPage();
                boolean changed5 = composer4.changed(actionDispatcher2);
                Object rememberedValue5 = composer4.rememberedValue();
                if (changed5 || rememberedValue5 == ComposerCompanion.empty) {
                    rememberedValue5 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 10);
                    composer4.updateRememberedValue(rememberedValue5);
                }
                // The share label iconF is used here. When there is no page, the button is still
                // drawn but disabled.
                Buttons.iconButton((Function0) rememberedValue5, null, pageEnabled, null, null, PageMenuLabels.iconF, composer4, 1572864, 58);
                boolean changed6 = composer4.changed(actionDispatcher2);
                Object rememberedValue6 = composer4.rememberedValue();
                if (changed6 || rememberedValue6 == ComposerCompanion.empty) {
                    rememberedValue6 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 11);
                    composer4.updateRememberedValue(rememberedValue6);
                }
                // The fourth button is always passed false for the enabled argument. It also
                // passes 62 instead of 58 as the last argument.
                Buttons.iconButton((Function0) rememberedValue6, null, false, null, null, fi4.P(-408365201, new StateLambda(tabUiState3, (byte) 7), composer4), composer4, 1572864, 62);
                // This p(true) pairs with the Z() that opened the button row. The items below sit
                // outside that row.
                composer4.endReplaceGroup(true);
                // The divider colour comes from the StyleState provided through StyleReader.local,
                // so it follows whatever that composition local holds at this point in the tree.
                Dividers.divider(null, 0.0F, ((StyleState) composer4.consume(StyleReader.local)).dividerColor, composer4, 0, 3);
                // The menu_history item is always shown and has no group around it. Worked case: a
                // restricted tab with a page shows history, find, media, desktop mode, tools,
                // transfer, print and settings, plus the incognito item if enabledFlag is true. It
                // hides bookmarks, add to home, the four downloads-group items, user scripts and
                // vault.
                Function2 itemText7 = PageMenuLabels.iconG;
                boolean changed7 = composer4.changed(actionDispatcher2);
                Object rememberedValue7 = composer4.rememberedValue();
                if (changed7 || rememberedValue7 == ComposerCompanion.empty) {
                    rememberedValue7 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 12);
                    composer4.updateRememberedValue(rememberedValue7);
                }
                DropdownItems.item(itemText7, (Function0) rememberedValue7, null, null, null, false, null, null, composer4, 6, 508);
                // Each conditional item uses the same shape. W gets a distinct key per branch and
                // is followed by p(false), even when the branch emits nothing. Both branches must
                // keep that W/p(false) pair.
                if ((Boolean) ((State) tabUiState3.enabledFlag).getValue()) {
                    // This branch is taken only while the State in enabledFlag holds true. The
                    // value is cast and unboxed like the button flags, and the label is
                    // menu_new_incognito_tab.
                    composer4.startReplaceGroup(-554932631);
                    Function2 itemText8 = PageMenuLabels.iconH;
                    boolean changed8 = composer4.changed(actionDispatcher2);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changed8 || rememberedValue8 == ComposerCompanion.empty) {
                        rememberedValue8 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 13);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    DropdownItems.item(itemText8, (Function0) rememberedValue8, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                } else {
                    // The empty branch still opens and closes a group with its own key. Switching
                    // branches therefore replaces one group with another instead of shifting the
                    // slots of the items that follow.
                    composer4.startReplaceGroup(-554620306);
                    composer4.endReplaceGroup(false);
                }
                // The restricted state hides this item. The next check shows a different item only
                // when a page exists.
                if (!tabUiState3.isRestricted()) {
                    // The action_bookmarks item, which appears only for an unrestricted tab.
                    composer4.startReplaceGroup(-554561561);
                    Function2 itemText9 = PageMenuLabels.iconI;
                    boolean changed9 = composer4.changed(actionDispatcher2);
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (changed9 || rememberedValue9 == ComposerCompanion.empty) {
                        rememberedValue9 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 14);
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    DropdownItems.item(itemText9, (Function0) rememberedValue9, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-554216562);
                    composer4.endReplaceGroup(false);
                }
                // The action_find item depends only on hasPage(). hasPage() is called again at
                // each check rather than read once into a local.
                if (tabUiState3.hasPage()) {
                    composer4.startReplaceGroup(-554156329);
                    Function2 itemText10 = PageMenuLabels.iconJ;
                    boolean changed10 = composer4.changed(actionDispatcher2);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (changed10 || rememberedValue10 == ComposerCompanion.empty) {
                        rememberedValue10 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 15);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    DropdownItems.item(itemText10, (Function0) rememberedValue10, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-553826706);
                    composer4.endReplaceGroup(false);
                }
                // Item K needs both a page and an unrestricted tab. Either failing condition takes
                // the empty branch with key -553418002.
                if (!tabUiState3.hasPage() || tabUiState3.isRestricted()) {
                    composer4.startReplaceGroup(-553418002);
                    composer4.endReplaceGroup(false);
                } else {
                    // The menu_add_to_home item is reached only when hasPage() is true and
                    // isRestricted() is false.
                    composer4.startReplaceGroup(-553734171);
                    Function2 itemText11 = PageMenuLabels.iconK;
                    boolean changed11 = composer4.changed(actionDispatcher2);
                    Object rememberedValue11 = composer4.rememberedValue();
                    if (changed11 || rememberedValue11 == ComposerCompanion.empty) {
                        rememberedValue11 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 17);
                        composer4.updateRememberedValue(rememberedValue11);
                    }
                    DropdownItems.item(itemText11, (Function0) rememberedValue11, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                }
                // These four items appear together only when the tab is not restricted. The last
                // two also carry a trailing slot built from tabUiState3, which is why their flags
                // are 24582 and 492 rather than 6 and 508.
                if (!tabUiState3.isRestricted()) {
                    // One group holds menu_downloads, menu_offline_pages, menu_night_mode and
                    // menu_spaces, so all four appear or vanish together.
                    composer4.startReplaceGroup(-553283214);
                    Function2 itemText12 = PageMenuLabels.iconL;
                    boolean changed12 = composer4.changed(actionDispatcher2);
                    Object rememberedValue12 = composer4.rememberedValue();
                    if (changed12 || rememberedValue12 == ComposerCompanion.empty) {
                        rememberedValue12 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 18);
                        composer4.updateRememberedValue(rememberedValue12);
                    }
                    DropdownItems.item(itemText12, (Function0) rememberedValue12, null, null, null, false, null, null, composer4, 6, 508);
                    Function2 itemText13 = PageMenuLabels.iconM;
                    boolean changed13 = composer4.changed(actionDispatcher2);
                    Object rememberedValue13 = composer4.rememberedValue();
                    if (changed13 || rememberedValue13 == ComposerCompanion.empty) {
                        rememberedValue13 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 19);
                        composer4.updateRememberedValue(rememberedValue13);
                    }
                    DropdownItems.item(itemText13, (Function0) rememberedValue13, null, null, null, false, null, null, composer4, 6, 508);
                    Function2 itemText14 = PageMenuLabels.iconN;
                    boolean changed14 = composer4.changed(actionDispatcher2);
                    Object rememberedValue14 = composer4.rememberedValue();
                    if (changed14 || rememberedValue14 == ComposerCompanion.empty) {
                        rememberedValue14 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 20);
                        composer4.updateRememberedValue(rememberedValue14);
                    }
                    // The fifth argument is built from tabUiState3 through StateLambda byte 3
                    // under key -1288998827, which gives this item its extra content.
                    DropdownItems.item(itemText14, (Function0) rememberedValue14, null, null, fi4.P(-1288998827, new StateLambda(tabUiState3, (byte) 3), composer4), false, null, null, composer4, 24582, 492);
                    Function2 itemText15 = PageMenuLabels.iconO;
                    boolean changed15 = composer4.changed(actionDispatcher2);
                    Object rememberedValue15 = composer4.rememberedValue();
                    if (changed15 || rememberedValue15 == ComposerCompanion.empty) {
                        rememberedValue15 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 0);
                        composer4.updateRememberedValue(rememberedValue15);
                    }
                    // The same pattern applies here with StateLambda byte 4 and key -1402609322.
                    // This item's handler is ActionLambda byte 0.
                    DropdownItems.item(itemText15, (Function0) rememberedValue15, null, null, fi4.P(-1402609322, new StateLambda(tabUiState3, (byte) 4), composer4), false, null, null, composer4, 24582, 492);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-550580882);
                    composer4.endReplaceGroup(false);
                }
                // Items P, S and V are emitted unconditionally, between the page-dependent groups.
                Function2 itemText16 = PageMenuLabels.iconP;
                boolean changed16 = composer4.changed(actionDispatcher2);
                Object rememberedValue16 = composer4.rememberedValue();
                if (changed16 || rememberedValue16 == ComposerCompanion.empty) {
                    rememberedValue16 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 1);
                    composer4.updateRememberedValue(rememberedValue16);
                }
                DropdownItems.item(itemText16, (Function0) rememberedValue16, null, null, null, false, null, null, composer4, 6, 508);
                // Item Q has a trailing state slot and item R does not. Both appear only when a
                // page exists.
                if (tabUiState3.hasPage()) {
                    // This branch holds the menu_desktop_mode item and the dialog_tools_title
                    // item.
                    composer4.startReplaceGroup(-550205999);
                    Function2 itemText17 = PageMenuLabels.iconQ;
                    boolean changed17 = composer4.changed(actionDispatcher2);
                    Object rememberedValue17 = composer4.rememberedValue();
                    if (changed17 || rememberedValue17 == ComposerCompanion.empty) {
                        rememberedValue17 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 2);
                        composer4.updateRememberedValue(rememberedValue17);
                    }
                    // The extra content comes from StateLambda byte 5 under key -1247360930.
                    DropdownItems.item(itemText17, (Function0) rememberedValue17, null, null, fi4.P(-1247360930, new StateLambda(tabUiState3, (byte) 5), composer4), false, null, null, composer4, 24582, 492);
                    Function2 itemText18 = PageMenuLabels.iconR;
                    boolean changed18 = composer4.changed(actionDispatcher2);
                    Object rememberedValue18 = composer4.rememberedValue();
                    if (changed18 || rememberedValue18 == ComposerCompanion.empty) {
                        rememberedValue18 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 4);
                        composer4.updateRememberedValue(rememberedValue18);
                    }
                    DropdownItems.item(itemText18, (Function0) rememberedValue18, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-548917298);
                    composer4.endReplaceGroup(false);
                }
                // The menu_transfer item is always shown, between the two page-dependent groups.
                Function2 itemText19 = PageMenuLabels.iconS;
                boolean changed19 = composer4.changed(actionDispatcher2);
                Object rememberedValue19 = composer4.rememberedValue();
                if (changed19 || rememberedValue19 == ComposerCompanion.empty) {
                    rememberedValue19 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 5);
                    composer4.updateRememberedValue(rememberedValue19);
                }
                DropdownItems.item(itemText19, (Function0) rememberedValue19, null, null, null, false, null, null, composer4, 6, 508);
                // The restricted check for item U is nested inside the page check. U therefore
                // needs a page and an unrestricted tab, and T needs only a page.
                if (tabUiState3.hasPage()) {
                    // The menu_print item follows, shown whenever a page exists.
                    composer4.startReplaceGroup(-548547561);
                    Function2 itemText20 = PageMenuLabels.iconT;
                    boolean changed20 = composer4.changed(actionDispatcher2);
                    Object rememberedValue20 = composer4.rememberedValue();
                    if (changed20 || rememberedValue20 == ComposerCompanion.empty) {
                        rememberedValue20 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 6);
                        composer4.updateRememberedValue(rememberedValue20);
                    }
                    DropdownItems.item(itemText20, (Function0) rememberedValue20, null, null, null, false, null, null, composer4, 6, 508);
                    if (!tabUiState3.isRestricted()) {
                        composer4.startReplaceGroup(-548178971);
                        // menu_user_scripts is the label for item U.
                        Function2 itemText21 = PageMenuLabels.iconU;
                        boolean changed21 = composer4.changed(actionDispatcher2);
                        Object rememberedValue21 = composer4.rememberedValue();
                        if (changed21 || rememberedValue21 == ComposerCompanion.empty) {
                            rememberedValue21 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 7);
                            composer4.updateRememberedValue(rememberedValue21);
                        }
                        DropdownItems.item(itemText21, (Function0) rememberedValue21, null, null, null, false, null, null, composer4, 6, 508);
                        composer4.endReplaceGroup(false);
                    } else {
                        composer4.startReplaceGroup(-547801298);
                        composer4.endReplaceGroup(false);
                    }
                    // This extra p(false) pairs with W(-548547561) of the outer page branch. The
                    // inner branch already paired its own W.
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-547787410);
                    composer4.endReplaceGroup(false);
                }
                // The menu_settings item is always shown.
                Function2 itemText22 = PageMenuLabels.iconV;
                boolean changed22 = composer4.changed(actionDispatcher2);
                Object rememberedValue22 = composer4.rememberedValue();
                if (changed22 || rememberedValue22 == ComposerCompanion.empty) {
                    rememberedValue22 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 8);
                    composer4.updateRememberedValue(rememberedValue22);
                }
                DropdownItems.item(itemText22, (Function0) rememberedValue22, null, null, null, false, null, null, composer4, 6, 508);
                // The final item W is the last one hidden by the restricted state. Nothing follows
                // it in this body.
                if (!tabUiState3.isRestricted()) {
                    composer4.startReplaceGroup(-547423656);
                    // menu_vault is the label for item W.
                    Function2 itemText23 = PageMenuLabels.iconW;
                    boolean changed23 = composer4.changed(actionDispatcher2);
                    Object rememberedValue23 = composer4.rememberedValue();
                    if (changed23 || rememberedValue23 == ComposerCompanion.empty) {
                        rememberedValue23 = new ActionLambda(actionDispatcher2, mutableState4, (byte) 9);
                        composer4.updateRememberedValue(rememberedValue23);
                    }
                    DropdownItems.item(itemText23, (Function0) rememberedValue23, null, null, null, false, null, null, composer4, 6, 508);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.startReplaceGroup(-547094994);
                    composer4.endReplaceGroup(false);
                }
                // The Function3 signature needs an Object result. No value is produced, so Unit is
                // returned.
                return Unit.INSTANCE;
    }
}
