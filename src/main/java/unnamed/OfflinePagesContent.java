package unnamed;

import android.content.SharedPreferences;

import com.zenveria.app.offline.OfflinePagesActivity;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Compose lambdas for the offline pages screen, chosen by kind. Kind 0 applies the theme around
 * kind 1, kind 1 shows the list or a selected page, and any other kind launches ActivityActionJob
 * for an entry.
 */
public final class OfflinePagesContent implements i43 {
    public final byte kind;
    public final OfflinePagesActivity activity;

    public OfflinePagesContent(OfflinePagesActivity offlinePagesActivity, byte b) {
        this.kind = b;
        this.activity = offlinePagesActivity;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        q28 unit = q28.a;
        switch (this.kind) {
            case 0: {
                p53 composer2 = (p53) obj;
                int changed = (Integer) obj2;
                int flags = OfflinePagesActivity.FLAGS;
                // The body runs unless the changed bits show the inputs unchanged, that is, the
                // low two bits equal 2; otherwise Q() is called.
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    OfflinePagesActivity activity = this.activity;
                    AppThemeKt.AppTheme(activity.getSettings(), false, false,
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
                    p17 pagesState = bx2.B(activity.getRepository().pages, composer3, 0);
                    OfflineSaver saver = activity.offlineSaver;
                    // offlineSaver must be set before this content is composed; otherwise ku3.u0
                    // is called and the throw null follows.
                    if (saver == null) {
                        ku3.u0("offlineSaver");
                        throw null;
                    }
                    p17 statusState = bx2.B(saver.status, composer3, 0);
                    // Slots read with K() and written with f0() are matched by call order. The
                    // reads below must happen in the same order on every composition, since adding
                    // or moving one shifts every later slot.
                    Object selectedSlot = composer3.K();
                    xt empty = mg1.a;
                    if (selectedSlot == empty) {
                        // The selected entry starts as null, which shows the list.
                        selectedSlot = androidx.compose.runtime.e.e(null);
                        composer3.f0(selectedSlot);
                    }
                    r05 mutableState2 = (r05) selectedSlot;
                    Object autoSitesSlot = composer3.K();
                    if (autoSitesSlot == empty) {
                        // Auto sites are read from the offline preferences only when the slot is
                        // empty. A missing key falls back to nh2.X, and lb1.J0 converts the set
                        // into the List read below.
                        SharedPreferences preferences = activity.getSharedPreferences("offline", 0);
                        Set defaults = nh2.X;
                        Set<String> stringSet = preferences.getStringSet("auto_sites", defaults);
                        autoSitesSlot = androidx.compose.runtime.e.e(
                                lb1.J0((Iterable) (stringSet != null ? stringSet : defaults)));
                        composer3.f0(autoSitesSlot);
                    }
                    r05 mutableState22 = (r05) autoSitesSlot;
                    ArchiveEntry entry = (ArchiveEntry) mutableState2.getValue();
                    if (entry == null) {
                        // The two branches use different group keys so their slots never mix. Each
                        // W() is closed by the p(false) at the end of its branch.
                        composer3.W(-1178926506);
                        List list = (List) pagesState.getValue();
                        SaveStatus stats = (SaveStatus) statusState.getValue();
                        q17 snackbarHostState = activity.getSnackbarHostState();
                        // Each callback is rebuilt when the activity instance changes or its slot
                        // is still empty, so it never captures a stale activity.
                        boolean changedActivity = composer3.h(activity);
                        Object obj6 = composer3.K();
                        if (changedActivity || obj6 == empty) {
                            ActivityActionTask functionReference = new ActivityActionTask(0, activity,
                                    OfflinePagesActivity.class, "finish", "finish()V", 0, (byte) 19);
                            composer3.f0(functionReference);
                            obj6 = functionReference;
                        }
                        s33 action = (s33) (u43) obj6;
                        boolean changedActivity2 = composer3.h(activity);
                        Object obj7 = composer3.K();
                        if (changedActivity2 || obj7 == empty) {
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
                            obj12 = new OfflinePagesContent(activity, (byte) 2);
                            composer3.f0(obj12);
                        }
                        i43 function2 = (i43) obj12;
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
                            obj14 = new ActivityStateCallback(activity, mutableState22, (byte) 1);
                            composer3.f0(obj14);
                        }
                        OfflinePagesScreens.listScreen(list, stats, snackbarHostState, action, callback2, callback22,
                                function2, callback23, autoSites, (u33) obj14, composer3, 0);
                        composer3.p(false);
                    } else {
                        composer3.W(-1177527693);
                        // The back and close actions capture only mutableState2, so they are
                        // created once and kept.
                        Object backSlot = composer3.K();
                        if (backSlot == empty) {
                            backSlot = new StateAction(mutableState2, (byte) 2);
                            composer3.f0(backSlot);
                        }
                        pf4.c(48, 1, (s33) backSlot, composer3, false);
                        File archive = activity.getRepository().fileFor(entry);
                        q17 snackbarHostState2 = activity.getSnackbarHostState();
                        Object closeSlot = composer3.K();
                        if (closeSlot == empty) {
                            closeSlot = new StateAction(mutableState2, (byte) 3);
                            composer3.f0(closeSlot);
                        }
                        s33 action2 = (s33) closeSlot;
                        // Rebuilt when either the activity or the selected entry changes, since
                        // both are captured.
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
                            ActionDispatchLambda actionDispatchLambda = new ActionDispatchLambda(1, activity,
                                    OfflinePagesActivity.class, "openInBrowser",
                                    "openInBrowser(Ljava/lang/String;)V", 0, (byte) 18);
                            composer3.f0(actionDispatchLambda);
                            obj15 = actionDispatchLambda;
                        }
                        u33 callback24 = (u33) (u43) obj15;
                        boolean changedEntry2 = composer3.h(activity) | composer3.h(entry);
                        Object obj16 = composer3.K();
                        if (changedEntry2 || obj16 == empty) {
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
            // Launches ActivityActionJob for the entry and flag on the activity's scope from
            // fx2.t.
            default: {
                ArchiveEntry entry = (ArchiveEntry) obj;
                boolean booleanValue = (Boolean) obj2;
                int flags = OfflinePagesActivity.FLAGS;
                OfflinePagesActivity activity = this.activity;
                xb0.C(fx2.t(activity), null, null,
                        new ActivityActionJob(activity, entry, booleanValue, null, (byte) 1), 3);
                return unit;
            }
        }
    }
}
