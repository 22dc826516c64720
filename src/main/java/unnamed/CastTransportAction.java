/*
 * Turns one transport button press into a CastController call, using the cast state captured at
 * construction.
 */
package unnamed;

import kotlin.Unit;

/** The active-cast screen's transport buttons for a cast state: 0 rewind 15 s, 1 play/pause, 2 forward 15 s. */
public final class CastTransportAction implements Action {
    public final CastState castState;
    public final byte kind;

    public CastTransportAction(CastState castState, byte kind) {
        this.castState = castState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // At position 5000 ms this asks for -10000 ms; nothing clamps it here.
                CastController.seek(castState.position - 15_000L);
                break;
            case 1:
                CastController.togglePause();
                break;
            // Every kind besides 0 and 1 seeks forward.
            default:
                CastController.seek(castState.position + 15_000L);
                break;
        }
        return Unit.INSTANCE;
    }
}
