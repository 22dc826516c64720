/*
 * Extends StateHolder3 with a single accessor returning a StateResult.
 */
package unnamed;

public interface StateProvider extends StateHolder3 {
    StateResult getState();
}
