// Adapter: javax.inject.Provider (dagger.internal.Provider) under the minified name the component graph uses.
package unnamed;

/**
 * A binding of the component graph. Dagger's own Provider type, under the name the graph's
 * field declarations use.
 */
public interface tx5<T> extends dagger.internal.Provider<T> {
}
