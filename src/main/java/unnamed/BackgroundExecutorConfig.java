package unnamed;

import java.util.concurrent.Executor;

/**
 * Configuration containing the background executor for CameraX.
 */
public interface BackgroundExecutorConfig
        extends ConfigHolder {

    /**
     * Option holding the background Executor, looked up by this key.
     */
    ConfigOption BACKGROUND_EXECUTOR =
            new ConfigOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
