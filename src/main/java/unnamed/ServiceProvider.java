/*
 * Injection provider whose index picks what get builds from the value of delegate: a wrapper
 * object, the application context, one of four system services, or, for index 8, the delegate's
 * value itself. Wrapper cases build a new instance on every get call, so nothing is cached here.
 * Index 8 receives its delegate later, once, through setDelegate; the other constructors set
 * delegate directly.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenveria.app.js.AutomationJs;
import com.zenveria.app.js.UserScripts;

import dagger.internal.Provider;

public final class ServiceProvider implements Provider {

    /**
     * Source of the input object for every index; each case casts its value, so it must yield the
     * type its index expects or get throws ClassCastException.
     */
    public Provider delegate;

    /**
     * Selects the case in get; any value outside 0..12 falls to the default case.
     */
    public final byte index;

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                ReaderModeModel readerModeController = (ReaderModeModel) delegate.get();
                return new ReaderModeController(readerModeController);
            }
            case 1: {
                Application context = (Application) delegate.get();
                // getClass on a null value throws NullPointerException, so a null application or
                // context fails here instead of being returned.
                context.getClass();
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                return appContext;
            }
            case 2: {
                Application application = (Application) delegate.get();
                application.getClass();
                // getSystemService(Class) returns null when the service is not available; the
                // getClass call after it turns that into a NullPointerException.
                Object systemService = application.getSystemService(ActivityManager.class);
                systemService.getClass();
                return (ActivityManager) systemService;
            }
            case 3: {
                Application application = (Application) delegate.get();
                application.getClass();
                Object systemService = application.getSystemService(ClipboardManager.class);
                systemService.getClass();
                return (ClipboardManager) systemService;
            }
            case 4: {
                Application application = (Application) delegate.get();
                application.getClass();
                Object systemService = application.getSystemService(DownloadManager.class);
                systemService.getClass();
                return (DownloadManager) systemService;
            }
            case 5: {
                Application application = (Application) delegate.get();
                application.getClass();
                Object systemService = application.getSystemService(NotificationManager.class);
                systemService.getClass();
                return (NotificationManager) systemService;
            }
            case 6: {
                ScriptEngine engine = (ScriptEngine) delegate.get();
                engine.getClass();
                return new ScriptEngineService(engine);
            }
            case 7: {
                Application context = (Application) delegate.get();
                return new StringResolver(context);
            }
            case 8: {
                // Index 8 comes from the no-argument constructor. delegate stays null until
                // setDelegate, and get before that goes to StateChecks.throwIllegalState.
                Provider nullableProvider = delegate;
                Object o;
                if (nullableProvider != null) {
                    o = nullableProvider.get();
                } else {
                    StateChecks.throwIllegalState();
                    o = null;
                }
                return o;
            }
            case 9: {
                Application context = (Application) delegate.get();
                return new ResourceService(context);
            }
            case 10: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) delegate.get();
                return new ProxyState(dispatchers);
            }
            case 11: {
                AutomationJs automationJs = (AutomationJs) delegate.get();
                return new AutomationBridge(automationJs);
            }
            case 12: {
                Application context = (Application) delegate.get();
                // Each call makes a new Redactor for the new service.
                Redactor redactor = new Redactor((byte) 25);
                return new RedactingService(context, redactor);
            }
            default: {
                UserScripts scriptHost = (UserScripts) delegate.get();
                return new ScriptHost(scriptHost);
            }
        }
    }

    /**
     * Allows a single assignment: a second call, even with the same provider, goes to
     * StateChecks.throwIllegalState and does not replace the first delegate.
     */
    public static void setDelegate(ServiceProvider serviceProvider, Provider provider) {
        if (serviceProvider.delegate == null) {
            serviceProvider.delegate = provider;
        } else {
            StateChecks.throwIllegalState();
        }
    }
    public ServiceProvider(LanguagePrefs provider, Provider scope, byte index) {
        this.index = index;
        this.delegate = scope;
    }

    public ServiceProvider(Provider scope, byte index) {
        this.index = index;
        this.delegate = scope;
    }

    public ServiceProvider() {
        this.index = 8;
    }
}
