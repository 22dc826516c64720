/*
 * Drives the QR scanner under Robolectric with native graphics. One test goes from the browser's
 * scan action through a gallery image to the loaded page. Another goes from the torch button and
 * camera frames to the decoded text, and the last from a denied camera permission to its message.
 * Codes are drawn with ZXing's QRCodeWriter, either into a PNG file or into a luminance array
 * handed straight to the camera session. Each test polls with idleUntil because the Compose screen
 * and the decoding settle only as the main looper runs.
 */
package com.zenveria.app.scan;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.browser.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CameraSession;
import unnamed.ScanQrCode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class QrScanActivityTest {


    /**
     * Searches depth-first, parent before children, and returns the first WebView that is itself
     * visible, ignoring its ancestors' visibility. It returns null when there is none, which lets
     * the tests wait for the browser's tab to appear.
     */
    private static WebView webViewUnder(View view) {
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewUnder(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * For the short texts these tests encode, QRCodeWriter scales and pads the code to the
     * requested size, so the matrix is 300 by 300 and a frame built from it holds 90000 bytes.
     */
    private static BitMatrix qr(String text) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    }

    /**
     * Granting before the activity is built means the scanner's setup finds the permission and
     * asks for nothing; the denied-camera test leaves this out so that a request is made.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aQrCodePickedFromTheGalleryOpensItsUrlInTheBrowser() throws Exception {
        grantCamera();
        BrowserActivity browser = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
        View tabs = browser.getWindow().getDecorView();
        assertTrue(idleUntil(() -> webViewUnder(tabs) != null));
        // The search bar's scan action starts the scanner for a result.
        browser.getPresenter().dispatch(ScanQrCode.INSTANCE);
        // The scanner is started for a result, so its intent comes from the browser's shadow; the
        // same intent is handed back at the end so the browser matches the result to that request.
        ShadowActivity.IntentForResult scanStart = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), scanStart.intent.getComponent().getClassName());
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class, scanStart.intent).setup().get();
        View root = scan.getWindow().getDecorView();

        // The picture in the gallery: a QR code of an address.
        String address = "https://example.org/scanned";
        BitMatrix matrix = qr(address);
        // ZXing's matrix is indexed as get(x, y); each set module becomes a black pixel and each
        // unset one white, giving an image the scanner can decode from a file.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File png = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Pick image")));
        assertTrue(ComposeTree.click(root, "Pick image"));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull(pick);
        // Hands the picker's result back as if the user had chosen the PNG; the scanner decodes
        // it, sets RESULT_OK and finishes.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(idleUntil(scan::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        shadowOf(browser).receiveResult(scanStart.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(idleUntil(() -> address.equals(shadowOf(webViewUnder(tabs)).getLastLoadedUrl())));
    }

    @Test
    public void theTorchTogglesAndAFrameWithACodeIsTheResult() throws Exception {
        grantCamera();
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        View root = scan.getWindow().getDecorView();
        // The camera session may not exist right after setup, so the test waits for both the
        // session and the torch label before reaching into it.
        assertTrue(idleUntil(() -> scan.camera != null && ComposeTree.texts(root).contains("Torch on")));
        CameraSession.Torch torch = scan.camera.controller.cameraControl.torch;

        // The label names the action the button will take, so after the torch is turned on it
        // reads Torch off; the torch object's enabled flag follows each tap.
        assertTrue(ComposeTree.click(root, "Torch on"));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Torch off")));
        assertTrue(torch.enabled);
        assertTrue(ComposeTree.click(root, "Torch off"));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Torch on")));
        assertFalse(torch.enabled);

        // A frame without a code goes by; the next one holds a code, which ends the scan.
        BitMatrix matrix = qr("plain words");
        // A frame that is all 255 in luminance is plain white and holds no code, so the scanner
        // must pass over it without ending the scan.
        byte[] blank = new byte[matrix.getWidth() * matrix.getHeight()];
        java.util.Arrays.fill(blank, (byte) 255);
        byte[] luminance = new byte[blank.length];
        for (int y = 0; y < matrix.getHeight(); y++) {
            // Rows follow one another, so pixel (x, y) sits at y * width + x; a set module is dark
            // (0) and an unset one light (255).
            for (int x = 0; x < matrix.getWidth(); x++) luminance[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0 : (byte) 255;
        }
        scan.camera.deliver(new CameraSession.Frame(blank, matrix.getWidth(), matrix.getHeight()));
        scan.camera.deliver(new CameraSession.Frame(luminance, matrix.getWidth(), matrix.getHeight()));
        assertTrue(idleUntil(scan::isFinishing));
        assertEquals("plain words", shadowOf(scan).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void aDeniedCameraShowsTheMessage() throws Exception {
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        View root = scan.getWindow().getDecorView();
        // The scanner asks for the camera; the user says no.
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is passed straight into the activity's callback; afterwards the message shows
        // and no camera session has been opened.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(idleUntil(() -> ComposeTree.texts(root).toString().contains("The camera is not allowed")));
        assertNull(scan.camera);
    }
}
