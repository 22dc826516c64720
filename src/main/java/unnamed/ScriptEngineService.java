package unnamed;

/**
 * Service over the script engine, built by ServiceProvider case 6 (the graph's profileProvider).
 */
public final class ScriptEngineService {
    public final ScriptEngine engine;

    public ScriptEngineService(ScriptEngine engine) {
        this.engine = engine;
    }
}
