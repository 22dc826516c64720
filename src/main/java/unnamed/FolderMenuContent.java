package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 0: the bookmark editor's folder box content (BookmarkFolders.choice): the chosen folder and the list that changes it. */
public final class FolderMenuContent implements Function3<Object, Object, Object, Object> {
    private final List folders;
    private final MutableState choice;
    private final MutableState expanded;
    private final byte kind;

    public FolderMenuContent(List folders, MutableState choice, MutableState expanded, byte kind) {
        this.folders = folders;
        this.choice = choice;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        BookmarkFolders.choice((ExposedDropdownMenuBoxScope) scope, folders, choice, expanded, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
