/*
 * Performs consent, onboarding, prompt, legal-document, default-browser and page-navigation
 * operations on a BrowserActivity. The consent and prompt opcodes persist flags in the
 * "privacy_consent" or "prompts" SharedPreferences with apply(), then push new values into the
 * activity's MutableStateFlow fields so observers update at once. Opcode 0 reads the same
 * "version" key that opcodes 7 and 8 write, so both sides must agree on it. Opcodes 11 and above
 * go through getPresenter(), either reading the current ViewerState or sending a NavigateEvent.
 */
package unnamed;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.zenveria.app.IncognitoBrowserActivity;
import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.legal.LegalDocumentActivity;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Runs one action against the activity, chosen by opcode when call() runs; action opcodes return
 * Unit.INSTANCE and query opcodes return a value.
 */
public final class ActivityAction implements Action {
    public final byte opcode;
    public final BrowserActivity activity;

    public ActivityAction(BrowserActivity activity, byte opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        Intent intent = null;
        boolean defaultResult = false;
        BrowserActivity activity = this.activity;
        switch (opcode) {
            case 0:
                // Builds a fresh flow instead of reusing one. It holds true only for a
                // non-incognito activity whose stored "version" is below 1. A missing key reads as
                // 0, so a first launch gives true; after opcode 7 or 8 stores 1 it gives false. An
                // IncognitoBrowserActivity always gives false.
                return StateFlowKt.MutableStateFlow(!(activity instanceof IncognitoBrowserActivity) && activity.getSharedPreferences("privacy_consent", 0).getInt("version", 0) < 1 ? true : defaultResult);
            case 1:
                // dismissDefaultBrowser
                // The flag is stored before the in-memory flow is cleared, so the dismissal
                // survives a restart even though the flow changes immediately.
                SharedPreferences sharedPreferences2 = activity.getSharedPreferences("prompts", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.getClass();
                editor2.putBoolean("default_browser_asked", true);
                editor2.apply();
                MutableStateFlow stateFlow2 = activity.defaultBrowserAsked;
                Boolean bool2 = Boolean.FALSE;
                stateFlow2.getClass();
                stateFlow2.setValue(bool2);
                return Unit.INSTANCE;
            case 2:
                IncognitoLock incognitoLock = activity.incognitoLock;
                // incognitoLock may be unset; the opcode then does nothing but still returns
                // Unit.INSTANCE.
                if (incognitoLock != null) {
                    incognitoLock.perform();
                }
                return Unit.INSTANCE;
            case 3:
                // ColorUtils.active is set before selectedTab is cleared, so a synchronous
                // observer of the cleared tab already sees the flag on.
                ColorUtils.active = true;
                activity.selectedTab.setValue(null);
                return Unit.INSTANCE;
            case 4:
                WorkspaceRegistry.attach(activity, null);
                return Unit.INSTANCE;
            case 5:
                Intent intent3 = new Intent(activity, LegalDocumentActivity.class);
                // Opcodes 5 and 6 differ only in the "document" extra passed to
                // LegalDocumentActivity: 1 here and 0 below.
                intent3.putExtra("document", 1);
                Intent intent4 = intent3;
                intent4.getClass();
                activity.startActivity(intent4);
                return Unit.INSTANCE;
            case 6:
                Intent intent5 = new Intent(activity, LegalDocumentActivity.class);
                intent5.putExtra("document", 0);
                Intent intent6 = intent5;
                intent6.getClass();
                activity.startActivity(intent6);
                return Unit.INSTANCE;
            case 7:
                // acceptPrivacy
                SharedPreferences sharedPreferences7 = activity.getSharedPreferences("privacy_consent", 0);
                sharedPreferences7.getClass();
                SharedPreferences.Editor editor7 = sharedPreferences7.edit();
                editor7.getClass();
                // Storing version 1 is what stops opcode 0 from offering the prompt again;
                // acceptance also records agreed as true.
                editor7.putInt("version", 1);
                editor7.putBoolean("agreed", true);
                editor7.apply();
                Application application = activity.getApplication();
                application.getClass();
                // Lerp.init and the BrowserSetupCoroutine launched through WithContextRunner run
                // only on acceptance. Opcode 8 writes the same version but skips both.
                Lerp.init(application, false);
                WithContextRunner.launch(ActivityExtensions.scopeOf(activity), null, null, new BrowserSetupCoroutine(activity, null, (byte) 1), 3);
                // sessionState holds a MutableStateFlow as its value, so this clears that inner
                // flow. privacyShieldVisible then takes whatever needsOnboarding holds, for
                // example true while onboarding is still pending.
                MutableStateFlow stateFlow7 = (MutableStateFlow) activity.sessionState.getValue();
                Boolean bool7 = Boolean.FALSE;
                stateFlow7.getClass();
                stateFlow7.setValue(bool7);
                MutableStateFlow stateFlow8 = activity.privacyShieldVisible;
                Boolean bool8 = activity.needsOnboarding;
                stateFlow8.getClass();
                stateFlow8.setValue(bool8);
                return Unit.INSTANCE;
            case 8:
                // declinePrivacy
                SharedPreferences sharedPreferences8 = activity.getSharedPreferences("privacy_consent", 0);
                sharedPreferences8.getClass();
                SharedPreferences.Editor editor8 = sharedPreferences8.edit();
                editor8.getClass();
                // Declining still stores version 1, so the consent prompt is not offered again;
                // only "agreed" tells the two answers apart.
                editor8.putInt("version", 1);
                editor8.putBoolean("agreed", false);
                editor8.apply();
                MutableStateFlow stateFlow10 = (MutableStateFlow) activity.sessionState.getValue();
                Boolean bool10 = Boolean.FALSE;
                stateFlow10.getClass();
                stateFlow10.setValue(bool10);
                MutableStateFlow stateFlow11 = activity.privacyShieldVisible;
                Boolean bool11 = activity.needsOnboarding;
                stateFlow11.getClass();
                stateFlow11.setValue(bool11);
                return Unit.INSTANCE;
            case 9:
                SharedPreferences sharedPreferences9 = activity.getSharedPreferences("prompts", 0);
                sharedPreferences9.getClass();
                SharedPreferences.Editor editor9 = sharedPreferences9.edit();
                editor9.getClass();
                editor9.putBoolean("onboarding_done", true);
                editor9.apply();
                // needsOnboarding is cleared in memory as well as on disk, so a later opcode 7 or
                // 8 in this activity sets privacyShieldVisible to false.
                activity.needsOnboarding = false;
                MutableStateFlow stateFlow12 = activity.privacyShieldVisible;
                Boolean bool12 = Boolean.FALSE;
                stateFlow12.getClass();
                stateFlow12.setValue(bool12);
                return Unit.INSTANCE;
            case 10:
                // request the default browser role, falling back to the system settings
                SharedPreferences sharedPreferences10 = activity.getSharedPreferences("prompts", 0);
                sharedPreferences10.getClass();
                SharedPreferences.Editor editor10 = sharedPreferences10.edit();
                editor10.getClass();
                editor10.putBoolean("default_browser_asked", true);
                editor10.apply();
                MutableStateFlow stateFlow13 = activity.defaultBrowserAsked;
                Boolean bool13 = Boolean.FALSE;
                stateFlow13.getClass();
                stateFlow13.setValue(bool13);
                // RoleManager exists only from API 29. Below that, or when ROLE_BROWSER is not
                // available, intent stays null and the settings fallback runs.
                if (Build.VERSION.SDK_INT >= 29) {
                    Object systemService = activity.getSystemService(RoleManager.class);
                    android.app.role.RoleManager roleManager = (android.app.role.RoleManager) systemService;
                    if (systemService != null) {
                        if (!roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER)) {
                            roleManager = null;
                        }
                        if (roleManager != null) {
                            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER);
                        }
                    }
                }
                if (intent != null) {
                    // lastActiveTime is stamped from elapsedRealtime just before the role request
                    // is launched through downloadLauncher.
                    activity.lastActiveTime = SystemClock.elapsedRealtime();
                    activity.downloadLauncher.launch(intent);
                } else {
                    try {
                        Intent intent2 = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                        intent2.addFlags(268435456);
                        Intent manageIntent = intent2;
                        manageIntent.getClass();
                        activity.startActivity(manageIntent);
                    } catch (ActivityNotFoundException e) {
                        Intent fallbackIntent = new Intent("android.settings.SETTINGS");
                        fallbackIntent.addFlags(268435456);
                        Intent settingsIntent = fallbackIntent;
                        settingsIntent.getClass();
                        activity.startActivity(settingsIntent);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // Opcodes 11 and 12 read a snapshot of the presenter's current ViewerState and
                // return the field as an Object.
                return ((ViewerState) activity.getPresenter().uiState.getValue()).totalPages;
            case 12:
                return ((ViewerState) activity.getPresenter().uiState.getValue()).currentPage;
            case 13:
                activity.getPresenter().onEvent(new NavigateEvent(NavDirection.BACK));
                return Unit.INSTANCE;
            default:
                // Every opcode not matched above, including 14, navigates forward.
                activity.getPresenter().onEvent(new NavigateEvent(NavDirection.FORWARD));
                return Unit.INSTANCE;
        }
    }
}
