/*
 * Reacts to events for an hn7 owner and always returns q28.a. Kind 0 takes a MenuEvent and calls
 * w(false) and x(HandleMode.None) on the owner; any other kind takes a LayoutSnapshot.
 */
package unnamed;

public final class ResetAction implements SuspendLambda2 {

    public final byte kind;
    public final hn7 owner;

    public ResetAction(hn7 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj, il1 continuation) {
        byte kind = this.kind;
        hn7 owner = this.owner;
        q28 unit = q28.a;
        switch (kind){
            case 0:{
                MenuEvent event = (MenuEvent) obj;
                owner.w(false);
                owner.x(HandleMode.None);
                return unit;
            }
            default:{
                // A non-null snapshot calls owner.d_2.a(); a null one cancels the session's
                // pending job when both exist and clears the field, so a later null snapshot finds
                // nothing to cancel.
                if(((LayoutSnapshot) obj) != null) {
                    owner.d_2.a();
                } else {
                    InputSession session = owner.d_2.a;
                    if (session != null) {
                        CancellableTask job = session.pendingJob;
                        if (job != null) {
                            job.cancel(null);
                            session.pendingJob = null;
                        }
                    }
                }
                return unit;
            }

        }
    }
}
