/*
 * Shares one key built from case-insensitive, dot-matches-all regex options.
 */
package unnamed;

public abstract class RegexFlags {
    public static final MediaTypeKey flags = new MediaTypeKey(ArraysKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
}
