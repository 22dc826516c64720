package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The offline auto sites: the hint, "none" for an empty list, and each site with its remove
 * button. Case 3 of the first commit's ComposeLambdaAdapter, moved here (that merged file stays out
 * of the build); its Compose names are renamed in place: Composer2 = Composer, Rect4 node keys =
 * UiConstants setters, NodeUpdater = ProgressIndicator, ColumnPolicies/RowPolicies = Columns/Rows,
 * TypographySet.captionStyle = TextStyles.caption, ColorSet.mutedColor = StyleState.secondary,
 * TextComposables = Texts, BrowserAction.padding = Paddings.paddingSides, WeightModifier = Weights,
 * IconButtons = Buttons, ComposableLambdas.trailingIcon = OfflinePagesUi.trailingIcon.
 */
public final class OfflineAutoSites implements Function2<Object, Object, Object> {
    public final Object obj;
    public final Object obj3;

    /** The sites and the callback that takes a site to remove. */
    public OfflineAutoSites(Object obj, Object obj3) {
        this.obj = obj;
        this.obj3 = obj3;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Unit unit = Unit.INSTANCE;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Modifier modifierRoot = Modifier.Companion;
        Function0 nodeFactory = LayoutNodes.factory;
                {
                    Function2 setModifier = UiConstants.setModifier;
                    Function2 setCompositeKeyHash = UiConstants.setKeyHash;
                    Function2 setLocals = UiConstants.setLocals;
                    Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
                    List domains = (List) obj;
                    Function1 onAdd = (Function1) obj3;
                    Composer $composer = p53.wrap(a0);
                    int $changed = (Integer) a1;
                    // The body runs or is skipped according to bit 0 of $changed and whether its
                    // low two bits equal 2. For example, $changed = 2 gives (0, false) and
                    // $changed = 3 gives (1, true). The skip branch must still call
                    // skipToGroupEnd.
                    if ($composer.shouldExecute(1 & $changed, ($changed & 3) != 2)) {
                        MeasurePolicy measurePolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, $composer, 0);
                        int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        Modifier modifier = Closeables.materialize($composer, modifierRoot);
                        // startReusableNode comes first. inserting then decides between creating a
                        // new node and reusing the one already in place.
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }
                        // Node properties are set in this order, with updateHash after the key
                        // hash and before the modifier. Every node block below keeps the same
                        // order.
                        ProgressIndicator.set(setMeasurePolicy, $composer, measurePolicy);
                        ProgressIndicator.set(setLocals, $composer, currentCompositionLocalMap);
                        ProgressIndicator.set(setCompositeKeyHash, $composer, compositeKeyHash);
                        ProgressIndicator.updateKeyHash($composer);
                        ProgressIndicator.set(setModifier, $composer, modifier);
                        String hint = ActivityExtensions.string(R.string.offline_auto_sites_hint, $composer);
                        androidx.compose.ui.text.TextStyle captionStyle = ((TextStyles) $composer.consume(Typographies.local)).caption;
                        Texts.text(hint, null, ((StyleState) $composer.consume(StyleReader.local)).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
                        // An empty list adds a "none" line. Each branch opens its own
                        // replace-group key, and the non-empty branch opens an empty group, so
                        // both paths keep a balanced group structure.
                        if (domains.isEmpty()) {
                            $composer.startReplaceGroup(-1187580113);
                            String none = ActivityExtensions.string(R.string.offline_auto_sites_none, $composer);
                            // Mask 13 (binary 1101) leaves only the second padding value, 12,
                            // explicit.
                            Modifier modifier2 = Paddings.paddingSides(modifierRoot, 0.0F, 12.0F, 0.0F, 0.0F, 13);
                            Texts.text(none, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262140);
                            $composer.endGroup(false);
                        } else {
                            $composer.startReplaceGroup(-1187441729);
                            $composer.endGroup(false);
                        }
                        // One replace group wraps the whole loop. Each domain gets its own row
                        // node, which is closed with endGroup(true).
                        $composer.startReplaceGroup(-1146681798);
                        for (String it : (List<String>) domains) {
                            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), UiConstants.centerVertically, $composer, 48);
                            int compositeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
                            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                            Modifier modifier3 = Closeables.materialize($composer, modifierRoot);
                            $composer.startReusableNode();
                            if ($composer.inserting) {
                                $composer.createNode(nodeFactory);
                            } else {
                                $composer.useNode();
                            }
                            ProgressIndicator.set(setMeasurePolicy, $composer, rowPolicy);
                            ProgressIndicator.set(setLocals, $composer, currentCompositionLocalMap2);
                            ProgressIndicator.set(setCompositeKeyHash, $composer, compositeKeyHash2);
                            ProgressIndicator.updateKeyHash($composer);
                            ProgressIndicator.set(setModifier, $composer, modifier3);
                            Texts.text(it, Weights.fill(), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262140);
                            // The click callback is rebuilt only when onAdd or this domain
                            // changed, or when nothing is remembered yet. Otherwise the remembered
                            // instance is reused.
                            boolean changedInstance = $composer.changed(onAdd) | $composer.changed(it);
                            Object rememberedValue = $composer.rememberedValue();
                            if (changedInstance || rememberedValue == empty) {
                                rememberedValue = new BoundCallback(onAdd, it, (byte) 23);
                                $composer.updateRememberedValue(rememberedValue);
                            }
                            Function0 action = (Function0) rememberedValue;
                            Buttons.iconButton(action, null, false, null, null, OfflinePagesUi.trailingIcon, $composer, 1572864, 62);
                            $composer.endGroup(true);
                        }
                        // This closes the loop group; the next call closes the column node opened
                        // above.
                        $composer.endGroup(false);
                        $composer.endGroup(true);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
