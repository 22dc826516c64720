/*
 * Captures the arguments of one Runner.run call and replays them whenever it is invoked with a
 * Composer2. The captured values never change after construction. Only the flag words are
 * recomputed on each call, and the second invoke argument is ignored.
 */
package unnamed;

public final class LambdaInvoker implements Function2 {

    public final Dispatcher dispatcher;
    public final Channel channel;
    public final DimensionProvider dimensionProvider;
    public final Config config;
    public final boolean dispatchFlag;
    public final Hook hook;
    public final boolean enabled;
    public final Source source;
    public final Sink2 sink;
    public final Producer producer;
    public final PolicyKind policyKind;
    public final ComposeLambdaWrapper2 content;
    public final int flagsA;
    public final int flagsB;

    public LambdaInvoker(int enabledFlag, int flagsA, int flagsB, Hook hook, Producer producer,
                         ComposeLambdaWrapper2 content, Source source, Dispatcher dispatcher, Sink2 sink,
                         DimensionProvider dimensionProvider, Channel channel, PolicyKind policyKind, Config config,
                         boolean dispatchFlag) {
        this.dispatcher = dispatcher;
        this.channel = channel;
        this.dimensionProvider = dimensionProvider;
        this.config = config;
        this.dispatchFlag = dispatchFlag;
        this.hook = hook;
        // The int flag is kept as a boolean and converted back to 1 or 0 when passed to
        // Runner.run.
        this.enabled = enabledFlag != 0;
        this.source = source;
        this.sink = sink;
        this.producer = producer;
        this.policyKind = policyKind;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object runtimeChanges) {
        Composer2 scope = (Composer2) composer;
        // flagsA always has bit 1 set before normalizing, while flagsB is normalized as stored.
        int vmA = DataUriParser.normalize(flagsA | 1);
        int vmB = DataUriParser.normalize(flagsB);
        Runner.run(
                enabled ? 1 : 0, vmA, vmB,
                hook, producer, content, source, scope, dispatcher, sink, dimensionProvider, channel, policyKind, config, dispatchFlag);
        return Unit.INSTANCE;
    }
}
