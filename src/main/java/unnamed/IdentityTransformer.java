/*
 * A ValueTransformer whose apply ignores both the density and the input and returns this
 * transformer itself; the source is only kept.
 */
package unnamed;

public final class IdentityTransformer implements ValueTransformer {
    public final ContentSource dataSource;

    public IdentityTransformer(ContentSource source) {
        this.dataSource = source;
    }

    @Override
    public final Object apply(DensityHolder density, Object obj) {
        return this;
    }
}
