package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Three roles under one name: apply() sets the app language the user stored (reload and
 * currentLanguage read it as AppLanguage's companion, for the general settings); kind 15 is the
 * component's module object, whose methods provide the bindings that need no constructor; any
 * other kind is the factory of one module binding, built on the module it was given.
 */
public final class LanguagePrefs implements tx5 {
    public final LanguagePrefs module;
    public final byte kind;

    public LanguagePrefs(byte kind) {
        this.module = null;
        this.kind = kind;
    }

    public LanguagePrefs(LanguagePrefs module, byte kind) {
        this.module = module;
        this.kind = kind;
    }

    /**
     * Applies the language stored by the language setting ("app_language"/"tag"); no stored tag
     * means the system language.
     */
    public static void apply(Context context) {
        String tag = context.getSharedPreferences("app_language", 0).getString("tag", null);
        AppCompatDelegate.setApplicationLocales(tag != null
                ? LocaleListCompat.forLanguageTags(tag)
                : LocaleListCompat.getEmptyLocaleList());
    }

    /** The stored app language as last read (reload); null is the system language. */
    private static AppLanguage current;
    private static boolean loaded;

    /** Reads the stored language again after the language setting changed it. */
    public static synchronized void reload(Context context) {
        current = AppLanguage.forTag(context.getSharedPreferences("app_language", 0).getString("tag", null));
        loaded = true;
    }

    /** The stored app language (AppLanguage's companion); null when the system language is used. */
    public static synchronized AppLanguage currentLanguage(Context context) {
        if (!loaded) {
            reload(context);
        }
        return current;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 18:
                return module.dispatchers();
            case 26:
                return module.tabRouter();
            case 27:
                return module.updateChecker();
            case 24:
                return module.scriptEngine();
            default:
                throw new IllegalStateException("Module binding " + kind + " is not written yet");
        }
    }

    public final CoroutineDispatchers dispatchers() {
        return new CoroutineDispatchers(Dispatchers.getMain(), Dispatchers.getIO(), Dispatchers.getDefault());
    }

    /**
     * The application scope: a failing child job must not cancel the others.
     */
    public final CoroutineScope appScope(CoroutineDispatchers dispatchers) {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatchers.getDefault()));
    }

    public final SettingsStore settingsStore(AppSettings buildInfo) {
        return new SettingsStore(buildInfo);
    }

    public final TabRouter tabRouter() {
        return new TabRouter();
    }

    public final UpdateChecker updateChecker() {
        return new UpdateChecker();
    }

    /**
     * The one script engine of the app (profilePrefs); ServiceProvider case 6 wraps it in the
     * ScriptEngineService.
     */
    public final ScriptEngine scriptEngine() {
        return new ScriptEngine();
    }

    /**
     * The system connectivity service, which NetworkMonitor (binding ds 24) watches; null when
     * the system has none.
     */
    public final ConnectivityManager connectivityManager(Application application) {
        return application.getSystemService(ConnectivityManager.class);
    }

    /**
     * A StorageHolder of the task factory over the storage path of the given StoragePathProvider
     * kind (0 the AI settings store, 1 the files directory, 2 the sync settings store, 3 the user
     * scripts directory): sessionProvider 1, speedDialProvider 0, requestProvider 2,
     * clipboardSource 3.
     */
    public final StorageHolder storageHolder(Application application, TaskFactory tasks, int kind) {
        return tasks.create(new StoragePathProvider(application, (byte) kind));
    }

    public final OkHttpFactory okHttpFactory(CoroutineScope scope, CoroutineDispatchers dispatchers, TabRouter router) {
        return new OkHttpFactory(scope, dispatchers, router);
    }
}
