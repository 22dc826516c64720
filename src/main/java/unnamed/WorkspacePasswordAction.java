package unnamed;

import android.util.Base64;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.security.SecureRandom;

import kotlin.Unit;

/**
 * The workspace editor's field editor result: the PIN or pattern entered becomes the workspace's
 * lock (TaskDispatcher2's kind 18, setPassword, moved here; that file stays out of the build).
 */
public final class WorkspacePasswordAction implements Callback2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkspacePasswordAction(WorkspaceEditActivity activity, EditorStateData state, LockType type) {
        this.first = activity;
        this.second = state;
        this.third = type;
    }

    @Override
    public final Object invoke(Object arg) {
        return setPassword(arg);
    }

    // Stores a salted password hash as the workspace lock.
    private final Object setPassword(Object arg) {
        WorkspaceEditActivity workspaceEditActivity = (WorkspaceEditActivity) first;
        EditorStateData editorStateData = (EditorStateData) second;
        LockType spaceType = (LockType) third;
        String plainPassword = (String) arg;
        ((MutableState) workspaceEditActivity.errorMessage).setValue(null);
        MutableState selectedFingerprint = workspaceEditActivity.selectedFingerprint;
        // A fresh 16-byte salt is drawn on every call, so the same password gives a different hash
        // each time. The salt is stored next to the hash in SpaceLock.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // Flag 2 is Base64.NO_WRAP, so neither stored string contains line breaks.
        String encodedSalt = Base64.encodeToString(salt, 2);
        char[] passwordChars = plainPassword.toCharArray();
        String encodedHash = Base64.encodeToString(PolicyKind.deriveKeyPbkdf2(passwordChars, salt, 60000), 2);
        EditorStateData updated = editorStateData.withLock(new SpaceLock(spaceType, encodedSalt, encodedHash));
        ((MutableState) selectedFingerprint).setValue(updated);
        return Unit.INSTANCE;
    }
}
