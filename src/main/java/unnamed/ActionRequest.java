package unnamed;

/** A long-pressed link or image (LinkHitTest): its address, the image's source and what it is. */
public final class ActionRequest {
    public final String url;
    public final String src;
    public final HitTestType type;

    public ActionRequest(String url, String src, HitTestType type) {
        this.url = url;
        this.src = src;
        this.type = type;
    }
}
