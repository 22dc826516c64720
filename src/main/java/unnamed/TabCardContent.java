/*
 * Draws one tab card as a Compose row. It takes the TabEntry from the first capture and the close
 * action from the second. It then emits a row holding a group-coloured bar, a spacer, the group
 * icon, a weighted text column and a close button. Each layout node is built the same way: read
 * the measure policy, key hash and local map, materialize the modifier, start a reusable node,
 * then apply the setters. Each optional text line opens a replace group with its own key whether
 * or not it draws anything. When the composer reports nothing to do, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The tab card's content (TabGroupComposablesKt.TabGroupCard): the group's colour bar, the tab's
 * icon, its title, workspace label and host, and the close button. Moved from
 * ComposeLambdaAdapter (variant 15; that merged file stays out of the build), with its names
 * renamed in place to the adapters in stubs/ (UiModifier = Modifier, RowPolicies/ColumnPolicies =
 * Rows/Columns, TextComposables.Text = Texts.text, ColorSet = StyleState, TypographySet =
 * TextStyles, Action = Function0, IconButtons.IconButton = Buttons.iconButton, UrlChecks and
 * ScriptTemplates = StringsKt, ...); VaultUiHelpers.trailingContent is the close icon
 * (TabSwitcherContents.closeIcon).
 */
