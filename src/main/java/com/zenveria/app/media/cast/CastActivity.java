/*
 * Shows a dialog-style screen for sending the current session to a cast device. It either
 * discovers devices and lets the user pick one, or shows playback controls for a cast already
 * running. onCreate injects dependencies and compares the active cast state with this activity's
 * session to decide whether discovery starts, then sets the composable root. Discovery state lives
 * in four observable fields (devices, searching, connecting, errorMessage); startSearch resets
 * them before launching its job in the lifecycle scope, and the render methods read them during
 * composition so any change redraws the screen. renderContainer draws the dimmed backdrop and
 * card, renderScreen the device list, renderSessionInfo the playback controls, and
 * renderStatusText the shared message row.
 */
package com.zenveria.app.media.cast;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.core.content.ContextCompat;

import com.zenveria.app.global.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.Action;
import unnamed.ActivityExtensions;
import unnamed.Boxes;
import unnamed.Buttons;
import unnamed.Callback2;
import unnamed.CastCompose;
import unnamed.CastContents;
import unnamed.CastController;
import unnamed.CastDevice;
import unnamed.CastPlayPauseIcon;
import unnamed.CastRequest;
import unnamed.CastScreenAction;
import unnamed.CastScreenContent;
import unnamed.CastState;
import unnamed.CastTransportAction;
import unnamed.Closeables;
import unnamed.ComponentAccess;
import unnamed.ComposableLambdas;
import unnamed.ComposeActivityHost;
import unnamed.ComposeBlock;
import unnamed.ComposeDefaults;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ContentCallback;
import unnamed.CurrentWorkspaceId;
import unnamed.DeviceSelector;
import unnamed.EmptyCallback;
import unnamed.FloatSpec;
import unnamed.FloatStateProvider;
import unnamed.Intrinsics;
import unnamed.LayoutNodes;
import unnamed.LocalKey;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.PermissionCallback;
import unnamed.ProgressIndicator;
import unnamed.RangeUtils;
import unnamed.RestartScope;
import unnamed.Rows;
import unnamed.SeekHandler;
import unnamed.SessionLookup;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.Spacers;
import unnamed.StatusBarStyler;
import unnamed.StatusTextCallback;
import unnamed.StyleReader;
import unnamed.StyleState;
import unnamed.SuspendTaskContinuation;
import unnamed.Surfaces;
import unnamed.Texts;
import unnamed.TypographyLocal;
import unnamed.TypographyTheme;
import unnamed.UiConstants;
import unnamed.Weights;
import unnamed.ds;
import unnamed.fk3;

