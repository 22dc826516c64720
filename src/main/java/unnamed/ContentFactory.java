/*
 * Keeps seven input providers, six as tx5 and p6 as a dagger.internal.Provider; get() switches on
 * id and throws an IllegalStateException that names it.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Content bindings of the browser activity (seven inputs).
 */
public final class ContentFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final Provider p6;
    public final tx5 p7;
    public final byte id;

    /**
     * The id is fixed to -1 here instead of being taken as an argument, so every instance carries
     * the same id.
     */
    public ContentFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, Provider p6, tx5 p7) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.id = (byte) -1;
    }

    @Override
    public final Object get() {
        switch (id) {
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
