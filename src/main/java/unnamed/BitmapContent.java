package unnamed;

import android.graphics.Bitmap;

/**
 * Item that draws the bitmap for page pageIndex, sized by that page's dimensions in state.m0.
 */
public final class BitmapContent implements l43 {
   public final sl5 state;
   public final int index;

   public BitmapContent(sl5 state, int index) {
      this.state = state;
      this.index = index;
   }

   @Override
   public final Object l(Object o, Object o1, Object o2, Object o3) {
      m34 scope = (m34) o;
      Integer page = (Integer) o1;
      int pageIndex = page;
      p53 composer = (p53) o2;
      int changed = (Integer) o3;
      scope.getClass();
      // When the caller gave no page bits (0x30), they are computed here: 32 if composer.d reports
      // a change, 16 if not.
      if ((changed & 0x30) == 0) {
         changed |= composer.d(pageIndex) ? 32 : 16;
      }

      if (composer.N(changed & 1, (changed & 0x91) != 144)) {
         sl5 state = this.state;
         pi5 size = (pi5) state.m0.get(pageIndex);
         int width = ((Number) size.X).intValue();
         int height = ((Number) size.Y).intValue();
         int index = this.index;
         Integer boxedIndex = index;
         boolean changedState = composer.h(state);
         int pageChanged = changed & 0x70;
         // | rather than || makes sure both composer.h and composer.d are called every time.
         boolean invalid = pageChanged == 32 | changedState | composer.d(index);
         Object loader = composer.K();
         if (invalid || loader == ComposerCompanion.a) {
            // The loader is rebuilt when page, state or index changed, or the slot holds the empty
            // marker.
            loader = new w52(state, pageIndex, index, null);
            composer.f0(loader);
         }

         p17 bitmapState = xw2.J(null, page, boxedIndex, (i43) loader, composer, pageChanged | 6);
         // Aspect ratio of the page, with both sides clamped to at least 1
         tv4 modifier = FlowUtilsKt.c(ac0.c(SizeModifiers.d(ColorPalette.X, 1.0F),
               (float) (width < 1 ? 1 : width) / (height < 1 ? 1 : height)), FloatSpec.c, o08.r);
         vi4 boxPolicy = kc0.c(Rect4.Z, false);
         int hashCode = Long.hashCode(composer.T);
         im5 locals = composer.l();
         tv4 materialized = kq8.L(composer, modifier);
         hg1.i.getClass();
         composer.Z();
         if (composer.S) {
            composer.k(s14.X0);
         } else {
            composer.i0();
         }

         ProgressIndicator.J(Rect4.L0, composer, boxPolicy);
         ProgressIndicator.J(Rect4.K0, composer, locals);
         Integer hash = hashCode;
         ProgressIndicator.J(Rect4.M0, composer, hash);
         ProgressIndicator.H(composer);
         ProgressIndicator.J(Rect4.J0, composer, materialized);
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         // Until bitmapState holds a bitmap, the box stays empty but is already sized.
         if (bitmap == null) {
            composer.W(1498533638);
            composer.p(false);
         } else {
            composer.W(1498533639);
            RecoveryBackupHelper.RenderWithDefaults(new xh(bitmap), null, SizeModifiers.c, composer, 432, 248);
            composer.p(false);
         }

         composer.p(true);
      } else {
         composer.Q();
      }

      return q28.a;
   }
}
