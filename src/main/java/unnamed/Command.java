/*
 * Immutable value pairing an integer id with a caption, whose equality and hashing both use the
 * two fields, so equal commands hash alike.
 */
package unnamed;

public final class Command {
    public final int id;
    public final String caption;

    public Command(final int id, final String caption) {
        this.id = id;
        this.caption = caption;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Command && this.id == ((Command)o).id && this.caption.equals(((Command)o).caption));
    }

    @Override
    public final int hashCode() {
        // caption must not be null, since equals and hashCode both call methods on it.
        return this.caption.hashCode() + 31 * Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Command(id=" + this.id + ", caption=" + this.caption + ")";
    }
}
