/*
 * Single-method contract for releasing something; implementations define what close releases.
 */
package unnamed;

public interface Closeable2 {

    void close();
}
