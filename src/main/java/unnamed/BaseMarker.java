/*
 * An abstract ef8 subclass with only a no-argument constructor.
 */
package unnamed;

public abstract class BaseMarker extends ef8 {

  public BaseMarker() {
  }
}
