/*
 * Takes a modifier, a composer and an Integer, and returns the modifier combined with a remembered
 * ScrollModifierFactory. The factory is rebuilt when the key read from ArgsKey.local, the
 * disposable or the flag changes; otherwise the cached one is reused.
 */
package unnamed;

public final class PageScrollWrapper implements TriFunction {
    public final Disposable disposable;
    public final boolean flag;

    public PageScrollWrapper(Disposable s, boolean z) {
        this.disposable = s;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier modifier = (UiModifier) obj;
        Composer2 composer = (Composer2) obj2;
        ((Integer) obj3).getClass();
        composer.startReplaceGroup(-196777734);
        long key = ((ArgsHolder) composer.consume(ArgsKey.local)).value;
        boolean changedKey = composer.changed(key);
        Disposable action = this.disposable;
        boolean changedAction = changedKey | composer.changed(action);
        boolean z = this.flag;
        boolean invalid = changedAction | composer.changed(z);
        Object next = composer.rememberedValue();
        if (invalid || next == ComposerCompanion.empty) {
            next = new ScrollModifierFactory(key, action, z);
            composer.updateRememberedValue(next);
        }
        UiModifier result = ComposeDefaults.withProducer(modifier, (SuspendProducer) next);
        composer.endReplaceGroup(false);
        return result;
    }
}