public final class CastActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the built activity component, before super.onCreate runs.
     */
    public CastController castController;
    /**
     * Handle of the most recent search job, or null before the first search. startSearch cancels
     * it before replacing it and onDestroy cancels it, so only one search job is tracked at a
     * time.
     */
    public Job searchJob;
    /**
     * Devices found by discovery, drawn one row each in renderScreen. startSearch resets it to the
     * empty list, so a new search never starts with the previous results on screen.
     */
    public final MutableState devices = e.e(CollectionsKt.emptyList());
    /**
     * True while a search runs. In renderScreen it selects the searching status row and hides the
     * search-again button.
     */
    public final MutableState searching = e.e(Boolean.FALSE);
    /**
     * True while connecting to a device. It outranks searching in the status row, disables clicks
     * on device rows and also hides search again.
     */
    public final MutableState connecting = e.e(Boolean.FALSE);
    /**
     * Last discovery error text, or null; startSearch clears it. When set, it is drawn as its own
     * row and suppresses the "no devices" row.
     */
    public final MutableState errorMessage = e.e(null);
    /**
     * Lazily resolved session returned by getCurrentSession; onCreate uses it to decide between
     * searching, finishing and showing the UI.
     */
    public final Lazy sessionHolder = LazyKt.lazy(new SessionLookup(this, (byte) 0));

    /**
     * Launcher used by onCreate to request the local-network permission; the result is delivered
     * to the PermissionCallback built here.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this, (byte) 7));

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(CurrentWorkspaceId.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The component is built and castController is set before super.onCreate, so the field is
        // already filled by the time the base class and later lifecycle code run.
        ds component = ComponentAccess.applicationComponent(this).createSelfBinding();
        component.modelLabel = Boolean.FALSE;
        component.viewLabel = this;
        this.castController = component.build().castControllerHolder();
        super.onCreate(savedInstanceState);
        StatusBarStyler.applyDefaultStyle(this);
        // Cast currently in progress, or null when nothing is casting. Example: a cast for session
        // "a" while this activity holds session "b" sends it into discovery; a cast for "a" with
        // session "a" skips discovery.
        CastState castState = (CastState) CastController.state.getValue();
        // Discover devices unless the running cast already belongs to this session.
        if (castState == null || (getCurrentSession() != null && !Intrinsics.areEqual(getCurrentSession().id, castState.session.id))) {
            // Reached when nothing is casting or the running cast belongs to another session. With
            // no session there is nothing to send, so the activity closes before any UI is set. An
            // active cast with no current session skips this whole block and goes straight to the
            // UI.
            if (getCurrentSession() == null) {
                finish();
                return;
            }
            // On API level 37 and above the permission is checked first, and any result other than
            // 0 (granted) goes through the permission launcher instead of searching directly.
            // Below that level, search starts at once.
            if (Build.VERSION.SDK_INT >= 37 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_LOCAL_NETWORK") != 0) {
                this.permissionLauncher.launch("android.permission.ACCESS_LOCAL_NETWORK");
            } else {
                startSearch();
            }
        }
        // Content is set after the search decision, so when a search was started the first frame
        // already sees searching as true, because startSearch sets it synchronously.
        CastScreenContent content = new CastScreenContent(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1073459589, true, content));
    }

    @Override
    public final void onDestroy() {
        // Cancels any running search so it stops updating this activity's state once the activity
        // is destroyed.
        super.onDestroy();
        Job suspendingSource = this.searchJob;
        if (suspendingSource != null) {
            suspendingSource.cancel(null);
        }
    }

    /**
     * Draws the discovery screen: title and session subtitle, one clickable row per device, a
     * single status row chosen by priority, an optional error row, and a row of cancel and
     * search-again buttons. It reads devices, searching, connecting and errorMessage during
     * composition, so changing any of them schedules a redraw.
     */
    public final void renderScreen(int flags, Composer composer) {
        Function2 setModifier = UiConstants.setModifier;
        Function2 setKeyHash = UiConstants.setKeyHash;
        Function2 setLocals = UiConstants.setLocals;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        composer.startRestartGroup(-112884792);
        // Change bits for the receiver are 4 when the activity instance differs from last time and
        // 2 when it is the same, ORed with the caller's flags. Example: flags 0 with the same
        // activity gives dirty 2, so (dirty & 3) == 2 and the body may be skipped; a new instance
        // gives 4 and forces it to run.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String title = ActivityExtensions.string(R.string.cast_title, composer);
            LocalKey typographyLocal = TypographyLocal.local;
            TextStyle titleStyle = ((TypographyTheme) composer.consume(typographyLocal)).titleStyle;
            Texts.text(title, null, 0L, 0L, CastCompose.titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            CastRequest currentSession = getCurrentSession();
            String sessionTitle = currentSession != null ? currentSession.title : null;
            // A missing session or a null title shows as an empty subtitle instead of passing null
            // text.
            String subtitle = sessionTitle == null ? "" : sessionTitle;
            TextStyle subtitleStyle = ((TypographyTheme) composer.consume(typographyLocal)).subtitleStyle;
            long subtitleColor = ((StyleState) composer.consume(StyleReader.local)).subtleText;
            Modifier base = Modifier.Companion;
            Texts.text(subtitle, Paddings.paddingWithMask(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), subtitleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 48, 24960, 110584);
            Spacers.spacer(composer, Sizes.height(base, 16.0f));
            // The device loop runs inside its own group, so the list can grow or shrink between
            // frames without shifting the groups that follow it.
            composer.startReplaceGroup(-1108085456);
            Iterator it = ((List) ((MutableState) this.devices).getValue()).iterator();
            Function0 nodeFactory = LayoutNodes.factory;
            Object empty = ComposerCompanion.empty;
            while (it.hasNext()) {
                CastDevice castDevice = (CastDevice) it.next();
                Alignment.Vertical producer = UiConstants.centerVertically;
                Modifier fillWidth = Sizes.fillMaxWidth(base, 1.0f);
                // Row clicks are disabled while a connection is under way, so a second device
                // cannot be picked in the middle of a connect.
                boolean enabled = !((Boolean) ((MutableState) this.connecting).getValue()).booleanValue();
                // The click handler is cached in the composer and rebuilt only when the activity
                // or this device instance changes. Cache slots are positional, so the order of
                // remembered calls inside a row must stay fixed.
                boolean changed = composer.changedInstance(this) | composer.changedInstance(castDevice);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == empty) {
                    onClick = new DeviceSelector(this, castDevice, (byte) 21);
                    composer.updateRememberedValue(onClick);
                }
                // Padding is added after clickable in the chain, so the padded area is still part
                // of the tappable row.
                Modifier L = Paddings.paddingSymmetricWithMask(ComposeDefaults.clickable(fillWidth, enabled, null, (Action) onClick, 14), 0.0f, 12.0f, 1);
                MeasurePolicy a = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), producer, composer, 48);
                // Node emission: the key hash, locals and materialized modifier are gathered
                // first, then a node is created on first composition or reused afterwards, and the
                // setters apply measure policy, locals, key hash and modifier in that order. Each
                // startReusableNode must be matched by end(true).
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap l = composer.currentLocals();
                Modifier L2 = Closeables.materialize(composer, L);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ProgressIndicator.set(setMeasurePolicy, composer, a);
                ProgressIndicator.set(setLocals, composer, l);
                Integer num = hashCode;
                ProgressIndicator.set(setKeyHash, composer, num);
                ProgressIndicator.updateKeyHash(composer);
                ProgressIndicator.set(setModifier, composer, L2);
                fk3.c(ActivityExtensions.painter(R.drawable.ic_cast, 0, composer), null, Sizes.size(base, 24.0f), 0L, composer, 440, 8);
                String deviceName = castDevice.name;
                TextStyle itemStyle = ((TypographyTheme) composer.consume(TypographyLocal.local)).itemStyle;
                Texts.text(deviceName, Paddings.paddingWithMask(Weights.fill(), 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, itemStyle, composer, 0, 24960, 110588);
                // Closes the row node opened for this device.
                composer.end(true);
            }
            // Closes the device-loop group.
            composer.end(false);
            // Status priority is connecting, then searching, then "none found", which appears only
            // when the list is empty and there is no error. Example: with connecting and searching
            // both true only the connecting text shows; an empty list with an error shows just the
            // error row below.
            if (((Boolean) ((MutableState) this.connecting).getValue()).booleanValue()) {
                composer.startReplaceGroup(-1108058999);
                // (dirty << 6) & 896 moves the receiver bits (4 or 2) into renderStatusText's
                // third slot (256 or 128). 48 marks showProgress as already known so it is not
                // compared again. The message bits stay clear, so renderStatusText compares the
                // message itself.
                renderStatusText(ActivityExtensions.string(R.string.cast_connecting, composer), true, composer, (dirty << 6) & 896 | 48);
                composer.end(false);
            } else if (((Boolean) ((MutableState) this.searching).getValue()).booleanValue()) {
                composer.startReplaceGroup(-1108056088);
                renderStatusText(ActivityExtensions.string(R.string.cast_searching, composer), true, composer, (dirty << 6) & 896 | 48);
                composer.end(false);
            } else if (((List) ((MutableState) this.devices).getValue()).isEmpty() && ((String) ((MutableState) this.errorMessage).getValue()) == null) {
                composer.startReplaceGroup(-1108052348);
                renderStatusText(ActivityExtensions.string(R.string.cast_none, composer), false, composer, (dirty << 6) & 896 | 48);
                composer.end(false);
            } else {
                // An empty group keeps the group structure the same shape when no status row
                // applies.
                composer.startReplaceGroup(10183162);
                composer.end(false);
            }
            // The error is shown in addition to the status row, always without a spinner.
            String str = (String) ((MutableState) this.errorMessage).getValue();
            if (str == null) {
                // The two keys differ, so the composer replaces content rather than reusing it
                // when the error appears or clears.
                composer.startReplaceGroup(10202133);
            } else {
                composer.startReplaceGroup(10202134);
                renderStatusText(str, false, composer, (dirty << 6) & 896 | 48);
            }
            composer.end(false);
            Arrangement.Horizontal alignment2 = Arrangement.INSTANCE.getEnd();
            Modifier L3 = Paddings.paddingWithMask(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
            MeasurePolicy a2 = Rows.measurePolicy(alignment2, CastCompose.top, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l2 = composer.currentLocals();
            Modifier L4 = Closeables.materialize(composer, L3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, a2);
            ProgressIndicator.set(setLocals, composer, l2);
            Integer num2 = hashCode2;
            ProgressIndicator.set(setKeyHash, composer, num2);
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(setModifier, composer, L4);
            boolean h = composer.changedInstance(this);
            Object K = composer.rememberedValue();
            if (h || K == empty) {
                // The cancel action names finish and is cached until the activity instance
                // changes; tapping cancel closes the screen.
                CastScreenAction finishTask = new CastScreenAction(0, this, CastActivity.class, "finish", "finish()V", 0, (byte) 2);
                composer.updateRememberedValue(finishTask);
                K = finishTask;
            }
            CastCompose.textButton((Action) K, null, false, null, null, null, CastContents.cancelContent, composer, 805306368, 510);
            // Search again is offered only when idle. While searching or connecting, an empty
            // group takes its place.
            if (((Boolean) ((MutableState) this.searching).getValue()).booleanValue() || ((Boolean) ((MutableState) this.connecting).getValue()).booleanValue()) {
                composer.startReplaceGroup(247266070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(247142101);
                boolean h1 = composer.changedInstance(this);
                Object K2 = composer.rememberedValue();
                if (h1 || K2 == empty) {
                    // Names searchWithPermission as the action behind search again, cached the
                    // same way as the cancel action.
                    CastScreenAction searchTask = new CastScreenAction(0, this, CastActivity.class, "searchWithPermission", "searchWithPermission()V", 0, (byte) 3);
                    composer.updateRememberedValue(searchTask);
                    K2 = searchTask;
                }
                CastCompose.textButton((Action) K2, null, false, null, null, null, CastContents.searchAgainContent, composer, 805306368, 510);
                composer.end(false);
            }
            // Closes the button row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // If this scope is invalidated later, the block stored here re-runs renderScreen with the
        // original flags, not the computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CastScreenContent(this, flags);
        }
    }

    /**
     * Wraps content in a full-screen dimmed backdrop with a centered card. The receiver's change
     * bits use the 32/16 slot, and mask 19 tests the forced bit and both receiver bits. Example:
     * flags 0 and the same activity give dirty 16, and 16 & 19 != 18, so the body still runs; a
     * dirty value of 18 would allow a skip. Changes to content itself are not compared here.
     */
    public final void renderContainer(ComposeLambdaWrapper2 content, Composer composer, int flags) {
        composer.startRestartGroup(-1498775192);
        int dirty = flags | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The backdrop fills the screen with black at 0.45 alpha.
            Modifier m = CastCompose.background(Sizes.fillMax, FloatSpec.withAlpha(0.45f, CastCompose.black), CastCompose.rectangle);
            boolean h = composer.changedInstance(this);
            Object K = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if (h || K == empty) {
                CastScreenAction finishTask = new CastScreenAction(0, this, CastActivity.class, "finish", "finish()V", 0, (byte) 4);
                composer.updateRememberedValue(finishTask);
                K = finishTask;
            }
            // Tapping the backdrop finishes the activity. Insets padding and then 20 of padding
            // keep the card away from the system bars and the screen edges.
            Modifier H = Paddings.paddingAll(CastCompose.insetsPadding(ComposeDefaults.clickable(m, false, null, (Action) K, 15)), 20.0f);
            // The box centers its child, so the card sits in the middle of the backdrop.
            MeasurePolicy c = Boxes.measurePolicy(UiConstants.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l = composer.currentLocals();
            Modifier L = Closeables.materialize(composer, H);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, c);
            ProgressIndicator.set(UiConstants.setLocals, composer, l);
            Integer num = hashCode;
            ProgressIndicator.set(UiConstants.setKeyHash, composer, num);
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(UiConstants.setModifier, composer, L);
            Shape b = Shapes.rounded(28.0f);
            long j = ((StyleState) composer.consume(StyleReader.local)).dialogSurface;
            // Putting fillMaxWidth after the 480 width bound lets the card span narrow screens but
            // stop at that bound on wide ones.
            Modifier d = Sizes.fillMaxWidth(CastCompose.widthIn(Modifier.Companion, 480.0f, 1), 1.0f);
            Object K2 = composer.rememberedValue();
            // Uses the remembered interaction source when one exists and otherwise obtains one
            // through rememberInteractionSource.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (K2 == empty ? CastCompose.rememberInteractionSource(composer) : K2);
            Object K3 = composer.rememberedValue();
            // The card's click handler is created once and never rebuilt. Giving the card its own
            // clickable means taps on the card are taken there and do not reach the backdrop's
            // finish action.
            if (K3 == empty) {
                K3 = new EmptyCallback((byte) 2);
                composer.updateRememberedValue(K3);
            }
            // The card surface uses the 28-radius rounded shape and the dialog surface color from
            // the style local, and hosts content through a remembered lambda.
            Surfaces.surface(CastCompose.clickableWithSource(d, interactionSource, null, false, null, (Action) K3, 28), b, j, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-322733559, new ComposeBlock(content, (byte) 1), composer), composer, 12582912, 120);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The re-run block keeps both the content and the original flags.
            scope.block = new ContentCallback(this, content, flags, (byte) 11);
        }
    }

    /**
     * Shows an active cast: a header naming the device, the session title, a status line, a seek
     * slider with elapsed and total times, transport buttons, an optional volume row, and close
     * and stop buttons. castState uses the 4/2 bits and the receiver uses 32/16. Example:
     * castState changed with the same activity gives 4 | 16 = 20, and 20 & 19 = 16 is not 18, so
     * the body runs; both unchanged gives 18 and may skip.
     */
    public final void renderSessionInfo(CastState castState, Composer composer, int flags) {
        CastDevice device = castState.device;
        composer.startRestartGroup(479984420);
        int dirty = flags | (composer.changedInstance(castState) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            long position = castState.position;
            String transportState = castState.transportState;
            String error = castState.error;
            // The header string is formatted with the device name.
            String castingTo = ActivityExtensions.formattedString(R.string.cast_casting_to, new Object[]{device.name}, composer);
            TextStyle headerStyle = CastCompose.typography(composer).headerStyle;
            Texts.text(castingTo, null, 0L, 0L, CastCompose.titleWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 1572864, 0, 131006);
            String sessionTitle = castState.session.title;
            TextStyle subtitleStyle = CastCompose.typography(composer).subtitleStyle;
            long subtitleColor = CastCompose.colors(composer).subtleText;
            Modifier base = Modifier.Companion;
            Texts.text(sessionTitle, Paddings.paddingWithMask(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), subtitleColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, subtitleStyle, composer, 48, 24960, 110584);
            String str;
            // An error always takes the status line, formatted into cast_failed.
            if (error == null) {
                composer.startReplaceGroup(1270269965);
                composer.end(false);
                str = null;
            } else {
                composer.startReplaceGroup(1270269966);
                str = ActivityExtensions.formattedString(R.string.cast_failed, new Object[]{error}, composer);
                composer.end(false);
            }
            // Without an error, the status comes from the transport: isPlaying first, then
            // PAUSED_PLAYBACK, then STOPPED or NO_MEDIA_PRESENT as stopped. Any other value,
            // including null, reads as loading.
            if (str == null) {
                composer.startReplaceGroup(1703546401);
                if (castState.isPlaying()) {
                    str = ActivityExtensions.string(R.string.cast_status_playing, composer);
                } else if (Intrinsics.areEqual(transportState, "PAUSED_PLAYBACK")) {
                    str = ActivityExtensions.string(R.string.cast_status_paused, composer);
                } else if (Intrinsics.areEqual(transportState, "STOPPED") || Intrinsics.areEqual(transportState, "NO_MEDIA_PRESENT")) {
                    str = ActivityExtensions.string(R.string.cast_status_stopped, composer);
                } else {
                    str = ActivityExtensions.string(R.string.cast_status_loading, composer);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1703544386);
                composer.end(false);
            }
            TextStyle statusStyle = CastCompose.typography(composer).statusStyle;
            long statusColor;
            // Error text uses the error color; every other status uses the accent color.
            if (error != null) {
                composer.startReplaceGroup(1703561353);
                statusColor = CastCompose.colors(composer).errorText;
            } else {
                composer.startReplaceGroup(1703562539);
                statusColor = CastCompose.colors(composer).accent;
            }
            composer.end(false);
            Texts.text(str, Paddings.paddingWithMask(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), statusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 48, 0, 131064);
            // Drag state is created once and kept in the composer, so it survives recompositions
            // of this section.
            Object K = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if (K == empty) {
                K = e.e(null);
                composer.updateRememberedValue(K);
            }
            // Slider fraction while the user drags it; null otherwise.
            final MutableState stateRef = (MutableState) K;
            long duration = castState.duration;
            Float f = (Float) stateRef.getValue();
            // While dragging, the slider shows the drag fraction; otherwise it shows position /
            // duration clamped to [0, 1], or 0 when the duration is not positive. Example:
            // position 30000 and duration 120000 give 0.25, position 130000 clamps to 1.0, and
            // duration 0 gives 0.
            float fraction = f != null ? f.floatValue() : duration > 0L ? RangeUtils.clamp((float) position / duration, 0.0f, 1.0f) : 0.0f;
            // Sign of duration. Only a positive duration enables the slider and shows a total
            // time.
            int durationSign = duration < 0L ? -1 : duration == 0L ? 0 : 1;
            boolean hasDuration = durationSign > 0;
            Modifier sliderModifier = Paddings.paddingWithMask(base, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            Object K1 = composer.rememberedValue();
            if (K1 == empty) {
                // Built once, because the drag state it receives never changes identity.
                K1 = new FloatStateProvider(stateRef, (byte) 9);
                composer.updateRememberedValue(K1);
            }
            Callback2 onValueChange = (Callback2) K1;
            // The seek handler captures duration, so it is rebuilt whenever duration changes and
            // never keeps an old value.
            boolean durationChanged = composer.changed(duration);
            Object K2 = composer.rememberedValue();
            if (durationChanged || K2 == empty) {
                K2 = new SeekHandler(stateRef, duration, (byte) 0);
                composer.updateRememberedValue(K2);
            }
            CastCompose.slider(fraction, onValueChange, sliderModifier, hasDuration, null, 0, (Action) K2, null, null, composer, 432, 432);
            Modifier d = Sizes.fillMaxWidth(base, 1.0f);
            Arrangement.Horizontal alignment = Arrangement.INSTANCE.getStart();
            Alignment.Vertical producer = CastCompose.top;
            MeasurePolicy a = Rows.measurePolicy(alignment, producer, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l = composer.currentLocals();
            Modifier L = Closeables.materialize(composer, d);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            ProgressIndicator.set(setMeasurePolicy, composer, a);
            Function2 setLocals = UiConstants.setLocals;
            ProgressIndicator.set(setLocals, composer, l);
            Integer num = hashCode;
            Function2 setKeyHash = UiConstants.setKeyHash;
            ProgressIndicator.set(setKeyHash, composer, num);
            ProgressIndicator.updateKeyHash(composer);
            Function2 setModifier = UiConstants.setModifier;
            ProgressIndicator.set(setModifier, composer, L);
            // While dragging, the elapsed label follows the thumb. Example: duration 120000 and
            // fraction 0.5 give 60000, shown as 01:00.
            Float f2 = (Float) stateRef.getValue();
            if (f2 != null) {
                position = (long) (duration * f2.floatValue());
            }
            // Times are in milliseconds and formatElapsedTime takes seconds, hence the division by
            // 1000.
            String elapsed = DateUtils.formatElapsedTime(position / 1000L);
            Texts.text(elapsed, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CastCompose.typography(composer).timeStyle, composer, 0, 0, 131070);
            Spacers.spacer(composer, Weights.fill());
            // A duration that is not positive shows "--:--" instead of a time.
            String formatElapsedTime = durationSign > 0 ? DateUtils.formatElapsedTime(duration / 1000L) : "--:--";
            Texts.text(formatElapsedTime, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CastCompose.typography(composer).timeStyle, composer, 0, 0, 131070);
            composer.end(true);
            Arrangement.HorizontalOrVertical spaceEvenly = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Vertical centerVertically = UiConstants.centerVertically;
            Modifier L2 = Paddings.paddingSymmetricWithMask(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 8.0f, 1);
            MeasurePolicy a2 = Rows.measurePolicy(spaceEvenly, centerVertically, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l2 = composer.currentLocals();
            Modifier L3 = Closeables.materialize(composer, L2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, a2);
            ProgressIndicator.set(setLocals, composer, l2);
            NodeUpdates.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, L3);
            // dirty & 14 isolates the castState bits. A value of 4 means it is already known to
            // have changed, so the actions are rebuilt without asking the composer; only when its
            // change is uncertain (bit 8) does changedInstance decide.
            int stateFlags = dirty & 14;
            boolean stateChanged = stateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(castState);
            Object K3 = composer.rememberedValue();
            if (stateChanged || K3 == empty) {
                // Each transport button gets its own CastTransportAction bound to the current castState,
                // so the handlers always act on the state being shown.
                K3 = new CastTransportAction(castState, (byte) 0);
                composer.updateRememberedValue(K3);
            }
            Buttons.iconButton((Action) K3, null, false, null, null, CastContents.rewindContent, composer, 1572864, 62);
            boolean stateChanged2 = stateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(castState);
            Object K4 = composer.rememberedValue();
            if (stateChanged2 || K4 == empty) {
                K4 = new CastTransportAction(castState, (byte) 1);
                composer.updateRememberedValue(K4);
            }
            // The central button is sized 56, and its icon comes from a remembered lambda built
            // from castState.
            CastCompose.largeIconButton((Action) K4, Sizes.size(base, 56.0f), false, null, null, ComposableLambdas.composableLambda(255970527, new CastPlayPauseIcon(castState, (byte) 7), composer), composer, 1572912);
            boolean stateChanged3 = stateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(castState);
            Object K5 = composer.rememberedValue();
            if (stateChanged3 || K5 == empty) {
                K5 = new CastTransportAction(castState, (byte) 2);
                composer.updateRememberedValue(K5);
            }
            Buttons.iconButton((Action) K5, null, false, null, null, CastContents.forwardContent, composer, 1572864, 62);
            composer.end(true);
            // The volume row appears only when the device reports volume control; otherwise an
            // empty group keeps the structure the same.
            if (device.renderingControlUrl != null) {
                composer.startReplaceGroup(1273116820);
                Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
                Modifier d2 = Sizes.fillMaxWidth(base, 1.0f);
                MeasurePolicy a3 = Rows.measurePolicy(center, centerVertically, composer, 54);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap l3 = composer.currentLocals();
                Modifier L4 = Closeables.materialize(composer, d2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ProgressIndicator.set(setMeasurePolicy, composer, a3);
                ProgressIndicator.set(setLocals, composer, l3);
                NodeUpdates.applyKeyHash(hashCode3, composer, setKeyHash, composer);
                ProgressIndicator.set(setModifier, composer, L4);
                // The volume button handlers are created once and do not depend on castState.
                Object K6 = composer.rememberedValue();
                if (K6 == empty) {
                    K6 = new EmptyCallback((byte) 0);
                    composer.updateRememberedValue(K6);
                }
                CastCompose.outlinedIconButton((Action) K6, null, false, null, null, null, null, CastContents.volumeDownContent, composer, 805306374, 510);
                Integer volume = castState.volume;
                // An unknown volume shows as an en dash instead of a number.
                String valueOf = volume != null ? String.valueOf(volume.intValue()) : "\u2013";
                TextStyle itemStyle = CastCompose.typography(composer).itemStyle;
                Texts.text(valueOf, Paddings.paddingSymmetricWithMask(base, 16.0f, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, itemStyle, composer, 48, 0, 131068);
                Object K7 = composer.rememberedValue();
                if (K7 == empty) {
                    K7 = new EmptyCallback((byte) 1);
                    composer.updateRememberedValue(K7);
                }
                CastCompose.outlinedIconButton((Action) K7, null, false, null, null, null, null, CastContents.volumeUpContent, composer, 805306374, 510);
                composer.end(true);
                // The first end closes the row node and the second closes the replace group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(1273812894);
                composer.end(false);
            }
            Arrangement.Horizontal alignment3 = Arrangement.INSTANCE.getEnd();
            Modifier L5 = Paddings.paddingWithMask(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
            MeasurePolicy a4 = Rows.measurePolicy(alignment3, producer, composer, 6);
            int hashCode4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l4 = composer.currentLocals();
            Modifier L6 = Closeables.materialize(composer, L5);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, a4);
            ProgressIndicator.set(setLocals, composer, l4);
            NodeUpdates.applyKeyHash(hashCode4, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, L6);
            boolean h1 = composer.changedInstance(this);
            Object K8 = composer.rememberedValue();
            if (h1 || K8 == empty) {
                // Close finishes the activity only. The stop button uses a SessionLookup bound to
                // this activity, cached until the activity instance changes.
                CastScreenAction finishTask = new CastScreenAction(0, this, CastActivity.class, "finish", "finish()V", 0, (byte) 5);
                composer.updateRememberedValue(finishTask);
                K8 = finishTask;
            }
            CastCompose.textButton((Action) K8, null, false, null, null, null, CastContents.closeContent, composer, 805306368, 510);
            boolean h2 = composer.changedInstance(this);
            Object K9 = composer.rememberedValue();
            if (h2 || K9 == empty) {
                K9 = new SessionLookup(this, (byte) 1);
                composer.updateRememberedValue(K9);
            }
            CastCompose.button((Action) K9, null, false, null, null, null, null, null, CastContents.stopContent, composer, 805306368, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The re-run block keeps the castState and the original flags.
            scope.block = new ContentCallback(this, castState, flags, (byte) 9);
        }
    }

    /**
     * Draws one row: an optional 20-size circular indicator and 12 of space, then the message in
     * subtitle style and subtle color. When the caller already set a parameter's bits, that
     * comparison is skipped. Example: callers pass 48, so showProgress is not compared; the
     * message bits are clear, so the message is compared, and an unchanged message gives 2 | 48 =
     * 50, with 50 & 19 = 18, so the body may skip.
     */
    public final void renderStatusText(String message, boolean showProgress, Composer composer, int flags) {
        int dirty;
        composer.startRestartGroup(207381836);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(showProgress) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Alignment.Vertical producer = UiConstants.centerVertically;
            Modifier base = Modifier.Companion;
            Modifier L = Paddings.paddingSymmetricWithMask(base, 0.0f, 12.0f, 1);
            MeasurePolicy a = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), producer, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap l = composer.currentLocals();
            Modifier L2 = Closeables.materialize(composer, L);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, a);
            ProgressIndicator.set(UiConstants.setLocals, composer, l);
            Integer num = hashCode;
            ProgressIndicator.set(UiConstants.setKeyHash, composer, num);
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(UiConstants.setModifier, composer, L2);
            // The spinner and its spacer sit in a keyed group, so toggling showProgress swaps that
            // group alone.
            if (showProgress) {
                composer.startReplaceGroup(-791329057);
                long j = 0;
                long j2 = 0;
                CastCompose.circular(Sizes.size(base, 20.0f), j, 2.0f, j2, 0, 0.0f, composer, 390, 58);
                Spacers.spacer(composer, Sizes.size(base, 12.0f));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-791180102);
                composer.end(false);
            }
            TextStyle subtitleStyle = ((TypographyTheme) composer.consume(TypographyLocal.local)).subtitleStyle;
            // dirty & 14 passes the message's change bits on to the text call.
            Texts.text(message, null, ((StyleState) composer.consume(StyleReader.local)).subtleText, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, dirty & 14, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusTextCallback(this, message, showProgress, flags);
        }
    }

    /**
     * Returns the lazily resolved session, which may be null; onCreate calls this up to three
     * times.
     */
    public final CastRequest getCurrentSession() {
        return (CastRequest) this.sessionHolder.getValue();
    }

    /**
     * Cancels the previous job before resetting state, then clears devices and the error and sets
     * searching, all before the new job is launched, so the screen shows an empty list in the
     * searching state right away.
     */
    public final void startSearch() {
        Job suspendingSource = this.searchJob;
        if (suspendingSource != null) {
            suspendingSource.cancel(null);
        }
        ((MutableState) this.devices).setValue(CollectionsKt.emptyList());
        ((MutableState) this.errorMessage).setValue(null);
        ((MutableState) this.searching).setValue(Boolean.TRUE);
        // The new job runs in the activity's lifecycle scope, and its handle replaces the old one
        // for onDestroy and the next search.
        this.searchJob = BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskContinuation(this, null, (byte) 14));
    }
}
