package unnamed;

/** The archive needs a password: none was given (wrong false) or the given one is wrong (wrong true). */
public final class ArchivePasswordException extends ArchiveException {
    public final boolean wrong;

    public ArchivePasswordException(boolean wrong) {
        super(wrong ? "Wrong password" : "Password required", null);
        this.wrong = wrong;
    }
}
