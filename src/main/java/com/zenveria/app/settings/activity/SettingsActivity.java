/*
 * A settings activity that builds an activity component, assembles a settings view model from many
 * section builders, and creates a presenter factory for license screens and a navigator. It then
 * shows Compose content opened at a start screen. Each section builder gets fresh resources plus
 * repositories and providers from the application component. The start screen comes from the
 * intent's "screen" extra, matched against Kind names, and falls back to Kind.ROOT.
 */
package com.zenveria.app.settings.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.zenveria.app.ThemableActivity;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ActivityComponent;
import unnamed.AiProviderRepository;
import unnamed.AiSettingsBuilder;
import unnamed.AppComponents;
import unnamed.AppSettingsSection;
import unnamed.LocalDatabase;
import unnamed.AutofillSection;
import unnamed.AutofillStore;
import unnamed.AutomationItemsBuilder;
import unnamed.BookmarkDao;
import unnamed.BookmarkMessenger;
import unnamed.CacheLoader;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.ContentBlockingSection;
import unnamed.ContentSyncHolder;
import unnamed.CoroutineDispatchers;
import unnamed.GeneralSettingsSection;
import unnamed.DisplaySettingsHolder;
import unnamed.ComponentAccess;
import unnamed.DebugSettingsSection;
import unnamed.HistoryStore;
import unnamed.InstanceProvider;
import unnamed.Kind;
import unnamed.LicenseLoader;
import unnamed.LogRepository;
import unnamed.LogSettingsBuilder;
import unnamed.MacroRepository;
import unnamed.ModeSwitcher;
import unnamed.PageArchive;
import unnamed.PageWatchListBuilder;
import unnamed.PageWatchRepository;
import unnamed.PasswordRepository;
import unnamed.PasswordSettingsBuilder;
import unnamed.PreferenceRepository;
import unnamed.PrivacySection;
import unnamed.LicensesPresenterFactory;
import unnamed.ProxySettingsSection;
import unnamed.SettingsNavigator;
import unnamed.SearchEngineProvider;
import unnamed.SettingsContent;
import unnamed.SettingsViewModel;
import unnamed.SourceFactory;
import unnamed.StorageHolder;
import unnamed.Syncer;
import unnamed.UpdateChecker;
import unnamed.ds;
import unnamed.WorkspaceRepository;
import unnamed.WorkspaceSettingsBuilder;

