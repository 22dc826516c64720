/*
 * Supplies the composable bodies of the local media screen as one two-argument callback whose kind
 * byte picks the branch. Kind 0 draws the video and audio tab buttons, 1 the permission message
 * with an allow button, 2 the empty state, and 3 a scaffold whose content is another instance of
 * this class with kind 4. Kind 4 shows either the open folder or the media list, and any other
 * kind shows the title bar. Every branch takes the composer and change flags from its two
 * arguments, reads or calls into the shared activity, and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class LocalMediaContentLambda implements Function2 {
    /**
     * Set at construction and never changed, so an instance always renders the same branch; values
     * other than 0 to 4 fall through to the title-bar default.
     */
    public final byte kind;

    public final LocalMediaActivity activity;

    /**
     * Always selects kind 2, the empty state, whatever int is passed.
     */
    public LocalMediaContentLambda(LocalMediaActivity activity, int unused) {
        this.kind = 2;
        this.activity = activity;
    }

    public LocalMediaContentLambda(LocalMediaActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                // The composer decides from the lowest change bit and from whether the low two
                // bits differ from 2; when it declines, the else branch skips to the group end and
                // nothing below runs.
                if (composer.shouldExecute((changed & 0x1), ((changed & 0x3) != 2))) {
                    // The video tab is selected only when getSelectedTab returns 0 and the audio
                    // tab only when it returns 1, so any other value leaves both unselected.
                    boolean videoSelected = (this.activity.getSelectedTab() == 0);
                    boolean videoChanged = composer.changed(this.activity);
                    Object videoRemembered = composer.rememberedValue();
                    // The click callback is cached in the composer: a new ActivityLambda of kind 2
                    // is built and stored only when the activity reference changed or nothing is
                    // stored yet, so later passes hand tabItem the same object.
                    if (videoChanged || videoRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        videoRemembered = new ActivityLambda(this.activity, (byte) 2);
                        composer.updateRememberedValue(videoRemembered);
                    }
                    Action onVideoClick = (Action) videoRemembered;
                    LocalMediaCompose.tab(videoSelected, onVideoClick, R.string.media_library_videos, p53.unwrap(composer), 0);
                    boolean audioSelected = (this.activity.getSelectedTab() == 1);
                    boolean audioChanged = composer.changed(this.activity);
                    Object audioRemembered = composer.rememberedValue();
                    // Same caching as the video callback but with ActivityLambda kind 3; the two
                    // remember steps always run in this order.
                    if (audioChanged || audioRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        audioRemembered = new ActivityLambda(this.activity, (byte) 3);
                        composer.updateRememberedValue(audioRemembered);
                    }
                    Action onAudioClick = (Action) audioRemembered;
                    LocalMediaCompose.tab(audioSelected, onAudioClick, R.string.media_library_audio, p53.unwrap(composer), 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                if (composer.shouldExecute((changed & 0x1), ((changed & 0x3) != 2))) {
                    // The layout policy, composite key hash, current recompose scope and
                    // materialized modifier with 16 of padding are gathered before the node is
                    // started, because they are written into it right after.
                    Modifier modifier = Paddings.paddingAll(Modifier.Companion, 16.0f);
                    MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    androidx.compose.runtime.CompositionLocalMap scope = composer.currentLocals();
                    Modifier materialized = Closeables.materialize(composer, modifier);
                    composer.startNode();
                    // A fresh node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the property writes below run in both cases.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.factory);
                    } else {
                        composer.useNode();
                    }
                    // Policy, scope and hash are written before ProgressIndicator.end and the
                    // modifier after it; the text and button follow, and endGroup(true) closes the
                    // group.
                    NodeUpdates.set(UiConstants.setMeasurePolicy, composer, policy);
                    NodeUpdates.set(UiConstants.setLocals, composer, scope);
                    NodeUpdates.set(UiConstants.setKeyHash, composer, Integer.valueOf(hash));
                    MediaHubCompose.reconcile(composer);
                    NodeUpdates.set(UiConstants.setModifier, composer, materialized);
                    int messageRes = R.string.media_library_permission;
                    String permission = ActivityExtensions.string(messageRes, composer);
                    // The text style is the sortOrder field of the consumed LocalTextStyles value,
                    // and the colour comes from the consumed StyleReader state.
                    TextStyle text = ((TextStyles) composer.consume(Typographies.local)).body;
                    StyleState styleState = (StyleState) composer.consume(StyleReader.local);
                    long color = styleState.secondary;
                    Texts.text(permission, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, text, composer, 0, 0, 131066);
                    boolean activityChanged = composer.changed(this.activity);
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        int arity = 0;
                        byte id = 17;
                        // Caches an ActivityActionTask referring to the activity's allow method,
                        // with arity 0 and id 17, under the same activity-changed rule as the tab
                        // callbacks.
                        LocalMediaActivity target = this.activity;
                        remembered = new Action() {
                            @Override
                            public Object invoke() {
                                target.allow();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    Action actionTask = (Action) remembered;
                    Modifier buttonModifier = Paddings.paddingSides(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    MediaHubCompose.button(actionTask, buttonModifier, 0, R.string.media_library_allow, p53.unwrap(composer), 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                // Unlike the other branches, this one makes no skip check and calls emptyState
                // with ColorUtils.toDp(1) on every invocation.
                this.activity.emptyState(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                if (composer.shouldExecute((changed & 0x1), ((changed & 0x3) != 2))) {
                    StateFlow theme = this.activity.getAppThemeStateFlow();
                    // The scaffold content is a composable lambda around a new kind-4 instance
                    // under a fixed key, so the folder or list body renders inside the padding
                    // from getContentPadding.
                    Function2 content = fi4.P(-678172022, new LocalMediaContentLambda(this.activity, (byte) 4), composer);
                    AppTheme.apply(theme, false, false, content, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                if (composer.shouldExecute((changed & 0x1), ((changed & 0x3) != 2))) {
                    List cond;
                    // Tab 0 reads the list held in selectedItem; any other tab, not just 1, reads
                    // pendingItem.
                    if (this.activity.getSelectedTab() == 0) {
                        MutableState videoState = (MutableState) this.activity.selectedItem;
                        cond = (List) videoState.getValue();
                    } else {
                        MutableState audioState = (MutableState) this.activity.pendingItem;
                        cond = (List) audioState.getValue();
                    }
                    // Find the group whose name matches the currently selected folder
                    MediaGroup selected = null;
                    Object match = null;
                    // A null list skips the search, so match stays null and mediaList receives
                    // null. Otherwise the first item whose name equals the selectedFolder value
                    // wins: with items named A and B and folder B, the second item goes to
                    // groupSection, and no match also leads to mediaList.
                    if (cond != null) {
                        Iterator items = cond.iterator();
                        while (items.hasNext()) {
                            Object item = items.next();
                            MutableState folderState = (MutableState) this.activity.selectedFolder;
                            if (java.util.Objects.equals(((MediaGroup) item).name, (String) folderState.getValue())) {
                                match = item;
                                break;
                            }
                        }
                        selected = (MediaGroup) match;
                        match = selected;
                    }
                    if (match != null) {
                        // The two outcomes open replaceable groups with different keys, keeping
                        // what each one remembers apart.
                        composer.startReplaceGroup(103627080);
                        boolean activityChanged = composer.changed(this.activity);
                        Object remembered = composer.rememberedValue();
                        if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new ActivityLambda(this.activity, (byte) 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Action onBack = (Action) remembered;
                        int start = 0;
                        boolean enabled = false;
                        // The back handler, a cached ActivityLambda of kind 4, is installed only
                        // while a folder is open, so the list view never registers it.
                        LocalMediaCompose.backHandler(onBack, p53.unwrap(composer), 0);
                        int groupFlags = 8;
                        this.activity.groupSection(selected, composer, groupFlags);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(103742586);
                        this.activity.mediaList(cond, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                int unused = LocalMediaActivity.TAB_VIDEO;
                if (composer.shouldExecute((changed & 0x1), ((changed & 0x3) != 2))) {
                    int titleRes = R.string.media_library_title;
                    String title = ActivityExtensions.string(titleRes, composer);
                    boolean activityChanged = composer.changed(this.activity);
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        int arity = 0;
                        byte id = 16;
                        // Caches a task referring to the activity's finish method with id 16 and
                        // passes it to titleBar along with the resolved media_library_title
                        // string.
                        LocalMediaActivity target = this.activity;
                        remembered = new Action() {
                            @Override
                            public Object invoke() {
                                target.finish();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    Action onClose = (Action) remembered;
                    this.activity.titleBar(title, onClose, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
