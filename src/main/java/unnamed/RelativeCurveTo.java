/*
 * An immutable path command holding three relative offset pairs, passing 2 to the jl5 super
 * constructor. Equality, hashing and text cover all six floats.
 */
package unnamed;

public final class RelativeCurveTo extends jl5 {

  public final float dx1;
  public final float dy1;
  public final float dx2;
  public final float dy2;
  public final float dx3;
  public final float dy3;

  public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float dy3) {
    super(2);
    dx1 = f;
    dy1 = f2;
    dx2 = f3;
    dy2 = f4;
    dx3 = f5;
    this.dy3 = dy3;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RelativeCurveTo)) {
      return false;
    }

    RelativeCurveTo object = (RelativeCurveTo) obj;
    // Float.compare counts NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==.
    return Float.compare(dx1, object.dx1) == 0
        && Float.compare(dy1, object.dy1) == 0
        && Float.compare(dx2, object.dx2) == 0
        && Float.compare(dy2, object.dy2) == 0
        && Float.compare(dx3, object.dx3) == 0
        && Float.compare(dy3, object.dy3) == 0;
  }

  @Override
  public final int hashCode() {
    // Starts from dx1's hash times 31, then nested o57.a calls fold in dy1 through dx3 with
    // multiplier 31. dy3's hash is added last.
    return Float.hashCode(dy3) + o57.a(o57.a(o57.a(o57.a(Float.hashCode(dx1) * 31, dy1, 31), dx2, 31), dy2, 31), dx3, 31);
  }

  @Override
  public final String toString() {
    // me1.q starts the builder with the first two labelled fields, and the rest are appended in
    // field order.
    return me1.q("RelativeCurveTo(dx1=", dx1, ", dy1=", dy1, ", dx2=").append(dx2).append(", dy2=").append(dy2)
        .append(", dx3=").append(dx3).append(", dy3=").append(dy3).append(")").toString();
  }
}
