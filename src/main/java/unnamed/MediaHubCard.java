package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;
import com.zenveria.app.media.player.MediaHubActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The media hub's composable lambdas, by id: 0 the root (theme, the collected history, the panel),
 * 9 the history row's restart (moved from ComposeLambda), 10 the card body (ComposeLambda's
 * composeMediaHub), 21 the panel's click that only keeps taps from the scrim.
 */
public final class MediaHubCard implements Function2, Function0 {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /** Stores the slots as given (ids 0 and 21). */
    public MediaHubCard(Object first, Object second, Object third, Object fourth, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** The restart form (id 9); flags is not stored. */
    public MediaHubCard(byte id, int flags, Object first, Object second, Object third, Object fourth) {
        this(first, second, third, fourth, id);
    }

    /** Id 10 as the panel builds it: activity, history list, address state, selection state. */
    public MediaHubCard(MediaHubActivity activity, List history, MutableState address, MutableState selected, byte id) {
        this(activity, address, history, selected, id);
    }

    @Override
    public Object invoke() {
        // Id 21: consumes the click.
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object firstValue = first;
        Object secondValue = second;
        Object thirdValue = third;
        Object fourthValue = fourth;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MediaHubActivity activity = (MediaHubActivity) firstValue;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (secondValue == null) {
                        // The theme around the panel.
                        AppTheme.apply(activity.viewModel, false, false,
                                fi4.P(1315020534, new MediaHubCard(activity, Boolean.TRUE, null, null, (byte) 0), composer), composer, 3072);
                    } else {
                        // The panel over the collected history.
                        List history = (List) androidx.compose.runtime.SnapshotStateKt.collectAsState((StateFlow) activity.mediaRepository.history,
                                EmptyCoroutineContext.INSTANCE, p53.unwrap(composer), 0, 0).getValue();
                        activity.ClipboardPanel(history, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                {
                    MediaHubActivity activity = (MediaHubActivity) firstValue;
                    PlaybackEntry entry = (PlaybackEntry) secondValue;
                    Function0 action = (Function0) thirdValue;
                    Function0 action2 = (Function0) fourthValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int noFlags = MediaHubActivity.NO_FLAGS;
                    activity.HistoryRow(entry, action, action2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                // Slots for this id are read inside composeMediaHub.
                return composeMediaHub(composerArg, changedArg);
            default:
                return unit;
        }
    }

    /**
     * Body for id 10. Slots are read as activity (first), address state (second), history list
     * (third) and history state (fourth). It builds a padded column with a title, two actions, the
     * address field, a row of two query actions and, unless hidden, the history section.
     */
    private Object composeMediaHub(Object composerArg, Object changedArg) {
        MediaHubActivity activity = (MediaHubActivity) first;
        List history = (List) third;
        MutableState address = (MutableState) second;
        MutableState historyState = (MutableState) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int noFlags = MediaHubActivity.NO_FLAGS;
        // When (changed & 3) is 2 the second argument is false. Together with bit 0, shouldExecute
        // uses it to decide whether to run the body or skip to the group end and keep the previous
        // output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier base = Modifier.Companion;
            Modifier padded = Paddings.paddingAll(base, 24.0F);
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = Closeables.materialize(composer, padded);
                        composer.startNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            // inserting is true when this node is new; the node is then created, otherwise the
            // existing one is reused. The setters below must follow in this order, and a later
            // endGroup(true) closes the node.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = UiConstants.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer hash = keyHash;
            Function2 setKeyHash = UiConstants.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, hash);
            MediaHubCompose.reconcile(composer);
            Function2 setModifier = UiConstants.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            String title = ActivityExtensions.string(R.string.media_address_title, composer);
                        TextStyle headline = ((TextStyles) composer.consume(Typographies.local)).title;
            Texts.text(title, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, headline, composer,
                    1572864, 0, 131006);
            Spacers.spacer(composer, Sizes.height(base, 16.0F));
            boolean activityChanged = composer.changedInstance(activity);
            // rememberedValue reads the next slot in call order, so every remember in this body
            // must run in the same order on every pass. A callback is rebuilt on first
            // composition, when the slot still holds the EMPTY sentinel, or when the activity
            // instance changes.
            Object firstAction = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (activityChanged || firstAction == empty) {
                firstAction = new MediaHubAction(activity, (byte) 1);
                composer.updateRememberedValue(firstAction);
            }
            MediaHubCompose.button((Function0) firstAction, Sizes.fillMaxWidth(base, 1.0F), 0, R.string.media_local_library, p53.unwrap(composer), 0);
            boolean activityChanged1 = composer.changedInstance(activity);
            Object secondAction = composer.rememberedValue();
            if (activityChanged1 || secondAction == empty) {
                secondAction = new MediaHubAction(activity, (byte) 2);
                composer.updateRememberedValue(secondAction);
            }
            MediaHubCompose.button((Function0) secondAction, Sizes.fillMaxWidth(base, 1.0F), 1, R.string.media_open_file, p53.unwrap(composer), 0);
            Spacers.spacer(composer, Sizes.height(base, 16.0F));
            String value = (String) address.getValue();
            Modifier fieldModifier = Sizes.fillMaxWidth(base, 1.0F);
            // Remembered without a key, so the first change handler built for address stays for
            // the life of this slot.
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateLambda(address, (byte) 20);
                composer.updateRememberedValue(onValueChange);
            }
            MediaHubCompose.textField(value, (Function1) onValueChange, fieldModifier, p53.unwrap(composer), 0);
            Spacers.spacer(composer, Sizes.height(base, 8.0F));
            Arrangement.Horizontal spacing = MediaHubCompose.spacedBy(8.0F);
            Modifier rowModifier = Sizes.fillMaxWidth(base, 1.0F);
            MeasurePolicy rowPolicy = Rows.measurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, rowLocals);
            NodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            boolean activityChanged2 = composer.changedInstance(activity);
            Object onOpen = composer.rememberedValue();
            MutableState query;
            // query is assigned address on both paths, so the second query action below always
            // shares the same state as the first.
            if (!activityChanged2 && onOpen != empty) {
                query = address;
            } else {
                onOpen = new MediaHubQueryAction(activity, query = address, (byte) 0);
                composer.updateRememberedValue(onOpen);
            }
            MediaHubCompose.button((Function0) onOpen, null, 2, R.string.media_play, p53.unwrap(composer), 0);
            boolean activityChanged3 = composer.changedInstance(activity);
            Object onOpenOther = composer.rememberedValue();
            if (activityChanged3 || onOpenOther == empty) {
                onOpenOther = new MediaHubQueryAction(activity, query, (byte) 1);
                composer.updateRememberedValue(onOpenOther);
            }
            MediaHubCompose.button((Function0) onOpenOther, null, 1, R.string.media_download, p53.unwrap(composer), 0);
            // Closes the row holding the two query actions.
            composer.end(true);
            // The whole history section, header included, is left out while historyHidden is true.
            // The empty group with its own key keeps later slots aligned.
            if (!(Boolean) activity.isLoaded.getValue()) {
                composer.startReplaceGroup(1914758660);
                Spacers.spacer(composer, Sizes.height(base, 16.0F));
                MediaHubCompose.divider(p53.unwrap(composer), 0);
                Alignment.Vertical centerVertically = UiConstants.centerVertically;
                Modifier headerModifier = Sizes.fillMaxWidth(base, 1.0F);
                MeasurePolicy headerPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap headerLocals = composer.currentLocals();
                Modifier headerMaterialized = Closeables.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, headerPolicy);
                NodeUpdates.set(setLocals, composer, headerLocals);
                NodeUpdates.applyKeyHash(headerKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, headerMaterialized);
                String historyTitle = ActivityExtensions.string(R.string.media_history, composer);
                TextStyle titleSmall = ((TextStyles) composer.consume(Typographies.local)).title;
                Texts.text(historyTitle, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, titleSmall, composer, 0, 0, 131068);
                // The header action is offered only when there is history to act on. The empty
                // branch still records a group with a distinct key.
                if (!history.isEmpty()) {
                    composer.startReplaceGroup(305140744);
                    boolean activityChanged4 = composer.changedInstance(activity);
                    Object onHistoryAction = composer.rememberedValue();
                    if (activityChanged4 || onHistoryAction == empty) {
                        onHistoryAction = new MediaHubAction(activity, (byte) 3);
                        composer.updateRememberedValue(onHistoryAction);
                    }
                    MediaHubCompose.button((Function0) onHistoryAction, null, 3, R.string.media_history_clear, p53.unwrap(composer), 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(305527066);
                    composer.end(false);
                }
                // Closes the header row.
                composer.end(true);
                // Empty history shows a placeholder in the surface variant text color. Otherwise a
                // lazy list is shown, its height bounded by 0 and 300.
                if (history.isEmpty()) {
                    composer.startReplaceGroup(1915763091);
                    String emptyText = ActivityExtensions.string(R.string.media_history_empty, composer);
                    TextStyle bodyMedium = ((TextStyles) composer.consume(Typographies.local)).body;
                    long textColor = ((StyleState) composer.consume(StyleReader.local)).secondary;
                    Texts.text(emptyText, Paddings.paddingSymmetricWithMask(base, 0.0F, 12.0F, 1), textColor, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 48, 0, 131064);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1916152389);
                    Modifier listModifier = MediaHubCompose.heightIn(base, 0.0F, 300.0F);
                    // The list content is rebuilt when either the history list instance or the
                    // activity instance changes.
                    boolean itemsChanged = composer.changedInstance(history) | composer.changedInstance(activity);
                    Object listContent = composer.rememberedValue();
                    if (itemsChanged || listContent == empty) {
                        listContent = new ListItemsLambda(history, activity, historyState, (byte) 24);
                        composer.updateRememberedValue(listContent);
                    }
                    MediaHubCompose.lazyColumn(listModifier, (Function1) listContent, p53.unwrap(composer), 0);
                    composer.end(false);
                }
                // Closes the replace group that wraps the visible history section.
                composer.end(false);
            } else {
                composer.startReplaceGroup(1916533627);
                composer.end(false);
            }
            // Closes the outer column opened at the top of this method.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
