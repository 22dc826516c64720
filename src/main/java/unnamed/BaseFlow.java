/*
 * Abstract subclass of o08 that adds no members of its own.
 */
package unnamed;

public abstract class BaseFlow extends o08 {
}
