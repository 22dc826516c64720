/*
 * Packs many small settings-screen bodies into one Function2 that chooses its behaviour from kind,
 * all sharing one MutableState2. Kinds 1 and 8 take two layout coordinates and store the offset
 * between them in the state. The other kinds with their own case are composable bodies. They take
 * a composer and changed flags, skip through skipToGroupEnd when nothing changed, and either draw
 * the state value or draw an icon button whose click action wraps the state. Every path returns
 * Unit.a. Kinds with no case of their own, such as 13, 14 or anything above 20, run the default
 * password field.
 */
package unnamed;

import com.zenveria.app.global.R;
import com.zenveria.app.media.player.MediaHubActivity;

public final class SettingsItemsContent implements Function2 {
    /**
     * Set once at construction; it picks which body invoke runs.
     */
    public final byte kind;
    /**
     * Every kind reads this state, and each casts the value to the type it expects. The type is a
     * Function2, Boolean, Number, EditableText or String, so a value of another type fails with a
     * ClassCastException.
     */
    public final MutableState2 state;

    public SettingsItemsContent(MutableState2 mutableState, byte b) {
        this.kind = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // For the composable kinds, obj is the composer and obj2 holds its changed flags as an
            // Integer.
            case (byte) 0:
                Composer2 composer2 = (Composer2) obj;
                int intValue = (Integer) obj2;
                // The changed flags are tested under mask 3, and a value of exactly 2 lets the
                // composer skip. For example, 2 gives false while 0, 1 or 3 give true. The same
                // test guards every composable kind below.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer2.rememberedValue();
                    ComposerEmpty composerEmpty = ComposerCompanion.empty;
                    // The semantics callback is built only while the slot still holds the empty
                    // marker, and it is reused on every later pass.
                    if (remembered == composerEmpty) {
                        remembered = new RetryTask((byte) 15);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The box content is whatever Function2 the state currently holds, so writing
                    // a new function into the state changes what is drawn.
                    BrowserAction.box(SemanticsModifiers.withSemantics(ColorPalette.DEFAULT, false, (Callback2) remembered), (Function2) this.state.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 1:
                MutableState2 mutableState = this.state;
                // The offset from the first coordinates to the second is stored as a PackedOffset.
                // Kind 8 repeats exactly this step.
                long i = GeometryMath.offsetBetween((LayoutCoords) obj, (LayoutCoords) obj2);
                mutableState.setValue(new PackedOffset(i));
                return Unit.a;
            case (byte) 2:
                Composer2 composer22 = (Composer2) obj;
                int intValue2 = (Integer) obj2;
                if (composer22.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Draws the indicator from the Boolean in the state; kind 5 draws it the same
                    // way.
                    ToggleIndicator.INSTANCE.render((Boolean) this.state.getValue(), null, composer22, 384);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 3:
                Composer2 composer23 = (Composer2) obj;
                int intValue3 = (Integer) obj2;
                if (composer23.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The toggle action captures this.state and is created once per slot, not
                    // rebuilt on later passes. Kinds 6 and 7 follow the same pattern with other
                    // action kinds and button content.
                    Object remembered2 = composer23.rememberedValue();
                    ComposerEmpty composerEmpty2 = ComposerCompanion.empty;
                    if (remembered2 == composerEmpty2) {
                        remembered2 = new StateToggleAction(this.state, (byte) 15);
                        composer23.updateRememberedValue(remembered2);
                    }
                    Buttons.iconButton((Action) remembered2, null, false, null, null, null, ButtonContents.buttonContent, composer23, 805306374, 510);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 4:
                Composer2 composer24 = (Composer2) obj;
                int intValue4 = (Integer) obj2;
                if (composer24.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // A state value of 3 selects the vault lock icon; any other number, such as 0
                    // or 2, selects the folder icon.
                    TextLine.icon(ResourceLoader.painter(((Number) this.state.getValue()).intValue() == 3 ? R.drawable.ic_vault_lock : R.drawable.ic_folder, 0, composer24), null, null, 0, composer24, 56, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 5:
                Composer2 composer25 = (Composer2) obj;
                int intValue5 = (Integer) obj2;
                if (composer25.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ToggleIndicator.INSTANCE.render((Boolean) this.state.getValue(), null, composer25, 384);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 6:
                Composer2 composer26 = (Composer2) obj;
                int intValue6 = (Integer) obj2;
                if (composer26.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object remembered3 = composer26.rememberedValue();
                    ComposerEmpty composerEmpty3 = ComposerCompanion.empty;
                    if (remembered3 == composerEmpty3) {
                        remembered3 = new StateToggleAction(this.state, (byte) 19);
                        composer26.updateRememberedValue(remembered3);
                    }
                    Buttons.iconButton((Action) remembered3, null, false, null, null, null, ArraysHelper.buttonIcon, composer26, 805306374, 510);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 7:
                Composer2 composer27 = (Composer2) obj;
                int intValue7 = (Integer) obj2;
                if (composer27.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Object remembered4 = composer27.rememberedValue();
                    ComposerEmpty composerEmpty4 = ComposerCompanion.empty;
                    if (remembered4 == composerEmpty4) {
                        remembered4 = new StateToggleAction(this.state, (byte) 20);
                        composer27.updateRememberedValue(remembered4);
                    }
                    Buttons.iconButton((Action) remembered4, null, false, null, null, null, ArraysHelper.buttonLabel, composer27, 805306374, 510);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 8:
                MutableState2 mutableState2 = this.state;
                long i2 = GeometryMath.offsetBetween((LayoutCoords) obj, (LayoutCoords) obj2);
                mutableState2.setValue(new PackedOffset(i2));
                return Unit.a;
            case (byte) 9:
                Composer2 composer28 = (Composer2) obj;
                int intValue8 = (Integer) obj2;
                int flag = MediaHubActivity.stateFlag;
                if (composer28.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    Object remembered5 = composer28.rememberedValue();
                    ComposerEmpty composerEmpty5 = ComposerCompanion.empty;
                    if (remembered5 == composerEmpty5) {
                        // Kinds 9, 10, 11, 15 and 16 each remember one StateChangeAction built
                        // with their own action kind. They differ only in that kind and in the
                        // button content passed to iconButton.
                        remembered5 = new StateChangeAction(this.state, (byte) 0);
                        composer28.updateRememberedValue(remembered5);
                    }
                    Buttons.iconButton((Action) remembered5, null, false, null, null, null, VaultUiHelpers.buttonContent, composer28, 805306374, 510);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 10:
                Composer2 composer29 = (Composer2) obj;
                int intValue9 = (Integer) obj2;
                if (composer29.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    Object remembered6 = composer29.rememberedValue();
                    ComposerEmpty composerEmpty6 = ComposerCompanion.empty;
                    if (remembered6 == composerEmpty6) {
                        remembered6 = new StateChangeAction(this.state, (byte) 4);
                        composer29.updateRememberedValue(remembered6);
                    }
                    Buttons.iconButton((Action) remembered6, null, false, null, null, null, ComposableLambdas.buttonIcon, composer29, 805306374, 510);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 11:
                Composer2 composer210 = (Composer2) obj;
                int intValue10 = (Integer) obj2;
                if (composer210.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    Object remembered7 = composer210.rememberedValue();
                    ComposerEmpty composerEmpty7 = ComposerCompanion.empty;
                    if (remembered7 == composerEmpty7) {
                        remembered7 = new StateChangeAction(this.state, (byte) 5);
                        composer210.updateRememberedValue(remembered7);
                    }
                    Buttons.iconButton((Action) remembered7, null, false, null, null, null, ComposableLambdas.buttonLabel, composer210, 805306374, 510);
                } else {
                    composer210.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 12:
                Composer2 composer211 = (Composer2) obj;
                int intValue11 = (Integer) obj2;
                if (composer211.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Shows the text of the EditableText held in the state, with every other text
                    // option left at its default.
                    Texts.text(((EditableText) this.state.getValue()).text, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer211, 0, 0, 262142);
                } else {
                    composer211.skipToGroupEnd();
                }
                return Unit.a;
            // Case 13 moved to ScriptDialogDismiss.
            // Case 14 moved to AddressField.
            case (byte) 15:
                Composer2 composer214 = (Composer2) obj;
                int intValue14 = (Integer) obj2;
                if (composer214.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    Object remembered10 = composer214.rememberedValue();
                    ComposerEmpty composerEmpty9 = ComposerCompanion.empty;
                    if (remembered10 == composerEmpty9) {
                        remembered10 = new StateChangeAction(this.state, (byte) 27);
                        composer214.updateRememberedValue(remembered10);
                    }
                    Buttons.iconButton((Action) remembered10, null, false, null, null, null, BrowserAction.buttonIcon, composer214, 805306374, 510);
                } else {
                    composer214.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 16:
                Composer2 composer215 = (Composer2) obj;
                int intValue15 = (Integer) obj2;
                if (composer215.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    Object remembered11 = composer215.rememberedValue();
                    ComposerEmpty composerEmpty10 = ComposerCompanion.empty;
                    if (remembered11 == composerEmpty10) {
                        remembered11 = new StateChangeAction(this.state, (byte) 28);
                        composer215.updateRememberedValue(remembered11);
                    }
                    Buttons.iconButton((Action) remembered11, null, false, null, null, null, BrowserAction.buttonLabel, composer215, 805306374, 510);
                } else {
                    composer215.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 17:
                Composer2 composer216 = (Composer2) obj;
                int intValue16 = (Integer) obj2;
                if (composer216.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Draws a switch whose checked value is the Boolean in the state.
                    SwitchControl.toggle((Boolean) this.state.getValue(), null, null, false, null, composer216, 48, 124);
                } else {
                    composer216.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 18:
                Composer2 composer217 = (Composer2) obj;
                int intValue17 = (Integer) obj2;
                if (composer217.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    MutableState2 mutableState4 = this.state;
                    // Unlike the other kinds, this one also rebuilds its action when the composer
                    // reports that the state object changed, so a new state instance gets a fresh
                    // action.
                    boolean changed2 = composer217.changed(mutableState4);
                    Object remembered12 = composer217.rememberedValue();
                    if (changed2 || remembered12 == ComposerCompanion.empty) {
                        remembered12 = new StateChangeAction(mutableState4, (byte) 24);
                        composer217.updateRememberedValue(remembered12);
                    }
                    Buttons.iconButton((Action) remembered12, null, false, null, null, null, BrowserAction.actionContent, composer217, 805306368, 510);
                } else {
                    composer217.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 19:
                Composer2 composer219 = (Composer2) obj;
                int intValue18 = (Integer) obj2;
                if (composer219.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    Object remembered13 = composer219.rememberedValue();
                    ComposerEmpty composerEmpty11 = ComposerCompanion.empty;
                    if (remembered13 == composerEmpty11) {
                        // Kinds 19 and 20 remember a StateResetAction instead, with action kinds 3
                        // and 10.
                        remembered13 = new StateResetAction(this.state, (byte) 3);
                        composer219.updateRememberedValue(remembered13);
                    }
                    Buttons.iconButton((Action) remembered13, null, false, null, null, null, Closeables.buttonIcon, composer219, 805306374, 510);
                } else {
                    composer219.skipToGroupEnd();
                }
                return Unit.a;
            case (byte) 20:
                Composer2 composer220 = (Composer2) obj;
                int intValue19 = (Integer) obj2;
                if (composer220.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    Object remembered14 = composer220.rememberedValue();
                    ComposerEmpty composerEmpty12 = ComposerCompanion.empty;
                    if (remembered14 == composerEmpty12) {
                        remembered14 = new StateResetAction(this.state, (byte) 10);
                        composer220.updateRememberedValue(remembered14);
                    }
                    Buttons.iconButton((Action) remembered14, null, false, null, null, null, Closeables.buttonLabel, composer220, 805306374, 510);
                } else {
                    composer220.skipToGroupEnd();
                }
                return Unit.a;
            default:
                Composer2 composer221 = (Composer2) obj;
                int intValue20 = (Integer) obj2;
                if (composer221.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // The default path reads the state as a String and shows it in a password
                    // field.
                    String str2 = (String) this.state.getValue();
                    MutableState2 mutableState5 = this.state;
                    Object remembered15 = composer221.rememberedValue();
                    if (remembered15 == ComposerCompanion.empty) {
                        // Edits go back through a StateSetter, remembered once for this slot,
                        // which writes into the same state the field reads from.
                        remembered15 = new StateSetter(mutableState5, (byte) 4);
                        composer221.updateRememberedValue(remembered15);
                    }
                    PasswordTextField.field(str2, (Callback2) remembered15, null, false, false, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer221, 48, 12582912, 8257532);
                } else {
                    composer221.skipToGroupEnd();
                }
                return Unit.a;
        }
    }
}
