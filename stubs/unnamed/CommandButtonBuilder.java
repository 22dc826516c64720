// Adapter: androidx.media3.session.CommandButton.Builder under the name CommandButtonBuilder (displayName and iconRes set as fields, applied on build).
package unnamed;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

public final class CommandButtonBuilder {
    private final CommandButton.Builder builder;
    public CharSequence displayName;
    public int iconRes;

    public CommandButtonBuilder(int icon) {
        builder = new CommandButton.Builder(icon);
    }

    public void setCommandCode(int playerCommand) {
        builder.setPlayerCommand(playerCommand);
    }

    public void setSessionCommand(SessionCommand command) {
        builder.setSessionCommand(command);
    }

    public void setSlot(int slot) {
        builder.setSlots(slot);
    }

    public CommandButton build() {
        if (displayName != null) builder.setDisplayName(displayName);
        if (iconRes != 0) builder.setCustomIconResId(iconRes);
        return builder.build();
    }
}
