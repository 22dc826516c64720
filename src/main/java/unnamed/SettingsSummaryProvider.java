/*
 * Produces settings summaries and a language choice model from a GeneralSettingsSection, using
 * host.primary as a StringResolver and host.quaternary as the BrowserApp. b, reached through
 * invoke, builds a fresh instance with the same host and caseId and runs s with Unit.
 * invokeSuspend runs s on this instance directly. Each case of s rethrows a failed result before
 * reading anything.
 */
package unnamed;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsSummaryProvider extends SuspendLambda implements Callback2 {
    /**
     * Selects the result: 0 gives the default-browser status, 1 and 2 give fixed summaries, 3
     * gives the current language name, and any other value gives the language choice model.
     */
    public final byte caseId;
    public final GeneralSettingsSection host;

    public SettingsSummaryProvider(GeneralSettingsSection origin, Continuation continuation, byte caseId) {
        super(1, continuation);
        this.caseId = caseId;
        this.host = origin;
    }

    @Override
    public final Object invoke(Object obj) {
        return b(obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return s(obj);
    }

    @Override
    public final Object b(Object obj) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        GeneralSettingsSection host = this.host;
        Continuation continuation = (Continuation) obj;
        switch (caseId) {
            case 0:
                // Each call builds a new instance, so separate runs through b share nothing but
                // host.
                return new SettingsSummaryProvider(host, continuation, (byte) 0).s(unit);
            case 1:
                return new SettingsSummaryProvider(host, continuation, (byte) 1).s(unit);
            case 2:
                return new SettingsSummaryProvider(host, continuation, (byte) 2).s(unit);
            case 3:
                return new SettingsSummaryProvider(host, continuation, (byte) 3).s(unit);
            default:
                return new SettingsSummaryProvider(host, continuation, (byte) 4).s(unit);
        }
    }

    public final Object s(Object obj) {
        byte caseId = this.caseId;
        // languagePrefs is only null-checked through getClass; currentLanguage is called
        // statically.
        LanguagePrefs languagePrefs = AppLanguage.Companion;
        GeneralSettingsSection host = this.host;
        switch (caseId) {
            case 0:
                {
                    ResultKt.throwOnFailure(obj);
                    // host.primary must be a StringResolver and host.quaternary a BrowserApp, or
                    // these casts throw ClassCastException.
                    StringResolver resolver = (StringResolver) host.primary;
                    BrowserApp app = (BrowserApp) host.quaternary;
                    return resolver.getString(ListUtils.isDefaultBrowser(app)
                            ? R.string.default_browser_is_default
                            : R.string.default_browser_not_default);
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                return ((StringResolver) host.primary).getString(R.string.download_ask_location_summary);
            case 2:
                ResultKt.throwOnFailure(obj);
                return ((StringResolver) host.primary).getString(R.string.download_wifi_only_summary);
            case 3:
                {
                    ResultKt.throwOnFailure(obj);
                    BrowserApp app = (BrowserApp) host.quaternary;
                    languagePrefs.getClass();
                    // When currentLanguage returns null, the summary falls back to the
                    // app_language_system string.
                    AppLanguage current = LanguagePrefs.currentLanguage(app);
                    return current != null ? current.displayName() : ((StringResolver) host.primary).getString(R.string.app_language_system);
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    StringResolver resolver = (StringResolver) host.primary;
                    String title = resolver.getString(R.string.app_language);
                    // The list always starts with the system entry, followed by one item per
                    // AppLanguage entry in entries order.
                    List systemItems = CollectionsKt.listOf(new ListItem(resolver.getString(R.string.app_language_system)));
                    List languages = AppLanguage.entries;
                    ArrayList languageItems = new ArrayList(languages.size());
                    Iterator iterator = languages.iterator();
                    while (iterator.hasNext()) {
                        languageItems.add(new ListItem(((AppLanguage) iterator.next()).displayName()));
                    }
                    List allItems = CollectionsKt.plus(systemItems, languageItems);
                    BrowserApp app = (BrowserApp) host.quaternary;
                    languagePrefs.getClass();
                    // Example: if current is entries[2], the selected index is 3. Null gives 0,
                    // and so does a language missing from entries, because indexOf returns -1.
                    AppLanguage current = LanguagePrefs.currentLanguage(app);
                    // Index 0 is the "system" entry, so languages are shifted by one.
                    return new ChoiceListModel(title, allItems, current != null ? languages.indexOf(current) + 1 : 0);
                }
        }
    }
}
