package unnamed;

// Compile placeholder for helper B's graph type (drop at merge).
public final class CacheLoader {
}
