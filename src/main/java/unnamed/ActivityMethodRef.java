package unnamed;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import kotlin.Unit;

/**
 * A reference to a no-argument method of the workspace editor (WorkspaceEditActivity::name), in
 * the compiler's constructor shape (arity, receiver, owner, name, signature, flags), chosen by
 * kind: 9 and 12 finish, 10 save, 11 delete, 13 checkNetwork.
 */
public final class ActivityMethodRef implements s33 {
    public final Object receiver;
    public final byte kind;

    public ActivityMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WorkspaceEditActivity activity = (WorkspaceEditActivity) this.receiver;
        switch (kind) {
            case 10:
                activity.save();
                break;
            case 11:
                activity.delete();
                break;
            case 13:
                activity.checkNetwork();
                break;
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
