/*
 * Adapts one of seven composable calls to the two-argument n(composer, changed) entry point,
 * choosing the call by the kind byte fixed at construction. Each constructor stores its arguments
 * in the shared content, value and enabled fields. n casts them back to the types its branch
 * expects, so a kind paired with objects of other types fails with ClassCastException. The typed
 * constructors set kinds 0, 1, 4 and 6, and the first constructor accepts any kind, including 2, 3
 * and 5. Every branch returns q28.a.
 */
package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

import java.util.List;

public final class ContentLambda2 implements i43 {
    public final boolean enabled;
    public final byte kind;
    public final Object value;
    public final Object content;

    /**
     * The caller supplies the kind directly and must pass a content and value whose types match
     * that kind's branch in n.
     */
    public ContentLambda2(Object obj, boolean z, Object obj2, int i, byte b) {
        this.kind = b;
        this.content = obj;
        this.enabled = z;
        this.value = obj2;
    }

    public ContentLambda2(int flags, s33 action, tv4 modifier, boolean z) {
        this.kind = 0;
        this.enabled = z;
        this.content = action;
        this.value = modifier;
    }

    public ContentLambda2(et5 layout, boolean z, s33 action, int flags) {
        this.kind = 1;
        this.value = layout;
        this.enabled = z;
        this.content = action;
    }

    public ContentLambda2(q17 state, boolean z, s33 action) {
        this.kind = 6;
        this.value = state;
        this.enabled = z;
        this.content = action;
    }

    public ContentLambda2(List list, sj0 target, boolean z, int flags) {
        this.kind = 4;
        this.content = list;
        this.value = target;
        this.enabled = z;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        byte b = this.kind;
        q28 unit = q28.a;
        Object content = this.content;
        boolean enabled = this.enabled;
        Object value = this.value;
        // Kinds 0 to 5 each forward the stored objects to one call. Any other kind falls to
        // default, including the 6 set by the q17 constructor.
        switch (b) {
            case 0: {
                s33 action = (s33) content;
                tv4 modifier = (tv4) value;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                yq0.i(mz2.f0(1), action, composer, modifier, enabled);
                return unit;
            }
            case 1: {
                et5 layout = (et5) value;
                s33 action = (s33) content;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                cj5.j(layout, enabled, action, composer, mz2.f0(1));
                return unit;
            }
            case 2: {
                String text = (String) content;
                u33 callback = (u33) value;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                fi4.m(text, enabled, callback, composer, mz2.f0(1));
                return unit;
            }
            case 3: {
                kn2 border = (kn2) content;
                tv4 modifier = (tv4) value;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                border.a(enabled, modifier, composer, mz2.f0(385));
                return unit;
            }
            case 4: {
                List list = (List) content;
                sj0 target = (sj0) value;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                o08.b(mz2.f0(65), target, composer, list, enabled);
                return unit;
            }
            case 5: {
                RecoveryActivity activity = (RecoveryActivity) content;
                i43 inner = (i43) value;
                p53 composer = (p53) obj;
                ((Integer) obj2).getClass();
                int page = RecoveryActivity.U0;
                activity.s(mz2.f0(1), inner, composer, enabled);
                return unit;
            }
            default: {
                q17 state = (q17) value;
                s33 action = (s33) content;
                p53 composer = (p53) obj;
                // The changed bits decide whether to compose: N gets bit 0 and whether the low two
                // bits differ from 2. For changed = 2 that is N(0, false); for changed = 3 it is
                // N(1, true).
                int changed = (Integer) obj2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    qc1 columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    im5 locals = composer.l();
                    tv4 materialized = kq8.L(composer, qv4.X);
                    hg1.i.getClass();
                    // Opens a node: composer.S chooses between k with s14.X0 and i0. The p(true)
                    // below closes it, so the two must stay paired.
                    composer.Z();
                    if (composer.S) {
                        composer.k(s14.X0);
                    } else {
                        composer.i0();
                    }
                    // Properties are set in this order: the oc1.a measure policy, the locals, the
                    // key hash boxed from composer.T, then n03.H, then the materialized qv4.X
                    // modifier.
                    n03.J(ze2.L0, composer, columnPolicy);
                    n03.J(ze2.K0, composer, locals);
                    Integer keyHashValue = keyHash;
                    n03.J(ze2.M0, composer, keyHashValue);
                    n03.H(composer);
                    n03.J(ze2.J0, composer, materialized);
                    // Node content is k53.i with the q17 state, then fq.b with two fi4.P lambdas:
                    // one captures enabled and the other captures the action.
                    k53.i(false, state, composer, 6);
                    fq.b(fi4.P(1413901975, new i90((byte) 5, enabled), composer), null,
                            fi4.P(-1824584423, new s00(action, (byte) 23), composer), null, 0.0F, null, null, composer, 390, 250);
                    composer.p(true);
                } else {
                    // When N returns false, no content is emitted and composer.Q is called
                    // instead.
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
