/*
 * Single-method contract that builds content from a composer, a scope and an int.
 */
package unnamed;

public interface ComposeContentBuilder {
    Object build(fp4 composer, ComposeScope composeScope, int i);
}
