/*
 * Renders a card as a Compose lambda that takes a scope, a Composer and a change mask. When work
 * is needed, it emits an outer row with a tinted icon box, a weighted details column and, if a
 * badge callback is set, a trailing icon button; otherwise it skips the whole group. The column
 * stacks three things: a heading row with the subtitle and an optional lock icon, the title, and a
 * footer row with a formatted timestamp and an optional highlight indicator. Each layout node runs
 * the same steps on the shared Composer: start, create or reuse, set properties, end.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fields are final and read on every composition, so showing different values needs a new
 * instance.
 */
public final class SpaceCardItem implements Function3 {

    /**
     * Passed through UiDefaults.colorFromInt to tint both the icon box background and the icon.
     */
    public final int colorIndex;
    /**
     * Click callback for the trailing icon button; null leaves out the button but still opens an
     * empty replace group.
     */
    public final Function0 badge;
    public final String title;
    public final String subtitle;
    /**
     * When true, a tinted rounded surface is drawn at the end of the footer row.
     */
    public final boolean highlighted;
    /**
     * When true, a lock icon labelled with space_locked follows the heading text.
     */
    public final boolean locked;
    /**
     * Epoch milliseconds handed to java.util.Date; null hides both the timestamp text and its
     * trailing spacer.
     */
    public final Long timestamp;

