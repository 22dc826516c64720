/*
 * Wraps a pid, package name and uid in a ControllerKeyBase or its ControllerKeyApi28 form after
 * rejecting a null or empty package name, and hands equals and hashCode to that wrapped key so
 * instances can serve as map keys.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

/**
 * Key for a media session controller built from its package name, pid and uid.
 */
public final class MediaControllerKey {
    /**
     * Set once by either constructor; equality and hashing of this key come from this object
     * alone.
     */
    public final ControllerKeyBase mKey;

    /**
     * RemoteUserInfo only exists from API 28, so this constructor builds ControllerKeyApi28
     * without a version check.
     */
    public MediaControllerKey(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        String packageName = remoteUserInfo.getPackageName();
        if (packageName == null) {
            NullChecks.fail("package shouldn't be null");
            // If fail returns normally, throw null still raises a NullPointerException, so no key
            // is built from a bad package name.
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            ArgumentChecks.fail("packageName should be nonempty");
            throw null;
        }
        mKey = new ControllerKeyApi28(remoteUserInfo.getPid(), remoteUserInfo.getPackageName(),
                remoteUserInfo.getUid());
    }

    public MediaControllerKey(int pid, String packageName, int uid) {
        if (packageName == null) {
            NullChecks.fail("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(packageName)) {
            ArgumentChecks.fail("packageName should be nonempty");
            throw null;
        }
        // Below API 28 the base key class is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mKey = new ControllerKeyApi28(pid, packageName, uid);
        } else {
            mKey = new ControllerKeyBase(pid, packageName, uid);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            // The same instance.
            return true;
        }
        if (!(obj instanceof MediaControllerKey)) {
            return false;
        }
        return mKey.equals(((MediaControllerKey) obj).mKey);
    }

    @Override
    public int hashCode() {
        return mKey.hashCode();
    }
}
