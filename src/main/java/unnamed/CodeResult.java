/*
 * Pairs a bk8 result with an int code, and exposes DEFAULT as one shared uj instance.
 */
package unnamed;

public final class CodeResult {

  public static final uj DEFAULT = new uj((byte) 27);

  public final bk8 result;
  public final int code;

  public CodeResult(bk8 bk8, int i) {
    result = bk8;
    code = i;
  }

}
