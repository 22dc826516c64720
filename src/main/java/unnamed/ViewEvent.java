/*
 * Two events marking when a view appears and when it disappears.
 */
package unnamed;

public enum ViewEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
