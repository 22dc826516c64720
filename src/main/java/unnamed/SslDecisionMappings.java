package unnamed;

/**
 * The switch map javac writes for a switch over SslDecision: PROCEED is branch 1, CANCEL branch 2.
 */
public final class SslDecisionMappings {
    public static final int[] $SwitchMap$unnamed$SslDecision = new int[SslDecision.values().length];

    static {
        $SwitchMap$unnamed$SslDecision[SslDecision.PROCEED.ordinal()] = 1;
        $SwitchMap$unnamed$SslDecision[SslDecision.CANCEL.ordinal()] = 2;
    }

    private SslDecisionMappings() {
    }
}
