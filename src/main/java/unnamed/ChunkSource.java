/*
 * Contract for a source that exposes its data and applies a transformer, given a completion
 * argument.
 */
package unnamed;

public interface ChunkSource {
    FlowLike getData();

    Object transform(ChunkTransform transformer, Resumable completion);
}
