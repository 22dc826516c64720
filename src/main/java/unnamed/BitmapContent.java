/*
 * Supplies the content of one lazy-list item that shows a page bitmap. For each page index it
 * reads that page's (width, height) Pair from the state's m0 list. It starts a produceState whose
 * producer is a w52 built from state, page and index. It then lays out a white Box with the page's
 * aspect ratio and draws the bitmap once the producer has set one. The w52 producer is cached in
 * the composer and rebuilt only when its inputs change.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapContent implements l43 {
   public final sl5 state;
   public final int index;

   public BitmapContent(sl5 state, int index) {
      this.state = state;
      this.index = index;
   }

   @Override
   public final Object l(Object o, Object o1, Object o2, Object o3) {
      LazyItemScope scope = (LazyItemScope) o;
      Integer page = (Integer) o1;
      int pageIndex = page;
      p53 composer = (p53) o2;
      int changed = (Integer) o3;
      scope.getClass();
      // If bits 0x30 of changed are clear, they are filled from composer.d(pageIndex): 32 when it
      // returns true, 16 otherwise; e.g. changed 0 with d true becomes 32.
      if ((changed & 0x30) == 0) {
         changed |= composer.d(pageIndex) ? 32 : 16;
      }

      // composer.N gets the low bit of changed and whether changed & 0x91 differs from 144; when
      // it returns false, the else branch calls composer.Q() and nothing is laid out.
      if (composer.N(changed & 1, (changed & 0x91) != 144)) {
         sl5 state = this.state;
         Pair size = (Pair) state.m0.get(pageIndex);
         // Example: a 1000x1414 entry gives a ratio of about 0.707; a 0x0 entry is clamped to 1/1,
         // giving a square box.
         int width = ((Number) size.getFirst()).intValue();
         int height = ((Number) size.getSecond()).intValue();
         int index = this.index;
         Integer boxedIndex = index;
         boolean changedState = composer.h(state);
         int pageChanged = changed & 0x70;
         // invalid is true when bits 0x70 equal 32, or when composer.h(state) or composer.d(index)
         // is true; a new w52 is also built when composer.K() returns the empty marker.
         boolean invalid = pageChanged == 32 | changedState | composer.d(index);
         Object loader = composer.K();
         if (invalid || loader == ComposerCompanion.empty) {
            loader = new w52(state, pageIndex, index, null);
            composer.f0(loader);
         }

         // produceState starts at null and restarts its producer whenever page or boxedIndex
         // changes, so the value stays null until the producer sets a bitmap.
         State bitmapState = SnapshotStateKt.produceState(null, page, boxedIndex, (Function2) loader, composer, pageChanged | 6);
         // Aspect ratio of the page, with both sides clamped to at least 1; white under the page
         Modifier modifier = ComposeCalls.background(AspectRatioKt.aspectRatio(Sizes.fillMaxWidth(Modifier.Companion, 1.0F),
               (float) (width < 1 ? 1 : width) / (height < 1 ? 1 : height), false), ColorKt.Color(0xFFFFFFFF), ShapeDefaults.rectangle);
         MeasurePolicy boxPolicy = Boxes.measurePolicy(Rect4.topStart, false);
         int hashCode = Long.hashCode(composer.T);
         CompositionLocalMap locals = composer.l();
         Modifier materialized = Closeables.materialize(composer, modifier);
         ComposeUiNode.Companion.getClass();
         composer.Z();
         if (composer.S) {
            composer.k(LayoutNodes.factory);
         } else {
            composer.i0();
         }

         ProgressIndicator.set(Rect4.setMeasurePolicy, composer, boxPolicy);
         ProgressIndicator.set(Rect4.setLocalMap, composer, locals);
         Integer hash = hashCode;
         ProgressIndicator.set(Rect4.setCompositeHash, composer, hash);
         ProgressIndicator.updateKeyHash(composer);
         ProgressIndicator.set(Rect4.setModifier, composer, materialized);
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         // Until the bitmap arrives, only the white box is shown; both branches pass their own
         // number to composer.W and close with composer.p(false).
         if (bitmap == null) {
            composer.W(1498533638);
            composer.p(false);
         } else {
            composer.W(1498533639);
            BitmapImages.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, Sizes.fillMax, composer, 432);
            composer.p(false);
         }

         // Closes the Box node opened by the Z/k/i0 calls above.
         composer.p(true);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
