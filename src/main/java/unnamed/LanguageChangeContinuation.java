/*
 * Suspend lambda whose variant byte picks one of several settings jobs bound to a
 * GeneralSettingsSection. For every variant except 6, invoke takes an integer, create makes a
 * fresh instance carrying that integer as index, and invokeSuspend returns a SingleFlow or
 * PairedFlow built from helper-bound lambdas chosen by the index. Variant 6 gets its index from
 * its constructor and ignores the scope argument. Its invokeSuspend stores the chosen app language
 * in shared preferences, applies it through AppCompatDelegate and restarts SettingsActivity on the
 * general screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.zenveria.app.BrowserApp;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LanguageChangeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke, create and invokeSuspend alike; the first constructor always
     * sets it to 6.
     */
    public final byte variant;
    /**
     * Passed to every flow and lambda built here; variant 6 also reads its quaternary field as the
     * BrowserApp.
     */
    public final GeneralSettingsSection helper;
    /**
     * The integer the branches select on. It is not final because create assigns it after
     * construction for every variant except 6.
     */
    public int index;

    /**
     * Used for variant 6 only. The index is fixed here because invoke for that variant receives a
     * coroutine scope, not a number.
     */
    public LanguageChangeContinuation(GeneralSettingsSection dispatchHelper, int i10, Continuation continuation) {
        super(2, continuation);
        this.variant = 6;
        this.helper = dispatchHelper;
        this.index = i10;
    }

    /**
     * Used by create for the other variants; index stays 0 until create assigns it.
     */
    public LanguageChangeContinuation(GeneralSettingsSection dispatchHelper, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.helper = dispatchHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each numeric branch converts the first argument to int, builds a fresh instance via
        // create with the given continuation, and runs it once with Unit, returning whatever
        // invokeSuspend returns.
        switch (this.variant) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((LanguageChangeContinuation) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
            default: {
                int intValue = ((Number) obj).intValue();
                return ((LanguageChangeContinuation) create((Continuation) obj2, intValue)).invokeSuspend(unit);
            }
        }
    }

    /**
     * Builds the instance that invokeSuspend runs, with the same helper and variant and the given
     * continuation. The obj argument becomes the new index except for variant 6, which copies
     * this.index instead.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        GeneralSettingsSection dispatchHelper = this.helper;
        switch (this.variant) {
            case 0: {
                LanguageChangeContinuation continuation0 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 0);
                continuation0.index = ((Number) obj).intValue();
                return continuation0;
            }
            case 1: {
                LanguageChangeContinuation continuation1 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 1);
                continuation1.index = ((Number) obj).intValue();
                return continuation1;
            }
            case 2: {
                LanguageChangeContinuation continuation2 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 2);
                continuation2.index = ((Number) obj).intValue();
                return continuation2;
            }
            case 3: {
                LanguageChangeContinuation continuation3 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 3);
                continuation3.index = ((Number) obj).intValue();
                return continuation3;
            }
            case 4: {
                LanguageChangeContinuation continuation4 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 4);
                continuation4.index = ((Number) obj).intValue();
                return continuation4;
            }
            case 5: {
                LanguageChangeContinuation continuation5 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 5);
                continuation5.index = ((Number) obj).intValue();
                return continuation5;
            }
            case 6:
                return new LanguageChangeContinuation(dispatchHelper, this.index, continuation);
            case 7: {
                LanguageChangeContinuation continuation7 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 7);
                continuation7.index = ((Number) obj).intValue();
                return continuation7;
            }
            default: {
                LanguageChangeContinuation continuation8 = new LanguageChangeContinuation(dispatchHelper, continuation, (byte) 8);
                continuation8.index = ((Number) obj).intValue();
                return continuation8;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch first calls throwOnFailure, which rethrows if the resume value is a failure
        // result, so no flow is built after a failed resume.
        switch (this.variant) {
            case 0: {
                GeneralSettingsSection dispatchHelper = this.helper;
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Indexes 0, 1 and 2 give a single SettingsSaveContinuation carrying the index.
                // Any other value, such as 5 or -1, pairs LanguageFlowB with LanguageFlowC and
                // drops the index.
                return i10 != 0 && i10 != 1 && i10 != 2
                        ? new PairedFlow(new LanguageFlowB(dispatchHelper, null, (byte) 0), new LanguageFlowC(dispatchHelper, null, (byte) 0))
                        : new SingleFlow(new SettingsSaveContinuation(dispatchHelper, i10, null, (byte) 0));
            }
            case 1: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                GeneralSettingsSection dispatchHelper = this.helper;
                // Only 0 gives DefaultSettingsFlow. Any other value, negative ones included, gives
                // SettingsUpdateFlow paired with LanguageFlowC.
                return i10 == 0 ? new SingleFlow(new DefaultSettingsFlow(dispatchHelper, null, (byte) 0))
                        : new PairedFlow(new SettingsUpdateFlow(dispatchHelper, null, (byte) 2), new LanguageFlowC(dispatchHelper, null, (byte) 1));
            }
            case 2: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Always one SettingsSaveContinuation with byte 1, carrying the index unchanged.
                return new SingleFlow(new SettingsSaveContinuation(this.helper, i10, null, (byte) 1));
            }
            case 3: {
                GeneralSettingsSection dispatchHelper = this.helper;
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Indexes 0 to 2 map to HomepageLambda bytes 6 to 8. Any other index gets byte
                // 9 paired with LanguageFlowC.
                if (i10 == 0) {
                    return new SingleFlow(new HomepageLambda(dispatchHelper, null, (byte) 6));
                }
                if (i10 == 1) {
                    return new SingleFlow(new HomepageLambda(dispatchHelper, null, (byte) 7));
                }
                if (i10 == 2) {
                    return new SingleFlow(new HomepageLambda(dispatchHelper, null, (byte) 8));
                }
                return new PairedFlow(new HomepageLambda(dispatchHelper, null, (byte) 9), new LanguageFlowC(dispatchHelper, null, (byte) 2));
            }
            case 4: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // The index selects a SettingChoice by position, so it must lie within the entries
                // list, or List.get throws IndexOutOfBoundsException.
                SettingChoice choice = (SettingChoice) SettingChoice.entries.get(i10);
                // The generated switch map turns the ordinal into a case number. Only mapped value
                // 1 produces the paired language flows; every other choice saves the index.
                int mapped = SettingsWhenMappings.$SwitchMap$unnamed$SettingChoice[choice.ordinal()];
                GeneralSettingsSection dispatchHelper = this.helper;
                Object flow;
                switch (mapped) {
                    case 1:
                        flow = new PairedFlow(new LanguageFlowB(dispatchHelper, null, (byte) 1), new LanguageFlowC(dispatchHelper, null, (byte) 3));
                        break;
                    default:
                        flow = new SingleFlow(new SettingsSaveContinuation(dispatchHelper, i10, null, (byte) 2));
                        break;
                }
                return flow;
            }
            case 5: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Same shape as variant 2, but the SettingsSaveContinuation gets byte 3.
                return new SingleFlow(new SettingsSaveContinuation(this.helper, i10, null, (byte) 3));
            }
            case 6: {
                // Stores the chosen app language, applies it and reopens the general settings screen.
                ResultKt.throwOnFailure(obj);
                BrowserApp application = (BrowserApp) this.helper.quaternary;
                List appLanguageList = AppLanguage.entries;
                // The stored index is one above the entry position, so 3 selects entries[2]. Index
                // 0 or any out-of-range value gives null, which stores a null tag and applies
                // the empty locale list (the system language).
                AppLanguage appLanguage = (AppLanguage) CollectionsKt.getOrNull(appLanguageList, this.index - 1);
                // The private-mode preferences file app_language keeps the tag under the key tag.
                // apply updates the in-memory values at once and writes to disk in the background,
                // before LanguagePrefs.reload runs.
                SharedPreferences sharedPreferences = application.getSharedPreferences("app_language", 0);
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putString("tag", appLanguage != null ? appLanguage.tag : null);
                editorEdit.apply();
                LanguagePrefs.reload(application);
                LocaleListCompat localeTag;
                // Falls back to the empty locale list both when no language was selected and when
                // forLanguageTags yields null.
                if (appLanguage == null || (localeTag = LocaleListCompat.forLanguageTags(appLanguage.tag)) == null) {
                    localeTag = LocaleListCompat.getEmptyLocaleList();
                }
                // AppCompat applies the list: from API 33 through the system's LocaleManager,
                // before it to its own activities, and only when it changes.
                AppCompatDelegate.setApplicationLocales(localeTag);
                // The LaunchRunnable is posted to the main thread's queue, so it runs after this
                // method returns, not inline. The start of SettingsActivity follows, addressed by
                // class name with the extra screen set to GENERAL.
                new Handler(Looper.getMainLooper()).post(new LaunchRunnable(application, (byte) 6));
                ((BrowserApp) this.helper.quaternary).startActivity(new Intent().setClassName((BrowserApp) this.helper.quaternary, "com.zenveria.app.settings.activity.SettingsActivity").putExtra("screen", "GENERAL").addFlags(268468224));
                return Unit.INSTANCE;
            }
            case 7: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Same shape as variants 2 and 5, with byte 4.
                return new SingleFlow(new SettingsSaveContinuation(this.helper, i10, null, (byte) 4));
            }
            default: {
                int i10 = this.index;
                ResultKt.throwOnFailure(obj);
                // Any variant above 7 wraps the index in SettingsIndexFlow instead of a save
                // continuation.
                return new SingleFlow(new SettingsIndexFlow(this.helper, i10, null));
            }
        }
    }
}
