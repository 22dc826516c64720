package unnamed;

/**
 * A merged class: the kind picks the role. Kind 14 is the parser the proxy import menu is built
 * with (AppComponents.createFeatureService); no code in the build calls it yet.
 */
public final class ParserHolder {
    public final byte kind;

    public ParserHolder(byte kind) {
        this.kind = kind;
    }
}
