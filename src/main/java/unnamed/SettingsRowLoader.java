package unnamed;

import com.zenveria.app.global.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The settings pages' row loaders, bound references to a section's suspend function as
 * SettingsPageContent makes them (arity, receiver, owner, name, signature, flags, id). Cases 4 (the AI
 * page), 5 (automation), 16 and 17 (the proxy nodes and subscriptions), 19 (page watch), 20 (passwords) and 22 (the sync page's rows)
 * of ActionDispatchLambda, moved here; that file stays out of the build. Cases 2 and 3 are the
 * ad-block pages' lists (ActionDispatchLambda's own 2 and 3 are another version's sync rows); case 0 is the about
 * page's update check (AboutBuilder.checkForUpdate).
 */
public final class SettingsRowLoader extends FunctionReferenceImpl implements Function1 {
    public final byte functionId;

    public SettingsRowLoader(int arity, Object receiver, Class owner, String name, String signature, int flags, byte functionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object arg) {
        final Object target = this.receiver;
        switch (this.functionId) {
            case 0:
                // The about page's version row (ActionDispatchLambda's own case 0 is another version's loader).
                return ((AboutBuilder) target).checkForUpdate((Continuation) arg);
            case 2:
                return ((SettingsStateHolder) target).filterListEntries((Continuation) arg);
            case 3:
                return ((SettingsStateHolder) target).userFilterEntries((Continuation) arg);
            case 4:
                return ((AiSettingsBuilder) target).buildItems((Continuation) arg);
            case 5:
                return ((AutomationItemsBuilder) target).buildItems((Continuation) arg);
            case 16:
                return ((ProxyImportMenu) target).buildClipboardMenu((Continuation) arg);
            case 17:
                return ((ProxyImportMenu) target).buildSubscriptionMenu((Continuation) arg);
            case 19:
                return ((PageWatchListBuilder) target).buildPageWatchList((Continuation) arg);
            case 20:
                // ActionDispatchLambda named the passwords page's section AccountSync.
                return ((PasswordSettingsBuilder) target).buildItems((Continuation) arg);
            case 22:
                SyncSettingsHolder syncSettings = (SyncSettingsHolder) target;
                StringResolver strings = syncSettings.strings;
                // Items are listed in this order.
                return CollectionsKt.listOf(new SettingsEntry[]{
                        new SettingsItem(null, strings.getString(R.string.sync_about), new SyncSettingsLambda(syncSettings, null, (byte) 4),
                                NoAction.INSTANCE, 1),
                        new SettingsItem(null, strings.getString(R.string.sync_server), new SyncSummaryLambda(syncSettings, null, (byte) 2),
                                new PairedFlow(new TextValueLambda(syncSettings, null, (byte) 6), new SyncSaveLambda(syncSettings, null, (byte) 2)), 1),
                        new SettingsItem(null, strings.getString(R.string.sync_username), new SyncSummaryLambda(syncSettings, null, (byte) 3),
                                new PairedFlow(new StoredValueLambda(syncSettings, null, (byte) 4), new SyncSaveLambda(syncSettings, null, (byte) 3)), 1),
                        new SettingsItem(null, strings.getString(R.string.sync_account_password), new SyncSummaryLambda(syncSettings, null, (byte) 4),
                                new PairedFlow(new SyncSettingsLambda(syncSettings, null, (byte) 0), new SyncSaveLambda(syncSettings, null, (byte) 0)), 1),
                        new SettingsItem(null, strings.getString(R.string.sync_password), new SyncSummaryLambda(syncSettings, null, (byte) 0),
                                new PairedFlow(new SyncSettingsLambda(syncSettings, null, (byte) 1), new SyncSaveLambda(syncSettings, null, (byte) 1)), 1),
                        new SwitchItem(strings.getString(R.string.sync_auto), new SyncSettingsLambda(syncSettings, null, (byte) 3), new SyncStateLambda(syncSettings, null, (byte) 0),
                                new ToggleChangeLambda(syncSettings, null, (byte) 5), 1),
                        new SettingsItem(null, strings.getString(R.string.sync_now), new SyncStateLambda(syncSettings, null, (byte) 1),
                                new SingleFlow(new SyncSummaryLambda(syncSettings, null, (byte) 1)), 1)});
            default:
                throw new IllegalArgumentException("SettingsRowLoader " + this.functionId);
        }
    }
}
