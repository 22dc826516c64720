/*
 * Marker interface that makes readable data a flow-like value and adds no members.
 */
package unnamed;

public interface ReadableData extends FlowLike {}
