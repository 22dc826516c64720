/*
 * Keeps the latest ContentInfo in mutable state, which starts as null, and adds an input node
 * driven by a ContentHandler bound to this view.
 */
package unnamed;

public final class StateHostView extends BaseNode implements ContentConsumer, NodeTrait {
    public i43 owner;
    public final MutableState2 content;

    public StateHostView(i43 owner) {
        this.owner = owner;
        // setContent writes here.
        this.content = androidx.compose.runtime.e.d(null, StatePolicies.defaultPolicy);
        ContentHandler handler = new ContentHandler(this, (byte) 5);
        NodeKey dispatcher = InputNodes.defaultKey;
        this.addDelegate(new InputNode(null, null, handler));
    }

    @Override
    public final void setContent(ContentInfo value) {
        ((pw6) this.content).setValue(value);
    }
}
