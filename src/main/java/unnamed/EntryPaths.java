package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Archive entry names made safe to show and to write under a folder. */
public final class EntryPaths {
    private EntryPaths() {
    }

    /**
     * Backslashes become '/', empty and "." segments go; a name with a ".." segment, or with no
     * segment left, gives null (the entry is dropped).
     */
    public static String normalizeName(String name) {
        if (name == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (String part : name.replace('\\', '/').split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                return null;
            }
            parts.add(part);
        }
        return parts.isEmpty() ? null : String.join("/", parts);
    }
}
