/*
 * A modifier element that creates bk1 nodes holding its action and moves the action into an
 * existing node on update. Equality and hashing follow the action reference.
 */
package unnamed;

final class ActionModifierElement extends yv4 {

  public final u33 action;

  public ActionModifierElement(u33 suspendProducer) {
    action = suspendProducer;
  }

  @Override
  public final sv4 a() {
    bk1 sv = new bk1();
    sv.v0 = action;
    return sv;
  }

  @Override
  public final void b(sv4 sv) {
    bk1 semanticsModifierNode = (bk1) sv;
    u33 function1 = semanticsModifierNode.v0;
    u33 function12 = action;

    // This is a reference comparison, so c1 on the node runs only when a different action instance
    // arrives. Passing the same instance again leaves the node untouched.
    if (function12 != function1) {
      semanticsModifierNode.v0 = function12;
      semanticsModifierNode.c1();
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof ActionModifierElement)) {
      return false;
    }

    return ((ActionModifierElement) obj).action == action;
  }

  @Override
  public final int hashCode() {
    return action.hashCode();
  }
}
