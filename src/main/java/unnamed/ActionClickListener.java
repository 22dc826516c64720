/*
 * Runs one of three dialog button actions, picked by the kind byte given at construction. Kind 0
 * tries a list of battery settings screens in turn and stops at the first one that starts. Kind 1
 * sets the rate_done flag in the prompts preferences and then opens the app's store listing,
 * falling back to a web page. Any other kind cancels an HTTP auth request. The listener keeps no
 * state beyond its two final fields, so one instance can handle repeated clicks.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.webkit.HttpAuthHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.zenveria.app.media.player.PlayerActivity;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Dialog click handler whose action is chosen by kind. Library names are in place (ScriptTemplates.q0
 * = StringsKt.contains, ArraysHelper.C and B = CollectionsKt.listOf, ArraysHelper.c0 =
 * Intent.setClassName, CollectionUtil.C0 = CollectionsKt.plus, EmptyLists.X = emptyList). The
 * target must have the type that kind's case casts it to, or onClick throws ClassCastException.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the case in onClick: 0 and 1 have their own actions, and every other value falls to
     * the default.
     */
    public final byte kind;
    /**
     * Cast at click time, not in the constructor: to PlayerActivity for kind 0, to
     * AppCompatActivity for kind 1, and to HttpAuthHandler otherwise.
     */
    public final Object target;

    public ActionClickListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Both arguments are ignored, so neither the dialog nor the pressed button affects which
     * action runs.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = 0;
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                CoroutineScopeRef coroutineScopeRef = PlayerActivity.Companion;
                String packageName = playerActivity.getPackageName();
                // The getClass calls here and below only make a null value fail at once with
                // NullPointerException; they have no other effect.
                packageName.getClass();
                String str = Build.MANUFACTURER;
                str.getClass();
                // The vendor checks below are case-sensitive (ignoreCase false), so the
                // manufacturer is lowercased first; Locale.ROOT keeps the device language from
                // changing the result.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // A manufacturer that matches none of the branches gets an empty list, so only the
                // generic screens are tried.
                List vendorIntents = (StringsKt.contains(lowerCase, "xiaomi", false) || StringsKt.contains(lowerCase, "redmi", false) || StringsKt.contains(lowerCase, "poco", false)) ? CollectionsKt.listOf(new Intent[]{new Intent("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY").putExtra("package_name", packageName).putExtra("package_label", "B Browser"), new Intent().setClassName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")}) : StringsKt.contains(lowerCase, "samsung", false) ? CollectionsKt.listOf(new Intent[]{new Intent().setClassName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"), new Intent().setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")}) : (StringsKt.contains(lowerCase, "oppo", false) || StringsKt.contains(lowerCase, "realme", false) || StringsKt.contains(lowerCase, "oneplus", false)) ? CollectionsKt.listOf(new Intent[]{new Intent().setClassName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"), new Intent().setClassName("com.oplus.battery", "com.oplus.powermanager.fuelgaue.PowerControlActivity")}) : (StringsKt.contains(lowerCase, "vivo", false) || StringsKt.contains(lowerCase, "iqoo", false)) ? CollectionsKt.listOf(new Intent[]{new Intent().setClassName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"), new Intent().setClassName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity")}) : (StringsKt.contains(lowerCase, "huawei", false) || StringsKt.contains(lowerCase, "honor", false)) ? CollectionsKt.listOf(new Intent().setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")) : CollectionsKt.emptyList();
                // Vendor battery screens come first, the generic settings screens after them.
                List intents = CollectionsKt.plus((Collection) vendorIntents, (Iterable) CollectionsKt.listOf(new Intent[]{new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:".concat(packageName))))}));
                // Tries each intent in order. The first launch that does not throw ends the
                // method, while ActivityNotFoundException or SecurityException moves on to the
                // next. If every launch fails, the loop ends and nothing is shown. Example: on a
                // device matching no vendor branch the list holds two generic entries; if the
                // first throws ActivityNotFoundException, the app details screen is tried next.
                int size = intents.size();
                while (index < size) {
                    Object item = intents.get(index);
                    index++;
                    Intent intent = (Intent) item;
                    try {
                        playerActivity.startActivity(intent.addFlags(268435456));
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    } catch (SecurityException ignored) {
                    }
                }
                return;
            case 1:
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj;
                SharedPreferences sharedPreferences = appCompatActivity.getSharedPreferences("prompts", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                // The flag is written before any launch, so it stays set even if neither store
                // intent can start; apply does not wait for the write to finish.
                edit.putBoolean("rate_done", true);
                edit.apply();
                String appPackageName = appCompatActivity.getPackageName();
                Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
                marketUri.getClass();
                try {
                    // The market URI is first limited with setPackage to the store package, so
                    // only that app can receive it.
                    appCompatActivity.startActivity(new Intent("android.intent.action.VIEW", marketUri).setPackage("com.android.vending"));
                    return;
                } catch (ActivityNotFoundException ignored) {
                    // Fallback when the store app is missing: the same listing as a web URL with
                    // no package set, so any handler can open it. If that launch also fails, the
                    // click does nothing more.
                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                    webUri.getClass();
                    try {
                        appCompatActivity.startActivity(new Intent("android.intent.action.VIEW", webUri));
                        return;
                    } catch (ActivityNotFoundException ignoredAgain) {
                        return;
                    }
                }
            // Every kind other than 0 and 1 lands here, so the target must then be an
            // HttpAuthHandler; cancel ends that auth request without giving credentials.
            default:
                ((HttpAuthHandler) obj).cancel();
                return;
        }
    }
}
