package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of device a workspace's fingerprint can show (the editor's OS row), with the screen each
 * reports; the timezone and language rows' choices beside them.
 */
public enum DisplayType {
    PIXEL("Android", 1080, 2400, 2.75d),
    IPHONE("iOS", 1170, 2532, 3.0d),
    WINDOWS("Windows", 1920, 1080, 1.0d),
    MAC("macOS", 2560, 1600, 2.0d);

    public static final List<DisplayType> entries = Arrays.asList(values());
    public static final List<String> timezoneNames = Arrays.asList("America/New_York", "America/Los_Angeles",
            "Europe/London", "Europe/Berlin", "Asia/Tokyo", "Asia/Shanghai", "Australia/Sydney");
    public static final List<String> languageNames = Arrays.asList("en-US", "en-GB", "de-DE", "fr-FR", "es-ES",
            "ja-JP", "zh-CN");

    public final String label;
    public final int screenWidth;
    public final int screenHeight;
    public final double pixelRatio;

    DisplayType(String label, int screenWidth, int screenHeight, double pixelRatio) {
        this.label = label;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.pixelRatio = pixelRatio;
    }
}
