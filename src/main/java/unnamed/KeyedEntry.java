/*
 * Adds a getKey accessor returning KeyType to a CoroutineScopeHolder.
 */
package unnamed;

public interface KeyedEntry extends CoroutineScopeHolder {
    KeyType getKey();
}
