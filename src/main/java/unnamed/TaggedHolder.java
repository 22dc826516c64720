/*
 * A tagged holder: one final class whose behaviour depends on the byte kind fixed at construction,
 * with two untyped slots, primary and secondary, read through casts to whatever types that kind
 * needs. Kind 22 is a polynomial over a ModularField, with coefficients in secondary stored
 * highest degree first. Kind 11 is a command queue: a lock object plus a list of QueuedCommand.
 * Other kinds hold animation state, a cancel-once action, a loader model, lazily cached system
 * services or EGL contexts, and config maps. Each method assumes its own kind's slot types, and
 * the casts fail if it is called on a holder built for another kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.autofill.AutofillManager;

import androidx.fragment.app.FragmentActivity;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.WebAppActivity;
import com.zenveria.app.global.R;
import com.fmeng.analytics.FmengConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.jsoup.nodes.Element;

public final class TaggedHolder implements TextMatcher, tx5, PlaylistParser, CommandQueue, InstantParseResult, ResultSupplier, ShortcutInstaller, GlResourceFactory, RequestFilter {
    public static TaggedHolder instance;
    /**
     * Selects how primary and secondary are read; the shown code uses kinds 1, 7, 8, 10, 11, 13,
     * 14, 16, 18, 20, 22, 23, 25, 27 and 29.
     */
    public final byte kind;
    /**
     * Untyped slots whose types depend on kind; several methods fill them lazily on first use or
     * replace them as state changes.
     */
    public Object primary;
    public Object secondary;

    /**
     * Builds a new ConfigValues holding only the entries of config whose keys appear in list, for
     * example {a:1, b:2} with [a] gives {a:1}. It removes from a copy while iterating the original
     * key set, so the iterator stays valid and config is not changed. Duplicate keys in list are
     * harmless, and a null config fails at requireNonNull.
     */
    public static ConfigValues retainKeys(ConfigValues config, List list) {
        Objects.requireNonNull(config);
        Map values;
        HashMap hashMap = new HashMap(values = config.values);
        HashSet hashSet = new HashSet(list);
        for (String str : (Set<String>) values.keySet()) {
            if (!hashSet.contains(str)) {
                hashMap.remove(str);
            }
        }
        return new ConfigValues(hashMap);
    }

    /**
     * Kind 10 gets an empty map with a null secondary that snapshot fills later, kind 11 gets a
     * lock and an empty command list, kind 16 gets an animation record at 0, and kind 23 wraps a
     * BookmarkTask. Every other kind gets an empty map and ConfigValues.EMPTY, the pair setConfig
     * works on.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = new HashMap();
                return;
            case 11:
                this.primary = new Object();
                this.secondary = new ArrayList();
                return;
            case 16: {
                BidiConverter converter = FloatConverters.FLOAT;
                Float initial = 0.0f;
                // The record's vector comes from the float converter's toVector applied to the
                // same 0 start value.
                this.secondary = new AnimationRecord(converter, initial, (AnimVector) converter.toVector.invoke(initial), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            }
            case 23:
                this.primary = new BookmarkTask((byte) 25);
                return;
            default:
                this.primary = new HashMap();
                this.secondary = ConfigValues.EMPTY;
                return;
        }
    }

    private void noOp() {
    }

    // parseBookmarks moved to AppDispatchersHolder.java.

    @Override
    public String toString() {
        // Kind 18 prints as LoaderManager{hash in Host{hash}}, and kind 22 prints the polynomial;
        // other kinds use Object.toString.
        switch (this.kind) {
            case 18: {
                StringBuilder sb = new StringBuilder(128).append("LoaderManager{").append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                LoaderHost host = (LoaderHost) this.primary;
                String simpleName = host.getClass().getSimpleName();
                // Anonymous classes have an empty simple name, so the full name is used instead,
                // cut after its last '.' (char 46); for example a.b.Outer$1 becomes Outer$1.
                if (simpleName.length() <= 0) {
                    simpleName = host.getClass().getName();
                    int lastIndexOf = simpleName.lastIndexOf(46);
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1);
                    }
                }
                return sb.append(simpleName).append('{').append(Integer.toHexString(System.identityHashCode(host))).append("}}").toString();
            }
            case 22: {
                // Starts with room for about 8 characters per degree.
                StringBuilder sb = new StringBuilder(degree() * 8);
                // Walks from the highest degree down and skips zero terms; for example secondary
                // [1, 0, 5] gives "x^2 + 5".
                for (int degree = degree(); degree >= 0; degree--) {
                    int coefficient = coefficient(degree);
                    if (coefficient != 0) {
                        // A negative term writes " - " and its absolute value, so a leading
                        // negative term starts the text with " - ".
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        // A coefficient of 1 is written only for the constant term, so 1x^2
                        // appears as x^2.
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public InstantValue toInstant() {
        // Always throws: the message is the text in primary, followed by the input string in
        // secondary after truncate(64, ...).
        throw new DateTimeParseError(((String) this.primary) + " when parsing an Instant from \"" + BrowserAction.truncate(64, (String) this.secondary) + '\"');
    }

    public TaggedHolder(CancelAction action) {
        // Kind 25: the flag starts at 0 so that cancel can move it to 1 exactly once.
        this.kind = (byte) 25;
        this.primary = action;
        this.secondary = new AtomicFlag(0);
    }

    public TaggedHolder(int i, int i2) {
        // Kind 8 with two int values placed at positions 0 and 1.
        this.kind = (byte) 8;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public TaggedHolder(int i, int i2, int i3) {
        // Three values at evenly spaced positions 0, 0.5 and 1.
        this.kind = (byte) 8;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = (byte) 8;
        // The lists are parallel. arrayList2 needs at least size elements, and null elements fail
        // when unboxed.
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) arrayList.get(i);
            ((float[]) this.secondary)[i] = (Float) arrayList2.get(i);
        }
    }

    public TaggedHolder(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        // Kind 29: keeps the profile store, with an empty map beside it.
        this.kind = (byte) 29;
        this.secondary = new HashMap();
        this.primary = profileStoreBoundaryInterface;
    }

    public TaggedHolder(LoaderHost host, ModelStore store) {
        // Kind 18 takes its LoaderModel from store under a key built from a fixed prefix plus the
        // class's qualified name, so later holders on the same store receive the same model.
        this.kind = (byte) 18;
        this.primary = host;
        // The getClass calls act only as null checks on store and params.
        store.getClass();
        CreationParams params = CreationParams.EMPTY;
        params.getClass();
        ModeHolder provider = new ModeHolder(store, LoaderModel.FACTORY, params);
        ClassRef modelClass = ClassRefs.of(LoaderModel.class);
        String qualifiedName = modelClass.qualifiedName();
        if (qualifiedName == null) {
            // A class with no qualified name is rejected; the throw null after it is reached only
            // if illegalArgument returns, and then raises a NullPointerException.
            Checks2.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        this.secondary = (LoaderModel) provider.getOrCreate(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    // The kind-17 constructor moved to LauncherShortcuts.java (installShortcut, the web-app shortcut, uses it too).

    public TaggedHolder(Object obj, Object obj2, byte b) {
        // Stores both slots exactly as given, with no check that their types fit kind b.
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    public TaggedHolder(ModularField field, int[] iArr) {
        // Kind 22 strips leading zero coefficients so that degree() is exact and isZero() only has
        // to look at index 0. For example, [0, 0, 3, 1] becomes [3, 1] with degree 1, and [0, 0]
        // becomes [0]. An array without leading zeros is kept as is, not copied, and an empty
        // array is rejected.
        this.kind = (byte) 22;
        if (iArr.length != 0) {
            this.primary = field;
            int length = iArr.length;
            if (length > 1 && iArr[0] == 0) {
                int i2 = 1;
                while (i2 < length && iArr[i2] == 0) {
                    i2++;
                }
                if (i2 == length) {
                    this.secondary = new int[]{0};
                    return;
                }
                int i3 = length - i2;
                this.secondary = new int[i3];
                System.arraycopy(iArr, i2, (int[]) this.secondary, 0, i3);
                return;
            }
            this.secondary = iArr;
            return;
        }
        ByteTag.illegalArgument();
        throw null;
    }

    public TaggedHolder(Context context) {
        // Kind 27: secondary starts null and getAutofillManager fills it.
        this.kind = (byte) 27;
        this.primary = context;
    }

    public TaggedHolder(Animation animation) {
        // Kind 7 holds either a view Animation in primary or, in the next constructor, an Animator
        // inside a new AnimatorSet in secondary; the other slot stays null.
        this.kind = (byte) 7;
        this.primary = animation;
        this.secondary = null;
    }

    public TaggedHolder(Animator animator) {
        this.kind = (byte) 7;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    public TaggedHolder(byte b, boolean z) {
        // Both slots stay null.
        this.kind = b;
    }

    public TaggedHolder(ControllerImpl controller, Looper looper) {
        // Kind 20: messages on the given looper go to a HandlerCallback bound to this holder, and
        // the controller in secondary is the one flushCommandQueue uses.
        this.kind = (byte) 20;
        this.secondary = controller;
        this.primary = new Handler(looper, new HandlerCallback(this, (byte) 1));
    }

    public void setConfig(ConfigValues config) {
        // Works over a copy of the primary map. Each null-keyed entry holds a key list, and config
        // must agree with the current secondary on those keys or a NullPointerException is thrown.
        // For example, with keys [a], an old value {a:1} against a new {a:2} throws. Any non-null
        // key calls ByteTag.illegalState and returns without replacing the config.
        for (Iterator iterator = new HashMap((HashMap) this.primary).entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!retainKeys(config, keys).equals(retainKeys((ConfigValues) this.secondary, keys))) {
                    throw null;
                }
                continue;
            }
            ByteTag.illegalState();
            return;
        }
        this.secondary = config;
    }

    public TaggedHolder(StateController controller, ViewState viewState) {
        // Kind 13: getState reads the view state back out of secondary.
        this.kind = (byte) 13;
        this.primary = controller;
        this.secondary = androidx.compose.runtime.e.e(viewState);
    }

    // Collects app and device attributes as a flat map.
    public LinkedHashMap collectDeviceInfo() {
        // primary must be the Application and secondary the analytics config. Each lookup that may
        // fail is wrapped in a catch of Throwable, so a failure only leaves that key null or
        // absent. The LinkedHashMap keeps keys in insertion order.
        Context context = (Application) this.primary;
        FmengConfig config = (FmengConfig) this.secondary;
        LinkedHashMap map = new LinkedHashMap();
        map.put("sdk_version", "android-1.3.0");
        map.put("package", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("app_version", packageInfo.versionName);
            // Uses the long version code on API 28 and up, and the int versionCode field below
            // that.
            map.put("app_build", String.valueOf(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode));
        } catch (Throwable ignored) {
        }
        map.put("channel", config.channel);
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("api_level", Build.VERSION.SDK_INT);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("brand", Build.BRAND);
        map.put("device_model", Build.MODEL);
        String carrier = null;
        String screen;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            // Putting the smaller side first makes the value the same in either orientation, for
            // example 1080x2400. A zero size yields null.
            int min = Math.min(metrics.widthPixels, metrics.heightPixels);
            int max = Math.max(metrics.widthPixels, metrics.heightPixels);
            if (min > 0) {
                screen = min + "x" + max;
            } else {
                screen = null;
            }
        } catch (Throwable ignored) {
            screen = null;
        }
        map.put("screen", screen);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // "en" with "US" gives "en-US", a blank country gives "en", and a blank language gives
        // null.
        if (TextChecks.isBlank(language)) {
            language = null;
        } else if (!TextChecks.isBlank(country)) {
            language = language + "-" + country;
        }
        map.put("locale", language);
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // carrier stays null when the telephony service is missing or throws.
            if (telephonyManager != null) {
                carrier = telephonyManager.getNetworkOperatorName();
            }
        } catch (Throwable ignored) {
        }
        map.put("carrier", carrier);
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            // Only the first entry of SUPPORTED_ABIS is reported; the key is absent when the list
            // is empty.
            if (abis != null && abis.length > 0) {
                map.put("abi", abis[0]);
            }
        } catch (Throwable ignored) {
        }
        return map;
    }

    public boolean hasPermission(CallerInfo caller, String str) {
        // A negative pid means no live process to check, so the check goes by package name through
        // PackageManager; otherwise it goes by pid and uid. A result of 0 is PERMISSION_GRANTED.
        int i = caller.pid;
        if (i < 0) {
            if (((Context) this.primary).getPackageManager().checkPermission(str, caller.packageName) == 0) {
                return true;
            }
        } else if (((Context) this.primary).checkPermission(str, i, caller.uid) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final ApplyResult apply() {
        // Passes secondary to the transformer held in primary.
        return ((Transformer) this.primary).transform(this.secondary);
    }

    public TaggedHolder subtract(TaggedHolder other) {
        // Subtraction adds the negation: each coefficient c becomes (929 - c) % 929, so 5 becomes
        // 924 and 0 stays 0. That modulus is written directly rather than taken from the field.
        // Polynomials over different fields are rejected, and the method returns null if
        // illegalArgument returns.
        if (((ModularField) this.primary).equals((ModularField) other.primary)) {
            if (other.isZero()) {
                return this;
            }
            int[] iArr = (int[]) other.secondary;
            int length = iArr.length;
            int[] iArr2 = new int[length];
            for (int i = 0; i < length; i++) {
                ModularField field = (ModularField) other.primary;
                int i2 = iArr[i];
                Objects.requireNonNull(field);
                iArr2[i] = (929 - i2) % 929;
            }
            return add(new TaggedHolder((ModularField) other.primary, iArr2));
        }
        Checks2.illegalArgument("ModulusPolys do not have same ModulusGF field");
        return null;
    }

    @Override
    public boolean installShortcut(ShortcutRequest request) {
        // Sends the launcher install-shortcut broadcast with the web-app intent, title and icon. A
        // missing icon is replaced by the ic_webpage drawable converted to a bitmap. It returns
        // true once the broadcast is sent, whatever the launcher then does with it.
        WebAppInfo info = request.info;
        Intent intent = new Intent();
        int i = WebAppActivity.DEFAULT_FLAGS;
        Context context = (FragmentActivity) this.primary;
        intent.putExtra("android.intent.extra.shortcut.INTENT", RangeUtils.createWebAppIntent(context, info.url, info.title, info.id));
        intent.putExtra("android.intent.extra.shortcut.NAME", info.title);
        Bitmap bitmap = request.icon;
        if (bitmap == null) {
            Drawable drawable = StyleKeys.getDrawable(((StringResolver) this.secondary).context, R.drawable.ic_webpage);
            drawable.getClass();
            bitmap = hr1.toBitmap(drawable);
        }
        intent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(intent);
        return true;
    }

    public void notifyVisibilityChanged(View view, int i, boolean z) {
        // Below API 27 this does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            getAutofillManager().notifyViewVisibilityChanged(view, i, z);
        }
    }

    public TaggedHolder multiply(TaggedHolder other) {
        // Multiplies by convolution: the result has length m + n - 1, and each pair of terms adds
        // into index i + j using the field's add and multiply. For example, [1, 1] times [1, 1]
        // gives [1, 2, 1]. If either side is zero, the result is field.zero.
        ModularField field = (ModularField) this.primary;
        if (field.equals((ModularField) other.primary)) {
            if (isZero() || other.isZero()) {
                return field.zero;
            }
            int[] iArr2 = (int[]) this.secondary;
            int length = iArr2.length;
            int[] iArr3 = (int[]) other.secondary;
            int length2 = iArr3.length;
            int[] iArr4 = new int[(length + length2) - 1];
            for (int i = 0; i < length; i++) {
                int i2 = iArr2[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    iArr4[i + i3] = field.add(iArr4[i + i3], field.multiply(i2, iArr3[i3]));
                }
            }
            return new TaggedHolder(field, iArr4);
        }
        Checks2.illegalArgument("ModulusPolys do not have same ModulusGF field");
        return null;
    }

    @Override
    public final void drainQueue() {
        // Under the lock in primary, each queued command is delivered with a null payload and its
        // target completed, in queue order. The list is cleared afterwards, so every command runs
        // once per drain.
        synchronized (this.primary) {
            ArrayList list = (ArrayList) this.secondary;
            int size = list.size();
            int i = 0;
            while (i < size) {
                QueuedCommand command = (QueuedCommand) list.get(i);
                i++;
                command.handler.deliver(command.id, null);
                command.target.complete();
            }
            ((ArrayList) this.secondary).clear();
        }
    }

    public TaggedHolder add(TaggedHolder other) {
        // Coefficients are stored highest degree first, so the arrays are aligned at their
        // low-order ends. The longer array's extra high-order part is copied and the overlap is
        // added in the field. For example, [1, 2, 3] plus [4, 5] gives [1, 2+4, 3+5]. A cancelling
        // leading term is stripped again by the constructor.
        ModularField field = (ModularField) this.primary;
        if (field.equals((ModularField) other.primary)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] iArr = (int[]) this.secondary;
            int[] iArr2 = (int[]) other.secondary;
            // Swaps so that iArr is the longer array; when the lengths are equal the swap makes no
            // difference.
            if (iArr.length <= iArr2.length) {
                int[] longer = iArr2;
                iArr2 = iArr;
                iArr = longer;
            }
            int[] iArr3 = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            System.arraycopy(iArr, 0, iArr3, 0, length);
            for (int i = length; i < iArr.length; i++) {
                iArr3[i] = field.add(iArr2[i - length], iArr[i]);
            }
            return new TaggedHolder(field, iArr3);
        }
        Checks2.illegalArgument("ModulusPolys do not have same ModulusGF field");
        return null;
    }

    public int evaluate(int i) {
        // x = 0 returns the constant term, and x = 1 sums the coefficients. Any other x uses
        // Horner's rule from the highest term. For example, [2, 3, 1] at x = 2 gives (2*2 + 3)*2 +
        // 1 = 15, reduced by the field's operations.
        ModularField field = (ModularField) this.primary;
        int[] iArr = (int[]) this.secondary;
        if (i == 0) {
            return coefficient(0);
        }
        int i2 = 0;
        int i3 = 1;
        if (i == 1) {
            for (int i4 : iArr) {
                i2 = field.add(i2, i4);
            }
            return i2;
        }
        int i5 = iArr[0];
        int length = iArr.length;
        while (i3 < length) {
            i5 = field.add(field.multiply(i, i5), iArr[i3]);
            i3++;
        }
        return i5;
    }

    public void adjustAlpha(float f, DensityHolder density, fn1 scope) {
        // Distances of at most the pixel size of 1 density unit are ignored.
        if (f <= density.toPx(1.0f)) {
            return;
        }
        // The current value is read inside a non-observable snapshot, which finally restores even
        // if the launch throws.
        StateSnapshot snapshot = k53.currentSnapshot();
        u33 readObserver = snapshot != null ? snapshot.readObserver() : null;
        StateSnapshot previous = k53.makeCurrentNonObservable(snapshot);
        try {
            float floatValue = ((Number) ((pw6) ((AnimationRecord) this.secondary).valueState).getValue()).floatValue();
            JobHandle job = (StandaloneJob) this.primary;
            // Any running job is cancelled before the record is replaced and a new job started, so
            // at most one job drives the record.
            if (job != null) {
                job.cancel(null);
            }
            AnimationRecord record = (AnimationRecord) this.secondary;
            if (record.isRunning) {
                // A running record continues from its current value shifted by -f; an idle one
                // starts fresh at -f.
                this.secondary = hr1.copyState(record, floatValue - f, 0.0f, 30);
            } else {
                this.secondary = new AnimationRecord(FloatConverters.FLOAT, Float.valueOf(-f), null, 60);
            }
            this.primary = xb0.launch(scope, null, null, new SuspendTaskContinuation(this, null, (byte) 25), 3);
        } finally {
            k53.restoreNonObservable(snapshot, previous, readObserver);
        }
    }

    public ViewState getState() {
        // Reads the value of the state object built from viewState in the kind-13 constructor.
        return (ViewState) ((pw6) (StateHolder) this.secondary).getValue();
    }

    public ArrayList getLinks() {
        // Returns a new list of each record's link, sized to match; changes to it do not touch
        // secondary.
        ArrayList arrayList = new ArrayList(((ArrayList) this.secondary).size());
        Iterator it = ((ArrayList) this.secondary).iterator();
        while (it.hasNext()) {
            arrayList.add(((LinkRecord) it.next()).link);
        }
        return arrayList;
    }

    public TaggedHolder scaleBy(int i) {
        // A factor of 0 returns the field's zero, and 1 returns this same instance. Any other
        // factor multiplies each coefficient, so [1, 2] times 3 gives [3, 6].
        int[] iArr = (int[]) this.secondary;
        ModularField field = (ModularField) this.primary;
        if (i == 0) {
            return field.zero;
        }
        if (i == 1) {
            return this;
        }
        int length = iArr.length;
        int[] iArr2 = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr2[i2] = field.multiply(iArr[i2], i);
        }
        return new TaggedHolder(field, iArr2);
    }

    @Override
    public Object loadDocument(Uri uri, ManifestSource source) throws IOException {
        // Loads through the parser in primary. A non-empty key list in secondary returns a copy
        // built from those keys; a null or empty list returns the manifest unchanged.
        CopyableManifest manifest = (CopyableManifest) ((PlaylistParser) this.primary).loadDocument(uri, source);
        List keys = (List) this.secondary;
        if (keys != null && !keys.isEmpty()) {
            return (CopyableManifest) manifest.copy(keys);
        }
        return manifest;
    }

    public AutofillManager getAutofillManager() {
        // Looks the service up once and caches it in secondary. If the context has none,
        // illegalState is called and null is returned.
        AutofillManager autofillManager = (AutofillManager) this.secondary;
        if (autofillManager == null) {
            AutofillManager systemService = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (systemService != null) {
                this.secondary = systemService;
                return systemService;
            }
            Checks2.illegalState("Could not locate AutofillManager from context");
            return null;
        }
        return autofillManager;
    }

    @Override
    public final Object getResult() {
        // null until matches has set a span on a text.
        return (SpannableWrapper) this.primary;
    }

    public synchronized Map snapshot() {
        // Synchronized. The first call caches an unmodifiable copy of the primary map, and later
        // calls return that same copy even if primary changes.
        Map map = (Map) this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
            this.secondary = map;
        }
        return map;
    }

    @Override
    public EGLContext createContext(EGLDisplay eGLDisplay, int i, int[] iArr) throws GlFailure {
        // The first call creates the context through BookmarkTask and caches it. Later calls
        // return the cached context whatever display and arguments they pass.
        EGLContext eGLContext = (EGLContext) this.secondary;
        if (eGLContext == null) {
            EGLContext created = ((BookmarkTask) this.primary).createContext(eGLDisplay, i, iArr);
            this.secondary = created;
            return created;
        }
        return eGLContext;
    }

    @Override
    public final boolean isActive() {
        // Reports active in every case.
        return true;
    }

    @Override
    public GlTextureBuffer createPixelBuffer(int i, int i2, int i3) throws GlFailure {
        // Forwards to the wrapped BookmarkTask.
        return ((BookmarkTask) this.primary).createPixelBuffer(i, i2, i3);
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 14:
                return;
            default:
                // The flag moves from 0 to 1 on the first call, so perform() runs only once.
                // Kind 14 does nothing.
                if (((AtomicFlag) this.secondary).compareAndSet(0, 1)) {
                    ((CancelAction) this.primary).perform();
                    return;
                }
                return;
        }
    }

    public int degree() {
        // Correct only because the constructor strips leading zeros.
        return ((int[]) this.secondary).length - 1;
    }

    public boolean isZero() {
        // Checks only the leading coefficient, which is zero only for the stripped form [0].
        return ((int[]) this.secondary)[0] == 0;
    }

    @Override
    public final void enqueue(int tag, CommandTarget target, CommandHandler typeTable) {
        // getClass serves as a null check on target before the command is queued under the lock.
        target.getClass();
        synchronized (this.primary) {
            ((ArrayList) this.secondary).add(new QueuedCommand(tag, target, typeTable));
        }
    }

    @Override
    public final Object get() {
        // Builds a BookmarkMessenger (kind 1; kind 26 moved to NotificationHelperFactory); a new object
        // on every call.
        switch (this.kind) {
            case 1:
            default:
                return new BookmarkMessenger((Logger2) ((tx5) this.primary).get(), (DispatchQueue) ((LazyProvider) this.secondary).get());
        }
    }

    @Override
    public EGLSurface createSurface(EGLDisplay eGLDisplay, Object obj, int i, boolean z) throws GlFailure {
        // Forwards to the wrapped BookmarkTask.
        return ((BookmarkTask) this.primary).createSurface(eGLDisplay, obj, i, z);
    }

    @Override
    public EGLSurface makeCurrent(EGLContext eGLContext, EGLDisplay eGLDisplay) throws GlFailure {
        // Makes the context current through a placeholder surface from GlHelpers.
        return GlHelpers.createPlaceholderSurface(eGLContext, eGLDisplay);
    }

    @Override
    public boolean canHandle(RequestInfo request) {
        // Accepts every request.
        return true;
    }

    @Override
    public void releaseContext(EGLDisplay eGLDisplay) {
        // Destroys only a context that createContext has cached.
        EGLContext eGLContext = (EGLContext) this.secondary;
        if (eGLContext != null) {
            GlHelpers.destroyContext(eGLContext, eGLDisplay);
        }
    }

    public void reset() {
        // Cancels any running job and puts the record back at 0.
        JobHandle job = (StandaloneJob) this.primary;
        if (job != null) {
            job.cancel(null);
        }
        this.secondary = new AnimationRecord(FloatConverters.FLOAT, Float.valueOf(0.0f), null, 60);
    }

    public void flushCommandQueue() {
        // Sends only while the session binder is alive; a RemoteException is logged and not
        // rethrown.
        ControllerImpl controller = (ControllerImpl) this.secondary;
        IInterface binder = controller.sessionBinder;
        if (binder != null && binder.asBinder().isBinderAlive()) {
            try {
                controller.sessionBinder.flushCommandQueue(controller.controllerStub);
            } catch (RemoteException e) {
                StyleKeys.warn("Error in sending flushCommandQueue", e);
            }
        }
    }

    public int coefficient(int i) {
        // Maps degree to array index in reverse: for [3, 0, 1], coefficient(0) is 1 and
        // coefficient(2) is 3. A degree above degree() is out of bounds.
        int[] iArr = (int[]) this.secondary;
        return iArr[(iArr.length - 1) - i];
    }

    @Override
    public void notifyMatching(CommandTarget target) {
        // Calls complete once for each queued command whose target equals the given one, so
        // duplicates complete it more than once. The commands stay queued.
        synchronized (this.primary) {
            ArrayList list = (ArrayList) this.secondary;
            int size = list.size();
            int i = 0;
            while (i < size) {
                QueuedCommand command = (QueuedCommand) list.get(i);
                i++;
                command.getClass();
                if (ku3.areEqual(command.target, target)) {
                    target.complete();
                }
            }
        }
    }

    @Override
    public boolean matches(CharSequence charSequence, int i, int i2, GlyphMetadata metadata) {
        // Glyphs with flag bit 4 set are accepted without a span.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        if (((SpannableWrapper) this.primary) == null) {
            // The wrapper is created once, on the first glyph, around the text itself if it is
            // already Spannable and around a SpannableString copy otherwise.
            this.primary = new SpannableWrapper(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanMaker) this.secondary).getClass();
        GlyphSpan span = new GlyphSpan(metadata);
        ((SpannableWrapper) this.primary).setSpan(span, i, i2, 33);
        return true;
    }

    // pinShortcut moved to LauncherShortcuts.java.
}
