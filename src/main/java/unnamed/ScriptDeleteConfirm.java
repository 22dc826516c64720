package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The user-script list's delete dialog's confirm button (UserScriptComponents.ScriptPage): closes the
 * dialog and hands the script to the page's delete. Moved from ComposeContentLambda (case 22; that
 * merged file stays out of the build), with its names renamed in place (Callback2 = Function1,
 * ToolbarItem = ScriptMatch, MutableState2 = MutableState, Composer2 = Composer, ClickHandler kind 28 =
 * ScriptDeleteClick (ClickHandler is the media hub's class here), Buttons.iconButton with the content
 * in the tenth slot = UserScriptCalls.textButton, ComposableSingletons.REFRESH_CONTENT =
 * UserScriptContents.deleteLabel, VoidResult.INSTANCE = Unit.INSTANCE).
 */
public final class ScriptDeleteConfirm implements Function2<Object, Object, Object> {
	public final Object captured1;
	public final Object captured2;
	public final Object captured3;

	public ScriptDeleteConfirm(Function1 callback, ScriptMatch item, MutableState state) {
		captured1 = callback;
		captured2 = item;
		captured3 = state;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Object empty = ComposerCompanion.empty;
		boolean defaultFlag = false;
		Object thirdValue = captured3;
		Object secondValue = captured2;
		Object firstValue = captured1;
		Function1 callback = (Function1) firstValue;
		ScriptMatch item = (ScriptMatch) secondValue;
		MutableState state = (MutableState) thirdValue;
		Composer composer = p53.wrap(arg1);
		int changedFlags = (Integer) arg2;
		if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : defaultFlag)) {
			boolean changed = composer.changed(callback) | composer.changedInstance(item);
			Object onClick = composer.rememberedValue();
			if (changed || onClick == empty) {
				onClick = new ScriptDeleteClick(callback, item, state, (byte) 28);
				composer.updateRememberedValue(onClick);
			}
			UserScriptCalls.textButton((Function0) onClick, null, false, null, null, null, UserScriptContents.deleteLabel, composer, 805306368, 510);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