public final class SettingsActivity extends ThemableActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in onCreate around a license loader that reads the app's assets.
     */
    public LicensesPresenterFactory licensesScreenPresenterFactory;
    /**
     * Holds every settings section; created in onCreate before super.onCreate.
     */
    public SettingsViewModel settingsScreenStateProvider;
    /**
     * Built on the coroutine scope obtained from the application component.
     */
    public SettingsNavigator settingsNavigator;

    @Override // com.zenveria.app.ThemableActivity
    public final void onCreate(Bundle bundle) {
        // Labels are set on the builder before build(). The theme flow and preference repository
        // are assigned before super.onCreate, so they already hold values when the base class's
        // onCreate runs.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        this.appThemeStateFlow = component.createAppTheme();
        AppComponents app = (AppComponents) component.appComponents;
        this.preferenceRepository = (PreferenceRepository) app.printProvider.get();
        // Constructor arguments are positional, so moving a section changes the slot it fills.
        // BookmarkMessenger appears twice with different arguments, and createProxyImportMenu is
        // called twice: once for the proxy section and once as the final argument. Each section
        // calls createResources itself. Providers such as historyProvider are read once per
        // section, and the storage provider is read twice for the page-watch builder.
        this.settingsScreenStateProvider = new SettingsViewModel(new AppSettingsSection(app.createResources(), app.preferences), new AutofillSection(app.createResources(), app.preferences, app.application, (AutofillStore) app.autofillProvider.get()), new ContentBlockingSection(app.createResources(), (LocalDatabase) app.historyProvider.get(), (SourceFactory) app.adblockProvider.get(), (CacheLoader) app.filterProvider.get(), (ContentSyncHolder) app.proxyProvider.get(), (UpdateChecker) app.updateProvider.get()), new DisplaySettingsHolder(app.createResources(), (LocalDatabase) app.historyProvider.get(), (ActivityManager) app.application.getSystemService(ActivityManager.class)), new AiSettingsBuilder(app.createResources(), (AiProviderRepository) app.aiProviders.get()), new LogSettingsBuilder(app.createResources(), (LogRepository) app.logProvider.get(), (PageArchive) app.menuProvider.get()), new PageWatchListBuilder(app.createResources(), ((PageWatchRepository) app.storageProvider.get()).getStore(), app.tabProvider.get(), (PageWatchRepository) app.storageProvider.get()), new PasswordSettingsBuilder(app.createResources(), (PasswordRepository) app.passwordRepository.get()), new WorkspaceSettingsBuilder(app.createResources(), (WorkspaceRepository) app.networkProvider.get(), app.application), new AutomationItemsBuilder(app.createResources(), (MacroRepository) app.certProvider.get()), new BookmarkMessenger(app.createResources(), app.createController(), (BookmarkDao) app.browserStateProvider.get()), new DebugSettingsSection(app.createResources(), app.formProvider.get()), new BookmarkMessenger(app.createResources(), (LocalDatabase) app.historyProvider.get()), new GeneralSettingsSection(app.createResources(), (LocalDatabase) app.historyProvider.get(), (SearchEngineProvider) ((InstanceProvider) component.searchEngineProvider).get(), app.application), new PrivacySection(app.createResources(), (LocalDatabase) app.historyProvider.get(), new ModeSwitcher(app.application, (Activity) component.activity, (CoroutineDispatchers) app.scopeProvider.get(), (HistoryStore) app.vpnProvider.get(), (StorageHolder) app.crashProvider.get(), (StorageHolder) app.reloadProvider.get(), (StorageHolder) app.speedDialProvider.get()), app.application), new ProxySettingsSection(app.createResources(), (LocalDatabase) app.historyProvider.get(), (Syncer) app.eventBus.get(), app.createProxyConnector(), app.createProxyImportMenu()), app.createProxyImportMenu());
        // Ensures the class is initialised
        Object licenseCompanion = LicenseLoader.Companion;
        AssetManager assets = app.application.getAssets();
        // The loader gets the app's AssetManager and dispatchers, and the factory then pairs it
        // with the component's coroutine scope.
        LicenseLoader licenseLoader = new LicenseLoader(assets, (CoroutineDispatchers) app.scopeProvider.get());
        this.licensesScreenPresenterFactory = new LicensesPresenterFactory(licenseLoader, (CoroutineScope) app.coroutineDispatcherProvider.get(), (CoroutineDispatchers) app.scopeProvider.get());
        this.settingsNavigator = new SettingsNavigator((CoroutineScope) app.coroutineDispatcherProvider.get());
        // Called only after every field is set, so all of them hold values by the time the base
        // onCreate runs.
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("screen");
        // The default start screen, kept when the extra is absent or matches no Kind name.
        Kind kind = Kind.ROOT;
        if (stringExtra != null) {
            // A linear scan for the first Kind whose name() equals the extra exactly, case
            // included. For example, "ROOT" selects Kind.ROOT, while "root" matches nothing and
            // leaves the default.
            Iterator<Kind> it = Kind.ENTRIES.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Kind) next).name().equals(stringExtra)) {
                    obj = next;
                    break;
                }
            }
            Kind kind2 = (Kind) obj;
            if (kind2 != null) {
                kind = kind2;
            }
        }
        // The content receives the activity and the resolved start Kind.
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(1608041232, true, new SettingsContent(this, kind, (byte) 0)));
    }

}
