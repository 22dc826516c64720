package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zenveria.app.update.UpdateActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Static helpers shared by several features. An instance's kind only matters to hashCode and
 * toString, and only kind 15 changes either.
 */
public abstract class RecoveryBackupHelper {

    /**
     * Reflection lookup flags. Once one is true, the lookup is not repeated, even when it found
     * nothing.
     */
    public static boolean actionBarMethodLookedUp;
    public static Method onMenuKeyEventMethod;
    public static boolean dialogListenerFieldLookedUp;
    public static Field dialogOnKeyListenerField;
    public final byte kind;

    public RecoveryBackupHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the total rotation in degrees, reduced by % 360, when every effect is an n73 and
     * every de6 turns by a multiple of 90; otherwise it returns -1. Negative totals stay negative,
     * for example -90.
     */
    public static float getUniformRotation(q03 videoSize, io3 effects) {
        float totalRotation = 0.0f;
        int rotation = videoSize.C;
        int width = videoSize.w;
        int height = videoSize.x;
        // Odd quarter turns swap the sides: rotation 90 on 1920×1080 gives 1080×1920.
        int currentWidth = rotation % 180 == 0 ? width : height;
        int currentHeight = rotation % 180 == 0 ? height : width;
        int index = 0;
        while (index < effects.size()) {
            kf2 effect = (kf2) effects.get(index);
            if (!(effect instanceof n73)) {
                return -1.0f;
            }
            n73 transformation = (n73) effect;
            if (effect instanceof de6) {
                float degrees = ((de6) effect).a;
                if (degrees % 90.0f != 0.0f) {
                    return -1.0f;
                }
                totalRotation += degrees;
                currentWidth = totalRotation % 180.0f == 0.0f ? width : height;
                currentHeight = totalRotation % 180.0f == 0.0f ? height : width;
            } else if (!transformation.d(currentWidth, currentHeight)) {
                return -1.0f;
            }
            index++;
        }
        float normalized = totalRotation % 360.0f;
        if (normalized % 90.0f == 0.0f) {
            return normalized;
        }
        return -1.0f;
    }

    /**
     * Values already wrapped pass through unchanged. Serializable values go into x77, and
     * everything else into y77.
     */
    public static w77 wrapForSerialization(w77 value) {
        if (value instanceof y77) {
            return value;
        }
        if (value instanceof x77) {
            return value;
        }
        if (value instanceof Serializable) {
            return new x77(value);
        }
        return new y77(value);
    }

    // saveBackupTimestamp moved to VaultKeys.

    /**
     * Least-squares fit of y against x by Gram-Schmidt QR, with coefficients written lowest power
     * first into result. x and y need at least numPoints entries, and result needs at least min.
     */
    public static final void solveLeastSquares(float[] x, float[] y, int numPoints, float[] result) {
        if (numPoints == 0) {
            ar3.a("At least one point must be provided");
        }
        // Coefficient count: 1 point gives 1, 2 points give 2, and 3 or more give 3.
        int min = Math.min(2, numPoints - 1) + 1;
        float[][] vandermonde = new float[min][];
        for (int row = 0; row < min; row++) {
            vandermonde[row] = new float[numPoints];
        }
        for (int point = 0; point < numPoints; point++) {
            vandermonde[0][point] = 1.0f;
            for (int power = 1; power < min; power++) {
                vandermonde[power][point] = vandermonde[power - 1][point] * x[point];
            }
        }
        float[][] g = new float[min][];
        for (int row = 0; row < min; row++) {
            g[row] = new float[numPoints];
        }
        float[][] r = new float[min][];
        for (int row = 0; row < min; row++) {
            r[row] = new float[min];
        }
        for (int row = 0; row < min; row++) {
            float[] gRow = g[row];
            float[] vRow = vandermonde[row];
            vRow.getClass();
            gRow.getClass();
            System.arraycopy(vRow, 0, gRow, 0, numPoints);
            for (int prev = 0; prev < row; prev++) {
                float[] gPrev = g[prev];
                float projection = dotProduct(gRow, gPrev);
                for (int point = 0; point < numPoints; point++) {
                    gRow[point] = gRow[point] - (gPrev[point] * projection);
                }
            }
            float norm = (float) Math.sqrt(dotProduct(gRow, gRow));
            // Clamped so repeated x values, which make a column dependent, divide by 1e-6 instead
            // of zero.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverseNorm = 1.0f / norm;
            for (int point = 0; point < numPoints; point++) {
                gRow[point] = gRow[point] * inverseNorm;
            }
            float[] rRow = r[row];
            for (int col = 0; col < min; col++) {
                rRow[col] = col < row ? 0.0f : dotProduct(gRow, vandermonde[col]);
            }
        }
        // Back substitution through the upper-triangular r, last coefficient first.
        for (int row = min - 1; -1 < row; row--) {
            float value = dotProduct(g[row], y);
            float[] rRow = r[row];
            for (int col = min - 1; col > row; col--) {
                value -= rRow[col] * result[col];
            }
            result[row] = value / rRow[row];
        }
    }

