/*
 * Modifier element that creates an ActionRecorder node holding the callback and, on update,
 * rewrites the handler on the existing node instead of replacing it. Equality is by callback
 * identity, and the hash comes from the callback.
 */
package unnamed;

final class ModifierNodeElement extends ModifierNodeElement2 {
	public final Callback2 callback;

	public ModifierNodeElement(Callback2 callback) {
		this.callback = callback;
	}

	@Override
	public ActionBase create() {
		ActionBase node = new ActionRecorder();
		((ActionRecorder) node).handler = this.callback;
		return node;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return other instanceof ModifierNodeElement ? this.callback == ((ModifierNodeElement) other).callback : false;
		}
	}

	@Override
	public int hashCode() {
		return this.callback.hashCode();
	}

	@Override
	public void update(ActionBase node) {
		((ActionRecorder) node).handler = this.callback;
	}
}
