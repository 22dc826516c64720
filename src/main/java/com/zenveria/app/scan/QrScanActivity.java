package com.zenveria.app.scan;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Builders;
import unnamed.Callback2;
import unnamed.Closeables;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer2;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.DocumentPickerLauncher;
import unnamed.DocumentTreeContract;
import unnamed.ModifierChain;
import unnamed.MutableValue;
import unnamed.QrScanner;
import unnamed.RecomposeHandle;
import unnamed.ScanLambdas;
import unnamed.ScanResultCallbacks;
import unnamed.SimpleCallback;
import unnamed.SizeModifiers;
import unnamed.StateRef;
import unnamed.StatusBarStyler;
import unnamed.StyleKeys;
import unnamed.WeightElement;

/**
 * QR scanner that can use the camera or a picked image. Permission and scan state live in Compose
 * state holders, so changing them updates the UI.
 */
public final class QrScanActivity extends ComponentActivity {
    public static final int $stable = 0;
    public final ExecutorService analyzerExecutor;
    public final StateRef hasPermission;
    public final AtomicBoolean isHandled;
    public final StateRef isScanning;
    public final DocumentPickerLauncher permissionLauncher;
    public final DocumentPickerLauncher imagePickerLauncher;
    public QrScanner scanner;

    public QrScanActivity() {
        Boolean bool = Boolean.FALSE;
        this.hasPermission = e.e(bool);
        this.isScanning = e.e(bool);
        // A single-thread executor runs image analysis one frame at a time, in order. It is shut
        // down in onDestroy.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.analyzerExecutor = newSingleThreadExecutor;
        this.isHandled = new AtomicBoolean(false);
        // Both launchers are created in the constructor, so they already exist when onCreate may
        // launch the camera permission request.
        this.permissionLauncher = (DocumentPickerLauncher) m(new ScanResultCallbacks(this, (byte) 0), new DocumentTreeContract((byte) 7));
        this.imagePickerLauncher = (DocumentPickerLauncher) m(new ScanResultCallbacks(this, (byte) 1), new DocumentTreeContract((byte) 5));
    }

    public final void ScanContent(int i, Composer2 composer) {
        composer.startRestartGroup(-1975121440);
        int changed = i & 1;
        if (composer.shouldExecute(changed, changed != 0)) {
            WeightElement element = SizeModifiers.fillMaxSize;
            // Remembered values are read in slot order: the first slot holds the modifier callback
            // and the second holds the content callback. Swapping the reads would swap the stored
            // objects.
            Object remembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            // EMPTY means first composition, so each callback is created once and reused on every
            // recomposition after that.
            if (remembered == empty) {
                remembered = new SimpleCallback((byte) 4);
                composer.updateRememberedValue(remembered);
            }
            ModifierChain modifier = Builders.withCallback(element, (Callback2) remembered);
            Object callback = composer.rememberedValue();
            if (callback == empty) {
                callback = new SimpleCallback((byte) 5);
                composer.updateRememberedValue(callback);
            }
            StyleKeys.Content(modifier, (Callback2) callback, composer, 54);
        } else {
            // When the composer allows skipping, the previous output is kept and no callbacks are
            // created.
            composer.skipToGroupEnd();
        }
        RecomposeHandle t = composer.endRestartGroup();
        // A non-null handle means this group can be recomposed later. The block it is given reruns
        // with the same flags i.
        if (t != null) {
            t.updateBlock = new ScanLambdas(this, i);
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        StatusBarStyler.apply(this);
        super.onCreate(bundle);
        ((MutableValue) this.hasPermission).setValue(Boolean.valueOf(Closeables.checkSelfPermission(this, "android.permission.CAMERA") == 0));
        if (!((Boolean) ((MutableValue) this.hasPermission).getValue()).booleanValue()) {
            // The request is sent only when the permission is missing, so an already granted
            // camera never triggers a prompt.
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        ComposeActivityHost.setContent(this, new ComposeLambdaWrapper2(-705604983, true, new ScanLambdas(this, (byte) 1)));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets queued analysis finish but rejects new tasks. Analysis submitted after
        // this point would throw.
        this.analyzerExecutor.shutdown();
    }
}
