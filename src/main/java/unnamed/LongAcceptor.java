/*
 * Callback, extending BaseCallback, that receives a single long value.
 */
package unnamed;

public interface LongAcceptor extends BaseCallback
{
    void accept(final long value);
}
