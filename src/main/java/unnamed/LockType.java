package unnamed;

/**
 * How a locked workspace is unlocked. The editor offers none, PIN and pattern (space_lock_none,
 * space_lock_pin, space_lock_pattern); "none" is a workspace without a SpaceLock, so the lock
 * itself is one of these two. The constant names are the values stored in workspaces.json.
 */
public enum LockType {
    PIN,
    PATTERN
}
