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

import unnamed.ActivityComponentBuilder;
import unnamed.ApkReady;
import unnamed.AppComponents;
import unnamed.AppUpdater;
import unnamed.BackCallback;
import unnamed.ComponentLookup;
import unnamed.DispatchHelper;
import unnamed.DownloadingState;
import unnamed.ErrorState;
import unnamed.InitialState;
import unnamed.ProgressLambda;
import unnamed.StateHolder;
import unnamed.UpdateActivityContent;
import unnamed.UpdateContent;
import unnamed.UpdateInfo;
import unnamed.UpdateState;
import unnamed.a70;
import unnamed.c03;
import unnamed.c18;
import unnamed.cj5;
import unnamed.ct6;
import unnamed.cv;
import unnamed.e18;
import unnamed.ec1;
import unnamed.fi4;
import unnamed.fx2;
import unnamed.hb6;
import unnamed.im5;
import unnamed.ip7;
import unnamed.kc0;
import unnamed.ko7;
import unnamed.kq8;
import unnamed.ku3;
import unnamed.l20;
import unnamed.lw3;
import unnamed.me1;
import unnamed.mg1;
import unnamed.n03;
import unnamed.o08;
import unnamed.oc1;
import unnamed.oe1;
import unnamed.oy3;
import unnamed.p53;
import unnamed.pf4;
import unnamed.pw3;
import unnamed.pw5;
import unnamed.qc1;
import unnamed.qm1;
import unnamed.qv4;
import unnamed.re2;
import unnamed.s14;
import unnamed.s17;
import unnamed.s33;
import unnamed.si1;
import unnamed.t36;
import unnamed.tb1;
import unnamed.tv4;
import unnamed.v07;
import unnamed.vi4;
import unnamed.vt;
import unnamed.we1;
import unnamed.z87;
import unnamed.ze2;

/**
 * Shows one pending update and drives it from download through install. The Intent must carry a
 * serialized "update"; otherwise the activity finishes without showing anything.
 */
public final class UpdateActivity extends AppCompatActivity {
    public AppUpdater appUpdater;
    public boolean installRequested;
    
    public final s17 downloadState = pf4.g(InitialState.INSTANCE);
    
    public v07 downloadJob;
    
    public UpdateInfo update;
    
    public StateHolder stateHolder;
    
