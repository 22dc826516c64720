package unnamed;

import com.zenveria.app.global.R;

import java.util.List;

public final class BookmarkEditorContent implements ComposeFunction3 {
  public final String title;
  public final String url;
  public final boolean editing;
  public final String initialText;
  public final List entries;
  public final fn1 folders;
  public final DownloadQueue folderSelection;
  public final ActionDispatcher2 dismissCallback;
  public final ComposeFunction3 content;

  public BookmarkEditorContent(
      String string,
      String string2,
      boolean z,
      String string3,
      List list,
      fn1 folders,
      DownloadQueue downloadQueue,
      ActionDispatcher2 action2,
      ComposeFunction3 composeFunction3) {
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
    ComposeScope2 composeScope2 = (ComposeScope2) object;
    Composer2 composer2 = (Composer2) object2;
    int i2 = (Integer) object3;
    composeScope2.getClass();
    if (composer2.shouldExecute(i2 & 1, (i2 & 17) != 16)) {
      ColorPalette colorPalette = ColorPalette.INSTANCE;
      UiModifier modifier = SizeModifiers.height(colorPalette, 64.0f);
      VerticalAlign verticalAlign = UiConstants.centerVertically;
      LayoutPolicy layoutPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlign, composer2, 48);
      int cmpl = Long.hashCode(composer2.compoundKeyHash);
      LocalValueMap localValueMap = composer2.currentLocalMap();
      UiModifier modifier2 = kq8.L(composer2, modifier);
      UiNodes.COMPANION.getClass();
      // Opens the header row node; the matching end(true) follows the title text.
      composer2.startReusableNode();
      boolean bl = composer2.inserting;
      NodeFactory nodeFactory = NodeFactories.DEFAULT;
      // A new node is created only on first insertion; later passes reuse the existing node.
      if (bl) {
        composer2.createNode(nodeFactory);
      } else {
        composer2.useNode();
      }
      ScreenContent screenContent = UiConstants.setMeasurePolicy;
      ProgressIndicator.set(screenContent, composer2, layoutPolicy);
      ScreenContent screenContent2 = UiConstants.setLocalMap;
      ProgressIndicator.set(screenContent2, composer2, localValueMap);
      ScreenContent screenContent3 = UiConstants.setKeyHash;
      Integer n = cmpl;
      ProgressIndicator.set(screenContent3, composer2, n);
      ProgressIndicator.initNode(composer2);
      ScreenContent screenContent4 = UiConstants.setModifier;
      ProgressIndicator.set(screenContent4, composer2, modifier2);
      int n2;
      int n3;
      // Each branch uses its own group key, so switching between edit and add resolves the title
      // string in a separate group.
      if (this.editing) {
        n2 = 1914597867;
        n3 = R.string.title_edit_bookmark;
      } else {
        n2 = 1914687147;
        n3 = R.string.action_add_bookmark;
      }
      Texts.text(
          StringConcatKt.resolveString(composer2, n2, n3, composer2, false),
          BrowserAction.paddingSymmetricDefault(colorPalette, 16.0f, 0.0f, 2),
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
          ((TypeScale) composer2.consume(TypeScaleLocals.LOCAL)).titleStyle,
          composer2,
          48,
          0,
          131068);
      composer2.end(true);
      StyledText styledText = vw2.W(this.title, composer2);
      UiModifier modifier3 = SizeModifiers.fillMaxWidth(BrowserAction.paddingSymmetricDefault(colorPalette, 16.0f, 0.0f, 2), 1.0f);
      AppUtils.OutlinedField(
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
      StyledText styledText2 = vw2.W(this.url, composer2);
      UiModifier modifier4 = SizeModifiers.fillMaxWidth(BrowserAction.paddingSymmetric(colorPalette, 16.0f, 16.0f), 1.0f);
      AppUtils.OutlinedField(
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
      // The menu-open flag is created once, starting false, and then kept across recompositions.
      Object object4 = composer2.rememberedValue();
      ComposerEmpty p2 = ComposerCompanion.EMPTY;
      if (object4 == p2) {
        object4 = androidx.compose.runtime.e.e(Boolean.valueOf(false));
        composer2.updateRememberedValue(object4);
      }
      MutableState2 mutableState2 = (MutableState2) object4;
      // initialText seeds the selection only on first composition; a later change to initialText
      // does not reset what the user picked.
      Object object5 = composer2.rememberedValue();
      if (object5 == p2) {
        object5 = this.initialText;
        object5 = androidx.compose.runtime.e.e(object5);
        composer2.updateRememberedValue(object5);
      }
      MutableState2 mutableState3 = (MutableState2) object5;
      UiModifier modifier5 = SizeModifiers.fillMaxWidth(
              BrowserAction.paddingSymmetricDefault(colorPalette, 16.0f, 0.0f, 2), 1.0f);
      Object object6 = mutableState2.getValue();
      boolean expanded = (Boolean) object6;
      object = composer2.rememberedValue();
      // This dismiss lambda captures only the remembered flag, so it is built once and never
      // rebuilt.
      if (object == p2) {
        object = new StateUpdateLambda(mutableState2, (byte) 6);
        composer2.updateRememberedValue(object);
      }
      List list = this.entries;
      DropdownBoxes.show(
          expanded,
          (Callback2) object,
          modifier5,
          ComposableLambdas.rememberLambda(-729350319, new FolderMenuContent(list, mutableState3, mutableState2, (byte) 0), composer2),
          composer2,
          3504,
          0);
      // Opens the button row node, closed by the end(true) at the bottom.
      UiModifier modifier7 = BrowserAction.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(colorPalette, 1.0f), 0.0f, 16.0f, 1);
      int i3 = 6;
      LayoutPolicy layoutPolicy2 = RowLayouts.rowPolicy(Arrangements.end, UiConstants.top, composer2, i3);
      int n5 = Long.hashCode(composer2.compoundKeyHash);
      LocalValueMap localValueMap2 = composer2.currentLocalMap();
      UiModifier modifier8 = kq8.L(composer2, modifier7);
      composer2.startReusableNode();
      if (composer2.inserting) {
        composer2.createNode(nodeFactory);
      } else {
        composer2.useNode();
      }
      ProgressIndicator.set(screenContent, composer2, layoutPolicy2);
      ProgressIndicator.set(screenContent2, composer2, localValueMap2);
      FormatUtils.applyKeyHash(n5, composer2, screenContent3, composer2);
      ProgressIndicator.set(screenContent4, composer2, modifier8);
      // The extra button appears only when adding. The empty group in the else branch keeps group
      // structure consistent for both cases.
      if (!this.editing) {
        composer2.startReplaceGroup(221539658);
        UiModifier modifier9 = BrowserAction.paddingEdges(colorPalette, 0.0f, 0.0f, 16.0f, 0.0f, 11);
        Object scope = this.folders;
        boolean bl2 = composer2.changedInstance((fn1) scope);
        Object queue = this.folderSelection;
        bl2 |= composer2.changed((DownloadQueue) queue);
        Object dismiss = this.dismissCallback;
        bl2 |= composer2.changedInstance((ActionDispatcher2) dismiss);
        Object action = composer2.rememberedValue();
        // The action is rebuilt when any captured input changed, or when nothing has been
        // remembered yet.
        if (bl2 || action == p2) {
          action = new DialogActionLambda((fn1) scope, (DownloadQueue) queue, (ActionDispatcher2) dismiss, (byte) 3);
          composer2.updateRememberedValue(action);
        }
        Buttons.button((Action) action, modifier9, false, null, null, null, null, null, hr1.l, composer2, 805306416, 508);
        composer2.end(false);
      } else {
        composer2.startReplaceGroup(222026358);
        composer2.end(false);
      }
      // The save button is shown in both modes.
      UiModifier modifier10 = BrowserAction.paddingEdges(colorPalette, 0.0f, 0.0f, 16.0f, 0.0f, 11);
      Object object7 = this.folders;
      boolean bl3 = composer2.changedInstance((fn1) object7);
      Object object8 = this.folderSelection;
      boolean bl4 = bl3 | composer2.changed((DownloadQueue) object8);
      Object object9 = this.content;
      bl4 |= composer2.changed((ComposeFunction3) object9);
      // Changes to the title and url text objects also rebuild the save action. mutableState3 is
      // not checked because it is itself remembered.
      Object object10 = styledText;
      bl4 |= composer2.changed((StyledText) object10);
      Object object11 = styledText2;
      bl4 |= composer2.changed((StyledText) object11);
      Object object12 = composer2.rememberedValue();
      if (bl4 || object12 == p2) {
        object12 = new SaveBookmarkAction((fn1) object7, (DownloadQueue) object8, (ComposeFunction3) object9, (StyledText) object10, (StyledText) object11, mutableState3, (byte) 0);
        composer2.updateRememberedValue(object12);
      }
      Buttons.button((Action) object12, modifier10, false, null, null, null, null, null, hr1.m, composer2, 805306416, 508);
      composer2.end(true);
    } else {
      composer2.skipToGroupEnd();
    }
    return q28.a;
  }
}
