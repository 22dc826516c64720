/*
 * Hosts the app-update screen: onCreate decodes an update from the launching intent and picks up
 * an already downloaded APK path from the intent or from saved state, then sets Compose content,
 * finishing at once when no update decodes. downloadState is the state the UI reads; it starts as
 * InitialState, becomes ApkReady when a given APK file exists, and becomes ErrorState when no
 * activity can open the installer. installApk, onResume and onSaveInstanceState share the
 * installRequested flag so an install waiting on the unknown-sources permission resumes after the
 * user returns, even across recreation. snoozeUpdate records the dismissed version and closes the
 * screen, while renderUpdateCard and renderUpdateState draw the centered card and its downloading
 * or error body.
 */
package com.zenveria.app.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zenveria.app.global.R;

import java.io.File;

import androidx.activity.EdgeToEdge;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.ApkReady;
import unnamed.AppComponents;
import unnamed.AppUpdater;
import unnamed.BackCallback;
import unnamed.Boxes;
import unnamed.Checks;
import unnamed.Closeables;
import unnamed.Columns;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeCalls;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DownloadingState;
import unnamed.ErrorState;
import unnamed.InitialState;
import unnamed.LayoutNodes;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.ProgressIndicator;
import unnamed.ProgressLambda;
import unnamed.Sizes;
import unnamed.Spacers;
import unnamed.Surfaces;
import unnamed.Texts;
import unnamed.ToolScreens;
import unnamed.UiConstants;
import unnamed.UiDefaults;
import unnamed.UpdateActivityContent;
import unnamed.UpdateContent;
import unnamed.UpdateInfo;
import unnamed.UpdateState;
import unnamed.ds;
import unnamed.ec1;
import unnamed.fi4;
import unnamed.gc1;
import unnamed.hb6;
import unnamed.p53;
import unnamed.s33;
import unnamed.t36;

public final class UpdateActivity extends AppCompatActivity {
    public static final int $stable = 0;
    /**
     * Obtained from the activity component in onCreate; every method that reads it throws through
     * Checks.throwUninitialized when it is still null.
     */
    public AppUpdater appUpdater;
    /**
     * True while an install has been deferred until the user grants the unknown-sources
     * permission; it survives recreation through the "install_requested" key.
     */
    public boolean installRequested;
    
    /**
     * Starts as InitialState on every new instance, so a recreated activity only returns to
     * ApkReady when onCreate finds an existing file path.
     */
    public final MutableStateFlow downloadState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
    
    /**
     * Cancelled by snoozeUpdate when set; nothing in this class assigns it.
     */
    public Job downloadJob;
    
    /**
     * Set only after the "update" extra decodes; when it does not, onCreate finishes and this
     * stays null.
     */
    public UpdateInfo update;
    
    public StateFlow stateHolder;
    
