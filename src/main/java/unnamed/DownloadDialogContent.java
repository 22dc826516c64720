package unnamed;

import com.zenveria.app.global.R;

import java.util.List;

/**
 * Two-stage dialog body. caseId 0 builds a surface and nests a copy with caseId 1 as its content;
 * any other caseId draws the form itself.
 */
public final class DownloadDialogContent implements i43 {
    public final boolean multiple;
    public final List items;
    public final String subtitle;
    public final r05 titleState;
    public final r05 rememberState;
    public final r05 locationState;
    public final r05 enabledState;
    public final List sources;
    public final r05 choiceState;
    public final ActionDispatcher2 onChoose;
    public final String locationText;
    public final String path;
    public final byte caseId;

    public DownloadDialogContent(boolean multiple, List items, String subtitle, r05 titleState, r05 rememberState, r05 locationState, r05 enabledState, List sources, r05 choiceState, ActionDispatcher2 onChoose, String locationText, String path, byte caseId) {
        this.caseId = caseId;
        this.multiple = multiple;
        this.items = items;
        this.subtitle = subtitle;
        this.titleState = titleState;
        this.rememberState = rememberState;
        this.locationState = locationState;
        this.enabledState = enabledState;
        this.sources = sources;
        this.choiceState = choiceState;
        this.onChoose = onChoose;
        this.locationText = locationText;
        this.path = path;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        byte b = this.caseId;
        q28 unit = q28.a;
        qv4 base = qv4.X;
        switch (b) {
            case 0:
                {
                    p53 composer = (p53) obj;
                    int changed = (Integer) obj2;
                    // The low two bits of changed feed the skip check. When both checks decline,
                    // this pass draws nothing but still returns unit.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // The copy repeats every field and only forces caseId 1. Adding a field
                        // means updating both constructor calls, or the inner form loses it.
                        z87.a(ct6.p(base, 420.0f, 1), hb6.b(28.0f), ((ec1) composer.j(gc1.a)).G, 0L, 0.0f, 0.0f, fi4.P(2032891266, new DownloadDialogContent(this.multiple, this.items, this.subtitle, this.titleState, this.rememberState, this.locationState, this.enabledState, this.sources, this.choiceState, this.onChoose, this.locationText, this.path, (byte) 1), composer), composer, 12582918, 120);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    p53 composer = (p53) obj;
                    int changed = (Integer) obj2;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        tv4 columnModifier = cj5.H(yq0.X(base, yq0.P(composer), true), 24.0f);
                        vt columnArrangement = l20.e_2;
                        a70 columnAlignment = ze2.t0;
                        qc1 columnPolicy = oc1.a(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        im5 columnLocals = composer.l();
                        tv4 columnMaterialized = kq8.L(composer, columnModifier);
                        hg1.i.getClass();
                        // This node pairs with the final p(true) of the branch. The toggle row,
                        // its text column and the button row below each open their own node nested
                        // inside it. Adding or removing one open without its matching p(true)
                        // breaks the nesting.
                        composer.Z();
                        if (composer.S) {
                            composer.k(s14.X0);
                        } else {
                            composer.i0();
                        }
                        n03.J(ze2.L0, composer, columnPolicy);
                        n03.J(ze2.K0, composer, columnLocals);
                        n03.J(ze2.M0, composer, Integer.valueOf(columnKeyHash));
                        n03.H(composer);
                        n03.J(ze2.J0, composer, columnMaterialized);
                        String title;
                        if (this.multiple) {
                            title = qm1.j(composer, -1565816762, R.string.download_dialog_title, composer, false);
                        } else {
                            composer.W(-1565815077);
                            title = fx2.N(R.string.download_dialog_title_many, new Object[]{Integer.valueOf(this.items.size())}, composer);
                            composer.p(false);
                        }
                        ko7.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(e18.a)).f, composer, 0, 0, 131070);
                        c03.e(composer, ct6.e(base, 20.0f));
                        r05 titleState = this.titleState;
                        xt empty = mg1.a;
                        // The name field appears only when multiple is true. A null subtitle
                        // leaves its extra content slot empty instead of drawing blank text.
                        if (this.multiple) {
                            composer.W(-1295382942);
                            String titleValue = (String) titleState.getValue();
                            String subtitle = this.subtitle;
                            we1 subtitleContent = null;
                            if (subtitle == null) {
                                composer.W(-1295094891);
                                composer.p(false);
                            } else {
                                composer.W(-1295094890);
                                subtitleContent = fi4.P(850433492, new TextLambda(subtitle, (byte) 6), composer);
                                composer.p(false);
                            }
                            tv4 titleModifier = ct6.d(base, 1.0f);
                            boolean titleChanged = composer.f(titleState);
                            Object onTitleChange = composer.K();
                            // The callback is rebuilt only when titleState changes or nothing is
                            // cached yet (empty). Otherwise the cached instance is reused, so its
                            // identity stays stable across passes. The remember, location, toggle,
                            // dismiss and confirm callbacks below follow the same rule.
                            if (titleChanged || onTitleChange == empty) {
                                onTitleChange = new Action(titleState, (byte) 12);
                                composer.f0(onTitleChange);
                            }
                            v23.e(titleValue, (u33) onTitleChange, titleModifier, false, false, null, ColorUtils.nameFieldLabel, null, null, null, null, subtitleContent, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8253368);
                            c03.e(composer, ct6.e(base, 8.0f));
                            composer.p(false);
                        } else {
                            composer.W(-1294883222);
                            composer.p(false);
                        }
                        r05 rememberState = this.rememberState;
                        boolean rememberValue = ((Boolean) rememberState.getValue()).booleanValue();
                        boolean rememberChanged = composer.f(rememberState);
                        Object onRememberChange = composer.K();
                        if (rememberChanged || onRememberChange == empty) {
                            onRememberChange = new Action(rememberState, (byte) 13);
                            composer.f0(onRememberChange);
                        }
                        r05 choiceState;
                        // The choice list shares rememberState and choiceState with this checkbox,
                        // so the list reads the same state objects.
                        pf4.f(rememberValue, (u33) onRememberChange, null, fi4.P(1646780686, new ChoiceLambda(this.sources, rememberState, choiceState = this.choiceState, (byte) 2), composer), composer, 3072, 4);
                        int choice = ((Number) choiceState.getValue()).intValue();
                        r05 locationState = this.locationState;
                        // Only choice value 2 shows the location field. The confirm check below
                        // also tests the location only for that value.
                        if (choice == 2) {
                            composer.W(-1292489588);
                            c03.e(composer, ct6.e(base, 8.0f));
                            String locationValue = (String) locationState.getValue();
                            tv4 locationModifier = ct6.d(base, 1.0f);
                            boolean locationChanged = composer.f(locationState);
                            Object onLocationChange = composer.K();
                            if (locationChanged || onLocationChange == empty) {
                                onLocationChange = new Action(locationState, (byte) 14);
                                composer.f0(onLocationChange);
                            }
                            v23.e(locationValue, (u33) onLocationChange, locationModifier, false, false, null, ColorUtils.pathFieldLabel, null, null, null, ColorUtils.pathFieldDecoration, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582918, 8256440);
                            composer.p(false);
                        } else {
                            composer.W(-1291999478);
                            composer.p(false);
                        }
                        // The top padding of 8 separates the toggle row from the fields above.
                        tv4 toggleBase = cj5.L(ct6.d(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        r05 enabledState = this.enabledState;
                        boolean enabledValue = ((Boolean) enabledState.getValue()).booleanValue();
                        va6 role = new va6(1);
                        boolean enabledChanged = composer.f(enabledState);
                        Object onToggle = composer.K();
                        if (enabledChanged || onToggle == empty) {
                            onToggle = new Action(enabledState, (byte) 15);
                            composer.f0(onToggle);
                        }
                        // The row modifier carries enabledValue and the toggle callback, so the
                        // whole row reacts to clicks, not just the switch.
                        tv4 toggleModifier = cj5.J(ju3.A0(toggleBase, enabledValue, role, (u33) onToggle), 0.0f, 4.0f, 1);
                        sb6 togglePolicy = rb6.a(l20.c, ze2.r0, composer, 48);
                        int toggleKeyHash = Long.hashCode(composer.T);
                        im5 toggleLocals = composer.l();
                        tv4 toggleMaterialized = kq8.L(composer, toggleModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.k(s14.X0);
                        } else {
                            composer.i0();
                        }
                        n03.J(ze2.L0, composer, togglePolicy);
                        n03.J(ze2.K0, composer, toggleLocals);
                        me1.v(toggleKeyHash, composer, ze2.M0, composer);
                        n03.J(ze2.J0, composer, toggleMaterialized);
                        of4.a(((Boolean) enabledState.getValue()).booleanValue(), null, null, false, null, composer, 48, 60);
                        c03.e(composer, ct6.o(base, 12.0f));
                        // Reuses the outer column's arrangement and alignment, so the title and
                        // summary stack the same way as the form.
                        qc1 textPolicy = oc1.a(columnArrangement, columnAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        im5 textLocals = composer.l();
                        tv4 textMaterialized = kq8.L(composer, base);
                        composer.Z();
                        if (composer.S) {
                            composer.k(s14.X0);
                        } else {
                            composer.i0();
                        }
                        n03.J(ze2.L0, composer, textPolicy);
                        n03.J(ze2.K0, composer, textLocals);
                        me1.v(textKeyHash, composer, ze2.M0, composer);
                        n03.J(ze2.J0, composer, textMaterialized);
                        ko7.b(fx2.M(R.string.download_location_remember, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(e18.a)).j, composer, 0, 0, 131070);
                        ko7.b(fx2.M(R.string.download_location_remember_summary, composer), null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer.j(e18.a)).l, composer, 0, 0, 131066);
                        composer.p(true);
                        composer.p(true);
                        tv4 buttonsModifier = cj5.L(ct6.d(base, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
                        // Buttons sit 8 apart inside a full-width row with 16 of top padding.
                        sb6 buttonsPolicy = rb6.a(new yt(8.0f, true, new kr1((byte) 6)), ze2.q0, composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.T);
                        im5 buttonsLocals = composer.l();
                        tv4 buttonsMaterialized = kq8.L(composer, buttonsModifier);
                        composer.Z();
                        if (composer.S) {
                            composer.k(s14.X0);
                        } else {
                            composer.i0();
                        }
                        n03.J(ze2.L0, composer, buttonsPolicy);
                        n03.J(ze2.K0, composer, buttonsLocals);
                        me1.v(buttonsKeyHash, composer, ze2.M0, composer);
                        n03.J(ze2.J0, composer, buttonsMaterialized);
                        ActionDispatcher2 onChoose = this.onChoose;
                        boolean chooseChanged = composer.h(onChoose);
                        Object onDismiss = composer.K();
                        // The dismiss callback depends only on onChoose.
                        if (chooseChanged || onDismiss == empty) {
                            onDismiss = new ActionDispatcher2Ref(onChoose, (byte) 1);
                            composer.f0(onDismiss);
                        }
                        ju3.Z((s33) onDismiss, null, false, null, null, null, ColorUtils.dismissButtonContent, composer, 805306368, 510);
                        // A custom location or a single-file name must not be blank.
                        boolean confirmEnabled = (((Number) choiceState.getValue()).intValue() != 2 || !m47.C0((String) locationState.getValue())) && (!this.multiple || !m47.C0((String) titleState.getValue()));
                        // Every value the confirm task captures is listed here. Leaving one out
                        // would keep a cached task that still holds a stale value.
                        boolean inputsChanged = composer.f(choiceState) | composer.f(this.locationText) | composer.f(locationState) | composer.h(onChoose) | composer.h(this.items) | composer.f(enabledState) | composer.f(titleState) | composer.g(this.multiple) | composer.f(this.path);
                        Object onConfirm = composer.K();
                        if (inputsChanged || onConfirm == empty) {
                            // The task gets the state holders themselves, not their values, so it
                            // reads whatever they hold when it runs.
                            SearchRequestTask task = new SearchRequestTask(this.locationText, onChoose, this.items, choiceState, locationState, enabledState, titleState, this.multiple, this.path);
                            composer.f0(task);
                            onConfirm = task;
                        }
                        // Confirm is disabled while confirmEnabled is false, for example when
                        // choice is 2 and the location is blank.
                        ju3.Z((s33) onConfirm, null, confirmEnabled, null, null, null, ColorUtils.confirmButtonContent, composer, 805306368, 506);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
