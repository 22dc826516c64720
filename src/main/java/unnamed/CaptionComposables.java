/*
 * Draws an icon with an optional accessible text: Caption and IconLabel resolve their defaults and
 * hand off to TextLine, which does the drawing. Each function opens a restart group, builds dirty
 * bits recording which arguments changed, and then either runs its body or skips to the group end.
 * Last, each registers a DelegatingFunction object that can re-invoke it with the same arguments.
 * TextLine keeps its color filter and semantics label in remembered slots and rebuilds them only
 * when the color or text changes.
 */
package unnamed;

public abstract class CaptionComposables {
    public static final UiModifier DEFAULT_ICON_MODIFIER = SizeModifiers.combine(ColorPalette.EMPTY, UiDefaults.DEFAULT_SIZE);

    public static final void Caption(ImagePainter icon, String title, UiModifier modifier, Composer2 composer, int changed, int defaults) {
        composer.startRestartGroup(1755070997);
        // Icon slot bits are 4 when the icon changed and 2 when it did not, combined with the
        // caller's bits.
        int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;
        int modifierDefault = defaults & 8;
        // A defaulted modifier (defaults bit 8) is marked with 3072 without comparing it;
        // otherwise it is compared only if the caller left those bits empty.
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (modifierDefault != 0) {
                resolvedModifier = ColorPalette.EMPTY;
            } else {
                resolvedModifier = modifier;
            }
            long color = FloatSpec.UNSPECIFIED;
            boolean nullChanged = composer.changedInstance(null);
            Object remembered = composer.rememberedValue();
            if (nullChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new HeaderPadding((byte) 13);
                composer.updateRememberedValue(remembered);
            }
            // Only the icon's dirty bits are forwarded. The color is unspecified, so TextLine
            // stores a null color filter and draws the icon untinted.
            TextLine(icon, title, ComposeDefaults.withSemantics(resolvedModifier, (Callback2) remembered), color, composer, (dirty & 14) | 3120, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DelegatingFunction(icon, title, resolvedModifier, changed, defaults);
        }
    }

    public static final void IconLabel(VectorImage icon, String text, UiModifier modifier, long color, Composer2 composer, int changed, int defaults) {
        composer.startRestartGroup(-126890956);
        int dirty = changed | (composer.changed(icon) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // The color slot is always marked 1024, and a defaulted modifier (defaults bit 4) gets 384
        // instead of a comparison.
        int flags = (modifierDefault != 0 ? dirty | 384 : dirty | (composer.changed(modifier) ? 256 : 128)) | 1024;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composer.startDefaults();
            int passedFlags;
            // With caller bit 1 set and valid defaults, the passed modifier and color are kept;
            // otherwise the modifier default is applied and the color argument is replaced by the
            // ambient LOCAL_COLOR value.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -7169 is ~7168, which clears the three color slot bits 1024, 2048 and 4096.
                passedFlags = flags & -7169;
                resolvedModifier = modifier;
            } else {
                resolvedModifier = modifierDefault != 0 ? ColorPalette.EMPTY : modifier;
                color = ((FloatSpec) composer.consume(DefaultColorProvider.LOCAL_COLOR)).value;
                passedFlags = flags & -7169;
            }
            composer.endDefaults();
            // The vector is turned into a painter first; the text and modifier bits are forwarded
            // and the icon bits are not.
            TextLine(ComposeSupport.painterOf(icon, composer), text, resolvedModifier, color, composer, (passedFlags & 112) | 8 | (passedFlags & 896), 0);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DelegatingFunction2(icon, text, resolvedModifier, color, changed, defaults);
        }
    }

    public static final void TextLine(ImagePainter icon, String text, UiModifier modifier, long color, Composer2 composer, int changed, int defaults) {
        composer.startRestartGroup(-2142239481);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && composer.changedLong(color) ? 2048 : 1024;
        }
        int flags = dirty;
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composer.startDefaults();
            // Starts as EMPTY: it is the base for the semantics modifier and, unless replaced by
            // DEFAULT_ICON_MODIFIER below, a no-op step in the paint chain.
            UiModifier baseModifier = ColorPalette.EMPTY;
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaults & 4) != 0) {
                    modifier = baseModifier;
                }
                if ((defaults & 8) != 0) {
                    color = ((FloatSpec) composer.consume(DefaultColorProvider.LOCAL_COLOR)).value;
                    flags &= -7169;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    flags &= -7169;
                }
            }
            composer.endDefaults();
            // True when the color slot reads 2048, or when its bits are inconclusive and
            // changedLong reports a change. Slot bits 0 give 0^3072=3072>2048, so the composer is
            // asked; bits 1024 give 2048 and both tests fail.
            boolean colorChanged = (((flags & 7168) ^ 3072) > 2048 && composer.changedLong(color)) || (flags & 3072) == 2048;
            Object remembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            if (colorChanged || remembered == empty) {
                // An unspecified color caches null, so the painter draws with no filter.
                if (ColorChecks.sameColor(color, FloatSpec.UNSPECIFIED)) {
                    remembered = null;
                } else {
                    remembered = new ColorFilterSpec(5, color);
                }
                composer.updateRememberedValue(remembered);
            }
            ColorFilterSpec colorFilter = (ColorFilterSpec) remembered;
            UiModifier semanticsModifier;
            if (text != null) {
                composer.startReplaceGroup(-536990979);
                // The label is rebuilt only when the text slot bits read 32 or the slot is empty.
                boolean textChanged = (flags & 112) == 32;
                Object label = composer.rememberedValue();
                if (textChanged || label == empty) {
                    label = new LabelLambda(text, (byte) 13);
                    composer.updateRememberedValue(label);
                }
                semanticsModifier = SemanticsModifiers.semantics(baseModifier, false, (Callback2) label);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-536832197);
                composer.endReplaceGroup(false);
                semanticsModifier = baseModifier;
            }
            // Fall back to the default icon size when the painter has no usable intrinsic size.
            if (!SizeChecks.sameSize(icon.intrinsicSize(), 9205357640488583168L)) {
                long size = icon.intrinsicSize();
                // The size packs two float bit patterns, one in the high 32 bits and one in the
                // low; the default size applies only when both are infinite.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 4294967295L)))) {
                    baseModifier = DEFAULT_ICON_MODIFIER;
                }
            } else {
                baseModifier = DEFAULT_ICON_MODIFIER;
            }
            // The chain runs in this order: caller modifier, size step, painting scaled to fit
            // with the cached filter, and then the semantics label.
            LayoutBox.layout(PainterModifiers.paint(modifier.then(baseModifier), icon, null, ContentScales.FIT, 0.0f, colorFilter, 22).then(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DelegatingFunction3(icon, text, modifier, color, changed, defaults);
        }
    }
}
