/*
 * Packs one of two deferred UI calls into a callback: kind 0 holds an Action with a UiModifier and
 * renders an action row, and kind 1 holds a title with a Callback2 and renders a switch item.
 * invoke treats its first argument as the Composer2. Both branches pass the stored enabled flag
 * and the stored flags with the lowest bit set.
 */
package unnamed;

public final class ActionWrapper implements BinaryCallback {
    public final byte kind;
    public final LambdaBase content;
    public final boolean enabled;
    public final Object target;
    /**
     * Stored as a byte, so only the low eight bits of the constructor's flags survive.
     */
    public final byte changedFlags;

    public ActionWrapper(int flags, Action action, UiModifier modifier, boolean enabled) {
        this.kind = (byte) 0;
        this.target = modifier;
        this.content = action;
        this.enabled = enabled;
        this.changedFlags = (byte) flags;
    }

    public ActionWrapper(String title, boolean enabled, Callback2 callback, int flags) {
        this.kind = (byte) 1;
        this.target = title;
        this.enabled = enabled;
        this.content = callback;
        this.changedFlags = (byte) flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind other than 0 takes the switch-item branch.
        switch (this.kind) {
            case 0: {
                UiModifier modifier = (UiModifier) this.target;
                Action action = (Action) this.content;
                Composer2 composer = (Composer2) first;
                ((Integer) second).intValue();
                boolean enabled = this.enabled;
                byte flags = this.changedFlags;
                UiDefaults.actionRow(ComposeSupport.updateFlags(flags | 1), action, composer, modifier, enabled);
                return UnitValue.INSTANCE;
            }
            default: {
                String title = (String) this.target;
                Callback2 callback = (Callback2) this.content;
                Composer2 composer = (Composer2) first;
                ((Integer) second).intValue();
                boolean enabled = this.enabled;
                byte flags = this.changedFlags;
                SettingsItemsKt.switchItem(title, enabled, callback, composer, ComposeSupport.updateFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
