/*
 * Composes a row holding a leading icon slot, a label area and a trailing icon slot, tagged
 * through l20.c0 as leadingIcon, label and trailingIcon. n reads four values keyed by gx4 entries
 * and builds the row modifier from iconSize and iconShape. It then opens the row node and sets its
 * policy, locals, composite key and modifier, and sets up a nested label node the same way. Each
 * icon slot is a BrowserAction.c call whose two specs combine those four values, with content
 * built from labelOffset or trailingIconOffset.
 */
package unnamed;

public final class TextFieldIconsComposable implements i43 {
   public final float iconSize;
   public final DimensionProvider iconShape;
   public final long labelOffset;
   public final ComposeLambdaWrapper2 leadingIconProvider;
   public final long trailingIconOffset;

   public TextFieldIconsComposable(float iconSize, DimensionProvider iconShape, long labelOffset, ComposeLambdaWrapper2 leadingIconProvider, long trailingIconOffset) {
      this.iconSize = iconSize;
      this.iconShape = iconShape;
      this.labelOffset = labelOffset;
      this.leadingIconProvider = leadingIconProvider;
      this.trailingIconOffset = trailingIconOffset;
   }

   @Override
   public final Object n(Object composerArg, Object changedArg) {
      Composer2 composer = (Composer2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Example: changed 2 gives shouldCompose false and a low bit of 0, and N uses these to
      // decide between running the body and calling Q.
      boolean shouldCompose = (changed & 3) != 2;

      if (composer.N(changed & 1, shouldCompose)) {
         // All four values are read up front, and each icon slot combines them in two pairs.
         f07 slowEffects = xw2.U(gx4.SlowEffects, composer);
         f07 fastEffects = xw2.U(gx4.FastEffects, composer);
         f07 fastSpatial = xw2.U(gx4.FastSpatial, composer);
         f07 defaultEffects = xw2.U(gx4.DefaultEffects, composer);
         float size = this.iconSize;
         ColorPalette modifier = ColorPalette.X;
         tv4 sizedModifier = SizeModifiers.b(modifier, 0.0F, size, 1);
         // The modifier chain starts at ColorPalette.X, gets iconSize through SizeModifiers.b and
         // then iconShape through BrowserAction.G.
         tv4 rowModifier = BrowserAction.G(sizedModifier, this.iconShape);
         Object remembered = composer.K();
         // A new m71 is created only when K returns ComposerCompanion.a, and it is then stored
         // through f0, so an already stored policy is reused.
         if (remembered == ComposerCompanion.a) {
            remembered = new m71();
            composer.f0(remembered);
         }

         m71 measurePolicy = (m71) remembered;
         int compositeKey = StyleKeys.u(composer);
         im5 locals = composer.l();
         tv4 materializedRow = kq8.L(composer, rowModifier);
         hg1.i.getClass();
         composer.Z();
         // S chooses between k(s14.X0) and i0 before the node's values are set, and the label node
         // repeats the same choice.
         if (composer.S) {
            composer.k(s14.X0);
         } else {
            composer.i0();
         }

         ProgressIndicator.J(Rect4.L0, composer, measurePolicy);
         ProgressIndicator.J(Rect4.K0, composer, locals);
         ScreenContent setCompositeKey = Rect4.M0;
         // The key is written through StringConcatKt.q only when S is true or the stored value
         // differs, so an unchanged key is left alone.
         if (composer.S || !ku3.H(composer.K(), compositeKey)) {
            StringConcatKt.q(compositeKey, composer, compositeKey, setCompositeKey);
         }

         ProgressIndicator.J(Rect4.J0, composer, materializedRow);
         tv4 leadingModifier = l20.c0(modifier, "leadingIcon");
         // The leading slot pairs fastSpatial with slowEffects and defaultEffects with
         // fastEffects, both anchored at Rect4.t0; the trailing slot repeats this at Rect4.v0.
         BrowserAction.c(false, leadingModifier, zi2.b(fastSpatial, Rect4.t0, 12).a(zi2.d(slowEffects, 2)), zi2.f(defaultEffects, Rect4.t0, 12).a(zi2.e(fastEffects, 2)), null, ComposableLambdas.P(687705959, new au0(this.labelOffset, (byte) 5), composer), composer, 196656, 16);
         tv4 labelModifier = l20.c0(modifier, "label");
         tf5 labelStyle = k71.a;
         tv4 paddedLabel = BrowserAction.J(labelModifier, 8.0F, 0.0F, 2);
         // The label area is a second node inside the row, with its own policy from rb6.a, its own
         // locals, key and padded modifier.
         sb6 labelPolicy = rb6.a(l20.c, Rect4.r0, composer, 54);
         int labelKey = StyleKeys.u(composer);
         im5 labelLocals = composer.l();
         tv4 materializedLabel = kq8.L(composer, paddedLabel);
         composer.Z();
         if (composer.S) {
            composer.k(s14.X0);
         } else {
            composer.i0();
         }

         ProgressIndicator.J(Rect4.L0, composer, labelPolicy);
         ProgressIndicator.J(Rect4.K0, composer, labelLocals);
         // setCompositeKey from the row node is reused for the label node's key.
         if (composer.S || !ku3.H(composer.K(), labelKey)) {
            StringConcatKt.q(labelKey, composer, labelKey, setCompositeKey);
         }

         ProgressIndicator.J(Rect4.J0, composer, materializedLabel);
         // leadingIconProvider is emitted inside the label node, between the two icon slots.
         FormatUtils.u(0, this.leadingIconProvider, composer, true);
         tv4 trailingModifier = l20.c0(modifier, "trailingIcon");
         BrowserAction.c(false, trailingModifier, zi2.b(fastSpatial, Rect4.v0, 12).a(zi2.d(slowEffects, 2)), zi2.f(defaultEffects, Rect4.v0, 12).a(zi2.e(fastEffects, 2)), null, ComposableLambdas.P(1905252304, new au0(this.trailingIconOffset, (byte) 6), composer), composer, 196656, 16);
         composer.p(true);
      } else {
         composer.Q();
      }

      // q28.a is returned whether the body ran or was skipped.
      return q28.a;
   }
}
