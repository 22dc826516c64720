package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zenveria.app.global.R

/**
 * The viewers' rate prompt: showRatePrompt and shouldAskForRating of the first commit's merged
 * PolicyKind (SHADOW_POLICY), whose "rate now" button is case 1 of ActionClickListener, moved
 * here; the rest of those merged files needs classes the build does not have.
 */
object RatePrompt {

  @JvmStatic
  fun showRatePrompt(activity: AppCompatActivity, onFinished: Action<*>) {
    // When no prompt is due, onFinished runs at once, so callers always get exactly one callback.
    if( !shouldAskForRating(activity) ) {
      onFinished.invoke();
      return;
    };
    val prefs=activity.getSharedPreferences("prompts",0);
    val editor=prefs.edit();
    // The time is saved before the dialog shows, so a dismissed or ignored prompt still starts the
    // 30-day wait.
    editor.putLong("rate_last_asked",System.currentTimeMillis());
    editor.apply();
    val titleArgs=arrayOf<Any>(activity.getString(R.string.app_name));
    val builder=AlertDialog.Builder(activity).setTitle(activity.getString(R.string.rate_title,*titleArgs));
    builder.setMessage(activity.getText(R.string.rate_message));
    val buttons=builder.setPositiveButton(R.string.rate_now,ActionClickListener(activity,1.toByte())).setNegativeButton(R.string.rate_later,null);
    // onFinished runs when the dialog is dismissed. The negative button has no listener and only
    // closes the dialog.
    buttons.setOnDismissListener { onFinished.invoke() };
    buttons.show();
  }

  @JvmStatic
  fun shouldAskForRating(activity: AppCompatActivity): Boolean {
    val now=System.currentTimeMillis();
    val prefs=activity.getSharedPreferences("prompts",0);
    // Once rate_done is set, the prompt is never shown again.
    if( prefs.getBoolean("rate_done",false) ) return false;
    val last=prefs.getLong("rate_last_asked",0L);
    // Ask again after 30 days, or if the clock went backwards
    val temp4=now-last >=2592000000L;
    if( !temp4 ) {
      // A stored time in the future means the clock moved back, and the prompt is shown again.
      return now<last;
    };
    return true;
  }
}
