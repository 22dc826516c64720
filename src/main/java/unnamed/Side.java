/*
 * Three-way side choice: left, right, or none at all.
 */
package unnamed;

public enum Side {
  Left,
  Right,
  None;
}
