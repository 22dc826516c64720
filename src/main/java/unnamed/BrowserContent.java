package unnamed;

import android.widget.FrameLayout;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.zenveria.app.browser.BrowserActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The browser screen inside the app theme (kind 1, built by BrowserScreenContent), moved from
 * ComposeLambda (case 1; that merged file stays out of the build). Names the moved lines used for
 * library types and other merged classes are renamed in place: SheetState = StateSnapshot,
 * ViewState = EdgeSwipeLayout, ActionDispatcher2 = BrowserPresenter, Composer2 = Composer,
 * warningFlow = sessionState, TabInfo = EditorStateData (label = name, id() = color), the
 * AnimatedVisibility/LaunchedEffect/mutableStateOf calls, and the overlays (BrowserOverlays).
 */
public final class BrowserContent implements Function2<Object, Object, Object> {
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final byte kind;

    public BrowserContent(BrowserActivity activity, StateSnapshot snapshot, EdgeSwipeLayout pager, FrameLayout customView,
            byte kind) {
        this.firstValue = activity;
        this.secondValue = snapshot;
        this.thirdValue = pager;
        this.fourthValue = customView;
        this.kind = kind;
    }

    /**
     * The browser screen proper: the body (BrowserScreenLambda case 0: the search bar over the
     * tab pager) in a scaffold, and the full-screen video container (layout) over it. The body
     * reads the presenter's search state; the tab switcher's list state is hoisted here.
     */
    public static void screen(PreferenceRepository tabConfigurationProvider, PreferenceRepository preferences,
            StateSnapshot sheetState, BrowserPresenter presenter, EdgeSwipeLayout viewState, FrameLayout layout,
            SuggestionsModel suggestionsModel, AssistantModel aiChatModel, Composer composer, int changed) {
        Object body = composer.rememberedValue();
        if (body == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Arguments go into the slots first, second, fourth, sixth, third, fifth.
            body = new BrowserScreenLambda(presenter.searchState, tabConfigurationProvider, presenter, suggestionsModel, new LazyListState(0, 0),
                    viewState, (byte) 0);
            composer.updateRememberedValue(body);
        }
        BrowserBody.scaffold(body, layout, p53.unwrap(composer), 0);
        // The view model's sheet over the page (bookmarks, the bookmark editor, a QR code).
        BrowserSheets.draw(presenter, p53.unwrap(composer), 0);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                BrowserActivity activity = (BrowserActivity) firstValue;
                StateSnapshot sheetState = (StateSnapshot) secondValue;
                EdgeSwipeLayout viewState = (EdgeSwipeLayout) thirdValue;
                FrameLayout layout = (FrameLayout) fourthValue;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PreferenceRepository tabConfigurationProvider = activity.tabConfigurationProvider;
                    // Each required activity field is checked before use, and
                    // throwUninitialized names the missing one. The throw null after it is
                    // reached only if that call returns, and then raises a
                    // NullPointerException.
                    if (tabConfigurationProvider == null) {
                        Checks.throwUninitialized("tabConfigurationProvider");
                        throw null;
                    }
                    PreferenceRepository preferences = activity.getPreferenceRepository();
                    BrowserPresenter presenter = activity.getPresenter();
                    SuggestionsModel suggestionsModel = activity.suggestionsModel;
                    if (suggestionsModel == null) {
                        Checks.throwUninitialized("suggestionsModel");
                        throw null;
                    }
                    AssistantModel aiChatModel = activity.aiChatModel;
                    if (aiChatModel == null) {
                        Checks.throwUninitialized("aiChatModel");
                        throw null;
                    }
                    List defaultActions = BrowserPresenter.DEFAULT_ACTIONS;
                    int stateFlags = EdgeSwipeLayout.STATE_NONE;
                    BrowserContent.screen(tabConfigurationProvider, preferences, sheetState, presenter, viewState,
                            layout, suggestionsModel, aiChatModel, composer, 18911232);
                    String switchingTo = activity.switchingTo;
                    // The switching overlay is composed only while switchingTo is set. Its
                    // visibility starts true and is remembered across passes. It is handed to
                    // an effect that is rebuilt when the sheet state instance changes, and
                    // animatedVisibility fades the content out when it turns false.
                    if (switchingTo != null) {
                        composer.startReplaceGroup(-1030284099);
                        Object visibleState = composer.rememberedValue();
                        if (visibleState == empty) {
                            visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(visibleState);
                        }
                        State visible = (MutableState) visibleState;
                        boolean sheetChanged = composer.changedInstance(sheetState);
                        Object effect = composer.rememberedValue();
                        if (sheetChanged || effect == empty) {
                            effect = new SwitchingOverlayEffect(visible, sheetState, null, (byte) 5);
                            composer.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
                        AnimatedVisibilityKt.AnimatedVisibility((Boolean) visible.getValue(), null, EnterTransition.Companion.getNone(),
                                EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0f), null,
                                (Function3) fi4.P(-1646407908,
                                        new SwitchingOverlay(switchingTo, activity, (byte) 7), composer),
                                composer, 199680, 18);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1029273127);
                        composer.endGroup(false);
                    }
                    // Each overlay below sits in its own replace group, with a distinct key in
                    // both branches, so showing or hiding one does not shift the slots of the
                    // others.
                    if ((Boolean) SettingsItems.collectAsState(activity.lockEnabled, composer, 0).getValue()) {
                        composer.startReplaceGroup(-1029185986);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object onUnlock = composer.rememberedValue();
                        if (activityChanged || onUnlock == empty) {
                            onUnlock = new ActivityAction(activity, (byte) 2);
                            composer.updateRememberedValue(onUnlock);
                        }
                        BrowserOverlays.lockScreen((Action) onUnlock, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1029098535);
                        composer.endGroup(false);
                    }
                    // A null selected tab and a tab without a lock both emit only an empty
                    // group. The lock dialog needs a tab and its lock.
                    EditorStateData tab = (EditorStateData) SettingsItems.collectAsState(activity.selectedTab, composer, 0).getValue();
                    if (tab == null) {
                        composer.startReplaceGroup(-1028995275);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1028995274);
                        SpaceLock lock = tab.lock;
                        if (lock != null) {
                            composer.startReplaceGroup(-1305439649);
                            String label = tab.name;
                            int tabId = tab.color;
                            boolean activityChanged = composer.changedInstance(activity);
                            Object onConfirm = composer.rememberedValue();
                            if (activityChanged || onConfirm == empty) {
                                onConfirm = new ActivityAction(activity, (byte) 3);
                                composer.updateRememberedValue(onConfirm);
                            }
                            Action confirmAction = (Action) onConfirm;
                            boolean activityChanged1 = composer.changedInstance(activity);
                            Object onClose = composer.rememberedValue();
                            if (activityChanged1 || onClose == empty) {
                                onClose = new ActivityAction(activity, (byte) 4);
                                composer.updateRememberedValue(onClose);
                            }
                            Action closeAction = (Action) onClose;
                            SpaceLockCompanion companion = SpaceLock.Companion;
                            BrowserOverlays.spaceLock(label, tabId, lock, confirmAction, closeAction, null, composer, 0, 32);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1304876503);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    // warningFlow's current value is the flow to collect, and the dialog shows
                    // while that flow holds true.
                    if ((Boolean) SettingsItems.collectAsState((StateFlow) activity.sessionState.getValue(), composer, 0)
                            .getValue()) {
                        composer.startReplaceGroup(-1028181431);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object firstCallback = composer.rememberedValue();
                        if (activityChanged || firstCallback == empty) {
                            firstCallback = new ActivityAction(activity, (byte) 5);
                            composer.updateRememberedValue(firstCallback);
                        }
                        Action firstAction = (Action) firstCallback;
                        boolean activityChanged1 = composer.changedInstance(activity);
                        Object secondCallback = composer.rememberedValue();
                        if (activityChanged1 || secondCallback == empty) {
                            secondCallback = new ActivityAction(activity, (byte) 6);
                            composer.updateRememberedValue(secondCallback);
                        }
                        Action secondAction = (Action) secondCallback;
                        boolean activityChanged2 = composer.changedInstance(activity);
                        Object thirdCallback = composer.rememberedValue();
                        if (activityChanged2 || thirdCallback == empty) {
                            thirdCallback = new ActivityAction(activity, (byte) 7);
                            composer.updateRememberedValue(thirdCallback);
                        }
                        Action thirdAction = (Action) thirdCallback;
                        boolean activityChanged3 = composer.changedInstance(activity);
                        Object fourthCallback = composer.rememberedValue();
                        if (activityChanged3 || fourthCallback == empty) {
                            fourthCallback = new ActivityAction(activity, (byte) 8);
                            composer.updateRememberedValue(fourthCallback);
                        }
                        // The dialog's four callbacks are remembered in a fixed order; keep
                        // that order stable across passes.
                        BrowserOverlays.privacyConsent(firstAction, secondAction, thirdAction, (Action) fourthCallback, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1027089735);
                        composer.endGroup(false);
                    }
                    if ((Boolean) SettingsItems.collectAsState(activity.privacyShieldVisible, composer, 0).getValue()) {
                        composer.startReplaceGroup(-1026985978);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object onDismiss = composer.rememberedValue();
                        if (activityChanged || onDismiss == empty) {
                            onDismiss = new ActivityAction(activity, (byte) 9);
                            composer.updateRememberedValue(onDismiss);
                        }
                        BrowserOverlays.onboarding((Action) onDismiss, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1026752455);
                        composer.endGroup(false);
                    }
                    if ((Boolean) SettingsItems.collectAsState(activity.defaultBrowserAsked, composer, 0).getValue()) {
                        composer.startReplaceGroup(-1026603872);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object firstCallback = composer.rememberedValue();
                        if (activityChanged || firstCallback == empty) {
                            firstCallback = new ActivityAction(activity, (byte) 10);
                            composer.updateRememberedValue(firstCallback);
                        }
                        Action firstAction = (Action) firstCallback;
                        boolean activityChanged1 = composer.changedInstance(activity);
                        Object secondCallback = composer.rememberedValue();
                        if (activityChanged1 || secondCallback == empty) {
                            secondCallback = new ActivityAction(activity, (byte) 1);
                            composer.updateRememberedValue(secondCallback);
                        }
                        BrowserOverlays.defaultBrowser(firstAction, (Action) secondCallback, composer, 0);
                        // When the sheet state is true the activity asks for orientation 11,
                        // user landscape, and a different system bar style. Otherwise -1
                        // (unspecified) lets the system choose again. This runs on every pass
                        // that executes this body rather than from an effect, so orientation
                        // and bars follow the sheet state on each recomposition.
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1025718791);
                        composer.endGroup(false);
                    }
                    if ((Boolean) SettingsItems.collectAsState((StateFlow) sheetState.state, composer, 0).getValue()) {
                        activity.setRequestedOrientation(11);
                        activity.setSystemBarsStyle(true, true);
                    } else {
                        activity.setRequestedOrientation(-1);
                        activity.setSystemBarsStyle(false, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default:
                throw new IllegalArgumentException("BrowserContent kind " + kind);
        }
        return unit;
    }
}
