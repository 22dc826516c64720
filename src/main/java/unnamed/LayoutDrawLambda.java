/*
 * A draw callback for one axis, chosen by the kind byte. Both variants ask owner.g1 to draw,
 * passing containerSize, the placeable's extent, owner.y0's size and the layout direction. The
 * placeable is then drawn offset by the negated owner.C0.a.r() along that axis.
 */
package unnamed;

public final class LayoutDrawLambda implements u33 {

  public final byte kind;
  public final ck7 owner;
  public final int containerSize;
  public final kn5 offset;
  public final xi4 density;

  public LayoutDrawLambda(ck7 loader, int i, kn5 placeable, xi4 density2, byte b) {
    this.kind = b;
    owner = loader;
    containerSize = i;
    offset = placeable;
    density = density2;
  }

  @Override
  public final Object b(Object obj) {
    byte kind1 = this.kind;
    q28 unit = q28.a;
    bu3 density = this.density;
    kn5 offset = this.offset;

    switch (kind1) {
      case 0:
        {
          be4 $this$draw = (be4) obj;
          // Kind 0 works horizontally, using the placeable's X extent and an x offset. Kind 1 uses
          // Y and a y offset.
          int width = offset.X;
          ck7 owner = this.owner;
          long size1 = owner.y0.d().i0;
          b14 layoutDirection = density.getLayoutDirection();
          owner.g1($this$draw, containerSize, width, size1, layoutDirection);
          // r() is negated, so the placeable moves against it. For example, r() of 40 places it at
          // x = -40 and y = 0.
          be4.j($this$draw, offset, -owner.C0.a.r(), 0);
          return unit;
        }
      default:
        {
          be4 $this$draw = (be4) obj;
          int height = offset.Y;
          ck7 owner = this.owner;
          long size1 = owner.y0.d().i0;
          b14 layoutDirection = density.getLayoutDirection();
          owner.g1($this$draw, containerSize, height, size1, layoutDirection);
          be4.j($this$draw, offset, 0, -owner.C0.a.r());
          return unit;
        }
    }
  }

}
