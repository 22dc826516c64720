/*
 * Finishes a pending WeakOwnerHolder when its handler message arrives. Under the lock on
 * firstSlot, finish runs only if the holder is still in thirdSlot or fourthSlot; a holder no
 * longer there is ignored, though the message still counts as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    
    public final ModeHolder owner;
    
    public HandlerCallback(ModeHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for other codes leaves them to the Handler's own handleMessage.
        if (message.what != 0) {
            return false;
        }
        
        ModeHolder mode = owner;
        WeakOwnerHolder helper = (WeakOwnerHolder) message.obj;
        synchronized (mode.firstSlot) {
            if ((WeakOwnerHolder) mode.thirdSlot == helper || (WeakOwnerHolder) mode.fourthSlot == helper) {
                mode.finish(helper, 2);
            }
            
            return true;
        }
    }
}
