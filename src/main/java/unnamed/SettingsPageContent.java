/*
 * Renders one settings screen for a page Kind as a four-argument composable function: the second
 * argument is the Kind, the third the Composer and the fourth an integer of change bits. The
 * owning activity supplies the preference repository, two view model factories, the state provider
 * whose sections build each page, and the navigator. For the licenses branch it shows
 * LicensesScreen with a keyed LicensesViewModel. For every other Kind it builds a SettingsPage,
 * wraps it in a remembered action, and passes it through a SettingsNavigatorHolder factory to a
 * SettingsPageViewModel keyed by the Kind's name, which SettingsScreen then draws. The activity's
 * factory, provider and navigator fields must be set before invoke runs, or the lookups throw.
 */
package unnamed;

import com.zenveria.app.global.R;
import com.zenveria.app.settings.activity.SettingsActivity;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function4;

/**
 * Each instance captures an activity and a page Kind when it is built, and invoke also receives a
 * Kind as its second argument. Both are used: the argument chooses which page to build and is
 * compared for changes, while the captured page goes only into PageActionHandler.
 */
public final class SettingsPageContent implements Function4 {
    /**
     * Every dependency is read through this reference on each pass: the preference repository, the
     * licenses factory, the state provider and the navigator. The last three are nullable fields
     * checked at the point of use.
     */
    public final SettingsActivity activity;
    /**
     * It is not read when choosing the page. It only joins the change key and the
     * PageActionHandler built near the end of invoke.
     */
    public final Kind page;

