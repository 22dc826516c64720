/*
 * Defers one analytics call: when run, it reaches the PlayerController behind the ExportRequest's
 * listener and sends one event to that player's analytics dispatcher, stamped with the
 * dispatcher's current event time. The kind byte set at construction picks the event code and the
 * action object sent with it. The typed constructors fix kinds 1, 2, 4 and 9, while the byte
 * constructor accepts any kind.
 */
package unnamed;

public final class DelayedEventTask implements Runnable {
    // Selects which audio event is forwarded to the analytics dispatcher.
    public final byte kind;
    /**
     * The ExportRequest whose listener field leads to the PlayerController that receives the
     * event.
     */
    public final ExportRequest owner;

    /**
     * Kind 9 has no case in run(), so it takes the default branch and sends event 1009 with
     * AudioListenerActions(14).
     */
    public DelayedEventTask(final ExportRequest owner, final TrackFormat format, final DecoderReuseInfo reuseInfo) {
        this.kind = 9;
        this.owner = owner;
    }

    /**
     * Kind 1: run() sends event 1011 with AudioEventActions(0).
     */
    public DelayedEventTask(final ExportRequest owner, final int n, final long n2, final long n3) {
        this.kind = 1;
        this.owner = owner;
    }

    /**
     * Kind 2: run() sends event 1010 with AudioEventActions(1).
     */
    public DelayedEventTask(final ExportRequest owner, final long positionMs) {
        this.kind = 2;
        this.owner = owner;
    }

    /**
     * Takes the kind directly; run() has cases for 0 through 8, and any other byte, such as 9,
     * goes to the default branch.
     */
    public DelayedEventTask(final ExportRequest owner, final Object argument, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 4: run() sends event 1008 with UnreachableKt(10).
     */
    public DelayedEventTask(final ExportRequest owner, final String decoderName, final long n, final long n2) {
        this.kind = 4;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ExportRequest owner = this.owner;
        final byte kind = this.kind;
        // Kind 0 sends 1029, 1 sends 1011, 2 sends 1010, 3 sends 1032, 4 sends 1008, 5 sends 1012,
        // 6 sends 1007, 7 sends 1031, 8 sends 1014, and anything else sends 1009. The default
        // label's place among the cases does not matter, because Java picks the branch by value.
        switch (kind) {
            case 5: {
                // Both casts throw ClassCastException unless owner.listener is a PlayerController,
                // and every branch makes the same casts, so this holds for all kinds.
                final AudioEventListener owner2 = (AudioEventListener) owner.listener;
                final String tag = AudioUtil.TAG;
                final PlayerController playerController = (PlayerController) owner2;
                final AnalyticsDispatcher s = playerController.player.analytics;
                // The event time is read when run() executes, not when the task was created.
                s.sendEvent(s.currentEventTime(), 1012, new AudioEventActions((byte) 2));
                return;
            }
            default: {
                final AudioEventListener owner3 = (AudioEventListener) owner.listener;
                final String tag2 = AudioUtil.TAG;
                final PlayerController playerController2 = (PlayerController) owner3;
                final AnalyticsDispatcher s2 = playerController2.player.analytics;
                s2.sendEvent(s2.currentEventTime(), 1009, new AudioListenerActions((byte) 14));
                return;
            }
            case 8: {
                final AudioEventListener owner4 = (AudioEventListener) owner.listener;
                final String tag3 = AudioUtil.TAG;
                final PlayerController playerController3 = (PlayerController) owner4;
                final AnalyticsDispatcher s3 = playerController3.player.analytics;
                s3.sendEvent(s3.currentEventTime(), 1014, new AudioListenerActions((byte) 19));
                return;
            }
            case 7: {
                final AudioEventListener owner5 = (AudioEventListener) owner.listener;
                final String tag4 = AudioUtil.TAG;
                final PlayerController playerController4 = (PlayerController) owner5;
                final AnalyticsDispatcher s4 = playerController4.player.analytics;
                s4.sendEvent(s4.currentEventTime(), 1031, new AudioListenerActions((byte) 11));
                return;
            }
            case 6: {
                final AudioEventListener owner6 = (AudioEventListener) owner.listener;
                final String tag5 = AudioUtil.TAG;
                final PlayerController playerController5 = (PlayerController) owner6;
                final AnalyticsDispatcher s5 = playerController5.player.analytics;
                s5.sendEvent(s5.currentEventTime(), 1007, new UnreachableKt((byte) 27));
                return;
            }
            case 4: {
                final AudioEventListener owner7 = (AudioEventListener) owner.listener;
                final String tag6 = AudioUtil.TAG;
                final PlayerController playerController6 = (PlayerController) owner7;
                final AnalyticsDispatcher s6 = playerController6.player.analytics;
                s6.sendEvent(s6.currentEventTime(), 1008, new UnreachableKt((byte) 10));
                return;
            }
            case 3: {
                final AudioEventListener owner8 = (AudioEventListener) owner.listener;
                final String tag7 = AudioUtil.TAG;
                final PlayerController playerController7 = (PlayerController) owner8;
                final AnalyticsDispatcher s7 = playerController7.player.analytics;
                s7.sendEvent(s7.currentEventTime(), 1032, new AudioEventActions((byte) 3));
                return;
            }
            case 2: {
                final AudioEventListener owner9 = (AudioEventListener) owner.listener;
                final String tag8 = AudioUtil.TAG;
                final PlayerController playerController8 = (PlayerController) owner9;
                final AnalyticsDispatcher s8 = playerController8.player.analytics;
                s8.sendEvent(s8.currentEventTime(), 1010, new AudioEventActions((byte) 1));
                return;
            }
            case 1: {
                final AudioEventListener owner10 = (AudioEventListener) owner.listener;
                final String tag9 = AudioUtil.TAG;
                final PlayerController playerController9 = (PlayerController) owner10;
                final AnalyticsDispatcher s9 = playerController9.player.analytics;
                s9.sendEvent(s9.currentEventTime(), 1011, new AudioEventActions((byte) 0));
                return;
            }
            case 0: {
                final AudioEventListener owner11 = (AudioEventListener) owner.listener;
                final String tag10 = AudioUtil.TAG;
                final PlayerController playerController10 = (PlayerController) owner11;
                final AnalyticsDispatcher s10 = playerController10.player.analytics;
                s10.sendEvent(s10.currentEventTime(), 1029, new UnreachableKt((byte) 21));
                return;
            }
        }
    }
}
