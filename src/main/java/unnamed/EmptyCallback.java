package unnamed;

import kotlin.Unit;

/** The cast card's argument-free clicks: 0 volume down, 1 volume up, 2 nothing (the card keeps its taps from the backdrop). */
public final class EmptyCallback implements Action {
    public final byte kind;

    public EmptyCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            CastController.changeVolume(-5);
        } else if (kind == 1) {
            CastController.changeVolume(5);
        }
        return Unit.INSTANCE;
    }
}
