package unnamed;

/**
 * Factory of a binding built on one module binding (the first commit names it DispatchStore in
 * AppComponents, a name that also stands for a media-session callback and a DataStore wrapper).
 * get() builds a new object; the graph wraps it in MemoizedProvider. Which class it builds is not
 * known yet: no code in the build reads the binding.
 */
public final class SingleInputFactory implements tx5 {
    public final javax.inject.Provider p0;

    public SingleInputFactory(javax.inject.Provider p0) {
        this.p0 = p0;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("Binding zoomProvider is not written yet");
    }
}
