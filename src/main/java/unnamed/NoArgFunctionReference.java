/*
 * A no-argument Action that switches on kind. Ids 5, 6 and every id other than 7 cast the receiver
 * to VaultActivity and call finish, addFiles or clearAll, then return Unit. Id 7 returns
 * VaultUnlockState.waitMillis() and leaves the receiver alone.
 */
package unnamed;

import com.zenveria.app.vault.VaultActivity;

import kotlin.Unit;

/**
 * References to no-argument members, by case id (the vault screen's): 5 the activity's finish, 6
 * addFiles, 7 VaultUnlockState.waitMillis, 8 clearAll.
 */
public final class NoArgFunctionReference implements Action<Object> {
    public final Object receiver;
    public final byte kind;

    /**
     * Only receiver and kind are kept; arity, owner, name, signature and flags only describe the
     * reference.
     */
    public NoArgFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                ((VaultActivity) receiver).finish();
                return Unit.INSTANCE;
            case 6:
                ((VaultActivity) receiver).addFiles();
                return Unit.INSTANCE;
            // The receiver is not cast here, so it can be of any type for this case.
            case 7:
                return VaultUnlockState.waitMillis();
            // Any id other than 5, 6 and 7 ends up here, so an unknown id calls clearAll instead
            // of failing.
            default:
                ((VaultActivity) receiver).clearAll();
                return Unit.INSTANCE;
        }
    }
}
