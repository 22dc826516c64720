/*
 * Three-argument function whose body is chosen by kind and which passes tag into the content it
 * builds; both branches return q28.a.
 */
package unnamed;

public final class ComposeLambdaWrapper implements ComposeFunction3 {
    public final byte kind;
    public final String tag;

    public ComposeLambdaWrapper(String str, byte b) {
        this.kind = b;
        this.tag = str;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        q28 unit = q28.a;
        String str = this.tag;
        switch (b) {
            case 0:
                sv7 scope = (sv7) obj;
                p53 composer = (p53) obj2;
                int intValue = ((Number) obj3).intValue();
                // When neither bit 2 nor bit 4 of the flags is set, one of them is derived: bit 8
                // picks h over f, and a true result sets 4, otherwise 2. Example: flags 0 become 4
                // when f returns true; then (4 & 19) is 0, not 18, so N gets true.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
                }
                if (composer.N(intValue & 1, (intValue & 19) != 18)) {
                    // Only bits 2, 4 and 8 of the flags are passed on, merged with a fixed
                    // constant.
                    pv7.a(scope, null, 0.0f, null, 0L, 0L, ComposableLambdas.P(-999924215, new ComposeSlotLambda(str, (byte) 5), composer), composer, (intValue & 14) | 805306368);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                tb6 textScope = (tb6) obj;
                p53 composer2 = (p53) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if (composer2.N(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ko7.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
        }
        return unit;
    }
}
