package unnamed;

import com.zenveria.app.offline.OfflinePagesActivity;

import kotlin.Unit;

/**
 * The offline pages list's close action (a reference to finish()), step 19 of the first commit's
 * ActivityActionTask, moved here; that merged file stays out of the build.
 */
public final class OfflinePagesCloseAction implements s33 {
    // The bound receiver of the reference; owner, name, signature and flags only describe it.
    public final Object receiver;

    public OfflinePagesCloseAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        ((OfflinePagesActivity) receiver).finish();
        return Unit.INSTANCE;
    }
}