    public SpaceCardItem(int colorIndex, Function0 badge, String title, String subtitle, boolean locked, Long timestamp, boolean highlighted) {
        this.colorIndex = colorIndex;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.locked = locked;
        this.timestamp = timestamp;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        final int changed = (Integer) changedObject;
        // Bit 0 of changed goes in as the first argument, and the second is false only when the
        // 0x11 bits equal exactly 0x10: changed 0x10 gives false, while 0x11 or 0 gives true. When
        // shouldExecute returns false, the else branch skips to the group end and the earlier
        // output stays.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            final Modifier modifier = Modifier.Companion;
            // Outer row: icon box, details column and optional badge button
            final Modifier rowModifier = Paddings.paddingAll(Sizes.fillMaxWidth(modifier, 1.0f), 16.0f);
            final Alignment.Vertical centerVertically = UiConstants.centerVertically;
            final Arrangement.Horizontal startArrangement = UiDefaults.startArrangement;
            final MeasurePolicy rowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            // Key hash, locals and materialized modifier are read before startNode so they belong
            // to the node about to be emitted; every node below repeats this capture.
            final int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap rowLocals = composer.currentLocals();
            final Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            composer.startNode();
            final boolean inserting = composer.inserting;
            final Function0 factory = LayoutNodes.factory;
            // On first composition inserting is true and a new layout node is built from the
            // factory; on recomposition the existing node is reused and only the setters update
            // it.
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            // These setters apply policy, locals, key hash and modifier to the current node; later
            // nodes fold the two key hash steps into NodeUpdates.applyKeyHash.
            ProgressIndicator.set(setMeasurePolicy, composer, rowPolicy);
            final Function2 setLocals = UiConstants.setLocals;
            ProgressIndicator.set(setLocals, composer, rowLocals);
            final Integer rowKeyHashValue = rowKeyHash;
            final Function2 setKeyHash = UiConstants.setKeyHash;
            ProgressIndicator.set(setKeyHash, composer, rowKeyHashValue);
            ProgressIndicator.updateKeyHash(composer);
            final Function2 setModifier = UiConstants.setModifier;
            ProgressIndicator.set(setModifier, composer, rowMaterialized);
            // Rounded icon box tinted with the card color
            final Modifier iconBoxModifier = Clips.clip(Sizes.size(modifier, 48.0f), Shapes.rounded(14.0f));
            final int color = this.colorIndex;
            // The card color at alpha 0.14 gives a faint fill, while the icon below uses the same
            // color at full strength.
            final Modifier iconBoxBackground = UiHelpers.background(iconBoxModifier, Colors.withAlpha(0.14f, UiDefaults.colorFromInt(color)), ShapeDefaults.rectangle);
            final MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
            final int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap boxLocals = composer.currentLocals();
            final Modifier boxMaterialized = Closeables.materialize(composer, iconBoxBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, boxPolicy);
            ProgressIndicator.set(setLocals, composer, boxLocals);
            NodeUpdates.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, boxMaterialized);
            final Painter webpageIcon = ActivityExtensions.painter(R.drawable.ic_webpage, 0, composer);
            final long iconColor = UiDefaults.colorFromInt(color);
            // The webpage icon is drawn at 26 inside the 48 box, centred by the box policy, with a
            // null content description.
            fk3.c(webpageIcon, null, Sizes.size(modifier, 26.0f), iconColor, composer, 440, 0);
            // Closes the icon box node; the outer row stays open until the final end call.
            composer.end(true);
            // A horizontal gap of 14 between the icon box and the details column.
            Spacers.spacer(composer, Sizes.width(modifier, 14.0f));
            // Details column
            final Modifier columnModifier = Weights.fill();
            final MeasurePolicy columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap columnLocals = composer.currentLocals();
            final Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, columnPolicy);
            ProgressIndicator.set(setLocals, composer, columnLocals);
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, columnMaterialized);
            // Heading row with the optional lock icon
            final MeasurePolicy headingPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            final int headingKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap headingLocals = composer.currentLocals();
            final Modifier headingMaterialized = Closeables.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, headingPolicy);
            ProgressIndicator.set(setLocals, composer, headingLocals);
            NodeUpdates.applyKeyHash(headingKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, headingMaterialized);
            final LocalKey typographyKey = Typographies.local;
            final TextStyle headingStyle = ((TextStyles) composer.consume(typographyKey)).title;
            final FontWeight headingWeight = FontWeight.Companion.getSemiBold();
            final Modifier weight = new LayoutWeightElement(1.0f, false);
            // The subtitle, not the title, is the semibold heading; its weight of 1 without fill
            // takes the remaining width, which keeps the lock icon at the end of the row.
            Texts.text(this.subtitle, weight, 0L, 0L, headingWeight, 0L, null, 0L, 2, false, 1, 0, headingStyle, composer, 1572864, 24960, 110524);
            if (this.locked) {
                // Each branch of the condition opens a replace group with its own key, even the
                // empty branch, so the composer can tell which branch it emitted last time and
                // swap content when locked changes.
                composer.startReplaceGroup(1275221174);
                final Painter lockIcon = ActivityExtensions.painter(R.drawable.ic_vault_lock, 0, composer);
                final String lockedLabel = ActivityExtensions.string(R.string.space_locked, composer);
                // The lock icon is 16 in size with 6 of padding from paddingSides, and it is
                // tinted with the secondary color read through StyleReader.local.
                final Modifier lockModifier = Sizes.size(Paddings.paddingSides(modifier, 6.0f, 0.0f, 0.0f, 0.0f, 0xE), 16.0f);
                fk3.c(lockIcon, lockedLabel, lockModifier, ((StyleState) composer.consume(StyleReader.local)).secondary, composer, 0x188, 0x0);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1275507552);
                composer.end(false);
            }
            // Closes the heading row, so the title text that follows is a direct child of the
            // details column.
            composer.end(true);
            final TextStyle bodyStyle = ((TextStyles) composer.consume(typographyKey)).body;
            final long secondaryColor = ((StyleState) composer.consume(StyleReader.local)).secondary;
            // The title sits below the heading in the body style and secondary color.
            Texts.text(this.title, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586);
            // Footer row with the timestamp and the optional indicator
            final Modifier footerModifier = Paddings.paddingSides(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 0xD);
            final MeasurePolicy footerPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            final int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap footerLocals = composer.currentLocals();
            final Modifier footerMaterialized = Closeables.materialize(composer, footerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, footerPolicy);
            ProgressIndicator.set(setLocals, composer, footerLocals);
            NodeUpdates.applyKeyHash(footerKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, footerMaterialized);
            final Long timestamp = this.timestamp;
            if (timestamp != null) {
                composer.startReplaceGroup(1684467904);
                // A new formatter is built on each composition and writes the epoch milliseconds
                // as year-month-day hour:minute under Locale.ROOT in the JVM default time zone;
                // for example, 0 in a UTC zone renders as 1970-01-01 00:00.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
                final long longValue = timestamp.longValue();
                final Date date = new Date(longValue);
                final String format = simpleDateFormat.format(date);
                final TextStyle captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
                Texts.text(format, null, UiDefaults.colorFromLong(4280192574L), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 384, 0, 131066);
                // The 10-wide spacer is emitted only with the timestamp, so without one the
                // indicator starts at the row's beginning.
                Spacers.spacer(composer, Sizes.width(modifier, 10.0f));
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1684814825);
                composer.end(false);
            }
            if (this.highlighted) {
                composer.startReplaceGroup(1684871679);
                // The indicator surface has rounded 10 corners and a 0.12 alpha fill of the same
                // constant color as the timestamp text; its content comes from
                // UiHelpers.indicatorContent.
                Surfaces.surface(null, Shapes.rounded(10.0f), Colors.withAlpha(0.12f, UiDefaults.colorFromLong(4280192574L)), 0L, 0.0f, 0.0f, UiHelpers.indicatorContent, composer, 0xC00080, 0x79);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1685619337);
                composer.end(false);
            }
            // This end closes the footer row, and the next closes the details column, which makes
            // the badge button a sibling of the column inside the outer row.
            composer.end(true);
            composer.end(true);
            final Function0 disposable = this.badge;
            if (disposable != null) {
                composer.startReplaceGroup(-637072396);
                // The button runs the badge callback on click and draws UiHelpers.badgeContent.
                Buttons.iconButton(disposable, null, false, null, null, UiHelpers.badgeContent, composer, 1572864, 62);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-636451590);
                composer.end(false);
            }
            // Closes the outer row node opened at the top.
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        // The Function3 contract needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