    @Override
    public final void onCreate(Bundle bundle) {
        // The updater and theme holder are assigned before super.onCreate, so both are set before
        // any later lifecycle callback reads them.
        ActivityComponentBuilder component = ComponentLookup.from(this).activityComponentBuilder();
        component.secondary = false;
        component.owner = this;
        DispatchHelper activityComponent = component.build();
        this.appUpdater = (AppUpdater) ((AppComponents) activityComponent.tertiary).appUpdaterProvider.get();
        this.stateHolder = activityComponent.createAppTheme();
        super.onCreate(bundle);
        re2.b(this);
        // A missing or unparsable "update" extra skips all setup and falls through to finish().
        String stringExtra = getIntent().getStringExtra("update");
        if (stringExtra != null) {
            UpdateInfo info = (UpdateInfo) pw3.d.a((oy3) UpdateInfo.Companion.serializer(), stringExtra);
            if (info != null) {
                this.update = info;
                String stringExtra2 = getIntent().getStringExtra("apk");
                s17 state = this.downloadState;
                // An APK path is used only if the file still exists. Otherwise the state stays
                // InitialState rather than pointing at a deleted file.
                if (stringExtra2 != null) {
                    File file = new File(stringExtra2);
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        ApkReady apkReady = new ApkReady(file);
                        state.n(null, apkReady);
                    }
                }
                // This is false on a fresh start. It is true after recreation only if an install
                // was waiting for the unknown-sources permission.
                this.installRequested = bundle != null && bundle.getBoolean("install_requested");
                // The saved path is applied after the Intent's path, so after recreation the saved
                // APK wins when both exist.
                if (bundle != null) {
                    String savedApk = bundle.getString("apk");
                    if (savedApk != null) {
                        File file2 = new File(savedApk);
                        if (!file2.exists()) {
                            file2 = null;
                        }
                        if (file2 != null) {
                            ApkReady apkReady2 = new ApkReady(file2);
                            state.n(null, apkReady2);
                        }
                    }
                }
                // The update card does not close on an outside tap. Leaving goes through the back
                // callback or snoozeUpdate.
                setFinishOnTouchOutside(false);
                b().a(this, new BackCallback(this, false, (byte) 3));
                oe1.a(this, new we1(467472999, true, new UpdateActivityContent(this, (byte) 0)));
                return;
            }
        }
        finish();
    }
    
    /**
     * Starts the system installer when installs are allowed. Otherwise it opens the
     * unknown-sources settings page and leaves installRequested set for onResume.
     */
    public final void installApk(File file) {
        AppUpdater updater = this.appUpdater;
        if (updater == null) {
            ku3.u0("appUpdater");
            throw null;
        } else if (Build.VERSION.SDK_INT < 26 || updater.context.getPackageManager().canRequestPackageInstalls() || Build.VERSION.SDK_INT < 26) {
            Uri c = FileProvider.c(this, file);
            // Flag 1 grants the installer read access to the FileProvider URI. Without it the
            // installer cannot open the APK.
            Intent action = new Intent("android.intent.action.VIEW").setDataAndType(c, "application/vnd.android.package-archive").addFlags(1);
            try {
                startActivity(action);
            } catch (ActivityNotFoundException e) {
                ErrorState error = new ErrorState();
                s17 state = this.downloadState;
                state.n(null, error);
            }
        } else {
            // The install continues from onResume once the user has allowed unknown sources.
            this.installRequested = true;
            Toast.makeText(this, R.string.update_allow_install, 1).show();
            startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Cancels any running download before recording the snooze, then closes the activity. It
     * throws if the updater or update was never set.
     */
    public final void snoozeUpdate() {
        lw3 job = this.downloadJob;
        if (job != null) {
            job.e(null);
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
                        editor.putInt("snoozed_version", info.versionCode);
                        editor.putLong("snoozed_at", System.currentTimeMillis());
                        // apply() writes asynchronously, so finish() does not wait for the disk
                        // write.
                        editor.apply();
                        finish();
                    }
                    return;
                }
            }
            ku3.u0("update");
            throw null;
        }
        ku3.u0("appUpdater");
        throw null;
    }
    
    @Override
    public final void onResume() {
        ApkReady apkReady;
        super.onResume();
        Object value = this.downloadState.getValue();
        if (value instanceof ApkReady) {
            apkReady = (ApkReady) value;
        } else {
            apkReady = null;
        }
        // An install is retried only when both an APK is ready and the user was sent to settings.
        // Ordinary resumes do nothing.
        if (apkReady != null && this.installRequested) {
            AppUpdater updater = this.appUpdater;
            if (updater == null) {
                ku3.u0("appUpdater");
                throw null;
            } else if (Build.VERSION.SDK_INT < 26 || updater.context.getPackageManager().canRequestPackageInstalls()) {
                // The flag is cleared before installing so that returning from the installer does
                // not launch it a second time.
                this.installRequested = false;
                File apkFile = apkReady.file;
                installApk(apkFile);
            }
        }
    }
    
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving the flag and the APK path lets a recreated activity resume a pending install
        // without downloading again.
        bundle.putBoolean("install_requested", this.installRequested);
        Object value = this.downloadState.getValue();
        ApkReady apkReady = null;
        if (value instanceof ApkReady) {
            apkReady = (ApkReady) value;
        }
        // Only a finished download is saved. An in-progress download is not restored from this
        // bundle.
        if (apkReady != null) {
            bundle.putString("apk", apkReady.file.getPath());
        }
    }
    
    /**
     * Draws the card that hosts renderUpdateState's content.
     */
    public final void renderUpdateCard(UpdateState state, p53 composer, int i) {
        composer.X(-441191291);
        // The state contributes 4 if it changed and 2 if not. The activity contributes 32 or 16 in
        // the same way. With both unchanged and i = 0, flags = 2 | 16 = 18.
        int flags = (composer.f(state) ? 4 : 2) | i | (composer.h(this) ? 32 : 16);
        // When (flags & 0x13) == 18, neither input changed, so the body is skipped through
        // composer.Q().
        if (composer.N(flags & 1, (flags & 0x13) != 18)) {
            tv4 modifier = cj5.H(cv.Q(si1.c(ct6.c, tb1.b(0.45F, tb1.b), o08.r)), 24.0F);
            vi4 boxPolicy = kc0.c(ze2.l0, false);
            int hashCode = Long.hashCode(composer.T);
            im5 localMap = composer.l();
            tv4 materialized = kq8.L(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(s14.X0);
            } else {
                composer.i0();
            }
            n03.J(ze2.L0, composer, boxPolicy);
            n03.J(ze2.K0, composer, localMap);
            n03.J(ze2.M0, composer, Integer.valueOf(hashCode));
            n03.H(composer);
            n03.J(ze2.J0, composer, materialized);
            z87.a(ct6.p(qv4.X, 420.0F, 1), hb6.b(28.0F), ((ec1) composer.j(gc1.a)).G, 0L, 0.0F, 0.0F, fi4.P(-1090773466, new UpdateContent(state, this), composer), composer, 12582918, 120);
            composer.p(true);
        } else {
            composer.Q();
        }
        // The restart scope re-runs this card with the same state and i when it is invalidated.
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new UpdateContent(this, state, i, (byte) 1);
        }
    }
    
    /**
     * Draws the body for a downloading or failed state. A null state or any other state draws
     * nothing but still opens and closes its group.
     */
    public final void renderUpdateState(UpdateState state, p53 composer, int i) {
        String str;
        composer.X(-1883995831);
        int flags = i | (composer.f(state) ? 4 : 2);
        if (composer.N(flags & 1, (flags & 3) != 2)) {
            if (state == null) {
                composer.W(1956256973);
                composer.p(false);
            } else if (state instanceof DownloadingState) {
                composer.W(1956209061);
                vt arrangement = l20.e_2;
                a70 alignment = ze2.t0;
                qc1 columnPolicy = oc1.a(arrangement, alignment, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                im5 localMap = composer.l();
                tv4 modifier = kq8.L(composer, qv4.X);
                composer.Z();
                if (composer.S) {
                    composer.k(s14.X0);
                } else {
                    composer.i0();
                }
                n03.J(ze2.L0, composer, columnPolicy);
                n03.J(ze2.K0, composer, localMap);
                me1.v(hashCode, composer, ze2.M0, composer);
                n03.J(ze2.J0, composer, modifier);
                c03.e(composer, ct6.e(qv4.X, 16.0F));
                Float progress = ((DownloadingState) state).progress;
                // A known progress is a fraction from 0 to 1.
                if (progress != null) {
                    composer.W(1213728783);
                    // The progress lambda is re-created only when the progress value changes.
                    // Otherwise the remembered instance is reused.
                    boolean changed = composer.f(progress);
                    Object remembered = composer.K();
                    if (changed || remembered == mg1.a) {
                        remembered = new ProgressLambda(progress, (byte) 1);
                        composer.f0(remembered);
                    }
                    pw5.b((s33) remembered, ct6.d(qv4.X, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                    composer.p(false);
                } else {
                    // Progress is not known yet, so the bar is indeterminate.
                    composer.W(1213856968);
                    pw5.c(ct6.d(qv4.X, 1.0F), 0L, 0L, 0, 0.0F, composer, 6, 30);
                    composer.p(false);
                }
                c03.e(composer, ct6.e(qv4.X, 8.0F));
                if (progress == null) {
                    composer.W(1214059459);
                    composer.p(false);
                    str = null;
                } else {
                    composer.W(1214059460);
                    // The fraction becomes a whole percent by truncation. For example, 0.457 × 100
                    // = 45.7, shown as 45.
                    str = fx2.N(R.string.update_downloading, new Object[]{Integer.valueOf((int) (progress.floatValue() * 100.0f))}, composer);
                    composer.p(false);
                }
                String label = str;
                // Without a known progress, the label falls back to the unknown-size text.
                if (label == null) {
                    label = qm1.j(composer, 1840281674, R.string.update_downloading_unknown, composer, false);
                } else {
                    composer.W(1840278295);
                    composer.p(false);
                }
                ip7 bodyStyle = ((c18) composer.j(e18.a)).l;
                ko7.b(label, null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.p(true);
                composer.p(false);
            } else if (state instanceof ErrorState) {
                composer.W(1956235434);
                vt arrangement2 = l20.e_2;
                a70 alignment2 = ze2.t0;
                qc1 columnPolicy2 = oc1.a(arrangement2, alignment2, composer, 0);
                int hashCode2 = Long.hashCode(composer.T);
                im5 localMap2 = composer.l();
                tv4 modifier2 = kq8.L(composer, qv4.X);
                composer.Z();
                if (composer.S) {
                    composer.k(s14.X0);
                } else {
                    composer.i0();
                }
                n03.J(ze2.L0, composer, columnPolicy2);
                n03.J(ze2.K0, composer, localMap2);
                me1.v(hashCode2, composer, ze2.M0, composer);
                n03.J(ze2.J0, composer, modifier2);
                c03.e(composer, ct6.e(qv4.X, 16.0F));
                String message = fx2.M(((ErrorState) state).messageRes, composer);
                ip7 titleStyle = ((c18) composer.j(e18.a)).k;
                ko7.b(message, null, ((ec1) composer.j(gc1.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                // The detail line is drawn only when the error carries one.
                String detail = ((ErrorState) state).detail;
                if (detail == null) {
                    composer.W(859460737);
                    composer.p(false);
                } else {
                    composer.W(859460738);
                    ip7 detailStyle = ((c18) composer.j(e18.a)).l;
                    ko7.b(detail, null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 3, 0, detailStyle, composer, 0, 24576, 114682);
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
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new UpdateContent(this, state, i, (byte) 2);
        }
    }
}
