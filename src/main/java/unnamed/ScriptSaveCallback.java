package unnamed;

import com.zenveria.app.userscript.manager.UserScriptsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user-script editor's save (UserScriptComponents.ScriptSwitch's onDeleteRequest): stores the
 * edited text as the row's script through ActivityTask 26. Moved from ContinuationLambda (case 6;
 * that merged file stays out of the build), with its names renamed in place (Callback2 = Function1,
 * BuildersKt.launch = KotlinHelpers.launch, LifecycleScopes.of = ActivityExtensions.scopeOf, UserScript = ScriptMatch).
 */
public final class ScriptSaveCallback implements Function1<Object, Object> {
   public final Object first;
   public final Object second;

   public ScriptSaveCallback(UserScriptsActivity activity, ScriptRow row) {
      this.first = activity;
      this.second = row;
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      UserScriptsActivity activity = (UserScriptsActivity)this.first;
      ScriptRow row = (ScriptRow)this.second;
      int stability = UserScriptsActivity.STABILITY;
      ScriptMatch script = row.script;
      KotlinHelpers.launch(ActivityExtensions.scopeOf(activity), null, null, new ActivityTask(activity, text, script, null, (byte) 26), 3);
      return Unit.INSTANCE;
   }
}
