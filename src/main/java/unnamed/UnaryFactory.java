/*
 * A provider that builds a value from one input provider, chosen by id: id 13 wraps p1's
 * UserScripts in a new ScriptHost on every get, and any other id throws IllegalStateException.
 */
package unnamed;

import com.zenveria.app.js.UserScripts;

/**
 * One-input bindings of the browser activity, by case id.
 */
public final class UnaryFactory implements tx5 {
    public final tx5 p1;
    public final byte id;

    public UnaryFactory(tx5 p1, byte id) {
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 13:
                return new ScriptHost((UserScripts) p1.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
