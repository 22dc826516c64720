/*
 * Composes the add or edit bookmark sheet inside a column scope: a 64-high header row, a title
 * field and an address field, a dropdown box over the entries list, and a row of buttons. The body
 * is skipped when the incoming change flags and the composer allow it. Two remembered states are
 * shared between the dropdown content and the save action: an expanded flag that starts false, and
 * a selection seeded once from initialText. A cancel action is built only when editing is false,
 * and both actions are rebuilt whenever any of the inputs they capture change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The add/edit-bookmark sheet's content: the title (edit or add), the title and address fields, the
 * folder list and the buttons (cancel when adding, save). Its names are renamed in place to the
 * real Compose types and the adapters in stubs/ (ComposeScope2 = ColumnScope, fn1 = CoroutineScope,
 * DownloadQueue = SheetState, ActionDispatcher2 = BrowserPresenter, StyledText = TextFieldState).
 */
public final class BookmarkEditorContent implements Function3<Object, Object, Object, Object> {
  public final String title;
  public final String url;
  public final boolean editing;
  public final String initialText;
  public final List entries;
  public final CoroutineScope folders;
  public final SheetState folderSelection;
  public final BrowserPresenter dismissCallback;
  public final Function3 content;

  public BookmarkEditorContent(
      String string,
      String string2,
      boolean z,
      String string3,
      List list,
      CoroutineScope folders,
      SheetState downloadQueue,
      BrowserPresenter action2,
      Function3 composeFunction3) {
    this.title = string;
    this.url = string2;
    this.editing = z;
    this.initialText = string3;
    this.entries = list;
    this.folders = folders;
    this.folderSelection = downloadQueue;
    this.dismissCallback = action2;
    this.content = composeFunction3;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    ColumnScope composeScope2 = (ColumnScope) object;
    Composer composer2 = p53.wrap(object2);
    int i2 = (Integer) object3;
    composeScope2.getClass();
    // The second argument is false only when bit 4 of i2 is set and bit 0 is clear. For example,
    // i2 = 16 gives false and i2 = 17 gives true. When shouldExecute says no, the else branch
    // skips the whole group.
    if (composer2.shouldExecute(i2 & 1, (i2 & 17) != 16)) {
      Modifier colorPalette = Modifier.Companion;
      Modifier modifier = Sizes.height(colorPalette, 64.0f);
      Alignment.Vertical verticalAlign = UiConstants.centerVertically;
      // The header row starts its children at the start edge and centres them vertically; 48 is
      // the flag word passed with the policy.
      MeasurePolicy layoutPolicy = Rows.measurePolicy(UiDefaults.startArrangement, verticalAlign, composer2, 48);
      int cmpl = Long.hashCode(composer2.compoundKeyHash);
      CompositionLocalMap localValueMap = composer2.currentLocalMap();
      Modifier modifier2 = Closeables.materialize(composer2, modifier);
      ComposeUiNode.Companion.getClass();
      // Opens the header row's layout node, which stays open until end(true) after the title text.
      composer2.startReusableNode();
      boolean bl = composer2.inserting;
      Function0 nodeFactory = LayoutNodes.factory;
      // On first insertion a new node is created from the shared factory; on recomposition the
      // existing node is reused.
      if (bl) {
        composer2.createNode(nodeFactory);
      } else {
        composer2.useNode();
      }
      Function2 screenContent = UiConstants.setMeasurePolicy;
      // Writes the measure policy, composition locals, key hash and materialized modifier into the
      // node just opened.
      ProgressIndicator.set(screenContent, composer2, layoutPolicy);
      Function2 screenContent2 = UiConstants.setLocals;
      ProgressIndicator.set(screenContent2, composer2, localValueMap);
      Function2 screenContent3 = UiConstants.setKeyHash;
      Integer n = cmpl;
      ProgressIndicator.set(screenContent3, composer2, n);
      ProgressIndicator.updateKeyHash(composer2);
      Function2 screenContent4 = UiConstants.setModifier;
      ProgressIndicator.set(screenContent4, composer2, modifier2);
      int n2;
      int n3;
      // The editing flag picks both the group key and the string resource, so the two titles live
      // in separately keyed groups.
      if (this.editing) {
        n2 = 1914597867;
        n3 = R.string.title_edit_bookmark;
      } else {
        n2 = 1914687147;
        n3 = R.string.action_add_bookmark;
      }
      // The title text uses titleLarge from the current LocalTypography and has 16 of horizontal
      // padding.
      Texts.text(
          ActivityExtensions.groupedString(composer2, n2, n3, composer2, false),
          Paddings.paddingSymmetricWithMask(colorPalette, 16.0f, 0.0f, 2),
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          ((Typography) composer2.j(TypographyKt.getLocalTypography())).getTitleLarge(),
          composer2,
          48,
          0,
          131068);
      composer2.end(true);
      // Text state seeded from title. Its editable contents are later handed to the save action,
      // not read back here.
      TextFieldState styledText = BookmarkFields.textState(this.title, composer2);
      Modifier modifier3 = Sizes.fillMaxWidth(Paddings.paddingSymmetricWithMask(colorPalette, 16.0f, 0.0f, 2), 1.0f);
      BookmarkFields.outlinedField(
          styledText,
          modifier3,
          false,
          null,
          null,
          hr1.f,
          hr1.g,
          null,
          null,
          null,
          null,
          null,
          null,
          composer2,
          14155824,
          0,
          33554236);
      // Text state for the address. Its modifier also adds 16 of vertical padding, which spaces
      // this field from the title field and the dropdown.
      TextFieldState styledText2 = BookmarkFields.textState(this.url, composer2);
      Modifier modifier4 = Sizes.fillMaxWidth(Paddings.paddingSymmetric(colorPalette, 16.0f, 16.0f), 1.0f);
      BookmarkFields.outlinedField(
          styledText2,
          modifier4,
          false,
          null,
          null,
          hr1.h,
          hr1.i,
          null,
          null,
          null,
          null,
          null,
          null,
          composer2,
          14155824,
          0,
          33554236);
      // Remember pattern: on first composition rememberedValue returns the empty sentinel, so a
      // false state is created and stored; later compositions get the same object back.
      Object object4 = composer2.rememberedValue();
      Object p2 = ComposerCompanion.empty;
      if (object4 == p2) {
        object4 = androidx.compose.runtime.e.e(Boolean.valueOf(false));
        composer2.updateRememberedValue(object4);
      }
      MutableState mutableState2 = (MutableState) object4;
      // Seeded from initialText only when first remembered, and no key is compared, so a later
      // different initialText on a new instance does not reset the selection.
      Object object5 = composer2.rememberedValue();
      if (object5 == p2) {
        object5 = this.initialText;
        object5 = androidx.compose.runtime.e.e(object5);
        composer2.updateRememberedValue(object5);
      }
      MutableState mutableState3 = (MutableState) object5;
      Modifier modifier5 = Sizes.fillMaxWidth(
              Paddings.paddingSymmetricWithMask(colorPalette, 16.0f, 0.0f, 2), 1.0f);
      Object object6 = mutableState2.getValue();
      boolean expanded = (Boolean) object6;
      // Reuses the object parameter to hold a StateUpdateLambda over the expanded state. It is
      // created once because it only closes over remembered state.
      object = composer2.rememberedValue();
      if (object == p2) {
        object = new StateUpdateLambda(mutableState2, (byte) 6);
        composer2.updateRememberedValue(object);
      }
      List list = this.entries;
      // The box reads expanded on each composition. Its content lambda gets the entries plus both
      // shared states, so picking an entry can change the selection and close the menu.
      DownloadsCompose.exposedDropdownMenuBox(
          expanded,
          (u33) object,
          modifier5,
          ComposableLambdas.rememberLambda(-729350319, new FolderMenuContent(list, mutableState3, mutableState2, (byte) 0), composer2),
          composer2,
          3504,
          0);
      // The button row spans the full width with 16 of padding, ends its children at the end edge
      // and aligns them to the top.
      Modifier modifier7 = Paddings.paddingSymmetricWithMask(Sizes.fillMaxWidth(colorPalette, 1.0f), 0.0f, 16.0f, 1);
      int i3 = 6;
      MeasurePolicy layoutPolicy2 = Rows.measurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), composer2, i3);
      int n5 = Long.hashCode(composer2.compoundKeyHash);
      CompositionLocalMap localValueMap2 = composer2.currentLocalMap();
      Modifier modifier8 = Closeables.materialize(composer2, modifier7);
      composer2.startReusableNode();
      if (composer2.inserting) {
        composer2.createNode(nodeFactory);
      } else {
        composer2.useNode();
      }
      ProgressIndicator.set(screenContent, composer2, layoutPolicy2);
      ProgressIndicator.set(screenContent2, composer2, localValueMap2);
      NodeUpdates.applyKeyHash(n5, composer2, screenContent3, composer2);
      ProgressIndicator.set(screenContent4, composer2, modifier8);
      // Both branches open a replace group with different keys, so switching editing on or off
      // swaps the cancel button's slots instead of mixing them.
      if (!this.editing) {
        composer2.startReplaceGroup(221539658);
        Modifier modifier9 = Paddings.paddingSides(colorPalette, 0.0f, 0.0f, 16.0f, 0.0f, 11);
        Object scope = this.folders;
        // Uses |= rather than || so that every changed call runs and records its argument on each
        // composition, even when an earlier one already returned true.
        boolean bl2 = composer2.changedInstance((CoroutineScope) scope);
        Object queue = this.folderSelection;
        bl2 |= composer2.changed((SheetState) queue);
        Object dismiss = this.dismissCallback;
        bl2 |= composer2.changedInstance((BrowserPresenter) dismiss);
        Object action = composer2.rememberedValue();
        // The cancel action is rebuilt when the scope, sheet state or presenter changes, or when
        // nothing has been remembered yet.
        if (bl2 || action == p2) {
          action = new DialogActionLambda((CoroutineScope) scope, (SheetState) queue, (BrowserPresenter) dismiss, (byte) 3);
          composer2.updateRememberedValue(action);
        }
        Buttons.button((Action) action, modifier9, false, null, null, null, null, null, hr1.l, composer2, 805306416, 508);
        composer2.end(false);
      } else {
        composer2.startReplaceGroup(222026358);
        composer2.end(false);
      }
      Modifier modifier10 = Paddings.paddingSides(colorPalette, 0.0f, 0.0f, 16.0f, 0.0f, 11);
      Object object7 = this.folders;
      boolean bl3 = composer2.changedInstance((CoroutineScope) object7);
      Object object8 = this.folderSelection;
      boolean bl4 = bl3 | composer2.changed((SheetState) object8);
      Object object9 = this.content;
      bl4 |= composer2.changed((Function3) object9);
      Object object10 = styledText;
      bl4 |= composer2.changed((TextFieldState) object10);
      Object object11 = styledText2;
      bl4 |= composer2.changed((TextFieldState) object11);
      Object object12 = composer2.rememberedValue();
      // The save action is rebuilt when any of its five compared inputs changes. The selection
      // state is not compared because it is always the same remembered object.
      if (bl4 || object12 == p2) {
        object12 = new SaveBookmarkAction((CoroutineScope) object7, (SheetState) object8, (Function3) object9, (TextFieldState) object10, (TextFieldState) object11, mutableState3, (byte) 0);
        composer2.updateRememberedValue(object12);
      }
      Buttons.button((Action) object12, modifier10, false, null, null, null, null, null, hr1.m, composer2, 805306416, 508);
      // Closes the button row node opened above; the header row was already closed after the
      // title.
      composer2.end(true);
    } else {
      // Skipped composition keeps the previous UI and remembered values unchanged.
      composer2.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
