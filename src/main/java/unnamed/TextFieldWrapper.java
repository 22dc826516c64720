/*
 * A composed-modifier callback. It adds a remembered a9 action built from the selection state to
 * the incoming modifier, then emits a layout node using that modifier. Inside the node, u13.d
 * draws the content with the offset and style.
 */
package unnamed;

public final class TextFieldWrapper implements k43 {

  public final p17 selection;
  public final long offset;
  public final ip7 style;
  public final i43 content;

  public TextFieldWrapper(sy7 sy7, long j, ip7 sortOrder, i43 function2) {
    selection = sy7;
    offset = j;
    style = sortOrder;
    content = function2;
  }

  @Override
  public final Object e(Object obj, Object obj2, Object obj3) {
    int $changed;

    int $changed4;
    tv4 $this$composed = (tv4) obj;
    p53 $composer = (p53) obj2;

    $changed4 = ((Number) obj3).intValue();
    // When bits 1 and 2 (mask 6) are unset, the modifier's change state is worked out here: 4 if f
    // reports a change, otherwise 2.
    if ((6 & $changed4) == 0) {

      if ($composer.f($this$composed)) {
        $changed = 4;
      } else {
        $changed = 2;
      }
      $changed4 |= $changed;
    }

    // The skip test masks with 0x13 and compares to 18. For example, $changed4 of 2 gives 2, not
    // 18, so composition proceeds; otherwise Q skips everything.
    if ($composer.N($changed4 & 1, ($changed4 & 0x13) != 18)) {
      p17 $this$clickable = selection;
      boolean changed = $composer.f($this$clickable);
      Object value = $composer.K();
      // The a9 is rebuilt only when selection changed or when nothing was stored yet (K returned
      // mg1.a). Otherwise the stored one is reused.
      if (changed || value == mg1.a) {
        a9 a9Var = new a9($this$clickable, (byte) 2);
        $composer.f0(a9Var);
        value = a9Var;
      }
      $this$composed = xb0.u($this$composed, (u33) value);

      vi4 passState1 = kc0.c(ze2.Z, false);
      int a = yo4.u($composer);
      im5 im5 = $composer.l();

      $this$composed = kq8.L($composer, $this$composed);
      hg1.i.getClass();
      $composer.Z();

      if ($composer.S) {
        $composer.k(s14.X0);
      } else {
        $composer.i0();
      }

      n03.J(ze2.L0, $composer, passState1);
      n03.J(ze2.K0, $composer, im5);
      rf1 screenContent3 = ze2.M0;
      // The key hash is written only when S is true or when the stored value differs from a.
      if ($composer.S || !ku3.H($composer.K(), a)) {
        qm1.q(a, $composer, a, screenContent3);
      }
      n03.J(ze2.J0, $composer, $this$composed);

      // Content is emitted after the node's values are set and before p(true) closes the node.
      u13.d(offset, style, content, $composer, 0);

      $composer.p(true);
    } else {
      $composer.Q();
    }

    return q28.a;
  }
}
