package unnamed;

import com.zenveria.app.offline.OfflinePagesActivity;

import kotlin.Unit;

/**
 * The offline reader's "open original" (a reference to openInBrowser(String)), function 18 of the
 * first commit's ActionDispatchLambda, moved here; that merged file stays out of the build.
 */
public final class OfflinePageOpenAction implements u33 {
    // The bound receiver of the reference; owner, name, signature and flags only describe it.
    public final Object receiver;

    public OfflinePageOpenAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        String pageUrl = (String) arg;
        pageUrl.getClass();
        OfflinePagesActivity offlinePagesActivity = (OfflinePagesActivity) receiver;
        int defaultFilter = OfflinePagesActivity.DEFAULT_FILTER;
        offlinePagesActivity.openInBrowser(pageUrl);
        return Unit.INSTANCE;
    }
}
