/*
 * Turns one of the owner UrlPatternSet's string lists into uq3 objects, each built with
 * k66.IGNORE_CASE. Mode 0 reads includePatterns, and any other mode reads excludePatterns. a()
 * builds a new ArrayList on each call, in the source list's order. It leaves out every string
 * whose construction throws PatternSyntaxException and keeps the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.PatternSyntaxException;

public final class RegexPatternCompiler implements s33 {
    public final byte mode;
    public final UrlPatternSet owner;

    public RegexPatternCompiler(UrlPatternSet urlPatternSet, byte mode) {
        this.mode = mode;
        this.owner = urlPatternSet;
    }

    // Compiles one of the owner's pattern lists, skipping invalid patterns.
    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                uq3 regex;
                k66 flags = k66.IGNORE_CASE;
                ArrayList arrayList = this.owner.includePatterns;
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Only PatternSyntaxException is caught. A ClassCastException from a
                    // non-String entry, or any other exception from uq3, ends the call. If uq3
                    // rejects the middle entry of ["a", "(", "b"], the result holds two entries,
                    // and an empty source list gives an empty result.
                    try {
                        regex = new uq3((String) it.next(), flags);
                    } catch (PatternSyntaxException unused) {
                        regex = null;
                    }
                    if (regex != null) {
                        arrayList2.add(regex);
                    }
                }
                return arrayList2;
            default:
                uq3 regex2;
                k66 flags2 = k66.IGNORE_CASE;
                ArrayList arrayList3 = this.owner.excludePatterns;
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    try {
                        regex2 = new uq3((String) it2.next(), flags2);
                    } catch (PatternSyntaxException unused2) {
                        regex2 = null;
                    }
                    if (regex2 != null) {
                        arrayList4.add(regex2);
                    }
                }
                return arrayList4;
        }
    }
}
