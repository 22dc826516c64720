/*
 * Builds the offline pages UI for an OfflinePagesActivity, with behaviour picked by the kind byte.
 * Kind 0 applies AppTheme around a kind 1 instance. Kind 1 collects the page list and the saver's
 * status, keeps the selected ArchiveEntry and the sorted auto-site list in composer slots, and
 * shows the list screen while nothing is selected and the detail screen otherwise. Any other kind
 * is a two-argument callback, also created by kind 1, that launches OfflineFlagJob.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenveria.app.offline.OfflinePagesActivity;

import java.io.File;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OfflinePagesContent implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 take a composer and change bits; any other value takes an ArchiveEntry and a
     * Boolean.
     */
    public final byte kind;
    public final OfflinePagesActivity activity;

    public OfflinePagesContent(OfflinePagesActivity offlinePagesActivity, byte b) {
        this.kind = b;
        this.activity = offlinePagesActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                p53 composer2 = (p53) obj;
                int changed = (Integer) obj2;
                int flags = OfflinePagesActivity.FLAGS;
                // The body runs only when N returns true, and Q is called otherwise. N's second
                // argument is false exactly when the low two bits of changed equal 2; for example,
                // changed 6 gives false and 7 gives true.
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    OfflinePagesActivity activity = this.activity;
                    // The content passed to AppTheme is a kind 1 instance built through fi4.P with
                    // a constant key.
                    AppTheme.apply(activity.getSettings(), false, false,
                            fi4.P(236110808, new OfflinePagesContent(activity, (byte) 1), composer2), composer2, 3072);
                } else {
                    composer2.Q();
                }
                return unit;
            }
            case 1: {
                p53 composer3 = (p53) obj;
                int changed = (Integer) obj2;
                int flags = OfflinePagesActivity.FLAGS;
                if (composer3.N(changed & 1, (changed & 3) != 2)) {
                    OfflinePagesActivity activity = this.activity;
                    // Both states are read on every run, so changes to the page flow or the
                    // saver's public status re-run this body.
                    State pagesState = SnapshotStateKt.collectAsState(activity.getRepository().getPages(), EmptyCoroutineContext.INSTANCE, p53.unwrap(composer3), 0, 0);
                    PageLoader saver = activity.cacheStore;
                    // cacheStore must be set before this content is composed; otherwise Checks
                    // is called and the throw null follows.
                    if (saver == null) {
                        Checks.throwUninitialized("offlineSaver");
                        throw null;
                    }
                    State statusState = SnapshotStateKt.collectAsState(saver.getPublicStatus(), EmptyCoroutineContext.INSTANCE, p53.unwrap(composer3), 0, 0);
                    // Each slot read by K is built once: when it equals Composer's empty marker, a
                    // new MutableState is made and passed to f0, otherwise the earlier one is
                    // reused. The selected entry starts as null.
                    Object selectedSlot = composer3.K();
                    Object empty = Composer.Companion.getEmpty();
                    if (selectedSlot == empty) {
                        selectedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer3.f0(selectedSlot);
                    }
                    MutableState mutableState2 = (MutableState) selectedSlot;
                    Object autoSitesSlot = composer3.K();
                    if (autoSitesSlot == empty) {
                        // Auto sites are read from the offline preferences only when the slot is
                        // empty. A missing key falls back to the empty set, and sorted converts the set
                        // into the List read below.
                        SharedPreferences preferences = activity.getSharedPreferences("offline", 0);
                        Set defaults = SetsKt.emptySet();
                        Set<String> stringSet = preferences.getStringSet("auto_sites", defaults);
                        autoSitesSlot = SnapshotStateKt.mutableStateOf(
                                CollectionsKt.sorted((Iterable) (stringSet != null ? stringSet : defaults)), SnapshotStateKt.structuralEqualityPolicy());
                        composer3.f0(autoSitesSlot);
                    }
                    MutableState mutableState22 = (MutableState) autoSitesSlot;
                    // A null selection shows the list screen and any non-null ArchiveEntry shows
                    // its detail screen, so setting or clearing this state switches screens.
                    ArchiveEntry entry = (ArchiveEntry) mutableState2.getValue();
                    if (entry == null) {
                        // Each branch is opened by W with its own constant and closed by p(false).
                        composer3.W(-1178926506);
                        List list = (List) pagesState.getValue();
                        QueueStatus stats = (QueueStatus) statusState.getValue();
                        SnackbarHostState snackbarHostState = activity.getSnackbarHostState();
                        // Each callback below is rebuilt and passed to f0 only when h(activity) is
                        // true or its slot holds the empty marker; otherwise the instance from an
                        // earlier run is passed to the screen again.
                        boolean changedActivity = composer3.h(activity);
                        Object obj6 = composer3.K();
                        if (changedActivity || obj6 == empty) {
                            // Built from the activity, its class, and the name and descriptor of
                            // finish.
                            OfflinePagesCloseAction functionReference = new OfflinePagesCloseAction(0, activity,
                                    OfflinePagesActivity.class, "finish", "finish()V", 0);
                            composer3.f0(functionReference);
                            obj6 = functionReference;
                        }
                        s33 action = (s33) obj6;
                        boolean changedActivity2 = composer3.h(activity);
                        Object obj7 = composer3.K();
                        if (changedActivity2 || obj7 == empty) {
                            // The selection state is shared with this callback and with the detail
                            // branch's actions.
                            obj7 = new ActivityStateCallback(activity, mutableState2, (byte) 0);
                            composer3.f0(obj7);
                        }
                        u33 callback2 = (u33) obj7;
                        boolean changedActivity3 = composer3.h(activity);
                        Object obj11 = composer3.K();
                        if (changedActivity3 || obj11 == empty) {
                            obj11 = new ActivityCallback(activity, (byte) 0);
                            composer3.f0(obj11);
                        }
                        u33 callback22 = (u33) obj11;
                        boolean changedActivity4 = composer3.h(activity);
                        Object obj12 = composer3.K();
                        if (changedActivity4 || obj12 == empty) {
                            // The flag callback is another OfflinePagesContent of kind 2, which
                            // runs the default branch.
                            obj12 = new OfflinePagesContent(activity, (byte) 2);
                            composer3.f0(obj12);
                        }
                        Function2 function2 = (Function2) obj12;
                        boolean changedActivity5 = composer3.h(activity);
                        Object obj13 = composer3.K();
                        if (changedActivity5 || obj13 == empty) {
                            obj13 = new ActivityCallback(activity, (byte) 1);
                            composer3.f0(obj13);
                        }
                        u33 callback23 = (u33) obj13;
                        List autoSites = (List) mutableState22.getValue();
                        boolean changedActivity6 = composer3.h(activity);
                        Object obj14 = composer3.K();
                        if (changedActivity6 || obj14 == empty) {
                            // Kind 1 gets the auto-site state rather than the selection state.
                            obj14 = new ActivityStateCallback(activity, mutableState22, (byte) 1);
                            composer3.f0(obj14);
                        }
                        // The list screen receives the pages, status, snackbar host and six cached
                        // callbacks, with the auto-site list placed just before the last one.
                        OfflinePagesScreens.listScreen(list, stats, snackbarHostState, action, callback2, callback22,
                                function2, callback23, autoSites, (u33) obj14, composer3, 0);
                        composer3.p(false);
                    } else {
                        composer3.W(-1177527693);
                        Object backSlot = composer3.K();
                        if (backSlot == empty) {
                            // Slots without an h check are built once and never rebuilt, since
                            // they capture only the selection state.
                            backSlot = new StateAction(mutableState2, (byte) 2);
                            composer3.f0(backSlot);
                        }
                        BackHandlerKt.BackHandler(false, (Function0) backSlot, p53.unwrap(composer3), 48, 1);
                        // The archive file is looked up for the selected entry on each run.
                        File archive = activity.getRepository().getArchiveFile(entry);
                        SnackbarHostState snackbarHostState2 = activity.getSnackbarHostState();
                        Object closeSlot = composer3.K();
                        if (closeSlot == empty) {
                            closeSlot = new StateAction(mutableState2, (byte) 3);
                            composer3.f0(closeSlot);
                        }
                        s33 action2 = (s33) closeSlot;
                        // The bitwise OR makes both h calls run every time, whereas || would skip
                        // h(entry) when h(activity) is true; the action is rebuilt when either one
                        // is true.
                        boolean changedEntry = composer3.h(activity) | composer3.h(entry);
                        Object obj6 = composer3.K();
                        if (changedEntry || obj6 == empty) {
                            obj6 = new ActivityEntryAction(activity, entry, (byte) 22);
                            composer3.f0(obj6);
                        }
                        s33 action3 = (s33) obj6;
                        boolean changedActivity = composer3.h(activity);
                        Object obj15 = composer3.K();
                        if (changedActivity || obj15 == empty) {
                            // Built from the activity with the method name openInBrowser and its
                            // descriptor taking a String.
                            OfflinePageOpenAction actionDispatchLambda = new OfflinePageOpenAction(1, activity,
                                    OfflinePagesActivity.class, "openInBrowser",
                                    "openInBrowser(Ljava/lang/String;)V", 0);
                            composer3.f0(actionDispatchLambda);
                            obj15 = actionDispatchLambda;
                        }
                        u33 callback24 = (u33) obj15;
                        boolean changedEntry2 = composer3.h(activity) | composer3.h(entry);
                        Object obj16 = composer3.K();
                        if (changedEntry2 || obj16 == empty) {
                            // Rebuilt under the same activity-or-entry check as action3, since it
                            // also captures the entry.
                            obj16 = new ActivityEntryStateAction(activity, entry, mutableState2, (byte) 19);
                            composer3.f0(obj16);
                        }
                        OfflinePagesScreens.detailScreen(entry, archive, snackbarHostState2, action2, action3,
                                callback24, (s33) obj16, composer3, 3072);
                        composer3.p(false);
                    }
                } else {
                    composer3.Q();
                }
                return unit;
            }
            // Launches OfflineFlagJob for the entry and flag on the activity's scope from
            // its lifecycle.
            default: {
                // obj is the entry and obj2 the flag; both are passed as they are to
                // OfflineFlagJob along with the activity.
                ArchiveEntry entry = (ArchiveEntry) obj;
                boolean booleanValue = (Boolean) obj2;
                int flags = OfflinePagesActivity.FLAGS;
                OfflinePagesActivity activity = this.activity;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new OfflineFlagJob(activity, entry, booleanValue, null));
                return unit;
            }
        }
    }
}