    @Override
    public final void onCreate(Bundle bundle) {
        // The component is built and appUpdater and stateHolder are assigned before super.onCreate
        // runs, so both fields are already set by the time the rest of onCreate continues.
        ds component = ComponentAccess.applicationComponent(this).createSelfBinding();
        component.modelLabel = Boolean.FALSE;
        component.viewLabel = this;
        ActivityComponent activityComponent = component.build();
        this.appUpdater = (AppUpdater) ((AppComponents) activityComponent.appComponents).appUpdater.get();
        this.stateHolder = activityComponent.createAppTheme();
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        String stringExtra = getIntent().getStringExtra("update");
        if (stringExtra != null) {
            // A missing or undecodable "update" extra falls through to finish(), so the screen
            // never shows without update details.
            UpdateInfo info = UpdateInfo.decodeOrNull(stringExtra);
            if (info != null) {
                this.update = info;
                String stringExtra2 = getIntent().getStringExtra("apk");
                MutableStateFlow state = this.downloadState;
                // A path whose file no longer exists is dropped and the state stays InitialState
                // rather than pointing the installer at a missing file.
                if (stringExtra2 != null) {
                    File file = new File(stringExtra2);
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        ApkReady apkReady = new ApkReady(file);
                        state.setValue(apkReady);
                    }
                }
                // On a fresh start the bundle is null, so the flag is false; after recreation it
                // restores what onSaveInstanceState wrote.
                this.installRequested = bundle != null && bundle.getBoolean("install_requested");
                // The saved path is applied after the intent path, so when both name existing
                // files the saved one wins.
                if (bundle != null) {
                    String savedApk = bundle.getString("apk");
                    if (savedApk != null) {
                        File file2 = new File(savedApk);
                        if (!file2.exists()) {
                            file2 = null;
                        }
                        if (file2 != null) {
                            ApkReady apkReady2 = new ApkReady(file2);
                            state.setValue(apkReady2);
                        }
                    }
                }
                // Taps outside the window do not close the activity, so the update can only be
                // left through the back callback or snoozeUpdate.
                setFinishOnTouchOutside(false);
                getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, false, (byte) 3));
                ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(467472999, true, new UpdateActivityContent(this, (byte) 0)));
                return;
            }
        }
        finish();
    }
    
    /**
     * The file must lie where the FileProvider with authority package name plus ".files" can serve
     * it, because the installer receives a content URI, not a file path.
     */
    public final void installApk(File file) {
        AppUpdater updater = this.appUpdater;
        if (updater == null) {
            Checks.throwUninitialized("appUpdater");
            throw null;
        } else if (Build.VERSION.SDK_INT < 26 || updater.context.getPackageManager().canRequestPackageInstalls() || Build.VERSION.SDK_INT < 26) {
            Uri c = FileProvider.getUriForFile(this, getPackageName() + ".files", file);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the
            // content URI.
            Intent action = new Intent("android.intent.action.VIEW").setDataAndType(c, "application/vnd.android.package-archive").addFlags(1);
            try {
                startActivity(action);
            } catch (ActivityNotFoundException e) {
                // With no activity able to handle the APK, the default ErrorState replaces the
                // current state and renderUpdateState shows its message.
                ErrorState error = new ErrorState();
                MutableStateFlow state = this.downloadState;
                state.setValue(error);
            }
        } else {
            // The install continues from onResume once the user has allowed unknown sources.
            this.installRequested = true;
            // Duration 1 is Toast.LENGTH_LONG; the settings screen opened next is scoped to this
            // package through the "package:" URI.
            Toast.makeText(this, R.string.update_allow_install, 1).show();
            startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Any running download is cancelled first, then the preference write and finish follow; either
     * field being null throws instead of finishing.
     */
    public final void snoozeUpdate() {
        Job job = this.downloadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        AppUpdater updater = this.appUpdater;
        if (updater != null) {
            UpdateInfo info = this.update;
            if (info != null) {
                // Remembers which version was dismissed and when.
                SharedPreferences value = (SharedPreferences) updater.preferences.getValue();
                if (value == null) {
                    throw null;
                } else {
                    SharedPreferences.Editor editor = value.edit();
                    if (editor == null) {
                        throw null;
                    } else {
                        // The snooze time is wall-clock milliseconds; apply() writes
                        // asynchronously, so finish() does not wait for the disk.
                        editor.putInt("snoozed_version", info.versionCode);
                        editor.putLong("snoozed_at", System.currentTimeMillis());
                        editor.apply();
                        finish();
                    }
                    return;
                }
            }
            Checks.throwUninitialized("update");
            throw null;
        }
        Checks.throwUninitialized("appUpdater");
        throw null;
    }
    
    @Override
    public final void onResume() {
        ApkReady apkReady;
        super.onResume();
        // Only an ApkReady state holds a file to install; any other state leaves apkReady null and
        // skips the deferred install.
        Object value = this.downloadState.getValue();
        if (value instanceof ApkReady) {
            apkReady = (ApkReady) value;
        } else {
            apkReady = null;
        }
        if (apkReady != null && this.installRequested) {
            AppUpdater updater = this.appUpdater;
            if (updater == null) {
                Checks.throwUninitialized("appUpdater");
                throw null;
            } else if (Build.VERSION.SDK_INT < 26 || updater.context.getPackageManager().canRequestPackageInstalls()) {
                // The flag is cleared before installApk runs; left true, every later resume with
                // an ApkReady state would launch the installer again.
                this.installRequested = false;
                File apkFile = apkReady.file;
                installApk(apkFile);
            }
        }
    }
    
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The flag and the APK path written here are the keys onCreate reads back, which lets a
        // deferred install survive the activity being recreated.
        bundle.putBoolean("install_requested", this.installRequested);
        Object value = this.downloadState.getValue();
        ApkReady apkReady = null;
        if (value instanceof ApkReady) {
            apkReady = (ApkReady) value;
        }
        if (apkReady != null) {
            bundle.putString("apk", apkReady.file.getPath());
        }
    }
    
    /**
     * Draws a full-screen scrim of black at 0.45 alpha behind a card centered in the safe drawing
     * area with 24 units of padding, and passes state and this activity to UpdateContent for the
     * card body.
     */
    public final void renderUpdateCard(UpdateState state, p53 composer, int i) {
        composer.X(-441191291);
        // Bit 4 or 2 depends on composer.f(state) and bit 32 or 16 on composer.h(this). For
        // example, with i = 0, f false and h false, flags is 2 | 16 = 18; 18 & 0x13 is 18, so the
        // second argument to N is false.
        int flags = (composer.f(state) ? 4 : 2) | i | (composer.h(this) ? 32 : 16);
        if (composer.N(flags & 1, (flags & 0x13) != 18)) {
            Modifier modifier = Paddings.paddingAll(ToolScreens.safeDrawingPadding(ComposeCalls.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposeCalls.withAlpha(0.45F, UiDefaults.colorFromInt(0xFF000000)), RectangleShapeKt.getRectangleShape())), 24.0F);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            Modifier materialized = Closeables.materialize(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(LayoutNodes.factory);
            } else {
                composer.i0();
            }
            ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
            ProgressIndicator.set(UiConstants.setLocals, composer, localMap);
            ProgressIndicator.set(UiConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            ProgressIndicator.updateKeyHash(composer);
            ProgressIndicator.set(UiConstants.setModifier, composer, materialized);
            // The card width is capped at 420 units whatever the screen width, and its content is
            // an UpdateContent built from the same state and activity.
            Surfaces.surface(ToolScreens.widthInMax(Modifier.Companion, 420.0F), hb6.b(28.0F), ((ec1) composer.j(gc1.a)).G, 0L, 0.0F, 0.0F, fi4.P(-1090773466, new UpdateContent(state, this), composer), composer, 12582918, 120);
            composer.p(true);
        } else {
            composer.Q();
        }
        t36 scope = composer.r();
        if (scope != null) {
            // Stores an UpdateContent carrying this, state and i in the scope's d field; tag 1
            // here and tag 2 in renderUpdateState keep the two functions apart.
            scope.d = new UpdateContent(this, state, i, (byte) 1);
        }
    }
    
    /**
     * Renders nothing for a null state or any state that is neither DownloadingState nor
     * ErrorState, and both of those cases use the same group key, 1956256973.
     */
    public final void renderUpdateState(UpdateState state, p53 composer, int i) {
        String str;
        composer.X(-1883995831);
        // Only the state bit is added here, so the check against 2 in the next line uses mask 3
        // instead of the 0x13 used in renderUpdateCard.
        int flags = i | (composer.f(state) ? 4 : 2);
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            if (state == null) {
                composer.W(1956256973);
                composer.p(false);
            } else if (state instanceof DownloadingState) {
                composer.W(1956209061);
                var arrangement = UiDefaults.topArrangement;
                var alignment = UiConstants.start;
                MeasurePolicy columnPolicy = Columns.measurePolicy(arrangement, alignment, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                CompositionLocalMap localMap = composer.l();
                Modifier modifier = Closeables.materialize(composer, Modifier.Companion);
                composer.Z();
                if (composer.S) {
                    composer.k(LayoutNodes.factory);
                } else {
                    composer.i0();
                }
                ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
                ProgressIndicator.set(UiConstants.setLocals, composer, localMap);
                NodeUpdates.applyKeyHash(hashCode, composer, UiConstants.setKeyHash, composer);
                ProgressIndicator.set(UiConstants.setModifier, composer, modifier);
                Spacers.spacer(composer, ToolScreens.height(Modifier.Companion, 16.0F));
                Float progress = ((DownloadingState) state).progress;
                if (progress != null) {
                    composer.W(1213728783);
                    // The ProgressLambda is rebuilt only when composer.f(progress) reports a
                    // change or the stored slot still holds the Composer empty marker; otherwise
                    // the stored instance is reused.
                    boolean changed = composer.f(progress);
                    Object remembered = composer.K();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ProgressLambda(progress, (byte) 1);
                        composer.f0(remembered);
                    }
                    ToolScreens.linearProgress((kotlin.jvm.functions.Function0) (s33) remembered, Sizes.fillMaxWidth(Modifier.Companion, 1.0F), composer, 48);
                    composer.p(false);
                } else {
                    // Progress is not known yet, so the bar is indeterminate.
                    composer.W(1213856968);
                    ToolScreens.linearProgress(null, Sizes.fillMaxWidth(Modifier.Companion, 1.0F), composer, 6);
                    composer.p(false);
                }
                Spacers.spacer(composer, ToolScreens.height(Modifier.Companion, 8.0F));
                if (progress == null) {
                    composer.W(1214059459);
                    composer.p(false);
                    str = null;
                } else {
                    composer.W(1214059460);
                    // The fraction becomes a whole percentage by truncation, so a progress of
                    // 0.427 gives 42.7, which the int cast turns into 42.
                    str = StringResources_androidKt.stringResource(R.string.update_downloading, new Object[]{Integer.valueOf((int) (progress.floatValue() * 100.0f))}, composer, 0);
                    composer.p(false);
                }
                String label = str;
                // A null label means the progress is unknown, so the resource without a percentage
                // is used.
                if (label == null) {
                    label = ActivityExtensions.groupedString(composer, 1840281674, R.string.update_downloading_unknown, composer, false);
                } else {
                    composer.W(1840278295);
                    composer.p(false);
                }
                var bodyStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getBodySmall();
                Texts.text(label, null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.p(true);
                composer.p(false);
            } else if (state instanceof ErrorState) {
                composer.W(1956235434);
                var arrangement2 = UiDefaults.topArrangement;
                var alignment2 = UiConstants.start;
                MeasurePolicy columnPolicy2 = Columns.measurePolicy(arrangement2, alignment2, composer, 0);
                int hashCode2 = Long.hashCode(composer.T);
                CompositionLocalMap localMap2 = composer.l();
                Modifier modifier2 = Closeables.materialize(composer, Modifier.Companion);
                composer.Z();
                if (composer.S) {
                    composer.k(LayoutNodes.factory);
                } else {
                    composer.i0();
                }
                ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, columnPolicy2);
                ProgressIndicator.set(UiConstants.setLocals, composer, localMap2);
                NodeUpdates.applyKeyHash(hashCode2, composer, UiConstants.setKeyHash, composer);
                ProgressIndicator.set(UiConstants.setModifier, composer, modifier2);
                Spacers.spacer(composer, ToolScreens.height(Modifier.Companion, 16.0F));
                // The error's messageRes is resolved to text in bodyMedium style, followed by the
                // optional detail in smaller type.
                String message = ActivityExtensions.string(((ErrorState) state).messageRes, composer);
                var titleStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getBodyMedium();
                Texts.text(message, null, ((ec1) composer.j(gc1.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                String detail = ((ErrorState) state).detail;
                // A null detail leaves only the message, inside its own empty W and p(false) pair.
                if (detail == null) {
                    composer.W(859460737);
                    composer.p(false);
                } else {
                    composer.W(859460738);
                    var detailStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getBodySmall();
                    Texts.text(detail, null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 3, 0, detailStyle, composer, 0, 24576, 114682);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(1956256973);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // Like renderUpdateCard, it stores an UpdateContent with this, state and i in the scope's
        // d field, tagged 2.
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new UpdateContent(this, state, i, (byte) 2);
        }
    }
}
