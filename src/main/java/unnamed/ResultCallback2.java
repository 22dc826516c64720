/*
 * Callback with one method for a result object and one for a failure Throwable.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Object object);
    void onError(Throwable error);
}
