/*
 * Wraps one Source in a final field that is fixed at construction.
 */
package unnamed;

public final class SourceHolder implements SourceOwner {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
