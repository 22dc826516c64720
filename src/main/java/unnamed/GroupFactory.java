package unnamed;

/**
 * Six-input bindings of the browser activity (case 9: the browser's data group).
 */
public final class GroupFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final byte id;

    public GroupFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 9:
                // The expanded search's suggestions (the screen's Browser): the open tabs and the
                // suggestion source and the bookmark store (p4); the history store (p5) is not built yet.
                return new SuggestionsModel(p6, (TabModel) p3.get(), p4);
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
