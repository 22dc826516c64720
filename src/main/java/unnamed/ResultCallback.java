/*
 * Receives a Result2 through a single onResult call; implementers decide the handling.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Result2 result2);
}
