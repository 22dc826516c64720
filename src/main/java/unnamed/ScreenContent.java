package unnamed;

import com.zenveria.app.global.R;

/**
 * Each instance draws one fixed piece of content chosen by classId. Any id above 28 falls into the
 * default branch.
 */
public final class ScreenContent implements i43 {
    public final byte classId;

    public ScreenContent(byte b) {
        this.classId = b;
    }

    /**
     * For ids 0 to 24, obj is the composer and obj2 an int flags value. Ids 25 to 28 and the
     * default read the two arguments as other types, so callers must pass the pair that fits the
     * id. Every branch except the default returns q28.a.
     */
    @Override
    public final Object n(Object obj, Object obj2) {
        switch (this.classId) {
            // Cases 0, 9 and 14 moved to IconContent
            // Case 1 moved to VaultFixedTexts.
            case 2: {
                p53 composer4 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer4.N(intValue & 1, (intValue & 3) != 2)) {
                    fk3.c(fx2.G(R.drawable.ic_restore, 0, composer4), fx2.M(R.string.recovery_title, composer4), null, 0L, composer4, 8, 12);
                } else {
                    composer4.Q();
                }
                return q28.a;
            }
            case 3: {
                p53 composer5 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer5.N(intValue & 1, (intValue & 3) != 2)) {
                    fk3.c(fx2.G(R.drawable.more, 0, composer5), fx2.M(R.string.vault_title, composer5), null, 0L, composer5, 8, 12);
                } else {
                    composer5.Q();
                }
                return q28.a;
            }
            // Cases 4, 5, 6, 7, 8 moved to VaultFixedTexts.
            // Cases 10, 11 moved to VaultFixedTexts.
            // Cases 12, 13 moved to IconContent.
            case 15: {
                p53 composer17 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer17.N(intValue & 1, (intValue & 3) != 2)) {
                    // Same string as case 16, but this case puts a value from composer17.j(gc1.a)
                    // in the third slot and ends with 262138 instead of 262142. Case 16 leaves
                    // both at their defaults.
                    ko7.b(fx2.M(R.string.space_group_new, composer17), null, ((ec1) composer17.j(gc1.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262138);
                } else {
                    composer17.Q();
                }
                return q28.a;
            }
            case 16: {
                p53 composer18 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer18.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_group_new, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.Q();
                }
                return q28.a;
            }
            case 17: {
                p53 composer19 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer19.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_proxy_custom, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.Q();
                }
                return q28.a;
            }
            case 18: {
                p53 composer20 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer20.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_proxy_added, composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.Q();
                }
                return q28.a;
            }
            case 19: {
                p53 composer21 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer21.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_latitude, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.Q();
                }
                return q28.a;
            }
            case 20: {
                p53 composer22 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer22.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_longitude, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.Q();
                }
                return q28.a;
            }
            case 21: {
                p53 composer23 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer23.N(intValue & 1, (intValue & 3) != 2)) {
                    // The value from composer23.j(gc1.a) goes in the fourth slot here, and the
                    // last argument is 4 rather than 12.
                    fk3.c(fx2.G(R.drawable.ic_shuffle, 0, composer23), fx2.M(R.string.fingerprint_regenerate, composer23), null, ((ec1) composer23.j(gc1.a)).a, composer23, 8, 4);
                } else {
                    composer23.Q();
                }
                return q28.a;
            }
            case 22: {
                p53 composer24 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer24.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_cookie_hint, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.Q();
                }
                return q28.a;
            }
            case 23: {
                p53 composer25 = (p53) obj;
                int intValue = (Integer) obj2;
                if (composer25.N(intValue & 1, (intValue & 3) != 2)) {
                    ko7.b(fx2.M(R.string.space_tabs_hint, composer25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.Q();
                }
                return q28.a;
            }
            case 24: {
                p53 composer26 = (p53) obj;
                int intValue = (Integer) obj2;
                // Draws nothing; it only calls Q when N says to skip.
                if (!composer26.N(intValue & 1, (intValue & 3) != 2)) {
                    composer26.Q();
                }
                return q28.a;
            }
            case 25: {
                ((s14) ((hg1) obj)).e0((tv4) obj2);
                return q28.a;
            }
            case 26: {
                // Stores the new lh1 in s14.G0, then reads values out of it with cv.N under ph1
                // keys and pushes them into the node.
                hg1 hg1 = (hg1) obj;
                lh1 lh1 = (lh1) obj2;
                s14 s14 = (s14) hg1;
                s14.G0 = lh1;
                zk zkVar = s14.K0;
                im5 im5 = (im5) lh1;
                im5.getClass();
                s14.a0((k02) cv.N(im5, ph1.h));
                b14 b14 = (b14) cv.N(im5, ph1.n);
                // The work below runs only when the b14 value actually changes. It invalidates the
                // node, then either the node from u() or, when that is null, the hf5 in s0. After
                // that, every node in the chain from zkVar.l0 gets T().
                if (s14.E0 != b14) {
                    s14.E0 = b14;
                    s14.F();
                    s14 u = s14.u();
                    if (u != null) {
                        u.D();
                    } else {
                        hf5 hf52 = s14.s0;
                        if (hf52 != null) {
                            ((vf) hf52).invalidate();
                        }
                    }
                    s14.E();
                    for (sv4 chainNode = (sv4) zkVar.l0; chainNode != null; chainNode = chainNode.k0) {
                        chainNode.T();
                    }
                }
                // Runs on every call, whether or not the b14 value changed.
                s14.f0((ne8) cv.N(im5, ph1.t));
                // walk the modifier chain and invalidate every node flagged with 0x8000
                sv4 node = (sv4) zkVar.l0;
                // If the first node's i0 lacks bit 0x8000, the walk is skipped entirely.
                if ((node.i0 & 0x8000) != 0) {
                    for (; node != null; node = node.k0) {
                        if ((node.Z & 0x8000) != 0) {
                            sv4 current = node;
                            u05 pending = null;
                            while (current != null) {
                                if (current instanceof jh1) {
                                    sv4 target = ((sv4) (jh1) current).X;
                                    // A jh1 target with s0 set goes to r55.c at once; otherwise
                                    // only o0 is set on it.
                                    if (target.s0) {
                                        r55.c(target);
                                    } else {
                                        target.o0 = true;
                                    }
                                } else if ((current.Z & 0x8000) != 0 && current instanceof wz1) {
                                    // The children of a wz1 node, starting at u0, are scanned for
                                    // the flag. With exactly one flagged child, the walk moves
                                    // straight into it without using pending. With two or more,
                                    // current and every further flagged child go onto pending,
                                    // which is created with room for 16 the first time.
                                    sv4 child = ((wz1) current).u0;
                                    int count = 0;
                                    for (; child != null; child = child.k0) {
                                        if ((child.Z & 0x8000) != 0) {
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new u05(0, new sv4[16]);
                                                }
                                                if (current != null) {
                                                    pending.b(current);
                                                    current = null;
                                                }
                                                pending.b(child);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The next node comes from pending through yq0.O, and the inner
                                // loop ends once current is null.
                                current = yq0.O(pending);
                            }
                        }
                        // Stops the walk once the node reached has no 0x8000 bit in i0.
                        if ((node.i0 & 0x8000) == 0) {
                            return q28.a;
                        }
                    }
                }
                return q28.a;
            }
            case 27: {
                ((s14) ((hg1) obj)).d0((vi4) obj2);
                return q28.a;
            }
            case 28: {
                // Only checks that both arguments are non-null and that obj2 is an Integer;
                // nothing else happens.
                hg1 node = (hg1) obj;
                ((Integer) obj2).getClass();
                ((s14) node).getClass();
                return q28.a;
            }
            default: {
                um1 context = (um1) obj;
                sm1 element = (sm1) obj2;
                context.getClass();
                element.getClass();
                // Any entry with element's key is removed first, so a duplicate key replaces the
                // old entry rather than adding a second one.
                um1 remaining = context.u(element.getKey());
                eh2 eh2 = unnamed.eh2.X;
                // Nothing else is left, so the element alone is the result.
                if (remaining == eh2) {
                    return element;
                }
                // The entry under ze2.S0 is taken out of what remains and always becomes the first
                // argument of the outer zc1. Without such an entry, the element goes first,
                // followed by what remains.
                xm1 dispatcherSupplier = (xm1) remaining.I(ze2.S0);
                if (dispatcherSupplier == null) {
                    return new zc1(element, remaining);
                }
                um1 rest = remaining.u(ze2.S0);
                if (rest == eh2) {
                    return new zc1(dispatcherSupplier, element);
                }
                return new zc1(dispatcherSupplier, new zc1(element, rest));
            }
        }
    }
}
