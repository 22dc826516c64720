/*
 * Runs one of several composable bodies or callbacks, chosen by the variant byte, over three
 * stored objects whose types depend on that variant. A caller builds an instance with a variant
 * and three captured values, then calls e with three arguments; apart from case 4, these are a
 * scope, a composer and an int flag mask. Each composable case first passes bits of the mask to
 * composer.N, and when N returns false it calls composer.Q() and returns the unit value without
 * emitting anything. Otherwise it emits content and caches callback objects by reading
 * composer.K(), rebuilding when an input changed or the read value is the composerEmpty marker,
 * and storing the new object with f0. Variant 12 is handed to renderLockOptions, which follows the
 * same steps.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenveria.app.global.R;

import java.util.Collection;
import java.util.List;

/**
 * Holds the composable bodies and callbacks that share one lambda class; {@link #variant} selects the body.
 */
public final class ComposeContentLambda2 implements k43 {
    /**
     * The three captured values have no fixed type; each switch case casts them to what it needs,
     * so a caller must pair each variant with matching objects or the casts in e fail.
     */
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;

    /** Which body {@link #e} runs. */
    public final byte variant;

    /**
     * The first argument is stored in secondary and the second in primary, so the argument order
     * is not the field order.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, byte variant) {
        this.variant = variant;
        this.secondary = obj;
        this.primary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Fixes the variant at 3 and stores the dispatcher in primary, the tab state in secondary and
     * the mutable state in tertiary.
     */
    public ComposeContentLambda2(ActionDispatcher actionDispatcher, TabUiState tabUiState, r05 mutableState) {
        this.variant = 3;
        this.primary = actionDispatcher;
        this.secondary = tabUiState;
        this.tertiary = mutableState;
    }

