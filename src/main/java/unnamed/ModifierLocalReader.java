/*
 * Lets a node read the value for BrowserPreferences.LOCAL_KEY from its nearest ancestor that
 * provides it, or a new value from the key's factory when no ancestor does. Providers expose their
 * values through getModifierLocalDefault, which is empty unless overridden. readModifierLocal
 * needs an attached receiver that is an ActionBase. It walks up from the receiver's parent through
 * its own layout node's chain, then through each parent layout node, looking inside delegating
 * nodes as well.
 */
package unnamed;

public interface ModifierLocalReader extends NodeApi {
    /**
     * Values provided by this node; none by default.
     */
    default LocalValueMap getModifierLocalDefault() {
        return EmptyLocalValues.INSTANCE;
    }

    default Object readModifierLocal() {
        ProvidableModifierLocalKt key = BrowserPreferences.LOCAL_KEY;
        ActionBase self = (ActionBase) this;

        // An unattached receiver is reported through ErrorsKt before any traversal starts.
        if (!self.node.attached) {
            ErrorsKt.throwIllegalArgument("ModifierLocal accessed from an unattached node");
        }
        if (!self.node.attached) {
            ErrorsKt.throwIllegalState("visitAncestors called on an unattached node");
        }

        // This function finds the correct provider by walking the tree starting at the
        // current node, looking at the parent.
        ActionBase ancestor = self.node.parent;
        TreeNode layout = NodeTraversal.requireTreeNode(this);
        while (true) {
            if (layout == null) {
                break;
            }
            // Bit 32 marks the nodes this search looks at; when the head's aggregate set lacks it,
            // no node in this layout node's chain has it, so mod starts at null and the chain is
            // skipped.
            ActionBase mod = (((ActionBase) layout.nodes.head).aggregateKindSet & 32) != 0 ? ancestor : null;
            while (mod != null) {
                if ((mod.kindSet & 32) != 0) {
                    ActionBase current = mod;
                    NodeVector mutableVector = null;

                    while (current != null) {
                        if (current instanceof ModifierLocalReader) {
                            ModifierLocalReader reader = (ModifierLocalReader) current;
                            // The nearest provider whose map contains the key wins over any
                            // farther one.
                            if (reader.getModifierLocalDefault().contains(key)) {
                                return reader.getModifierLocalDefault().get(key);
                            }
                        } else if ((current.kindSet & 32) != 0 && (current instanceof DelegatingNodeBase)) {
                            ActionBase delegate = ((DelegatingNodeBase) current).delegate;
                            int count = 0;
                            while (delegate != null) {
                                if ((delegate.kindSet & 32) != 0) {
                                    count++;
                                    // A single matching delegate is followed directly with no
                                    // allocation; from the second match on, the held node and
                                    // every further match go into a vector with room for 16. For
                                    // matches A then B, A is moved into the vector when B is
                                    // found, then B is added.
                                    if (count == 1) {
                                        current = delegate;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new NodeVector(0, new ActionBase[16]);
                                        }
                                        if (current != null) {
                                            mutableVector.add(current);
                                            current = null;
                                        }
                                        mutableVector.add(delegate);
                                    }
                                }
                                delegate = delegate.child;
                            }
                            // Restarts the loop on the lone delegate and skips the pop.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // The inner search ends once this yields null.
                        current = NodeTraversal.pop(mutableVector);
                    }
                }
                mod = mod.parent;
            }

            layout = layout.parentNode();
            // Only the first layout node starts below the receiver; each parent layout node is
            // scanned from its tail upward through parent links.
            ancestor = (layout == null || layout.nodes == null) ? null : (TailNode) layout.nodes.tail;
        }

        return key.factory.create();
    }
}
