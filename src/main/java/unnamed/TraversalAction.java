/*
 * Three traversal outcomes: continue, skip a subtree and continue, or cancel.
 */
package unnamed;

public enum TraversalAction {
   ContinueTraversal,
   SkipSubtreeAndContinueTraversal,
   CancelTraversal;

   TraversalAction() {
   }
}
