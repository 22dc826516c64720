/*
 * Maps each jsoup token type's ordinal to a small case number from 1 to 6, so a switch over token
 * types can look up its case in this array.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public abstract class TokenTypeSwitchMap {
    /**
     * Sized to the enum's runtime value count; ordinals left unset read 0.
     */
    public static final int[] $SwitchMap$org$jsoup$parser$Token$TokenType = new int[Token$TokenType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at runtime skips only its
        // own entry.
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.StartTag.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EndTag.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }

        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Comment.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }

        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Character.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }

        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Doctype.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }

        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EOF.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
