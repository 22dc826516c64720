package unnamed;

/** What a long press hit (ActionRequest): nothing known, a link or an image. */
public enum HitTestType {
    UNKNOWN,
    LINK,
    IMAGE
}
