package unnamed;

/**
 * A running cast: the renderer, the request, the renderer's transport state (null until first read),
 * position and duration in ms (0 when unknown), the last error text and the volume (null when unknown).
 */
public final class CastState {
    public final CastDevice device;
    public final CastRequest session;
    public final String transportState;
    public final long position;
    public final long duration;
    public final String error;
    public final Integer volume;

    public CastState(CastDevice device, CastRequest session, String transportState, long position, long duration, String error, Integer volume) {
        this.device = device;
        this.session = session;
        this.transportState = transportState;
        this.position = position;
        this.duration = duration;
        this.error = error;
        this.volume = volume;
    }

    public boolean isPlaying() {
        return "PLAYING".equals(transportState);
    }

    /**
     * A copy with the given error; each set bit of keep keeps the state's own value instead of the
     * argument: 1 transportState, 2 position, 4 duration, 8 volume.
     */
    public static CastState copy(CastState state, String transportState, long position, long duration, Integer volume, String error, int keep) {
        return new CastState(state.device, state.session, (keep & 1) != 0 ? state.transportState : transportState,
                (keep & 2) != 0 ? state.position : position, (keep & 4) != 0 ? state.duration : duration, error,
                (keep & 8) != 0 ? state.volume : volume);
    }
}
