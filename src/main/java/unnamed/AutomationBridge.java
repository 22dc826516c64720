package unnamed;

import com.zenveria.app.js.AutomationJs;

/**
 * Built on the automation script by ServiceProvider case 11 (the first commit names it AppBridge
 * there, a name that stands for several unrelated classes: the vault store, the fullscreen helper,
 * the download saver).
 */
public final class AutomationBridge {
    public final AutomationJs script;

    public AutomationBridge(AutomationJs script) {
        this.script = script;
    }
}
