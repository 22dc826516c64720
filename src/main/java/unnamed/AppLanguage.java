package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A language the app can be shown in (the general settings' "App language" choice): its BCP 47
 * tag, stored in the "app_language" preferences and applied by LanguagePrefs. The choice list puts
 * "system" first, so item n is entries[n - 1].
 */
public enum AppLanguage {
    ENGLISH("en"),
    GERMAN("de"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    CHINESE_SIMPLIFIED("zh-CN");

    /** The companion the general rows read the stored language through. */
    public static final LanguagePrefs Companion = new LanguagePrefs((byte) -1);

    public static final List<AppLanguage> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String tag;

    AppLanguage(String tag) {
        this.tag = tag;
    }

    /** The language's name in that language, e.g. "Deutsch". */
    public String displayName() {
        Locale locale = Locale.forLanguageTag(tag);
        String name = locale.getDisplayName(locale);
        return name.isEmpty() ? tag : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The entry with this tag, or null. */
    public static AppLanguage forTag(String tag) {
        for (AppLanguage language : values()) {
            if (language.tag.equals(tag)) {
                return language;
            }
        }
        return null;
    }
}
