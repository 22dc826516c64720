/*
 * A camera QR-scanning screen. Construction sets up Compose state for camera permission and
 * scanning, a single-thread executor, an atomic flag and two result launchers. One launcher
 * requests the camera permission and the other picks an image, and both deliver their results to
 * ScanResultCallbacks. onCreate records whether the camera permission is already granted, asks for
 * it if not, and sets the Compose content. ScanContent draws a full-screen canvas, and onDestroy
 * shuts the executor down.
 */
package com.zenveria.app.scan;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import unnamed.CameraSession;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer;
import unnamed.QrScanner;
import unnamed.ScanLambdas;
import unnamed.ScanResultCallbacks;
import unnamed.SimpleCallback;
import unnamed.StatusBarStyler;

public final class QrScanActivity extends ComponentActivity {
    public static final int $stable = 0;
    public final ExecutorService analyzerExecutor;
    /**
     * Snapshot state with structural equality, so writing a value equal to the current one
     * triggers no recomposition.
     */
    public final MutableState hasPermission;
    public final AtomicBoolean isHandled;
    public final MutableState isScanning;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher imagePickerLauncher;
    public QrScanner scanner;
    public CameraSession camera;

    public QrScanActivity() {
        Boolean bool = Boolean.FALSE;
        this.hasPermission = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.isScanning = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        // Has a single thread, so tasks given to it run one at a time in the order they were
        // submitted.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.analyzerExecutor = newSingleThreadExecutor;
        this.isHandled = new AtomicBoolean(false);
        // Result launchers must be registered before the activity is started, and registering them
        // during construction meets that rule.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new ScanResultCallbacks(this, (byte) 0));
        this.imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new ScanResultCallbacks(this, (byte) 1));
    }

    public final void ScanContent(int i, Composer composer) {
        composer.startRestartGroup(-1975121440);
        // Only the low bit of i feeds the composer's skip check; when the check says not to run,
        // the whole group is skipped.
        int changed = i & 1;
        if (composer.shouldExecute(changed, changed != 0)) {
            Modifier element = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Each lambda is stored in the composition on its first run and reused afterwards, so
            // the graphics layer and the canvas get the same instances across recompositions.
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new SimpleCallback((byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Modifier modifier = GraphicsLayerModifierKt.graphicsLayer(element, (Function1) remembered);
            Object callback = composer.rememberedValue();
            if (callback == empty) {
                callback = new SimpleCallback((byte) 5);
                composer.updateRememberedValue(callback);
            }
            CanvasKt.Canvas(modifier, (Function1) callback, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            // Registers a restart lambda that carries this activity and i, so the group can be
            // recomposed on its own.
            t.updateScope((kotlin.jvm.functions.Function2) new ScanLambdas(this, i));
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        StatusBarStyler.apply(this);
        super.onCreate(bundle);
        ((MutableState) this.hasPermission).setValue(Boolean.valueOf(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0));
        if (!((Boolean) ((MutableState) this.hasPermission).getValue()).booleanValue()) {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-705604983, true, new ScanLambdas(this, (byte) 1)));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already submitted finish but accepts no new ones.
        this.analyzerExecutor.shutdown();
    }
}
