package unnamed;

/**
 * The script engine the module provides (module binding 24) and ScriptEngineService wraps
 * (ServiceProvider case 6). Only cast to in the build.
 */
public final class ScriptEngine {
}
