/*
 * Value type identified only by its tree string, which drives equality, hashing and the
 * "Restore(tree=...)" text.
 */
package unnamed;

public final class RestoreKey implements RecoveryState {
    public final String tree;

    public RestoreKey(String tree) {
        this.tree = tree;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestoreKey)) return false;
        RestoreKey that = (RestoreKey) other;
        // tree must be non-null; equals and hashCode dereference it without a check.
        return this.tree.equals(that.tree);
    }

    @Override
    public int hashCode() {
        return this.tree.hashCode();
    }

    @Override
    public String toString() {
        return FormatUtils.concat("Restore(tree=", this.tree, ")");
    }
}