    public static final File getPreferencesDataStoreFile(Context context, String name) {
        context.getClass();
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name.concat(".preferences_pb")));
    }

    /**
     * Reads to end of stream in 8 KiB chunks. The reader is not closed here.
     */
    public static final String readFully(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            stringWriter.write(buffer, 0, read);
        }
        String text = stringWriter.toString();
        text.getClass();
        return text;
    }

    public static final et3 toRoundedRect(e56 rect) {
        return new et3(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    /**
     * The WebView's tag must be a WebViewTag; a null tag fails at getClass.
     */
    public static final void putTouchListener(WebView webView, String key, View.OnTouchListener onTouchListener) {
        webView.getClass();
        Object tag = webView.getTag();
        tag.getClass();
        ((WebViewTag) tag).touchListeners.put(key, onTouchListener);
    }

    public static void setBackgroundElevation(ViewGroup viewGroup, float elevation) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof xh4) {
            ((xh4) background).u(elevation);
        }
    }

    /**
     * Sums getElevation over every View ancestor, but only when drawable.Y.b is present with its
     * flag a set. H runs only when the sum changed.
     */
    public static void updateElevationShadow(View view, xh4 drawable) {
        zf2 overlayProvider = drawable.Y.b;
        if (overlayProvider != null && overlayProvider.a) {
            ViewParent parent = view.getParent();
            float parentElevation = 0.0f;
            while (parent instanceof View) {
                parentElevation += ((View) parent).getElevation();
                parent = parent.getParent();
            }
            vh4 state = drawable.Y;
            if (state.m != parentElevation) {
                state.m = parentElevation;
                drawable.H();
            }
        }
    }

    public static void updateBackgroundElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof xh4) {
            updateElevationShadow(viewGroup, (xh4) background);
        }
    }

    public static final void setSelectionRange(wj7 buffer, int start, int end) {
        buffer.g(mz2.c(dy2.l(start, 0, buffer.Y.length()), dy2.l(end, 0, buffer.Y.length())));
    }

    /**
     * Walks ISO BMFF boxes from the current position. A 32-bit size of 1 means a 64-bit size
     * follows the type, making the header 16 bytes instead of 8.
     */
    public static boolean seekMoovAtom(qo2 input, boolean allowCmovOnly) {
        jj5 scratch = new jj5(16);
        boolean firstBox = true;
        while (true) {
            scratch.K(8);
            if (!input.j(scratch.a, 0, 8, true)) {
                return false;
            }
            long boxSize = scratch.C();
            int boxType = scratch.m();
            int headerSize;
            if (boxSize == 1L) {
                if (!input.j(scratch.a, 8, 8, true)) {
                    return false;
                }
                scratch.M(16);
                boxSize = scratch.G();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long headerLength = headerSize;
            // A size smaller than its own header, including 0, ends the scan with false.
            if (boxSize < headerLength) {
                return false;
            }
            int bodySize = (int) (boxSize - headerLength);
            if (firstBox) {
                // The first box must be "ftyp" with the "heic" major brand.
                if (boxType != 1718909296 || bodySize < 8) {
                    return false;
                }
                scratch.K(4);
                input.y(scratch.a, 0, 4);
                if (scratch.m() != 1751476579) {
                    return false;
                }
                // With allowCmovOnly false, a matching first box is enough to return true. With it
                // true, the rest of the first box is skipped and scanning goes on.
                if (allowCmovOnly) {
                    bodySize -= 4;
                    input.l(bodySize);
                    firstBox = false;
                    continue;
                }
            } else if (boxType != 1836086884) {
                // Skip every box until an "mpvd" box is found.
                if (bodySize != 0) {
                    input.l(bodySize);
                }
                continue;
            }
            return true;
        }
    }

    // getBackupFileForName moved to VaultKeys (as keyFile, the name its callers use).

    /**
     * Refuses to run when hasRecoveryBackup is true. The current password salt and hash are read
     * first because createRecoveryKey overwrites them, and a failure has to put them back.
     */
    public static void createRecoveryBackup(Context ctx, char[] password, List spaces) {
        ctx.getClass();
        spaces.getClass();
        if (VaultKeys.hasRecoveryBackup(ctx)) {
            throw sneakyThrow(new VaultCancelledException());
        }
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        pi5 savedState = new pi5(
                prefs.getString("password_salt", null),
                prefs.getString("password_hash", null));
        SecretKeySpec recoveryKey;
        try {
            recoveryKey = VaultKeys.createRecoveryKey(ctx, password);
        } catch (Exception e) {
            rollbackRecoverySetup(ctx, spaces, savedState);
            throw sneakyThrow(e instanceof IOException ? e : new IOException(e.getMessage(), e));
        } finally {
            // The caller's password array is overwritten with spaces whether or not key creation
            // succeeded, so it holds nothing usable after this call.
            Arrays.fill(password, 0, password.length, ' ');
        }
        // From here on, a failure also rolls back the key file, wrapped key and verifier written
        // by createRecoveryKey.
        try {
            SpaceBackups.exportSpaces(ctx, recoveryKey, spaces);
        } catch (Exception e) {
            rollbackRecoverySetup(ctx, spaces, savedState);
            throw sneakyThrow(new IOException(e.getMessage(), e));
        }
        try {
            ExtraDataBackup instance = ExtraDataBackup.INSTANCE;
            ExtraDataBackup.export(ctx, recoveryKey, spaces);
        } catch (Exception e) {
            // A failure here keeps the backup that was already written.
        }
    }

    /**
     * Undoes createRecoveryBackup. Space backups are deleted with errors ignored, then the wrapped
     * key, the timestamp, recovery.json and the README go. The keystore alias is left in place.
     */
    public static void rollbackRecoverySetup(Context ctx, List spaces, pi5 savedState) {
        try {
            SpaceBackups.deleteBackups(ctx, spaces);
        } catch (Exception ignored) {
        }
        SharedPreferences prefs = ctx.getSharedPreferences("recovery", Context.MODE_PRIVATE);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        edit.remove("master_wrapped").remove("last_backup");
        String salt = (String) savedState.X;
        String hash = (String) savedState.Y;
        // The old verifier returns only when both salt and hash were saved. Otherwise both are
        // removed, so the pair never disagrees.
        if (salt != null && hash != null) {
            edit.putString("password_salt", salt).putString("password_hash", hash);
        } else {
            edit.remove("password_salt").remove("password_hash");
        }
        // commit rather than apply, so the rollback is on disk before the exception leaves
        // createRecoveryBackup.
        edit.commit();
        new File(VaultKeys.getBackupDirectory(), "recovery.json").delete();
        new File(VaultKeys.getBackupDirectory(), "说明 README.txt").delete();
    }

    /**
     * The writer runs on its own thread and fills a 64 KiB pipe. This thread encrypts the pipe's
     * other end into a temp file, so the plaintext is never held whole in memory. The target is
     * replaced only after both sides finish without error.
     */
    public static void encryptToFile(SecretKeySpec secretKeySpec, File file, u33 writer) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // The random UUID keeps the temp names of concurrent writes to the same target apart.
            File tmpFile = new File(file.getParentFile(), file.getName() + "." + UUID.randomUUID() + ".tmp");
            PipedInputStream pipedInputStream = new PipedInputStream(65536);
            PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
            g66 writerError = new g66();
            Thread thread = new Thread(new ResultRef(pipedOutputStream, writer, writerError, (byte) 25));
            thread.start();
            Throwable failure = null;
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tmpFile), 8192);
                try {
                    CryptoUtils.encryptStream(secretKeySpec, pipedInputStream, bufferedOutputStream);
                } catch (Throwable t) {
                    kq8.s(bufferedOutputStream, t);
                    throw t;
                }
                bufferedOutputStream.close();
            } catch (Throwable t) {
                failure = t;
            }
            // The read end is closed before joining, so a further write by the writer thread fails
            // instead of blocking on a full pipe, and the join cannot hang.
            if (failure != null) {
                try {
                    tmpFile.delete();
                    throw sneakyThrow(failure);
                } finally {
                    pipedInputStream.close();
                    thread.join();
                }
            }
            // The join must come before writerError.X is read; it makes the writer thread's stored
            // error visible here.
            pipedInputStream.close();
            thread.join();
            Throwable error = (Throwable) writerError.X;
            // A writer failure discards the temp file even when encryption itself finished
            // normally.
            if (error != null) {
                tmpFile.delete();
                throw sneakyThrow(error);
            }
            VaultKeys.renameOrReplace(tmpFile, file);
        } catch (IOException | InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    public static final void RenderContent(Object model, tv4 modifier, p53 composer) {
        c70 alignment = ze2.l0;
        g36 loader = ss6.a((Context) composer.j(jg.b));
        cv.b(new dw(model, (tv) composer.j(xb4.a), loader), null, modifier, aw.z0, null, alignment, vk1.a, composer, 1573296, 0);
    }

    /**
     * Defaults bit 8 replaces alignment with ze2.l0, and bit 32 replaces alpha with 1.0. A null
     * label adds no semantics, and the two label branches use separate group keys. The restart
     * lambda keeps the original changed and defaults.
     */
    public static final void RenderLabeledContent(li5 content, String label, tv4 modifier, gc alignment, wk1 scale, float alpha, p53 composer, int changed, int defaults) {
        gc resolvedAlignment;
        composer.X(1142754848);
        int dirty = (composer.h(content) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.f(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        boolean defaultAlignment = (defaults & 8) != 0;
        if (defaultAlignment) {
            dirty |= 3072;
            resolvedAlignment = alignment;
        } else {
            resolvedAlignment = alignment;
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(scale) ? 16384 : 8192;
        }
        boolean defaultAlpha = (defaults & 32) != 0;
        dirty = (defaultAlpha ? dirty | 196608 : dirty | (composer.c(alpha) ? 131072 : 65536))
                | ((defaults & 64) != 0 ? 1572864 : composer.f(null) ? 1048576 : 524288);
        if (composer.N(dirty & 1, (599187 & dirty) != 599186)) {
            if (defaultAlignment) {
                resolvedAlignment = ze2.l0;
            }
            if (defaultAlpha) {
                alpha = 1.0f;
            }
            tv4 semantics = qv4.X;
            xt empty = mg1.a;
            if (label != null) {
                composer.W(1899222916);
                boolean labelChanged = (dirty & 112) == 32;
                Object cached = composer.K();
                // The semantics lambda is rebuilt only when label changed or nothing is cached
                // yet.
                if (labelChanged || cached == empty) {
                    cached = new j7(label, (byte) 14);
                    composer.f0(cached);
                }
                semantics = ak6.a(semantics, false, (u33) cached);
                composer.p(false);
            } else {
                composer.W(1899381698);
                composer.p(false);
            }
            tv4 painted = kq8.O(k15.s(modifier.x(semantics)), content, resolvedAlignment, scale, alpha, null, 2);
            Object cachedPolicy = composer.K();
            if (cachedPolicy == empty) {
                cachedPolicy = ch.i;
                composer.f0(cachedPolicy);
            }
            vi4 measurePolicy = (vi4) cachedPolicy;
            int hash = Long.hashCode(composer.T);
            tv4 materialized = kq8.L(composer, painted);
            im5 locals = composer.l();
            hg1.i.getClass();
            composer.Z();
            if (composer.S) {
                composer.k(s14.X0);
            } else {
                composer.i0();
            }
            n03.J(ze2.L0, composer, measurePolicy);
            n03.J(ze2.K0, composer, locals);
            n03.H(composer);
            n03.J(ze2.J0, composer, materialized);
            Integer hashObject = hash;
            n03.J(ze2.M0, composer, hashObject);
            composer.p(true);
        } else {
            composer.Q();
        }
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new vl3(content, label, modifier, resolvedAlignment, scale, alpha, changed, defaults);
        }
    }

    /**
     * Defaults bit 16 picks scale vk1.b over vk1.a. The result of ac0.a is cached and rebuilt only
     * when image changes. Alignment and alpha are passed explicitly, so defaults goes on as 0.
     */
    public static final void RenderWithDefaults(xh image, String label, tv4 modifier, p53 composer, int changed, int defaults) {
        c70 alignment = ze2.l0;
        wk1 scale = (defaults & 16) != 0 ? vk1.b : vk1.a;
        boolean imageChanged = composer.f(image);
        Object cached = composer.K();
        if (imageChanged || cached == mg1.a) {
            cached = ac0.a(image);
            composer.f0(cached);
        }
        RenderLabeledContent((a80) cached, label, modifier, alignment, scale, 1.0f, composer, (changed & 112) | 8 | (changed & 896) | (changed & 57344), 0);
    }

    /**
     * The high 32 bits hold the first coordinate and the low 32 bits the second. Offset (3, 4)
     * with size (10, 20) gives left 3, top 4, right 13, bottom 24.
     */
    public static final et3 unpackIntRect(long offset, long size) {
        int left = (int) (offset >> 32);
        int top = (int) (offset & 4294967295L);
        return new et3(left, top, ((int) (size >> 32)) + left, ((int) (size & 4294967295L)) + top);
    }

    /**
     * An omitted message and onClick become null, and an omitted onLongClick becomes
     * DefaultLambdas.NO_OP_CLICK. The dismiss lambda is rebuilt only when dispatcher changed.
     */
    public static final void RenderSectionList(String title, List items, ActionDispatcher2 dispatcher, String message, i43 onClick, i43 onLongClick, p53 composer, int changed, int defaults) {
        title.getClass();
        dispatcher.getClass();
        composer.X(461209094);
        int dirty = (changed & 6) == 0 ? (composer.f(title) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.f(items) : composer.h(items)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.f(dispatcher) : composer.h(dispatcher)) ? 256 : 128;
        }
        boolean defaultMessage = (defaults & 8) != 0;
        if (defaultMessage) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.f(message) ? 2048 : 1024;
        }
        boolean defaultOnClick = (defaults & 16) != 0;
        if (defaultOnClick) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        boolean defaultOnLongClick = (defaults & 32) != 0;
        if (defaultOnLongClick) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.h(onLongClick) ? 131072 : 65536;
        }
        if (composer.N(dirty & 1, (74899 & dirty) != 74898)) {
            if (defaultMessage) {
                message = null;
            }
            if (defaultOnClick) {
                onClick = null;
            }
            if (defaultOnLongClick) {
                onLongClick = DefaultLambdas.NO_OP_CLICK;
            }
            boolean dispatcherChanged = (dirty & 896) == 256 || (dirty & 512) != 0 && composer.h(dispatcher);
            Object value = composer.K();
            if (dispatcherChanged || value == mg1.a) {
                value = new DismissDispatcherLambda(dispatcher, (byte) 4);
                composer.f0(value);
            }
            cj5.e((s33) value, null, fi4.P(209075087, new SectionListContentLambda(onClick, title, message, onLongClick, items, (byte) 1), composer), composer, 384, 2);
        } else {
            composer.Q();
        }
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new ProcessorInvoker(title, items, dispatcher, message, onClick, onLongClick, changed, defaults);
        }
    }

    public static final void LoadingIndicator(int iconId, int changed, p53 composer) {
        composer.X(2061026828);
        int dirty = (composer.d(iconId) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            qv4 base = qv4.X;
            tv4 boxModifier = k15.r(ct6.k(base, 40.0f), hb6.a);
            vi4 measurePolicy = kc0.c(ze2.l0, false);
            int hash = Long.hashCode(composer.T);
            im5 locals = composer.l();
            tv4 materialized = kq8.L(composer, boxModifier);
            hg1.i.getClass();
            composer.Z();
            if (composer.S) {
                composer.k(s14.X0);
            } else {
                composer.i0();
            }
            n03.J(ze2.L0, composer, measurePolicy);
            n03.J(ze2.K0, composer, locals);
            Integer hashObject = hash;
            n03.J(ze2.M0, composer, hashObject);
            n03.H(composer);
            n03.J(ze2.J0, composer, materialized);
            li5 icon = fx2.G(iconId, dirty & 14, composer);
            long tint = ((ec1) composer.j(gc1.a)).i;
            fk3.c(icon, null, ct6.k(base, 22.0f), tint, composer, 440, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        t36 scope = composer.r();
        if (scope != null) {
            scope.d = new ArchiveProgressContent(iconId, changed, (byte) 4);
        }
    }

    public static final void updateBufferState(bw5 holder, wr5 change) {
        ay tracker = (ay) holder.Y;
        rb8 secondary = (rb8) tracker.Z;
        rb8 primary = (rb8) tracker.Y;
        boolean reset = pw2.o(change);
        long uptime = change.b;
        // When pw2.o reports the change, both trackers and the stored time are cleared.
        if (reset) {
            su.p0(primary.d, null);
            primary.e = 0;
            su.p0(secondary.d, null);
            secondary.e = 0;
            tracker.X = 0L;
        }
        // Historical samples go in before the current one, so tracker.c sees them in time order.
        if (!pw2.q(change)) {
            List history = change.b();
            int size = history.size();
            for (int i = 0; i < size; i++) {
                fc3 historical = (fc3) history.get(i);
                tracker.c(historical.a, z95.g(historical.e, 0L));
            }
            tracker.c(uptime, z95.g(change.n, 0L));
        }
        // A gap of more than 40 since the previous call's uptime also clears the state.
        if (pw2.q(change) && uptime - tracker.X > 40L) {
            su.p0(primary.d, null);
            primary.e = 0;
            su.p0(secondary.d, null);
            secondary.e = 0;
            tracker.X = 0L;
        }
        // Stored after the checks above, so the gap is always measured against the previous call.
        tracker.X = uptime;
    }

    /**
     * Maps the selection across a replacement of [start, end) by length characters. start is
     * reused below as the new selection end.
     */
    public static final long shiftSelection(int start, int end, int length, long selection) {
        int selectionStart = yo7.g(selection);
        int selectionEnd = yo7.f(selection);
        // A selection wholly before the edit stays as it is.
        if (selectionEnd < start) {
            return selection;
        }
        int delta;
        // An edit inside the selection moves its end by the size change, and a collapsed cursor
        // moves with it. Selection (0, 10) with [2, 5) replaced by 6 characters gives (0, 13).
        if (selectionStart <= start && end <= selectionEnd) {
            delta = length - (end - start);
            if (selectionStart == selectionEnd) {
                selectionStart += delta;
            }
            start = selectionEnd + delta;
        } else if (selectionStart > start && selectionEnd < end) {
            // A selection strictly inside the replaced range collapses to the end of the new text.
            start += length;
            selectionStart = start;
        } else if (selectionStart < end) {
            // A selection that starts before the edit keeps its start and ends at the edit start.
            // One that starts inside the edit moves past the new text: selection (5, 12) with [3,
            // 8) replaced by 2 characters gives (5, 9).
            if (start < selectionStart) {
                selectionStart = start + length;
                start = length - (end - start) + selectionEnd;
            }
        } else {
            // A selection after the edit shifts by the size change: selection (10, 12) with [2, 5)
            // replaced by 1 character gives (8, 10).
            delta = length - (end - start);
            selectionStart += delta;
            start = selectionEnd + delta;
        }
        return mz2.c(selectionStart, start);
    }

    /**
     * Writes entries from..to into node, recursing for children. A node starts with two header
     * words: a positive range count for a branching node, or minus the shared prefix length for a
     * chain. The second word is the value of an entry whose d() equals depth, or -1. Entries must
     * be ordered so that equal i(depth) bytes are adjacent; the range count relies on this.
     */
    public static void writeTrieNode(long nodeOffset, cq0 node, int depth, ArrayList entries, int from, int to, ArrayList values) {
        if (from >= to) {
            kr1.g("Failed requirement.");
            return;
        }
        for (int index = from; index < to; index++) {
            if (((hs0) entries.get(index)).d() < depth) {
                kr1.g("Failed requirement.");
                return;
            }
        }
        hs0 first = (hs0) entries.get(from);
        hs0 last = (hs0) entries.get(to - 1);
        int prefixValue;
        if (depth == first.d()) {
            prefixValue = ((Number) values.get(from)).intValue();
            from++;
            first = (hs0) entries.get(from);
        } else {
            prefixValue = -1;
        }
        if (first.i(depth) != last.i(depth)) {
            int rangeCount = 1;
            for (int index = from + 1; index < to; index++) {
                if (((hs0) entries.get(index - 1)).i(depth) != ((hs0) entries.get(index)).i(depth)) {
                    rangeCount++;
                }
            }
            // Children start after the 2 header words and 2 words per range, its byte and its
            // target. With node.Y 0, nodeOffset 10 and 3 ranges, they start at 18.
            long childOffset = node.Y / 4L + nodeOffset + 2L + rangeCount * 2;
            node.e0(rangeCount);
            node.e0(prefixValue);
            for (int index = from; index < to; index++) {
                byte value = ((hs0) entries.get(index)).i(depth);
                if (index == from || value != ((hs0) entries.get(index - 1)).i(depth)) {
                    node.e0(value & 255);
                }
            }
            cq0 children = new cq0();
            int rangeEnd;
            for (; from < to; from = rangeEnd) {
                byte value = ((hs0) entries.get(from)).i(depth);
                int next = rangeEnd = from + 1;
                while (true) {
                    if (rangeEnd >= to) {
                        rangeEnd = to;
                        break;
                    }
                    if (value != ((hs0) entries.get(rangeEnd)).i(depth)) {
                        break;
                    }
                    rangeEnd++;
                }
                // A one-entry range whose d() is depth + 1 stores its value inline. Any other
                // range stores a negated child offset.
                if (next == rangeEnd && depth + 1 == ((hs0) entries.get(from)).d()) {
                    node.e0(((Number) values.get(from)).intValue());
                } else {
                    node.e0((int) (children.Y / 4L + childOffset) * -1);
                    writeTrieNode(childOffset, children, depth + 1, entries, from, rangeEnd, values);
                }
            }
            node.a0(children);
            return;
        }
        int min = Math.min(first.d(), last.d());
        int prefixLength = 0;
        for (int index = depth; index < min && first.i(index) == last.i(index); index++) {
            prefixLength++;
        }
        // A chain uses 2 header words, one word per prefix byte and one target word. A
        // prefixLength of 3 therefore puts the child 6 words on.
        long childOffset = node.Y / 4L + nodeOffset + 2L + prefixLength + 1L;
        node.e0(-prefixLength);
        node.e0(prefixValue);
        int prefixEnd = depth + prefixLength;
        for (; depth < prefixEnd; depth++) {
            node.e0(first.i(depth) & 255);
        }
        // A single remaining entry must end exactly at the prefix end.
        if (from + 1 == to) {
            if (prefixEnd == ((hs0) entries.get(from)).d()) {
                node.e0(((Number) values.get(from)).intValue());
                return;
            }
            kr1.n("Check failed.");
            return;
        }
        cq0 child = new cq0();
        node.e0((int) (child.Y / 4L + childOffset) * -1);
        writeTrieNode(childOffset, child, prefixEnd, entries, from, to, values);
        node.a0(child);
    }

    /**
     * Keeps one zt4 per name in zt4.c, under that map's lock. Asking for an existing name with an
     * owner that is not equal to the stored one throws IllegalStateException.
     */
    public static zt4 getOrCreateInstance(n81 owner, String name) {
        HashMap instances = zt4.c;
        zt4 instance;
        synchronized (instances) {
            Object existing = instances.get(name);
            if (existing == null) {
                existing = new zt4(owner, name);
                instances.put(name, existing);
            }
            instance = (zt4) existing;
            if (!instance.b.equals(owner)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return instance;
    }

    /**
     * Only type 1 gives wo1; 0 and every other value give ib6.
     */
    public static yo4 createByType(int type) {
        if (type == 0) {
            return new ib6();
        }
        if (type != 1) {
            return new ib6();
        }
        return new wo1();
    }

    /**
     * From API 28, component.h handles the event. Below that, the platform's Activity and Dialog
     * dispatch order is followed by hand so that le8.c gets the event between the window and
     * KeyEvent.dispatch.
     */
    public static boolean dispatchKeyEventCompat(ez3 component, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.h(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. The action
            // bar gets the menu key first, through onMenuKeyEvent found by reflection.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!actionBarMethodLookedUp) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        // The flag is set even when the lookup failed, so reflection is tried only
                        // once per process.
                        actionBarMethodLookedUp = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    boolean handled = false;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, keyEvent);
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            return le8.c(decorView, keyEvent) || keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The dialog's private key listener is read by reflection so it sees the key before
            // the window does. A failed lookup is never retried.
            if (!dialogListenerFieldLookedUp) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                dialogListenerFieldLookedUp = true;
            }
            Field field = dialogOnKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException ignored) {
                    onKeyListener = null;
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = dialogWindow.getDecorView();
            return le8.c(decorView, keyEvent) || keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        } else {
            // For any other callback, le8.c on the view goes first, then component.h.
            return (view != null && le8.c(view, keyEvent)) || component.h(keyEvent);
        }
    }

    /**
     * Sums over the length of first, so second must be at least as long.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0f;
        for (int i = 0; i < length; i++) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    /**
     * Keeps index when key is null, when provider.a() is 0, or when the item at index still equals
     * key. Otherwise key is looked up with provider.e, falling back to index on -1.
     */
    public static final int indexOfOrFind(int index, f44 provider, Object key) {
        if (key == null) {
            return index;
        }
        if (provider.a() != 0 && (index >= provider.a() || !key.equals(provider.b(index)))) {
            int found = provider.e(key);
            return found != -1 ? found : index;
        }
        return index;
    }

    /**
     * An explicit type in config wins. Otherwise content URIs ask the ContentResolver, and
     * anything else is typed by its file extension among known image types, or gets null.
     */
    public static String resolveMimeType(Context context, kn4 item) {
        fn4 config = item.b;
        if (config == null) {
            return null;
        }
        String mimeType = config.b;
        if (mimeType == null) {
            Uri uri = config.a;
            if (Objects.equals(uri.getScheme(), "content")) {
                return context.getContentResolver().getType(uri);
            }
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            int lastIndexOf = path.lastIndexOf(".");
            // No dot, or a dot as the last character, means no extension and null.
            if (lastIndexOf < 0 || lastIndexOf >= path.length() - 1) {
                return null;
            }
            String extension = v5.R(path.substring(lastIndexOf + 1));
            extension.getClass();
            switch (extension) {
                case "arw":
                case "cr2":
                case "k25":
                case "raw":
                    return "image/raw";
                case "avif":
                    return "image/avif";
                case "bmp":
                case "dib":
                    return "image/bmp";
                case "gif":
                    return "image/gif";
                case "heic":
                    return "image/heic";
                case "heif":
                    return "image/heif";
                case "ico":
                    return "image/x-icon";
                case "jfi":
                case "jif":
                case "jfif":
                case "jpe":
                case "jpg":
                case "jpeg":
                    return "image/jpeg";
                case "png":
                    return "image/png";
                case "svg":
                case "svgz":
                    return "image/svg+xml";
                case "tif":
                case "tiff":
                    return "image/tiff";
                case "webp":
                    return "image/webp";
                default:
                    return null;
            }
        }
        return mimeType;
    }

    /**
     * Type 4 from nu4.h is reported as 2; all other types pass through.
     */
    public static int getNormalizedType(String type) {
        int trackType = nu4.h(type);
        return trackType == 4 ? 2 : trackType;
    }

    /**
     * Bundle.getBundle yields null both for a missing key and for a value of another type, and
     * both cases reach kr1.g.
     */
    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        Bundle nested = bundle.getBundle(key);
        if (nested == null) {
            kr1.g(FormatUtils.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        }
        return nested;
    }

    // newSaveStateHolder moved to PermissionRequests.kt

    public static Intent createUpdateIntent(Context context, UpdateInfo update, File file) {
        update.getClass();
        Intent intent = new Intent(context, UpdateActivity.class)
                .putExtra("update", pw3.d.b((oy3) UpdateInfo.Companion.serializer(), update))
                .putExtra("apk", file != null ? file.getPath() : null);
        intent.getClass();
        return intent;
    }

    /**
     * Piecewise-linear lookup that is symmetric about zero: |value| is looked up and the sign put
     * back, and xArr must be ascending. With xArr {1, 2} and yArr {10, 30}, 1.5 gives 20, -1.5
     * gives -20, 0.5 gives 5 (measured from the origin) and 4 gives 60.
     */
    public static float interpolate(float value, float[] xArr, float[] yArr) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        int binarySearch = Arrays.binarySearch(xArr, abs);
        if (binarySearch >= 0) {
            return yArr[binarySearch] * signum;
        }
        int upper = -(binarySearch + 1);
        int lower = upper - 1;
        // Past the last x, the line from the origin through the last point is extended.
        if (lower >= xArr.length - 1) {
            float lastX = xArr[xArr.length - 1];
            float lastY = yArr[xArr.length - 1];
            if (lastX == 0.0f) {
                return 0.0f;
            }
            return (lastY / lastX) * value;
        }
        float upperX;
        float upperY;
        float lowerX;
        float lowerY;
        if (lower == -1) {
            upperX = xArr[0];
            upperY = yArr[0];
            lowerX = 0.0f;
            lowerY = 0.0f;
        } else {
            lowerX = xArr[lower];
            upperX = xArr[upper];
            lowerY = yArr[lower];
            upperY = yArr[upper];
        }
        // Equal neighbouring x values give fraction 0 instead of a division by zero.
        float fraction = lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX);
        return (((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, fraction))) + lowerY) * signum;
    }

    /**
     * Kind 15 hashes its toString, keeping the hash in step with the class-name string. Other
     * kinds keep the inherited hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 15:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                String name = h66.a(getClass()).c();
                name.getClass();
                return name;
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