    /**
     * Reads the captured values into locals once; in every case tertiary is obj4, primary is obj6
     * and secondary is obj5, while obj, obj2 and obj3 are the call's own arguments.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        qv4 modifierCompanion = qv4.X;
        ex3 nodeFactory = s14.X0;
        xt composerEmpty = mg1.a;
        q28 unit2 = q28.a;
        Object obj4 = this.tertiary;
        Object obj6 = this.primary;
        Object obj5 = this.secondary;
        switch (variant) {
            case 0: {
                TabUiState tabUiState = (TabUiState) obj5;
                PreferenceRepository preferenceRepository = (PreferenceRepository) obj6;
                FrameLayout frameLayout = (FrameLayout) obj4;
                rf5 paddingValues = (rf5) obj;
                p53 composer = (p53) obj2;
                int intValue = (Integer) obj3;
                paddingValues.getClass();
                // When neither bit 1 nor bit 2 of the mask is set, bit 4 is added if composer.f
                // reports paddingValues changed, else bit 2; for a mask of 0 this gives 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(paddingValues) ? 4 : 2;
                }
                // With a mask of 18 the test (18 & 19) != 18 is false, so N gets 0 and false;
                // masks 4 or 2 from the step above give true.
                if (!composer.N(intValue & 1, (intValue & 19) != 18)) {
                    composer.Q();
                    return unit2;
                }
                // The settings section is emitted before the column, so it is not a child of the
                // padded column built below.
                l20.SettingsSection(tabUiState, preferenceRepository, composer, 0);
                or2 fillModifier = ct6.c;
                tv4 paddedModifier = cj5.G(fillModifier, paddingValues);
                // The column policy, the local map, the hash of composer.T and the materialized
                // modifier are all computed before Z(), then written by the four n03.J calls in a
                // fixed order after the node is created or reused.
                qc1 columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                im5 currentCompositionLocalMap = composer.l();
                tv4 materialize = kq8.L(composer, paddedModifier);
                hg1.i.getClass();
                // Z() is paired with the p(true) at the end of this case; between them composer.S
                // picks k(nodeFactory) or i0().
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                n03.J(ze2.L0, composer, columnPolicy);
                n03.J(ze2.K0, composer, currentCompositionLocalMap);
                Integer valueOf = Integer.valueOf(hashCode);
                n03.J(ze2.M0, composer, valueOf);
                n03.H(composer);
                n03.J(ze2.J0, composer, materialize);
                // The LayoutSetter is rebuilt only when composer.h reports the FrameLayout
                // changed, so a new FrameLayout instance gives a new setter while the same one
                // reuses the cached setter.
                boolean changed = composer.h(frameLayout);
                Object rememberedValue = composer.K();
                if (changed || rememberedValue == composerEmpty) {
                    rememberedValue = new LayoutSetter(frameLayout, (byte) 2);
                    composer.f0(rememberedValue);
                }
                // The modifier starts from the fill modifier, adds si1.c with the theme value E
                // read through composer.j(gc1.a), then applies i24 with 1.0F and false.
                pf4.b((u33) rememberedValue, si1.c(fillModifier, ((ec1) composer.j(gc1.a)).E, o08.r).x(new i24(1.0F, false)), null, composer, 0, 4);
                composer.p(true);
                return unit2;
            }
            case 1: {
                p17 itemsState = (r05) obj5;
                r05 mutableState = (r05) obj6;
                r05 mutableState3 = (r05) obj4;
                rc1 columnScope = (rc1) obj;
                p53 composer2 = (p53) obj2;
                int intValue2 = (Integer) obj3;
                columnScope.getClass();
                if (!composer2.N(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.Q();
                    return unit2;
                }
                // One entry is emitted per string in the list held by itemsState, read fresh on
                // each run.
                for (String str : (List<String>) itemsState.getValue()) {
                    we1 composableLambda = fi4.P(860772056, new LabelContent(str, (byte) 1), composer2);
                    // The cached ItemLambda is keyed only on the string, so changing mutableState
                    // or mutableState3 alone does not rebuild it.
                    boolean changed2 = composer2.f(str);
                    Object rememberedValue2 = composer2.K();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        rememberedValue2 = new ItemLambda((byte) 4, mutableState, str, mutableState3);
                        composer2.f0(rememberedValue2);
                    }
                    // Each entry uses the label content built above and the cached click object; 6
                    // and 380 are passed as the flag arguments.
                    qi.b(composableLambda, (s33) rememberedValue2, null, null, null, false, null, kn2.b, composer2, 6, 380);
                }
                return unit2;
            }
            case 2: {
                TabUiState tabUiState2 = (TabUiState) obj5;
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj6;
                s33 action = (s33) obj4;
                ho visibilityScope = (ho) obj;
                p53 composer3 = (p53) obj2;
                int intValue3 = (Integer) obj3;
                visibilityScope.getClass();
                if (!composer3.N(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.Q();
                    return unit2;
                }
                // The surface gets a 280.0F value through ct6.o, a 16.0F rounded shape from hb6.b,
                // and the theme value G as its color.
                tv4 heightModifier = ct6.o(modifierCompanion, 280.0F);
                long surfaceColor = ((ec1) composer3.j(gc1.a)).G;
                // SurfaceContent is built anew on each run and wrapped by fi4.P under a fixed key,
                // not cached through K/f0.
                z87.a(heightModifier, hb6.b(16.0F), surfaceColor, 0L, 2.0F, 8.0F, fi4.P(-1638531102, new SurfaceContent(tabUiState2, actionDispatcher, action), composer3), composer3, 12804102, 72);
                return unit2;
            }
            // Case 3 (the page menu) moved to PageMenuContent.java.
            case 4: {
                pq0 channel = (pq0) obj6;
                wi6 contextRef = (wi6) obj4;
                // Here the arguments are a throwable and a context rather than a scope, composer
                // and mask, and obj2 is never read.
                Throwable cause = (Throwable) obj;
                um1 context = (um1) obj3;
                // Passes the element on to the undelivered-element handler unless it is the marker value.
                if (obj5 != rq0.l) {
                    dy2.g(channel.Y, obj5, contextRef.X);
                }
                return unit2;
            }
            case 5: {
                s33 action2 = (s33) obj5;
                Collection list = (List) obj6;
                r05 mutableState5 = (r05) obj4;
                tb6 rowScope = (tb6) obj;
                p53 composer5 = (p53) obj2;
                int intValue5 = (Integer) obj3;
                rowScope.getClass();
                if (!composer5.N(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.Q();
                    return unit2;
                }
                ju3.N(action2, null, false, null, null, cv.mainActionIcon, composer5, 1572864, 62);
                // Both branches open a group with W under a different key and close it with
                // p(false), so the start and end calls stay paired whether or not the more-action
                // button is emitted.
                if (list == null || list.isEmpty()) {
                    composer5.W(-1429856961);
                    composer5.p(false);
                    return unit2;
                }
                composer5.W(-1430044356);
                Object rememberedValue24 = composer5.K();
                // The ToggleLambda is cached with no change check, so it is built once and reused
                // for every later run.
                if (rememberedValue24 == composerEmpty) {
                    rememberedValue24 = new ToggleLambda(mutableState5, (byte) 21);
                    composer5.f0(rememberedValue24);
                }
                ju3.Z((s33) rememberedValue24, null, false, null, null, null, cv.moreActionContent, composer5, 805306374, 510);
                composer5.p(false);
                return unit2;
            }
            // Case 6 (the image viewer bar's menu item) moved to ImageViewerMenuItem.java.
            case 7: {
                fn1 coroutineScope = (fn1) obj5;
                cr6 sheetState = (cr6) obj6;
                u33 callback22 = (u33) obj4;
                rc1 columnScope = (rc1) obj;
                p53 composer7 = (p53) obj2;
                int intValue7 = (Integer) obj3;
                columnScope.getClass();
                if (!composer7.N(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.Q();
                    return unit2;
                }
                // Two rows are built in turn: the first, with the 64.0F value from ct6.e, holds
                // only the warning title and is closed by the p(true) after it, so the message
                // text that follows sits outside both rows.
                qv4 baseModifier = qv4.X;
                tv4 widthModifier = ct6.e(baseModifier, 64.0F);
                b70 verticalAlignment = ze2.r0;
                sb6 rowPolicy2 = rb6.a(l20.c, verticalAlignment, composer7, 48);
                int hashCode3 = Long.hashCode(composer7.T);
                im5 currentCompositionLocalMap3 = composer7.l();
                tv4 materialize3 = kq8.L(composer7, widthModifier);
                hg1.i.getClass();
                composer7.Z();
                if (composer7.S) {
                    composer7.k(nodeFactory);
                } else {
                    composer7.i0();
                }
                rf1 setMeasurePolicy = ze2.L0;
                n03.J(setMeasurePolicy, composer7, rowPolicy2);
                rf1 setLocalMap = ze2.K0;
                n03.J(setLocalMap, composer7, currentCompositionLocalMap3);
                Integer valueOf3 = Integer.valueOf(hashCode3);
                rf1 setHash = ze2.M0;
                n03.J(setHash, composer7, valueOf3);
                n03.H(composer7);
                rf1 setModifier = ze2.J0;
                n03.J(setModifier, composer7, materialize3);
                // The title uses the typography entry g and the message below uses j, both read
                // through composer.j(e18.a).
                String resource = fx2.M(R.string.title_warning, composer7);
                tv4 titlePadding = cj5.J(baseModifier, 16.0F, 0.0F, 2);
                sd2 typographyLocal = e18.a;
                ko7.b(resource, titlePadding, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer7.j(typographyLocal)).g, composer7, 48, 0, 131068);
                composer7.p(true);
                ko7.b(fx2.M(R.string.message_blocked_local, composer7), cj5.J(baseModifier, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((c18) composer7.j(typographyLocal)).j, composer7, 48, 0, 131068);
                tv4 fillMaxWidth = ct6.d(baseModifier, 1.0F);
                // The second row fills the width and holds the two buttons; it is closed by the
                // final p(true).
                sb6 rowPolicy3 = rb6.a(l20.d_2, ze2.q0, composer7, 6);
                int hashCode4 = Long.hashCode(composer7.T);
                im5 currentCompositionLocalMap4 = composer7.l();
                tv4 materialize4 = kq8.L(composer7, fillMaxWidth);
                composer7.Z();
                if (composer7.S) {
                    composer7.k(nodeFactory);
                } else {
                    composer7.i0();
                }
                n03.J(setMeasurePolicy, composer7, rowPolicy3);
                n03.J(setLocalMap, composer7, currentCompositionLocalMap4);
                // The hash is written through me1.v here, where the first row used Integer.valueOf
                // and n03.J with setHash.
                me1.v(hashCode4, composer7, setHash, composer7);
                n03.J(setModifier, composer7, materialize4);
                tv4 buttonPadding = cj5.L(baseModifier, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                // Both button callbacks are keyed on the same three inputs, so a change to the
                // scope, the sheet state or the callback rebuilds both.
                boolean changed25 = composer7.h(coroutineScope) | composer7.f(sheetState) | composer7.f(callback22);
                Object rememberedValue26 = composer7.K();
                if (changed25 || rememberedValue26 == composerEmpty) {
                    rememberedValue26 = new ConfirmLambda(coroutineScope, sheetState, callback22, (byte) 0);
                    composer7.f0(rememberedValue26);
                }
                ju3.H((s33) rememberedValue26, buttonPadding, false, null, null, null, null, null, si1.dismissButtonContent, composer7, 805306416, 508);
                tv4 buttonPadding2 = cj5.L(baseModifier, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                boolean changed26 = composer7.h(coroutineScope) | composer7.f(sheetState) | composer7.f(callback22);
                Object rememberedValue27 = composer7.K();
                if (changed26 || rememberedValue27 == composerEmpty) {
                    // The two ConfirmLambda objects differ only in their byte, 0 for the dismiss
                    // button and 1 for the confirm button.
                    rememberedValue27 = new ConfirmLambda(coroutineScope, sheetState, callback22, (byte) 1);
                    composer7.f0(rememberedValue27);
                }
                ju3.H((s33) rememberedValue27, buttonPadding2, false, null, null, null, null, null, si1.confirmButtonContent, composer7, 805306416, 508);
                composer7.p(true);
                return unit2;
            }
            // Case 8 (the QR code sheet) moved to PageQrSheet.java.
            // Case 9 (the share sheet) moved to PageShareSheet.java.
            // Case 10 (the long press's request) moved to LinkHitTest.java.
            // Case 11 (renderWebFeatures) moved to WebFeaturesSection.java.
            case 12:
                // Variant 12 shares its argument layout with the other column cases, so the
                // arguments are passed through unchanged.
                return renderLockOptions(obj, obj2, obj3);
            default: {
                Iterable list2 = (List) obj5;
                u33 callback23 = (u33) obj6;
                r05 mutableState7 = (r05) obj4;
                rc1 columnScope = (rc1) obj;
                p53 composer9 = (p53) obj2;
                int intValue9 = (Integer) obj3;
                columnScope.getClass();
                if (!composer9.N(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.Q();
                    return unit2;
                }
                // i8 is the zero-based position of each string and is passed into its
                // IndexedLambda.
                int i8 = 0;
                for (Object obj7 : list2) {
                    int i9 = i8 + 1;
                    // i8 only becomes negative if the count overflows int; then cv.V() is called
                    // and the loop ends by throwing NullPointerException from throw null.
                    if (i8 < 0) {
                        cv.V();
                        throw null;
                    }
                    String str3 = (String) obj7;
                    we1 composableLambda2 = fi4.P(-1205013814, new LabelContent(str3, (byte) 16), composer9);
                    // The cached callback is rebuilt when the callback or the index changes, so an
                    // item that moves to a new position gets a new IndexedLambda.
                    boolean changed29 = composer9.f(callback23) | composer9.d(i8);
                    Object rememberedValue30 = composer9.K();
                    if (changed29 || rememberedValue30 == composerEmpty) {
                        rememberedValue30 = new IndexedLambda(callback23, i8, mutableState7);
                        composer9.f0(rememberedValue30);
                    }
                    qi.b(composableLambda2, (s33) rememberedValue30, null, null, null, false, null, null, composer9, 6, 508);
                    i8 = i9;
                }
                return unit2;
            }
        }
    }

    // handleHitTestResult (case 10, the long press's request) moved to LinkHitTest.java.

    private final Object renderLockOptions(Object obj, Object obj2, Object obj3) {
        EditorStateData editorStateData = (EditorStateData) this.secondary;
        u33 callback2 = (u33) this.primary;
        u33 callback22 = (u33) this.tertiary;
        rc1 columnScope = (rc1) obj;
        p53 composer2 = (p53) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // optionIndex starts at 1 and is changed below only for a null lock type (0) or a mapped
        // value of 2.
        int optionIndex = 1;
        if (!composer2.N(intValue & 1, (intValue & 17) != 16)) {
            composer2.Q();
            return q28.a;
        }
        int i = editorStateData.selectedIndex;
        // The radio callback is rebuilt when the callback changes or composer.h reports
        // editorStateData changed.
        boolean changed = composer2.f(callback2) | composer2.h(editorStateData);
        Object rememberedValue = composer2.K();
        xt obj4 = mg1.a;
        if (changed || rememberedValue == obj4) {
            rememberedValue = new WebRtcAction(callback2, editorStateData, (byte) 3);
            composer2.f0(rememberedValue);
        }
        SettingsItemsKt.SettingsRadio(i, (u33) rememberedValue, composer2, 0);
        SettingsItemsKt.SettingsSpacer(0, composer2);
        // The three labels are listed in the order none, pin, pattern, and optionIndex picks among
        // them by that position.
        List listOf = cv.C(new String[]{fx2.M(R.string.space_lock_none, composer2), fx2.M(R.string.space_lock_pin, composer2), fx2.M(R.string.space_lock_pattern, composer2)});
        String stringResource = fx2.M(R.string.space_lock, composer2);
        SpaceLock spaceLock = editorStateData.lock;
        LockType lockType = spaceLock != null ? spaceLock.type : null;
        // A null lock or lock type gives -1 and so index 0 (none); a mapped value of 1 keeps index
        // 1 (pin); 2 gives index 2 (pattern); any other value calls mc1.c() and returns null
        // instead of the unit value.
        int i2 = lockType == null ? -1 : LockTypeOrdinals.lockType[lockType.ordinal()];
        if (i2 != -1) {
            if (i2 != 1) {
                optionIndex = 2;
                if (i2 != 2) {
                    mc1.c();
                    return null;
                }
            }
        } else {
            optionIndex = 0;
        }
        // The label at optionIndex is shown as the dropdown's current value, and the full list is
        // passed as its choices.
        String str = (String) listOf.get(optionIndex);
        // LockOptionAction depends only on callback22, so it is rebuilt only when that callback
        // changes.
        boolean changed2 = composer2.f(callback22);
        Object rememberedValue2 = composer2.K();
        if (changed2 || rememberedValue2 == obj4) {
            rememberedValue2 = new LockOptionAction(callback22, (byte) 7);
            composer2.f0(rememberedValue2);
        }
        SettingsItemsKt.SettingsDropdown(stringResource, str, listOf, (u33) rememberedValue2, composer2, 0);
        return q28.a;
    }

    // renderShareMenu (case 9, the share sheet) moved to PageShareSheet.java.

}
