/*
 * Two sheet actions, DISMISS and OPEN, in that ordinal order.
 */
package unnamed;

public enum SheetAction {
  DISMISS,
  OPEN
}
