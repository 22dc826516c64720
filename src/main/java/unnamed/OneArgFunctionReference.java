/*
 * Forwards one argument to a member of the VaultActivity it holds, picked by kind, so one class
 * serves several one-argument callbacks; the receiver is cast when built, so a receiver of another
 * type fails there with ClassCastException.
 */
package unnamed;

import com.zenveria.app.vault.VaultActivity;
import com.zenveria.app.vault.VaultItem;

import kotlin.Unit;

/**
 * References to one-argument members of VaultActivity, by case id: 1 moveOut, 2
 * setUpWithRecoveryPassword, 3 open.
 */
public final class OneArgFunctionReference implements Callback2 {
    public final VaultActivity receiver;
    public final byte kind;

    public OneArgFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = (VaultActivity) receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                receiver.moveOut((VaultItem) value);
                break;
            case 2:
                receiver.setUpWithRecoveryPassword((char[]) value);
                break;
            // Any kind other than 1 or 2 opens the item.
            default:
                receiver.open((VaultItem) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
