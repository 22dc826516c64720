/*
 * Turns an int and a continuation into an object chosen by caseId. n hands the int to p, which
 * builds a fresh PageLoader with the same caseId and captured pair and stores the int in label; n
 * then runs s on that copy. s picks a lambda class by caseId and passes it the pair, plus the
 * label for cases 1 and 2. It then wraps that lambda in c91 or k91 according to label. The casts
 * in p and s fix which types first and second must have for each caseId.
 */
package unnamed;

import java.util.List;

public final class PageLoader extends o97 implements i43 {
    /**
     * Holds the int given to n; the constructor leaves it at 0 until p sets it.
     */
    public int label;
    /**
     * Selects the pair types: 0 StreamSource and StreamOptions, 1 RewriteMessage and List, 2
     * PutInFlow and RewardSeenEvent, 3 ClipboardReader and SettingsItem, any other value
     * ClipboardReader and SubscriptionSource.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;

    /**
     * No casts happen here; a pair that does not match caseId fails with ClassCastException later,
     * in p or s.
     */
    public PageLoader(Object a, Object b, il1 continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = a;
        this.second = b;
    }

    /**
     * Every case takes the same path. Example: n(1, cont) on a caseId 3 loader yields a copy with
     * label 1, whose s returns k91 around ClipboardFlowLambda variant 1.
     */
    @Override
    public final Object n(Object a, Object b) {
        byte caseId = this.caseId;
        q28 unit = q28.a;
        int mode = ((Number) a).intValue();
        il1 continuation = (il1) b;
        switch (caseId) {
            case 0:
                return ((PageLoader) p(continuation, mode)).s(unit);
            case 1:
                return ((PageLoader) p(continuation, mode)).s(unit);
            case 2:
                return ((PageLoader) p(continuation, mode)).s(unit);
            case 3:
                return ((PageLoader) p(continuation, mode)).s(unit);
            default:
                return ((PageLoader) p(continuation, mode)).s(unit);
        }
    }

    @Override
    public final il1 p(il1 continuation, Object obj) {
        switch (caseId) {
            case 0:
                {
                    PageLoader loader = new PageLoader((StreamSource) first, (StreamOptions) second, continuation, (byte) 0);
                    loader.label = ((Number) obj).intValue();
                    return loader;
                }
            case 1:
                {
                    PageLoader loader = new PageLoader((RewriteMessage) first, (List) second, continuation, (byte) 1);
                    loader.label = ((Number) obj).intValue();
                    return loader;
                }
            case 2:
                {
                    PageLoader loader = new PageLoader((PutInFlow) first, (RewardSeenEvent) second, continuation, (byte) 2);
                    loader.label = ((Number) obj).intValue();
                    return loader;
                }
            case 3:
                {
                    PageLoader loader = new PageLoader((ClipboardReader) first, (SettingsItem) second, continuation, (byte) 3);
                    loader.label = ((Number) obj).intValue();
                    return loader;
                }
            // Any caseId above 3, or a negative one, lands here and is rebuilt as caseId 4.
            default:
                {
                    PageLoader loader = new PageLoader((ClipboardReader) first, (SubscriptionSource) second, continuation, (byte) 4);
                    loader.label = ((Number) obj).intValue();
                    return loader;
                }
        }
    }

    @Override
    public final Object s(Object resultOfResume) {
        switch (caseId) {
            case 0:
                {
                    StreamSource source = (StreamSource) first;
                    StreamOptions options = (StreamOptions) second;
                    int label = this.label;
                    vw2.a0(resultOfResume);
                    // Label 0 gives c91 around StreamSourceLambda, 1 gives k91 around
                    // StreamFlowLambda variant 0, and any other value gives c91 around variant 1.
                    if (label != 0) {
                        if (label == 1) {
                            return new k91(new StreamFlowLambda(source, options, null, (byte) 0));
                        }
                        return new c91(new StreamFlowLambda(source, options, null, (byte) 1));
                    }
                    return new c91(new StreamSourceLambda(source, options, null, (byte) 0));
                }
            case 1:
                {
                    int label = this.label;
                    vw2.a0(resultOfResume);
                    return new c91(new MessageFlowLambda((RewriteMessage) first, (List) second, label, null));
                }
            case 2:
                {
                    int label = this.label;
                    vw2.a0(resultOfResume);
                    return new c91(new PutInFlowLambda(label, (PutInFlow) first, (RewardSeenEvent) second, null));
                }
            case 3:
                {
                    ClipboardReader reader = (ClipboardReader) first;
                    SettingsItem item = (SettingsItem) second;
                    int label = this.label;
                    vw2.a0(resultOfResume);
                    if (label == 0) {
                        return new c91(new ClipboardFlowLambda(reader, item, null, (byte) 0));
                    }
                    if (label == 1) {
                        return new k91(new ClipboardFlowLambda(reader, item, null, (byte) 1));
                    }
                    return new c91(new ClipboardFlowLambda(reader, item, null, (byte) 2));
                }
            default:
                {
                    SubscriptionSource source = (SubscriptionSource) second;
                    int label = this.label;
                    vw2.a0(resultOfResume);
                    ClipboardReader reader = (ClipboardReader) first;
                    // Only label 0 takes k91; every other label, negatives included, takes c91
                    // with variant 1.
                    if (label == 0) {
                        return new k91(new SubscriptionFlowLambda(reader, source, null, (byte) 0));
                    }
                    return new c91(new SubscriptionFlowLambda(reader, source, null, (byte) 1));
                }
        }
    }
}
