/*
 * Callbacks notified as web content is attached, detached, removed or selected.
 */
package unnamed;

public interface LifecycleListener {
    void onAttach(WebContent webContent);

    void onDetach(WebContent webContent);

    void onRemove(WebContent webContent);

    void onSelect(WebContent webContent);
}
