/*
 * Serves two callbacks depending on the constructor. accept waits on a future for an hm6 and turns
 * cancellation or failure into an hm6 carrying an error code. It then hands the hm6 with composer,
 * scope and code to dr4.w0. b calls h and F on a wp5 with the code and the two xp5 values.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionResultHandler implements ua4, ck1 {

  public final int code;
  public final Object first;
  public final Object second;

  public SessionResultHandler(zn4 zn4, int i, oo4 oo4) {
    super();
    first = zn4;
    code = i;
    second = oo4;
  }

  public SessionResultHandler(int i, xp5 xp5, xp5 xp52) {
    super();
    code = i;
    first = xp5;
    second = xp52;
  }

  public SessionResultHandler(fp4 composer, mo4 composeScope, int i) {
    super();
    first = composer;
    second = composeScope;
    code = i;
  }

  @Override
  public void accept(Object obj) {
    fp4 composer = (fp4) first;
    mo4 composeScope = (mo4) second;
    Future token = (oa4) obj;

    hm6 value;

    try {
        // get blocks until the future completes. cz2.x is then given the result with a message for
        // null.
        value = (hm6) token.get();

        cz2.x(value, "SessionResult must not be null");
    } catch (CancellationException cancellationException) {
        yo4.T("Session operation cancelled", cancellationException);
        // A cancelled operation becomes hm6(1) instead of propagating.
        value = new hm6(1);
    } catch (ExecutionException | InterruptedException e) {
        yo4.T(
            "Session operation failed",
            e
        );

        // A failure caused by UnsupportedOperationException yields -6. Any other failure,
        // including interruption, yields -1.
        int errorCode = e.getCause() instanceof UnsupportedOperationException ? -6 : -1;
        value = new hm6(errorCode);
    }

    dr4.w0(composer, composeScope, code, value);
  }

  @Override
  public void b(Object o) {
    xp5 xp5 = (xp5) first;
    xp5 xp52 = (xp5) second;
    wp5 holder = (wp5) o;

    // h runs before F, both with the same code.
    holder.h(code);
    holder.F(code, xp5, xp52);
  }
}