    public SettingsPageContent(SettingsActivity activity, Kind page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments arrive untyped through Function4, so a wrong type throws
        // ClassCastException on these casts. Unboxing a null fourth argument throws
        // NullPointerException.
        Kind kind = (Kind) obj2;
        Composer composer = (Composer) obj3;
        int i = (Integer) obj4;
        int i2 = SettingsActivity.DEFAULT_INDEX;
        // Bits 16 and 32 of i record the change state of kind. When the caller set neither, the
        // ordinal is compared with the one from the previous pass: 32 marks it changed and 16
        // unchanged. For example, i = 0 with a new ordinal gives i = 32; i = 0 with the same
        // ordinal gives i = 16.
        if ((i & 48) == 0) {
            i |= composer.changed(kind.ordinal()) ? 32 : 16;
        }
        // The body runs only when shouldRecompose returns true; otherwise the whole group is
        // skipped. The second argument is false only when bits 16 and 128 are set and bit 1 is
        // clear. Worked numbers: i = 16 gives 16 & 145 = 16, which is not 144, so true; i = 144
        // gives exactly 144, so false; i = 145 gives 145, so true.
        if (composer.shouldRecompose(i & 1, (i & 145) != 144)) {
            // The switch map turns the ordinal into a branch index, and only the value 1 selects
            // the licenses branch. The inner switch further down keys on the raw ordinal instead,
            // so the two switches do not share numbering.
            int index = GoEnumSwitchMap.$SwitchMap$unnamed$GoEnum[kind.ordinal()];
            // The composer returns this sentinel from rememberedValue when nothing has been stored
            // at the current slot yet. Each remember block below compares against it to decide
            // whether to create its object.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The licenses page has its own screen; every other page is built from the state provider.
            switch (index) {
                case 1: {
                    // Each branch opens its own replaceable group with a distinct key and closes
                    // it before break. This keeps the slot contents of the two screens from being
                    // matched against each other when the Kind changes.
                    composer.startReplaceableGroup(1724035617);
                    PreferenceRepository store = activity.getPreferenceRepository();
                    LicensesPresenterFactory licensesPresenterFactory = activity.licensesScreenPresenterFactory;
                    // If the factory was never set, the helper is called with the field name. The
                    // following throw null means no path can continue with a null factory, even if
                    // the helper returns.
                    if (licensesPresenterFactory == null) {
                        Checks.throwUninitialized("licensesScreenPresenterFactory");
                        throw null;
                    }
                    // This reads the nearest ViewModelStoreOwner from the composition. A null
                    // result skips the whole block and falls through to the IllegalStateException
                    // below.
                    ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                    if (storeOwner != null) {
                        // The owner's default creation extras are used when it provides them;
                        // otherwise the empty extras object is passed.
                        androidx.lifecycle.viewmodel.CreationExtras extras = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                        // The view model is looked up under the fixed key "licenses" in the
                        // owner's store. The factory is consulted only when no view model exists
                        // yet under that key, so later passes reuse the stored instance.
                        LicensesViewModel licensesViewModel = (LicensesViewModel) ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(LicensesViewModel.class), storeOwner, "licenses", licensesPresenterFactory, extras, composer, 0, 0);
                        // The link action is kept across passes and rebuilt only when the activity
                        // reference changes or the slot is still empty. This keeps a stable object
                        // for the screen while following a new activity.
                        boolean changed = composer.changed(activity);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new LicenseLinkAction(activity);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        SuspendProducer producer = (SuspendProducer) rememberedValue;
                        boolean changed2 = composer.changed(activity);
                        Object rememberedValue2 = composer.rememberedValue();
                        // Same remember rule as the link action, keyed on the activity alone.
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new SettingsPageActions(activity, (byte) 14);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The screen receives the repository, the keyed view model, the remembered
                        // producer and the remembered action.
                        LicensesScreenKt.LicensesScreen(store, licensesViewModel, producer, (Action) rememberedValue2, composer, 64);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                    // This is reached only when no store owner is provided.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                default: {
                    // This branch covers every Kind whose mapped index is not 1. It first builds a
                    // SettingsPage, then obtains the page view model.
                    composer.startReplaceableGroup(1906100147);
                    SettingsViewModel settingsViewModel = activity.settingsScreenStateProvider;
                    // Same guard as the licenses factory: an unset provider ends this pass with
                    // the helper call or a NullPointerException.
                    if (settingsViewModel == null) {
                        Checks.throwUninitialized("settingsScreenStateProvider");
                        throw null;
                    }
                    // The adblock section and its resolver are read before the switch because
                    // cases 1 to 4 all use them. It is read on every page, so a null adblock
                    // section throws even when another page is shown.
                    SettingsStateHolder adblock = settingsViewModel.adblock;
                    StringResolver adblockResolver = adblock.resolver;
                    // Pages whose rows come from a loader pass this empty list as their static
                    // entries. The main page appends it to its own list.
                    java.util.List noEntries = CollectionsKt.emptyList();
                    SettingsPage settingsPage;
                    // Ordinals 0 to 21 are handled here. Ordinal 20 throws, and any other value
                    // reaches NoWhenBranchMatchedException. Each case yields a title plus either a
                    // fixed entry list with a null loader, or the empty list plus a loader object.
                    switch (kind.ordinal()) {
                        case 0: {
                            MainSettingsBuilder main = settingsViewModel.main;
                            StringResolver resolver = (StringResolver) main.resolver;
                            // The main page lists fifteen items, and fourteen of them hold a
                            // WrappedSource naming another Kind. In every entry built in this
                            // file, the trailing 5 goes with a null summary argument and the
                            // trailing 1 with a non-null one; the about and faq rows carry
                            // MainSummaryLambda summaries and so pass 1.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings), CollectionsKt.plus(CollectionUtil.listOf(new SettingsItem[]{new SettingsItem(null, resolver.getString(R.string.settings_adblock), null, new WrappedSource(Kind.ADBLOCK), 5), new SettingsItem(null, resolver.getString(R.string.settings_ai), null, new WrappedSource(Kind.AI), 5), new SettingsItem(null, resolver.getString(R.string.password_settings), null, new WrappedSource(Kind.PASSWORDS), 5), new SettingsItem(null, resolver.getString(R.string.workspace_settings), null, new WrappedSource(Kind.WORKSPACES), 5), new SettingsItem(null, resolver.getString(R.string.automation_settings), null, new WrappedSource(Kind.AUTOMATION), 5), new SettingsItem(null, resolver.getString(R.string.settings_sync), null, new WrappedSource(Kind.SYNC), 5), new SettingsItem(null, resolver.getString(R.string.page_watch_settings), null, new WrappedSource(Kind.PAGE_WATCH), 5), new SettingsItem(null, resolver.getString(R.string.settings_general), null, new WrappedSource(Kind.GENERAL), 5), new SettingsItem(null, resolver.getString(R.string.bookmark_settings), null, new WrappedSource(Kind.BOOKMARK), 5), new SettingsItem(null, resolver.getString(R.string.settings_display), null, new WrappedSource(Kind.DISPLAY), 5), new SettingsItem(null, resolver.getString(R.string.settings_privacy), null, new WrappedSource(Kind.PRIVACY), 5), new SettingsItem(null, resolver.getString(R.string.settings_proxy), null, new WrappedSource(Kind.PROXY), 5), new SettingsItem(null, resolver.getString(R.string.settings_advanced), null, new WrappedSource(Kind.ADVANCED), 5), new SettingsItem(null, resolver.getString(R.string.settings_about), new MainSummaryLambda(main, null, (byte) 0), new WrappedSource(Kind.ABOUT), 1), new SettingsItem(null, resolver.getString(R.string.faq), new MainSummaryLambda(main, null, (byte) 1), new UrlSource("http://browser.example/faq"), 1)}), noEntries), null);
                            break;
                        }
                        case 1: {
                            // The adblock page has one switch and four items. Three items point at
                            // further Kinds, and the last holds a CallbackWrapper around a
                            // ToggleLambda instead of a Kind.
                            settingsPage = new SettingsPage(adblockResolver.getString(R.string.settings_adblock), CollectionUtil.listOf(new SettingsEntry[]{new SwitchItem(adblockResolver.getString(R.string.block_ads), new AdblockStateLambda(adblock, null, (byte) 1), new ToggleLambda(adblock, null, (byte) 0), new ValueLambda(adblock, null, (byte) 0), 1), new SettingsItem(null, adblockResolver.getString(R.string.block_filter_lists), new ToggleLambda(adblock, null, (byte) 1), new WrappedSource(Kind.ADBLOCK_LISTS), 1), new SettingsItem(null, adblockResolver.getString(R.string.block_user_filters), new ToggleLambda(adblock, null, (byte) 2), new WrappedSource(Kind.ADBLOCK_USER_FILTERS), 1), new SettingsItem(null, adblockResolver.getString(R.string.block_allowlist), new AdblockStateLambda(adblock, null, (byte) 2), new WrappedSource(Kind.ADBLOCK_ALLOWLIST), 1), new SettingsItem(null, adblockResolver.getString(R.string.block_update_all), new AdblockStateLambda(adblock, null, (byte) 3), new CallbackWrapper(new ToggleLambda(adblock, null, (byte) 3)), 1)}), null);
                            break;
                        }
                        case 2: {
                            // Rows come from a SettingsRowLoader that names a suspend method on
                            // SettingsStateHolder by its name and JVM descriptor. The Continuation
                            // parameter and Object return in that descriptor are how Kotlin
                            // suspend functions appear on the JVM, so both strings must stay in
                            // step with the method.
                            settingsPage = new SettingsPage(adblockResolver.getString(R.string.block_filter_lists), noEntries, new SettingsRowLoader(1, adblock, SettingsStateHolder.class, "filterListEntries", "filterListEntries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 2));
                            break;
                        }
                        case 3: {
                            // Same loader shape as the filter lists, naming userFilterEntries and
                            // passing its own byte selector.
                            settingsPage = new SettingsPage(adblockResolver.getString(R.string.block_user_filters), noEntries, new SettingsRowLoader(1, adblock, SettingsStateHolder.class, "userFilterEntries", "userFilterEntries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 3));
                            break;
                        }
                        case 4: {
                            // Unlike its neighbours, the allowlist rows come from an
                            // AdblockStateLambda rather than a SettingsRowLoader.
                            settingsPage = new SettingsPage(adblockResolver.getString(R.string.block_allowlist), noEntries, new AdblockStateLambda(adblock, null, (byte) 0));
                            break;
                        }
                        case 5: {
                            GeneralSettingsSection general = settingsViewModel.general;
                            StringResolver resolver = (StringResolver) general.resolver;
                            // The general page builds fourteen fixed entries from its own section
                            // and resolver. Switches pair a value lambda with a setter. Choice
                            // items pair a summary with a FlowPair of an options source and a
                            // continuation, and the first item wraps a single lambda in SingleFlow
                            // instead.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_general), CollectionUtil.listOf(new SettingsEntry[]{new SettingsItem(null, resolver.getString(R.string.default_browser_setting), new SettingsSummaryProvider(general, null, (byte) 0), new SingleFlow(new HomepageLambda(general, null, (byte) 5)), 1), new SettingsItem(null, resolver.getString(R.string.app_language), new SettingsSummaryProvider(general, null, (byte) 3), new FlowPair(new SettingsSummaryProvider(general, null, (byte) 4), new LanguageChangeContinuation(general, null, (byte) 7)), 1), new SettingsItem(null, resolver.getString(R.string.data_saver_images), new SettingsCollector(general, null, (byte) 2), new FlowPair(new ProviderLambda(general, null, (byte) 2), new LanguageChangeContinuation(general, null, (byte) 8)), 1), new SwitchItem(resolver.getString(R.string.save_data), null, new HomepageLambda(general, null, (byte) 12), new GeneralSwitchLambda(general, null, (byte) 0), 5), new SwitchItem(resolver.getString(R.string.java), null, new HomepageLambda(general, null, (byte) 0), new GeneralSwitchLambda(general, null, (byte) 1), 5), new SwitchItem(resolver.getString(R.string.color_mode), null, new HomepageLambda(general, null, (byte) 1), new GeneralSwitchLambda(general, null, (byte) 2), 5), new SettingsItem(null, resolver.getString(R.string.title_user_agent), new HomepageLambda(general, null, (byte) 2), new FlowPair(new ProviderLambda(general, null, (byte) 0), new LanguageChangeContinuation(general, null, (byte) 0)), 1), new SettingsItem(null, resolver.getString(R.string.download), new VaultPathLoader(general, null), new FlowPair(new ThreadLambda(general, null, (byte) 0), new LanguageChangeContinuation(general, null, (byte) 1)), 1), new SettingsItem(null, resolver.getString(R.string.download_threads), new ThreadsSummaryJob(general, null, (byte) 0), new FlowPair(new LanguageFlowE(general, null, (byte) 3), new LanguageChangeContinuation(general, null, (byte) 2)), 1), new SwitchItem(resolver.getString(R.string.download_ask_location), new SettingsSummaryProvider(general, null, (byte) 1), new HomepageLambda(general, null, (byte) 3), new GeneralSwitchLambda(general, null, (byte) 3), 1), new SwitchItem(resolver.getString(R.string.download_wifi_only), new SettingsSummaryProvider(general, null, (byte) 2), new HomepageLambda(general, null, (byte) 4), new GeneralSwitchLambda(general, null, (byte) 4), 1), new SettingsItem(null, resolver.getString(R.string.home), new FeatureFlagCoroutine(general, null, (byte) 8), new FlowPair(new ThreadLambda(general, null, (byte) 1), new LanguageChangeContinuation(general, null, (byte) 3)), 1), new SettingsItem(null, resolver.getString(R.string.title_search_engine), new HomepageLambda(general, null, (byte) 10), new FlowPair(new DataStoreTransaction(general, null), new LanguageChangeContinuation(general, null, (byte) 4)), 1), new SettingsItem(null, resolver.getString(R.string.search_suggestions), new HomepageLambda(general, null, (byte) 11), new FlowPair(new ProviderLambda(general, null, (byte) 1), new LanguageChangeContinuation(general, null, (byte) 5)), 1)}), null);
                            break;
                        }
                        case 6: {
                            BookmarkMessenger bookmarks = settingsViewModel.bookmarks;
                            StringResolver resolver = (StringResolver) bookmarks.resolver;
                            // The bookmarks page has three items without summaries: export and
                            // import each wrap a Source, and delete-all pairs a dialog-strings
                            // task with a continuation.
                            settingsPage = new SettingsPage(resolver.getString(R.string.bookmark_settings), CollectionUtil.listOf(new SettingsItem[]{new SettingsItem(null, resolver.getString(R.string.export_bookmarks), null, new SourceHolder(new Source(bookmarks, null, (byte) 0)), 5), new SettingsItem(null, resolver.getString(R.string.import_backup), null, new ImportSource(new Source(bookmarks, null, (byte) 1)), 5), new SettingsItem(null, resolver.getString(R.string.action_delete_all_bookmarks), null, new PairSource(new DialogStringsTask(bookmarks, null, (byte) 2), new SuspendTaskContinuation(bookmarks, null, (byte) 7)), 5)}), null);
                            break;
                        }
                        case 7: {
                            DisplaySettingsHolder display = settingsViewModel.display;
                            StringResolver resolver = (StringResolver) display.resolver;
                            // The display page has eleven entries. The darkening switch uses a
                            // SwitchItem constructor that takes an AvailabilityLambda first and no
                            // trailing integer, while the text size item uses TextSizeSource
                            // instead of FlowPair.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_display), CollectionUtil.listOf(new SettingsEntry[]{new SwitchItem(resolver.getString(R.string.pull_to_refresh), new PullRefreshLambda(display, null, (byte) 3), new DisplayLambda(display, null, (byte) 8), new DisplayValueLambda(display, null, (byte) 4), 1), new SwitchItem(resolver.getString(R.string.fullScreenOption), null, new DisplayLambda(display, null, (byte) 9), new DisplayValueLambda(display, null, (byte) 5), 5), new SwitchItem(resolver.getString(R.string.fullscreen), null, new DisplayLambda(display, null, (byte) 10), new DisplayValueLambda(display, null, (byte) 6), 5), new SwitchItem(resolver.getString(R.string.settings_black_status_bar), null, new DisplayLambda(display, null, (byte) 11), new DisplayValueLambda(display, null, (byte) 7), 5), new SwitchItem(resolver.getString(R.string.wideViewPort), new PullRefreshLambda(display, null, (byte) 0), new DisplayLambda(display, null, (byte) 0), new DisplayValueLambda(display, null, (byte) 0), 1), new SwitchItem(resolver.getString(R.string.overViewMode), new PullRefreshLambda(display, null, (byte) 1), new DisplayLambda(display, null, (byte) 1), new DisplayValueLambda(display, null, (byte) 1), 1), new SwitchItem(resolver.getString(R.string.reflow), null, new DisplayLambda(display, null, (byte) 2), new DisplayValueLambda(display, null, (byte) 2), 5), new SwitchItem(new AvailabilityLambda(1, null, (byte) 2), resolver.getString(R.string.algorithmic_darkening_title), new PullRefreshLambda(display, null, (byte) 2), new DisplayLambda(display, null, (byte) 3), new DisplayValueLambda(display, null, (byte) 3)), new SettingsItem(null, resolver.getString(R.string.theme), new DisplayLambda(display, null, (byte) 4), new FlowPair(new ThemeLambda(display, null, (byte) 0), new ThemeValueLambda(display, null, (byte) 0)), 1), new SettingsItem(null, resolver.getString(R.string.tab_style_title), new DisplayLambda(display, null, (byte) 5), new FlowPair(new ThemeLambda(display, null, (byte) 1), new ThemeValueLambda(display, null, (byte) 1)), 1), new SettingsItem(null, resolver.getString(R.string.title_text_size), new DisplayLambda(display, null, (byte) 6), new TextSizeSource(new DisplayLambda(display, null, (byte) 7), new ThemeValueLambda(display, null, (byte) 2)), 1)}), null);
                            break;
                        }
                        case 8: {
                            PrivacySection privacy = settingsViewModel.privacy;
                            StringResolver resolver = (StringResolver) privacy.resolver;
                            // The privacy page has eighteen entries: fourteen switches, then four
                            // actions that are either a CallbackWrapper or a PairSource. Unlike
                            // most pages, it is handed a mutable list built by toMutableList.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_privacy), ArraysKt.toMutableList(new SettingsEntry[]{new SwitchItem(resolver.getString(R.string.usage_stats), new PrivacySummaryLoader(privacy, null, (byte) 2), new PrivacySummaryLoader(privacy, null, (byte) 3), new PrivacyFlagLambda(privacy, null, (byte) 1), 1), new SwitchItem(resolver.getString(R.string.remove_tracking_parameters), new PrivacySummaryLoader(privacy, null, (byte) 6), new PrivacyTextLambda(privacy, null, (byte) 15), new PrivacyLambda(privacy, null, (byte) 12), 1), new SwitchItem(resolver.getString(R.string.https_first), new PrivacySummaryLoader(privacy, null, (byte) 7), new PrivacyTextLambda(privacy, null, (byte) 16), new PrivacyLambda(privacy, null, (byte) 0), 1), new SwitchItem(resolver.getString(R.string.fingerprint_protection), new PrivacySummaryLoader(privacy, null, (byte) 0), new PrivacyTextLambda(privacy, null, (byte) 0), new PrivacyLambda(privacy, null, (byte) 1), 1), new SwitchItem(resolver.getString(R.string.incognito_lock), new PrivacySummaryLoader(privacy, null, (byte) 1), new PrivacyTextLambda(privacy, null, (byte) 1), new PrivacyLambda(privacy, null, (byte) 2), 1), new SwitchItem(resolver.getString(R.string.location), null, new PrivacyTextLambda(privacy, null, (byte) 2), new PrivacyLambda(privacy, null, (byte) 3), 5), new SwitchItem(resolver.getString(R.string.third_party), null, new PrivacyTextLambda(privacy, null, (byte) 3), new PrivacyLambda(privacy, null, (byte) 4), 5), new SwitchItem(resolver.getString(R.string.do_not_track), null, new PrivacyTextLambda(privacy, null, (byte) 4), new PrivacyLambda(privacy, null, (byte) 5), 5), new SwitchItem(resolver.getString(R.string.remove_identifying_headers), new AvailabilityLambda(1, null, (byte) 3), new PrivacyTextLambda(privacy, null, (byte) 5), new PrivacyLambda(privacy, null, (byte) 6), 1), new SwitchItem(resolver.getString(R.string.webrtc_support), null, new PrivacyTextLambda(privacy, null, (byte) 6), new PrivacyLambda(privacy, null, (byte) 7), 5), new SwitchItem(resolver.getString(R.string.cache), null, new PrivacyTextLambda(privacy, null, (byte) 7), new PrivacyLambda(privacy, null, (byte) 8), 5), new SwitchItem(resolver.getString(R.string.clear_history_exit), null, new PrivacyTextLambda(privacy, null, (byte) 8), new PrivacyLambda(privacy, null, (byte) 9), 5), new SwitchItem(resolver.getString(R.string.clear_cookies_exit), null, new PrivacyTextLambda(privacy, null, (byte) 9), new PrivacyLambda(privacy, null, (byte) 10), 5), new SwitchItem(resolver.getString(R.string.clear_web_storage_exit), null, new PrivacyTextLambda(privacy, null, (byte) 10), new PrivacyLambda(privacy, null, (byte) 11), 5), new SettingsItem(null, resolver.getString(R.string.clear_cache), null, new CallbackWrapper(new PrivacyTextLambda(privacy, null, (byte) 11)), 5), new SettingsItem(null, resolver.getString(R.string.title_clear_history), null, new PairSource(new PrivacySummaryLoader(privacy, null, (byte) 4), new PrivacyFlagLambda(privacy, null, (byte) 0)), 5), new SettingsItem(null, resolver.getString(R.string.clear_cookies), null, new PairSource(new PrivacySummaryLoader(privacy, null, (byte) 5), new PrivacyFlagLambda(privacy, null, (byte) 2)), 5), new SettingsItem(null, resolver.getString(R.string.clear_web_storage), null, new CallbackWrapper(new PrivacyTextLambda(privacy, null, (byte) 14)), 5)}), null);
                            break;
                        }
                        case 9: {
                            AiSettingsBuilder ai = settingsViewModel.ai;
                            // The title comes from the section's Resources rather than a
                            // StringResolver, and the rows come from its entries suspend method.
                            settingsPage = new SettingsPage(ai.getResources().getString(R.string.settings_ai), noEntries, new SettingsRowLoader(1, ai, AiSettingsBuilder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4));
                            break;
                        }
                        case 10: {
                            SyncSettingsHolder sync = settingsViewModel.sync;
                            // The title is read through the section's strings field, and the rows
                            // come from its entries method through the loader.
                            settingsPage = new SettingsPage(sync.strings.getString(R.string.settings_sync), noEntries, new SettingsRowLoader(1, sync, SyncSettingsHolder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 22));
                            break;
                        }
                        case 11: {
                            PageWatchListBuilder pageWatch = settingsViewModel.pageWatch;
                            // Same pattern as sync: a title from the section's resolver and rows
                            // from entries through SettingsRowLoader.
                            settingsPage = new SettingsPage(pageWatch.resolver.getString(R.string.page_watch_settings), noEntries, new SettingsRowLoader(1, pageWatch, PageWatchListBuilder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 19));
                            break;
                        }
                        case 12: {
                            PasswordSettingsBuilder passwords = settingsViewModel.passwords;
                            // Same pattern, with rows from the passwords section's entries method.
                            settingsPage = new SettingsPage(passwords.resolver.getString(R.string.password_settings), noEntries, new SettingsRowLoader(1, passwords, PasswordSettingsBuilder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 20));
                            break;
                        }
                        case 13: {
                            WorkspaceSettingsBuilder workspaces = settingsViewModel.workspaces;
                            // Workspaces take the same arguments as the other entries loaders but
                            // go through WorkspaceRefLambda instead of SettingsRowLoader.
                            settingsPage = new SettingsPage(workspaces.resolver.getString(R.string.workspace_settings), noEntries, new WorkspaceRefLambda(1, workspaces, WorkspaceSettingsBuilder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4));
                            break;
                        }
                        case 14: {
                            AutomationItemsBuilder automation = settingsViewModel.automation;
                            settingsPage = new SettingsPage(automation.resolver.getString(R.string.automation_settings), noEntries, new SettingsRowLoader(1, automation, AutomationItemsBuilder.class, "entries", "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 5));
                            break;
                        }
                        case 15: {
                            ProxySettingsSection proxy = settingsViewModel.proxy;
                            StringResolver resolver = (StringResolver) proxy.resolver;
                            ProxyImportMenu proxyLists = (ProxyImportMenu) proxy.proxyLists;
                            StringResolver listResolver = proxyLists.resolver;
                            // The proxy page joins four entries from the proxy section (one switch
                            // and three items) with four from its proxyLists sub-object, each
                            // titled by its own resolver. Two of the list items point at the
                            // PROXY_NODES and PROXY_SUBSCRIPTIONS Kinds.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_proxy), CollectionsKt.plus(CollectionUtil.listOf(new SettingsEntry[]{new SwitchItem(resolver.getString(R.string.proxy_enabled), new ProxyToggleLambda(proxy, null, (byte) 1), new ProxyToggleLambda(proxy, null, (byte) 2), new ProxyValueLambda(proxy, null), 1), new SettingsItem(null, resolver.getString(R.string.proxy_type), new ProxyTypeLambda(proxy, null, (byte) 13), new FlowPair(new ProxyTypeLambda(proxy, null, (byte) 5), new ProxyTypeValue(proxy, null)), 1), new SettingsItem(null, resolver.getString(R.string.proxy_host), new ProxyToggleLambda(proxy, null, (byte) 3), new PairedFlow(new ProxyHostLambda(proxy, null, (byte) 1), new ProxyHostValue(proxy, null, (byte) 1)), 1), new SettingsItem(null, resolver.getString(R.string.proxy_port), new ProxyToggleLambda(proxy, null, (byte) 0), new PairedFlow(new ProxyHostLambda(proxy, null, (byte) 0), new ProxyHostValue(proxy, null, (byte) 0)), 1)}), CollectionUtil.listOf(new SettingsItem[]{new SettingsItem(null, listResolver.getString(R.string.proxy_source), new ProxySourceLambda(proxyLists, null, (byte) 0), new FlowPair(new SettingsCollector(proxyLists, null, (byte) 3), new ProxySourceValue(proxyLists, null, (byte) 0)), 1), new SettingsItem(null, listResolver.getString(R.string.proxy_routing), new ProxySourceLambda(proxyLists, null, (byte) 1), new FlowPair(new LanguageFlowE(proxyLists, null, (byte) 4), new ProxySourceValue(proxyLists, null, (byte) 1)), 1), new SettingsItem(null, listResolver.getString(R.string.proxy_nodes), new ProxyNodesLambda(proxyLists, null, (byte) 1), new WrappedSource(Kind.PROXY_NODES), 1), new SettingsItem(null, listResolver.getString(R.string.proxy_subscriptions), new ThreadsSummaryJob(proxyLists, null, (byte) 1), new WrappedSource(Kind.PROXY_SUBSCRIPTIONS), 1)})), null);
                            break;
                        }
                        case 16:
                        case 17: {
                            // These two cases take proxyLists from the state provider itself,
                            // while the proxy page above reads it through the proxy section with a
                            // cast. Nothing here makes the two the same object.
                            ProxyImportMenu proxyLists = settingsViewModel.proxyLists;
                            StringResolver resolver = proxyLists.resolver;
                            // Ordinal 16 builds the nodes page and 17 the subscriptions page, each
                            // with a loader over the matching ProxyImportMenu method.
                            int listOrdinal = kind.ordinal();
                            if (listOrdinal != 16) {
                                if (listOrdinal != 17) {
                                    settingsPage = null;
                                } else {
                                    settingsPage = new SettingsPage(resolver.getString(R.string.proxy_subscriptions), noEntries, new SettingsRowLoader(1, proxyLists, ProxyImportMenu.class, "subscriptionEntries", "subscriptionEntries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 17));
                                }
                            } else {
                                settingsPage = new SettingsPage(resolver.getString(R.string.proxy_nodes), noEntries, new SettingsRowLoader(1, proxyLists, ProxyImportMenu.class, "nodeEntries", "nodeEntries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 16));
                            }
                            if (settingsPage != null) {
                                break;
                            }
                            throw new IllegalStateException("Unsupported");
                        }
                        case 18: {
                            BookmarkMessenger advanced = settingsViewModel.advanced;
                            StringResolver resolver = (StringResolver) advanced.resolver;
                            // The advanced page has five switches and three choice items. Each
                            // choice pairs an options source with an EncodingSource.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_advanced), CollectionUtil.listOf(new SettingsEntry[]{new SwitchItem(resolver.getString(R.string.window), new WindowLambda(advanced, null, (byte) 2), new WindowValueLambda(advanced, null, (byte) 5), new WindowSource(advanced, null, (byte) 2), 1), new SwitchItem(resolver.getString(R.string.cookies), new WindowLambda(advanced, null, (byte) 3), new WindowValueLambda(advanced, null, (byte) 6), new WindowSource(advanced, null, (byte) 3), 1), new SwitchItem(resolver.getString(R.string.restore), new WindowLambda(advanced, null, (byte) 4), new WindowValueLambda(advanced, null, (byte) 7), new WindowSource(advanced, null, (byte) 4), 1), new SwitchItem(resolver.getString(R.string.open_available_apps), new WindowLambda(advanced, null, (byte) 0), new WindowValueLambda(advanced, null, (byte) 0), new WindowSource(advanced, null, (byte) 0), 1), new SwitchItem(resolver.getString(R.string.limit_active_tabs), new WindowLambda(advanced, null, (byte) 1), new WindowValueLambda(advanced, null, (byte) 1), new WindowSource(advanced, null, (byte) 1), 1), new SettingsItem(null, resolver.getString(R.string.text_encoding), new WindowValueLambda(advanced, null, (byte) 2), new FlowPair(new LanguageFlowE(advanced, null, (byte) 0), new EncodingSource(advanced, null, (byte) 0)), 1), new SettingsItem(null, resolver.getString(R.string.rendering_mode), new WindowValueLambda(advanced, null, (byte) 3), new FlowPair(new RenderingSource(advanced, null, (byte) 0), new EncodingSource(advanced, null, (byte) 1)), 1), new SettingsItem(null, resolver.getString(R.string.url_contents), new WindowValueLambda(advanced, null, (byte) 4), new FlowPair(new RenderingSource(advanced, null, (byte) 1), new EncodingSource(advanced, null, (byte) 2)), 1)}), null);
                            break;
                        }
                        case 19: {
                            AboutBuilder about = settingsViewModel.about;
                            StringResolver resolver = about.resolver;
                            // The about page has nine items and a mutable list. The version row
                            // wraps a loader over checkForUpdate in SingleFlow, the licenses row
                            // points at Kind.LICENSES, and five rows open fixed addresses through
                            // UrlSource.
                            settingsPage = new SettingsPage(resolver.getString(R.string.settings_about), ArraysKt.toMutableList(new SettingsItem[]{new SettingsItem(null, resolver.getString(R.string.version), new AboutLambda(about, null, (byte) 1), new SingleFlow(new SettingsRowLoader(1, about, AboutBuilder.class, "checkForUpdate", "checkForUpdate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0)), 1), new SettingsItem(null, resolver.getString(R.string.user_agreement), null, new SingleFlow(new AboutLambda(about, null, (byte) 2)), 5), new SettingsItem(null, resolver.getString(R.string.privacy_policy), null, new SingleFlow(new AboutLambda(about, null, (byte) 3)), 5), new SettingsItem(null, resolver.getString(R.string.licenses), null, new WrappedSource(Kind.LICENSES), 5), new SettingsItem(null, resolver.getString(R.string.about_based_on), new AboutLambda(about, null, (byte) 4), new UrlSource("https://github.com/example-dev/example-browser"), 1), new SettingsItem(null, resolver.getString(R.string.android_open_source_project), new AboutLambda(about, null, (byte) 5), new UrlSource("https://www.apache.org/licenses/LICENSE-2.0"), 1), new SettingsItem(null, resolver.getString(R.string.about_xray), new AboutLambda(about, null, (byte) 6), new UrlSource("https://github.com/XTLS/Xray-core"), 1), new SettingsItem(null, resolver.getString(R.string.about_readability), new AboutLambda(about, null, (byte) 7), new UrlSource("https://github.com/mozilla/readability"), 1), new SettingsItem(null, resolver.getString(R.string.about_filter_lists), new AboutLambda(about, null, (byte) 0), new UrlSource("https://easylist.to/pages/licence.html"), 1)}), null);
                            break;
                        }
                        case 20:
                            // No page is built for this ordinal, and showing it ends the pass with
                            // this exception.
                            throw new IllegalStateException("Unsupported");
                        case 21: {
                            DebugSettingsSection debug = settingsViewModel.debug;
                            StringResolver resolver = (StringResolver) debug.resolver;
                            // The debug page has a single switch, wrapped in a one-element list by
                            // CollectionUtil.toList.
                            settingsPage = new SettingsPage(resolver.getString(R.string.debug_title), CollectionUtil.toList(new SwitchItem(resolver.getString(R.string.debug_leak_canary), null, new Poller(debug, null, (byte) 6), new ValueLambda(debug, null, (byte) 3), 5)), null);
                            break;
                        }
                        default:
                            // This case covers any ordinal outside 0 to 21.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Every case that breaks has assigned a non-null page, so what follows always
                    // receives one.
                    PreferenceRepository store2 = activity.getPreferenceRepository();
                    // The Kind's name becomes the view model key below, so each Kind gets its own
                    // SettingsPageViewModel in the store, and a Kind shown again reuses its
                    // instance.
                    String name = kind.name();
                    // The page action is rebuilt whenever the composer reports the newly built
                    // page as changed, or when the slot is empty. It is stored as the Action that
                    // supplies the page to the holder.
                    boolean changed3 = composer.changed(settingsPage);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SettingsPageActions(settingsPage, (byte) 15);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Action pageProvider = (Action) rememberedValue3;
                    SettingsNavigator navigator = activity.settingsNavigator;
                    // Same guard pattern as the other activity fields; the navigator must be set
                    // before any non-licenses page is shown.
                    if (navigator == null) {
                        Checks.throwUninitialized("settingsNavigator");
                        throw null;
                    }
                    // The holder is passed as the view model factory on the next lines. Because
                    // lookup is keyed, it takes effect only when no view model exists yet for this
                    // Kind's name.
                    SettingsNavigatorHolder navigatorHolder = new SettingsNavigatorHolder(pageProvider, navigator);
                    ViewModelStoreOwner storeOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                    if (storeOwner2 != null) {
                        // Extras are chosen by the same rule as in the licenses branch.
                        androidx.lifecycle.viewmodel.CreationExtras extras2 = storeOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                        SettingsPageViewModel pageViewModel = (SettingsPageViewModel) ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(SettingsPageViewModel.class), storeOwner2, name, navigatorHolder, extras2, composer, 0, 0);
                        // The handler key combines the captured page, the kind-changed bit and the
                        // activity. (i & 112) == 32 reuses the mark set near the top instead of
                        // calling changed again. The non-short-circuit | makes both changed calls
                        // run on every pass, so the number of calls stays the same whatever the
                        // first result is.
                        boolean changed4 = composer.changed(page.ordinal()) | ((i & 112) == 32) | composer.changed(activity);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == empty) {
                            rememberedValue4 = new PageActionHandler(kind, page, activity, (byte) 24);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        // SettingsScreen receives the repository, the keyed page view model and
                        // the remembered handler, and the group is closed before leaving the
                        // switch.
                        TimeoutKt.SettingsScreen(store2, pageViewModel, (Action) rememberedValue4, composer, 64);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                    // This is reached only when no store owner is found for a non-licenses page.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            }
        } else {
            // When shouldRecompose returns false, the group's stored content is kept and nothing
            // above is rebuilt.
            composer.skipToGroupEnd();
        }
        // A rendered page and a skipped pass both return Unit; the failure paths above throw.
        return Unit.INSTANCE;
    }
}
