package unnamed;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves five settings summaries. caseId picks which string or model s builds, and b
 * passes the same caseId to the fresh copy it runs.
 */
public final class SettingsSummaryProvider extends o97 implements u33 {
    public final byte caseId;
    public final GeneralSettingsSection host;

    public SettingsSummaryProvider(GeneralSettingsSection origin, il1 continuation, byte caseId) {
        super(1, continuation);
        this.caseId = caseId;
        this.host = origin;
    }

    @Override
    public final Object b(Object obj) {
        byte caseId = this.caseId;
        q28 unit = q28.a;
        GeneralSettingsSection host = this.host;
        il1 continuation = (il1) obj;
        // Each arm must pass its own caseId so the new instance builds the same summary. The
        // default arm covers 4 and any other value.
        switch (caseId) {
            case 0:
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

    @Override
    public final Object s(Object obj) {
        byte caseId = this.caseId;
        LanguagePrefs languagePrefs = AppLanguage.Companion;
        GeneralSettingsSection host = this.host;
        switch (caseId) {
            case 0:
                {
                    vw2.a0(obj);
                    StringResolver resolver = (StringResolver) host.primary;
                    BrowserApp app = (BrowserApp) host.type;
                    // The label follows the app's default-browser status at the moment this runs;
                    // it is not cached here.
                    return resolver.getString(ListUtils.isDefaultBrowser(app)
                            ? R.string.default_browser_is_default
                            : R.string.default_browser_not_default);
                }
            case 1:
                vw2.a0(obj);
                return ((StringResolver) host.primary).getString(R.string.download_ask_location_summary);
            case 2:
                vw2.a0(obj);
                return ((StringResolver) host.primary).getString(R.string.download_wifi_only_summary);
            case 3:
                {
                    vw2.a0(obj);
                    BrowserApp app = (BrowserApp) host.type;
                    languagePrefs.getClass();
                    AppLanguage current = LanguagePrefs.currentLanguage(app);
                    // With no stored language, the summary falls back to the "system" label.
                    return current != null ? current.displayName() : ((StringResolver) host.primary).getString(R.string.app_language_system);
                }
            default:
                {
                    vw2.a0(obj);
                    StringResolver resolver = (StringResolver) host.primary;
                    String title = resolver.getString(R.string.app_language);
                    List systemItems = ListUtils.listOf(new ListItem(resolver.getString(R.string.app_language_system)));
                    kj2 languages = AppLanguage.entries;
                    // languageItems keeps the order of AppLanguage.entries, which the selected
                    // index computed below depends on.
                    ArrayList languageItems = new ArrayList(mb1.d0(languages, 10));
                    j1 iterator = new j1(languages, (byte) 0);
                    while (iterator.hasNext()) {
                        languageItems.add(new ListItem(((AppLanguage) iterator.next()).displayName()));
                    }
                    List allItems = lb1.C0(systemItems, languageItems);
                    BrowserApp app = (BrowserApp) host.type;
                    languagePrefs.getClass();
                    // Example: with no stored language the selection is 0, the system entry; the
                    // third language (entries index 2) selects item 3.
                    AppLanguage current = LanguagePrefs.currentLanguage(app);
                    // Index 0 is the "system" entry, so languages are shifted by one.
                    return new ChoiceListModel(title, allItems, current != null ? languages.indexOf(current) + 1 : 0);
                }
        }
    }
}
