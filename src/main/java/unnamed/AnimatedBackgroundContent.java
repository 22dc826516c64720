/*
 * Wraps one of two composable bodies behind a single two-argument callback, chosen by classId,
 * which each constructor fixes. With id 0 the payload is a tv4 and packedValue holds a size or a
 * marker value: the body either builds a sized node around it or hands the tv4 on unchanged. With
 * any other id the payload is an i43, and the call forwards packedValue and that callback to
 * u13.e. Both branches return q28.a.
 */
package unnamed;

public final class AnimatedBackgroundContent implements i43 {
    /**
     * Only the constructors set this: the three-argument one sets 1 and the two-argument one sets
     * 0, and n switches on it.
     */
    public final byte classId;
    public final long packedValue;
    public final Object payload;

    /**
     * Builds an instance for the default branch of n, with the i43 as payload.
     */
    public AnimatedBackgroundContent(long j, i43 content, int i) {
        this.classId = 1;
        this.packedValue = j;
        this.payload = content;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                tv4 textBoundary_k_dp_k_dp = (tv4) this.payload;
                p53 composer2 = (p53) obj;
                int intValue = (Integer) obj2;
                // composer2.N gets bit 0 of the flags and whether bits 0–1 differ from 2. For
                // example, flags 2 gives N(0, false). When N returns false, Q runs instead of any
                // drawing.
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    long j = this.packedValue;
                    // this constant marks a value without an explicit size
                    if (j != 9205357640488583168L) {
                        composer2.W(-1244013944);
                        // The tv4 is sized with m82.b(j) and m82.a(j), both read from the packed
                        // long. The calls from Z through p(true) then keep their order: k on the S
                        // path or i0 otherwise, before the n03.J writes.
                        tv4 sized = ct6.j(textBoundary_k_dp_k_dp, m82.b(j), m82.a(j), 0.0f, 0.0f, 12);
                        vi4 policy = kc0.c(ze2.i0, false);
                        int i = Long.hashCode(composer2.T);
                        im5 l = composer2.l();
                        tv4 materialized = kq8.L(composer2, sized);
                        hg1.i.getClass();
                        composer2.Z();
                        if (composer2.S) {
                            composer2.k(s14.X0);
                        } else {
                            composer2.i0();
                        }
                        n03.J(ze2.L0, composer2, policy);
                        n03.J(ze2.K0, composer2, l);
                        n03.J(ze2.M0, composer2, Integer.valueOf(i));
                        n03.H(composer2);
                        n03.J(ze2.J0, composer2, materialized);
                        wg.b(null, composer2, 0, 1);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        // The marker value skips sizing, and the tv4 goes straight to wg.b.
                        composer2.W(-1243644858);
                        wg.b(textBoundary_k_dp_k_dp, composer2, 0, 0);
                        composer2.p(false);
                    }
                } else {
                    composer2.Q();
                }
                return q28.a;
            default:
                i43 function1 = (i43) this.payload;
                p53 composer22 = (p53) obj;
                ((Integer) obj2).getClass();
                u13.e(this.packedValue, function1, composer22, mz2.f0(1));
                return q28.a;
        }
    }

    /**
     * Builds an instance for the id 0 branch of n, holding a tv4 and either a packed size or the
     * marker constant.
     */
    public AnimatedBackgroundContent(long j, tv4 textBoundaryHolder) {
        this.classId = 0;
        this.packedValue = j;
        this.payload = textBoundaryHolder;
    }
}
