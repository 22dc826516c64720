/*
 * Runs one of four actions on a MediaHubActivity when invoked, chosen by the label byte given at
 * construction. Label 0 reads the launching intent's incognito flag. Label 1 opens the local media
 * library and passes the activity's isLoaded value along as incognito. Label 2 opens a file picker
 * for video and audio. Any other label starts a coroutine on the activity's scope.
 */
package unnamed;

import android.content.Intent;

import com.zenveria.app.media.player.MediaHubActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Only case 0 returns a value, a Boolean; every other case returns Unit.
 */
public final class MediaHubAction implements Function0 {
   public final byte label;
   public final MediaHubActivity hub;

   public MediaHubAction(MediaHubActivity hub, byte label) {
      this.label = label;
      this.hub = hub;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MediaHubActivity activity = this.hub;
      switch (this.label) {
         case 0: {
            int mode = MediaHubActivity.MODE;
            // A missing extra counts as not incognito.
            return activity.getIntent().getBooleanExtra("incognito", false);
         }
         case 1: {
            int mode = MediaHubActivity.MODE;
            boolean incognito = (Boolean) activity.isLoaded.getValue();
            // The target is named by its class string, so the intent only resolves if that
            // activity is part of the app's package.
            Intent intent = new Intent().setClassName(activity, "com.zenveria.app.media.library.LocalMediaActivity").putExtra("incognito", incognito);
            activity.startActivity(intent);
            return unit;
         }
         case 2:
            // The two MIME patterns limit the picker to video and audio files.
            activity.filePickerLauncher.launch(new String[]{"video/*", "audio/*"});
            return unit;
         default: {
            int mode = MediaHubActivity.MODE;
            // The coroutine body is a SuspendTaskContinuation with label 27, bound to this
            // activity, started immediately on the activity's scope.
            BuildersKt.launch(ActivityExtensions.scopeOf(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTaskContinuation(activity, null, (byte) 27));
            return unit;
         }
      }
   }
}