public final class TabCardContent implements Function2<Object, Object, Object> {
    public final byte variant;
    /**
     * invoke casts first to TabEntry and second to Function0, so any other types fail with a
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public TabCardContent(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Modifier modifierRoot = Modifier.Companion;
        Function0 nodeFactory = LayoutNodes.factory;
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj3 = this.first;
                {
                    TabEntry it5 = (TabEntry) obj3;
                    Function0 action5 = (Function0) obj;
                    Composer2 $composer10 = (Composer2) a0;
                    int $changed4 = (Integer) a1;
                    // The body runs unless the two low bits of $changed4 equal 2; otherwise the
                    // group is skipped to its end at the else branch.
                    if ($composer10.shouldExecute(1 & $changed4, ($changed4 & 3) != 2)) {
                        // The row is at least 64 tall.
                        Modifier rowModifier = SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(modifierRoot, 64.0F, 0.0F, 2), 1.0F);
                        MeasurePolicy measurePolicy = Rows.measurePolicy(LayoutHelpers.rowStart, Rect4.centerVertically, $composer10, 48);
                        // The composer's long key hash is folded to an int before it is passed to
                        // the node setter.
                        int compositeKeyHash4 = Long.hashCode($composer10.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalMap4 = $composer10.currentLocalMap();
                        Modifier modifier6 = Closeables.materialize($composer10, rowModifier);
                        // A node is created with nodeFactory only while the composer is inserting.
                        // On recomposition the existing node is reused, and the setters below
                        // update it in place.
                        $composer10.startReusableNode();
                        if ($composer10.inserting) {
                            $composer10.createNode(nodeFactory);
                        } else {
                            $composer10.useNode();
                        }
                        Function2 setMeasurePolicy = Rect4.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, $composer10, measurePolicy);
                        Function2 setLocals = Rect4.setLocalMap;
                        NodeUpdater.set(setLocals, $composer10, currentCompositionLocalMap4);
                        Integer hashValue = compositeKeyHash4;
                        Function2 setCompositeKeyHash = Rect4.setCompositeHash;
                        NodeUpdater.set(setCompositeKeyHash, $composer10, hashValue);
                        NodeUpdater.afterKeyHash($composer10);
                        Function2 setModifier = Rect4.setModifier;
                        NodeUpdater.set(setModifier, $composer10, modifier6);
                        // A 4-wide, full-height bar colored by the tab's group. When there is no
                        // group, the color is unspecified.
                        Modifier iconModifier2 = SizeKt.fillMaxHeight(Sizes.width(modifierRoot, 4.0F), 1.0F);
                        TabGroup indicatorColor = it5.group;
                        long color;
                        if (indicatorColor != null) {
                            // The bar uses the group's stored colour value; tabs without a group
                            // fall to the unspecified colour in the else branch.
                            color = indicatorColor.color.color;
                        } else {
                            color = ComposeCalls.UNSPECIFIED;
                        }
                        // The bar's background is clipped to a shape with 2-unit rounded corners.
                        BoxKt.Box(ComposeCalls.background(iconModifier2, color, ComposeCalls.rounded(2.0F)), $composer10, 0);
                        Spacers.spacer($composer10, Sizes.width(modifierRoot, 10.0F));
                        TabGroupComposablesKt.TabGroupIcon(it5, null, $composer10, 0, 2);
                        // This column takes the remaining width, with padding values 12 and 10.
                        Modifier padding$iv = Paddings.paddingSymmetric(new LayoutWeightElement(1.0F, true), 12.0F, 10.0F);
                        // The column stacks its children from the top and aligns them to the start
                        // edge.
                        MeasurePolicy measurePolicy2 = Columns.measurePolicy(LayoutHelpers.columnTop, Rect4.start, $composer10, 0);
                        int compositeKeyHash5 = Long.hashCode($composer10.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalMap5 = $composer10.currentLocalMap();
                        Modifier modifier7 = Closeables.materialize($composer10, padding$iv);
                        $composer10.startReusableNode();
                        if ($composer10.inserting) {
                            $composer10.createNode(nodeFactory);
                        } else {
                            $composer10.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, $composer10, measurePolicy2);
                        NodeUpdater.set(setLocals, $composer10, currentCompositionLocalMap5);
                        NodeUpdates.applyKeyHash(compositeKeyHash5, $composer10, setCompositeKeyHash, $composer10);
                        NodeUpdater.set(setModifier, $composer10, modifier7);
                        String str3 = it5.title;
                        LocalKey localTypography = Typographies.local;
                        // The title's style comes from the typography read out of the
                        // localTypography composition local, so it follows the current theme.
                        Texts.text(str3, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) $composer10.consume(localTypography)).title, $composer10, 0, 24960, 110590);
                        String workspace = it5.workspaceName;
                        // A null workspace name adds nothing but still opens and closes a group
                        // with its own key.
                        if (workspace == null) {
                            // The two branches use different group keys, so a workspace label
                            // appearing or disappearing is treated as a group replacement rather
                            // than an in-place change.
                            $composer10.startReplaceGroup(-1439734451);
                            $composer10.endGroup(false);
                        } else {
                            $composer10.startReplaceGroup(-1439734450);
                            // The workspace name is placed into the workspace_label string
                            // resource and drawn in the theme's accent colour with the caption
                            // style.
                            String workspaceLabel = ActivityExtensions.formattedString(R.string.workspace_label, new Object[]{workspace}, $composer10);
                            TextStyle labelStyle = ((TextStyles) $composer10.consume(localTypography)).caption;
                            Texts.text(workspaceLabel, null, ((StyleState) $composer10.consume(StyleReader.local)).accent, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, $composer10, 0, 24960, 110586);
                            $composer10.endGroup(false);
                        }
                        String urlText = it5.url;
                        String host;
                        // A blank URL yields an empty host and so no host line.
                        if (StringsKt.isBlank(urlText)) {
                            host = "";
                        } else {
                            host = StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.substringAfter(urlText, "://", urlText), "www."), "/");
                        }
                        // An empty host becomes null, so no caption line is drawn.
                        String it6 = host.length() > 0 ? host : null;
                        if (it6 == null) {
                            $composer10.startReplaceGroup(-1439273605);
                            $composer10.endGroup(false);
                        } else {
                            $composer10.startReplaceGroup(-1439273604);
                            TextStyle style2 = ((TextStyles) $composer10.consume(localTypography)).bodySmall;
                            // The host line uses the bodySmall style and the theme's secondary
                            // colour, so it reads as less prominent than the title.
                            Texts.text(it6, null, ((StyleState) $composer10.consume(StyleReader.local)).secondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, style2, $composer10, 0, 24960, 110586);
                            $composer10.endGroup(false);
                        }
                        // This closes the text column. The icon button that follows belongs to the
                        // row, which the last endGroup closes.
                        $composer10.endGroup(true);
                        // The captured close action is handed to the icon button, and the button's
                        // content is the shared close icon.
                        Buttons.iconButton(action5, null, false, null, null, TabSwitcherContents.closeIcon, $composer10, 1572864, 62);
                        $composer10.endGroup(true);
                    } else {
                        // When skipping, the row emitted in an earlier composition is left
                        // unchanged.
                        $composer10.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
