package unnamed;

/**
 * A configuration's two switches as PipelineStep sets them (mode 15 both, modes 16 and 19 enabled
 * only). Written from that caller; the tree holds no other use.
 */
public class ConfigFlags {
    public boolean enabled;
    public boolean locked;
}
