package unnamed;

/**
 * The browser's task runner (case 7) over the task factories.
 */
public final class TaskGroupFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final tx5 p7;
    public final byte id;

    public TaskGroupFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 7:
                // the tasks are built when run, so they are handed on as providers
                return new TaskRunner(p1, p2, p3, p4, p5, p6, p7);
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
