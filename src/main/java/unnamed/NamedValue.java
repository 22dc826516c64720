package unnamed;

/**
 * A value known by its name: PipelineStep mode 10 keys it by name. Written from that caller; the
 * tree holds no other use.
 */
public class NamedValue {
    public String name;
}
