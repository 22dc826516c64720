/*
 * Draws six labelled switches for a fingerprint's web-feature flags inside a column, in fixed
 * order: Canvas, the WebGL resource label, AudioContext, MediaDevices, ClientRects and
 * SpeechVoices. The constructor captures the fingerprint, the callback and the editor state, and
 * invoke hands the column scope, the composer and an int to renderWebFeatures. Each switch's
 * change handler is a SpaceLabelAction cached in the composer and rebuilt only when one of the
 * captured values changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The fingerprint's web-feature switches (ComposeContentLambda2 case 11, renderWebFeatures, moved
 * here; that merged file stays out of the build): column content that SettingsItemsKt.spaceSection
 * shows.
 */
public final class WebFeaturesSection implements Function3<Object, Object, Object, Object> {
    /**
     * Only the constructor sets these three, putting the fingerprint in secondary, the callback in
     * primary and the editor state in tertiary; renderWebFeatures casts them back by that same
     * pairing, so the two places must change together.
     */
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;

    public WebFeaturesSection(DeviceFingerprint fingerprint, Function1 callback, EditorStateData workspace) {
        this.secondary = fingerprint;
        this.primary = callback;
        this.tertiary = workspace;
    }

    /**
     * The three arguments arrive as the column scope, the composer and an int of flags, in that
     * order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return renderWebFeatures(obj, obj2, obj3);
    }

    /**
     * The fields are the fingerprint flags, the update callback and the editor state. Each switch
     * reflects one boolean of the fingerprint.
     */
    private final Object renderWebFeatures(Object obj, Object obj2, Object obj3) {
        DeviceFingerprint deviceFingerprint = (DeviceFingerprint) this.secondary;
        u33 callback2 = (u33) this.primary;
        EditorStateData editorStateData = (EditorStateData) this.tertiary;
        ColumnScope columnScope = (ColumnScope) obj;
        p53 composer2 = (p53) obj2;
        int intValue = (Integer) obj3;
        // getClass() throws NullPointerException on a null scope, so a missing column fails before
        // anything is drawn.
        columnScope.getClass();
        // The int's low bits decide whether to draw: with 16, the first test gives 0 and 16 & 17
        // is 16, so the second argument is false; when the check fails the rest is skipped and
        // Unit is returned with no switch drawn.
        if (!composer2.N(intValue & 1, (intValue & 17) != 16)) {
            composer2.Q();
            return Unit.INSTANCE;
        }
        boolean z = deviceFingerprint.canvas;
        // Each switch lambda is keyed on all three captured values. A new fingerprint or editor
        // state rebuilds all six. Bytes 5 to 10 select which flag the lambda changes.
        boolean changed = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue = composer2.K();
        // This value is read once and compared in all six blocks: a cached slot that still holds
        // it has never been filled, so its handler is built even when nothing changed.
        Object obj4 = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (changed || rememberedValue == obj4) {
            rememberedValue = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 5);
            composer2.f0(rememberedValue);
        }
        // The literal labels are passed with a last argument of 6. The one label read from a
        // resource passes 0.
        SettingsItemsKt.SettingsSwitch("Canvas", z, (u33) rememberedValue, composer2, 6);
        // Only the WebGL label comes from resources, and it is looked up again on every pass that
        // draws.
        String stringResource = ActivityExtensions.string(R.string.space_webgl_image, composer2);
        boolean z2 = deviceFingerprint.webgl;
        boolean changed2 = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue2 = composer2.K();
        if (changed2 || rememberedValue2 == obj4) {
            rememberedValue2 = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 6);
            composer2.f0(rememberedValue2);
        }
        SettingsItemsKt.SettingsSwitch(stringResource, z2, (u33) rememberedValue2, composer2, 0);
        boolean z3 = deviceFingerprint.audio;
        boolean changed3 = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue3 = composer2.K();
        if (changed3 || rememberedValue3 == obj4) {
            rememberedValue3 = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 7);
            composer2.f0(rememberedValue3);
        }
        SettingsItemsKt.SettingsSwitch("AudioContext", z3, (u33) rememberedValue3, composer2, 6);
        boolean z4 = deviceFingerprint.mediaDevices;
        boolean changed4 = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue4 = composer2.K();
        if (changed4 || rememberedValue4 == obj4) {
            rememberedValue4 = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 8);
            composer2.f0(rememberedValue4);
        }
        SettingsItemsKt.SettingsSwitch("MediaDevices", z4, (u33) rememberedValue4, composer2, 6);
        boolean z5 = deviceFingerprint.clientRects;
        boolean changed5 = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue5 = composer2.K();
        if (changed5 || rememberedValue5 == obj4) {
            rememberedValue5 = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 9);
            composer2.f0(rememberedValue5);
        }
        SettingsItemsKt.SettingsSwitch("ClientRects", z5, (u33) rememberedValue5, composer2, 6);
        boolean z6 = deviceFingerprint.speechVoices;
        boolean changed6 = composer2.f(callback2) | composer2.h(editorStateData) | composer2.h(deviceFingerprint);
        Object rememberedValue6 = composer2.K();
        if (changed6 || rememberedValue6 == obj4) {
            rememberedValue6 = new SpaceLabelAction(callback2, editorStateData, deviceFingerprint, (byte) 10);
            composer2.f0(rememberedValue6);
        }
        SettingsItemsKt.SettingsSwitch("SpeechVoices", z6, (u33) rememberedValue6, composer2, 6);
        // Unit is returned both here and from the skipped branch, so callers get the same result
        // either way.
        return Unit.INSTANCE;
    }
}
