/*
 * Suspend lambdas that build dialog text from the host's string resolver, selected by step.
 * invoke() takes the continuation, creates a new instance with the same host and step, and runs it
 * straight away. Steps 0 and 1 give the canceled message, and every other step builds a
 * delete-all-bookmarks confirmation.
 */
package unnamed;

import com.zenveria.app.global.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DialogStringsTask extends SuspendLambda implements Callback2 {
   public final byte step;
   public final BookmarkMessenger host;

   public DialogStringsTask(BookmarkMessenger host, Continuation continuation, byte step) {
      super(1, continuation);
      this.step = step;
      this.host = host;
   }

   @Override
   public final Object invoke(Object value) {
      byte step = this.step;
      Unit unit = Unit.INSTANCE;
      BookmarkMessenger host = this.host;
      Continuation continuation = (Continuation) value;
      switch (step) {
         case 0:
            // invoke() maps any step other than 0 and 1 to 2, which gives the same branch in
            // invokeSuspend.
            return new DialogStringsTask(host, continuation, (byte) 0).invokeSuspend(unit);
         case 1:
            return new DialogStringsTask(host, continuation, (byte) 1).invokeSuspend(unit);
         default:
            return new DialogStringsTask(host, continuation, (byte) 2).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte step = this.step;
      BookmarkMessenger host = this.host;
      switch (step) {
         case 0:
            // throwOnFailure rethrows the exception held in a failed Result before any strings are
            // read.
            ResultKt.throwOnFailure(result);
            return new JoinedResult(((StringResolver) host.resolver).getString(R.string.action_message_canceled));
         case 1:
            ResultKt.throwOnFailure(result);
            return new JoinedResult(((StringResolver) host.resolver).getString(R.string.action_message_canceled));
         default:
            {
               ResultKt.throwOnFailure(result);
               StringResolver resolver = (StringResolver) host.resolver;
               String title = resolver.getString(R.string.action_delete);
               String message = resolver.getString(R.string.action_delete_all_bookmarks);
               String negative = resolver.getString(R.string.no);
               String positive = resolver.getString(R.string.yes);
               // The strings are resolved with "no" before "yes", but they are passed positive
               // first, so "yes" becomes the positive button.
               return new ConfirmDialogText(title, message, positive, negative);
            }
      }
   }
}
