/*
 * Packs several small two-argument callbacks into one class. The kind byte picks the body, and
 * payload is cast to the type that body expects. Kind 0 plays a focus-navigation sound on a
 * ComposeRootView. Kinds 1 to 4, and every other value, are composable bodies that take a
 * Composer2 and an int flag word; each runs only when composer.shouldRun agrees and otherwise
 * calls skipToEnd. Kinds 2, 3 and 4 each emit one layout node in the same order: build the
 * modifier, start the node, create or reuse it, then set the measure policy, locals, style hash
 * and modifier before the children. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenveria.app.global.R;

public final class ComposeSlotLambda implements i43 {

    /**
     * Fixed at construction; any value outside 0 to 4, negative ones included, selects the text
     * branch.
     */
    public final byte kind;

    /**
     * The type depends on kind: ComposeRootView for 0, ComposeFunction3 for 1, DispatchHelper for
     * 2, ContentSlot for 3, MutableState2 for 4, and a String otherwise. A mismatch fails with a
     * ClassCastException at the cast.
     */
    @NonNull
    public final Object payload;

    public ComposeSlotLambda(@NonNull final Object payload, final byte v) {
        this.kind = v;
        this.payload = payload;
    }

    @Nullable
    @Override
    public Object n(@Nullable final Object p1, @Nullable final Object p2) {
        final byte v = kind;
        final RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
        final ComposerEmpty empty = ComposerCompanion.EMPTY;
        final NodeFactory nodeFactory = NodeFactories.DEFAULT;
        final ColorPalette modifierBase = ColorPalette.INSTANCE;
        final UnitResult unit = UnitResult.INSTANCE;
        final Object payload = this.payload;
        switch (v) {
            case 0: {
                // p1 is a FocusMove whose value is turned into a View focus direction; p2 is the
                // previously-focused flag.
                final int direction = ((FocusMove) p1).value;
                final boolean guessPreviouslyFocused = (Boolean) p2;
                final Integer viewDirection = FocusDirections.toViewDirection(direction);
                // A direction with no View equivalent comes back as null, and then no sound is
                // played.
                if (viewDirection != null) {
                    final int intValue = viewDirection;
                    // From API 31 the previously-focused flag also shapes the sound choice; older
                    // releases use the framework's per-direction constant.
                    final int effect = Build.VERSION.SDK_INT >= 31
                            ? SoundEffectsApi31.INSTANCE.soundFor(intValue, guessPreviouslyFocused)
                            : SoundEffectConstants.getContantForFocusDirection(intValue);
                    ((ComposeRootView) payload).playSoundEffect(effect);
                }
                return unit;
            }
            case 1: {
                final Composer2 composer = (Composer2) p1;
                final int intValue = ((Number) p2).intValue();
                // Bit 0 of the flag word, and whether its low two bits differ from 2, are passed
                // to shouldRun; when it returns false the body is skipped with skipToEnd. A word
                // of 2 passes (0, false) and a word of 3 passes (1, true). Every composable branch
                // uses the same test.
                if (composer.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    ((ComposeFunction3) payload).call(rowScope, composer, 0);
                } else {
                    composer.skipToEnd();
                }
                return unit;
            }
            case 2: {
                final Composer2 composer2 = (Composer2) p1;
                final int intValue2 = ((Number) p2).intValue();
                final DispatchHelper dispatchHelper = (DispatchHelper) payload;
                if (composer2.shouldRun(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final String dialogLabel = Checks.getString(R.string.m3c_dialog, composer2);
                    // Starts from the caller's modifier in dispatchHelper.secondary, passed
                    // through SizeModifiers.constrain with the arguments 280, 0, 560 and 10;
                    // semantics are added after it.
                    final ComposeModifier base = SizeModifiers.constrain(
                            (ComposeModifier) dispatchHelper.secondary,
                            280.0f,
                            0.0f,
                            560.0f,
                            10
                    );
                    // The semantics callback is cached in the composition. A new TextLambda of
                    // kind 9 is built on the first composition, when the slot holds the empty
                    // marker, or when the label text changed; an unchanged label reuses the stored
                    // one.
                    final boolean changed = composer2.changed(dialogLabel);
                    Object obj = composer2.readRemembered();
                    if (changed || obj == empty) {
                        obj = new TextLambda(dialogLabel, (byte) 9);
                        composer2.writeRemembered(obj);
                    }
                    final ComposeModifier withSemantics = base.plus(SemanticsModifiers.apply(modifierBase, false, (Callback2) obj));
                    final LayoutPolicy measurePolicy = BoxPolicies.policyFor(Rect4.defaultAlignment, true);
                    final int hash = StyleKeys.currentHash(composer2);
                    final LocalMap locals = composer2.localMap();
                    final ComposeModifier nextElement = LoaderDrawableFactory.materialize(composer2, withSemantics);
                    // On the first composition (inserting) a node is created with the default
                    // factory; otherwise the node at this position is reused, and the setters
                    // below update it in place.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ProgressIndicator.set(Rect4.policySetter, composer2, measurePolicy);
                    ProgressIndicator.set(Rect4.localsSetter, composer2, locals);
                    final ScreenContent hashSetter = Rect4.hashSetter;
                    // The style hash is written only for a new node or when the remembered hash
                    // differs, so a recomposition with the same hash skips the setter.
                    if (composer2.inserting || !ku3.H(composer2.readRemembered(), hash)) {
                        StringConcatKt.applyHash(hash, composer2, hash, hashSetter);
                    }
                    ProgressIndicator.set(Rect4.modifierSetter, composer2, nextElement);
                    FormatUtils.emitContent(0, (ComposeLambdaWrapper2) dispatchHelper.quaternary, composer2, true);
                } else {
                    composer2.skipToEnd();
                }
                return unit;
            }
            case 3: {
                final Composer2 composer3 = (Composer2) p1;
                final int intValue3 = ((Number) p2).intValue();
                if (composer3.shouldRun(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    final HorizontalArrangement arrangement = Arrangements.rowArrangement;
                    final VerticalAlignment alignment = Rect4.rowAlignment;
                    // Lays the ContentSlot's content out in a row, using the row arrangement and
                    // the vertical alignment.
                    final ComposeFunction3 f = ((ContentSlot) payload).content;
                    final RowLayoutPolicy rowPolicy = RowPolicies.policyFor(arrangement, alignment, composer3, 54);
                    final int hash2 = StyleKeys.currentHash(composer3);
                    final LocalMap locals2 = composer3.localMap();
                    final ComposeModifier nextElement2 = LoaderDrawableFactory.materialize(composer3, modifierBase);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.reuseNode();
                    }
                    ProgressIndicator.set(Rect4.policySetter, composer3, rowPolicy);
                    ProgressIndicator.set(Rect4.localsSetter, composer3, locals2);
                    final ScreenContent hashSetter2 = Rect4.hashSetter;
                    if (composer3.inserting || !ku3.H(composer3.readRemembered(), hash2)) {
                        StringConcatKt.applyHash(hash2, composer3, hash2, hashSetter2);
                    }
                    ProgressIndicator.set(Rect4.modifierSetter, composer3, nextElement2);
                    // The content gets the row scope and flag 6. endNode(true) closes the node
                    // that startNode opened above, so the two must stay paired.
                    f.call(rowScope, composer3, 6);
                    composer3.endNode(true);
                } else {
                    composer3.skipToEnd();
                }
                return unit;
            }
            case 4: {
                final Composer2 composer4 = (Composer2) p1;
                final int intValue4 = ((Number) p2).intValue();
                if (composer4.shouldRun(intValue4 & 0x1, (intValue4 & 0x3) != 0x2)) {
                    // This callback depends on no input, so KindLambda(16) is created only when
                    // the slot holds the empty marker, and is reused afterwards.
                    Object obj2 = composer4.readRemembered();
                    if (obj2 == empty) {
                        obj2 = new KindLambda((byte) 16);
                        composer4.writeRemembered(obj2);
                    }
                    final ComposeModifier semantics = SemanticsModifiers.apply(modifierBase, false, (Callback2) obj2);
                    // The payload is a state holder; its current value must be an i43, and it
                    // supplies the children.
                    final ReadableState lazy = (MutableState2) payload;
                    final LayoutPolicy measurePolicy2 = BoxPolicies.policyFor(Rect4.defaultAlignment, false);
                    final int hash3 = StyleKeys.currentHash(composer4);
                    final LocalMap locals3 = composer4.localMap();
                    final ComposeModifier nextElement3 = LoaderDrawableFactory.materialize(composer4, semantics);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.reuseNode();
                    }
                    ProgressIndicator.set(Rect4.policySetter, composer4, measurePolicy2);
                    ProgressIndicator.set(Rect4.localsSetter, composer4, locals3);
                    final ScreenContent hashSetter3 = Rect4.hashSetter;
                    if (composer4.inserting || !ku3.H(composer4.readRemembered(), hash3)) {
                        StringConcatKt.applyHash(hash3, composer4, hash3, hashSetter3);
                    }
                    ProgressIndicator.set(Rect4.modifierSetter, composer4, nextElement3);
                    StringConcatKt.emitContent(0, (i43) lazy.getValue(), composer4, true);
                } else {
                    composer4.skipToEnd();
                }
                return unit;
            }
            default: {
                final Composer2 composer5 = (Composer2) p1;
                final int intValue5 = ((Number) p2).intValue();
                if (composer5.shouldRun(intValue5 & 0x1, (intValue5 & 0x3) != 0x2)) {
                    // For any kind other than 0 to 4 the payload String is drawn by
                    // TextComponent.text, with the other parameters null or zero.
                    TextComponent.text((String) payload, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToEnd();
                }
                return unit;
            }
        }
    }
}
