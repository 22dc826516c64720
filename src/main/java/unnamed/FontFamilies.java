/*
 * Holds shared font family constants, all built once when the class is first loaded: one
 * SystemFontFamily fallback and four generic families, each pairing a lowercase generic name with
 * a FontFamily label.
 */
package unnamed;

public abstract class FontFamilies {
   public static final SystemFontFamily fallbackFamily = new SystemFontFamily();
   public static final GenericFamily SANS_SERIF;
   public static final GenericFamily SERIF;
   public static final GenericFamily MONOSPACE;
   public static final GenericFamily CURSIVE;

   static {
      GenericFamily family = new GenericFamily("sans-serif", "FontFamily.SansSerif");
      SANS_SERIF = family;

      family = new GenericFamily("serif", "FontFamily.Serif");
      SERIF = family;

      family = new GenericFamily("monospace", "FontFamily.Monospace");
      MONOSPACE = family;

      family = new GenericFamily("cursive", "FontFamily.Cursive");
      CURSIVE = family;
   }
}
