/*
 * Converts BookmarkSite objects to and from a two-string structure, with title at index 0 and url
 * at index 1. The descriptor built in the static block fixes that layout. serialize writes both
 * fields in index order; deserialize reads indexes until the decoder gives -1 and records which
 * fields appeared in a bit mask.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SiteSerializer implements Holder {

    @NonNull
    public static final SiteSerializer INSTANCE = new SiteSerializer();
    @NonNull
    private static final Binding descriptor;

    static {
        // INSTANCE is declared above this block, so it is already assigned when it is passed here.
        final OwnerState desc = new OwnerState("com.zenveria.app.bookmark.HomeBookmarks.Site", INSTANCE, 2);
        desc.addField("title", false);
        desc.addField("url", false);
        descriptor = desc;
    }

    @NonNull
    @Override
    public ValueSerializer[] childSerializers() {
        final ValueSerializer stringSerializer = i47.a;
        return new ValueSerializer[]{stringSerializer, stringSerializer};
    }

    @Nullable
    @Override
    public Object deserialize(@NonNull final ValueDecoder decoder) {
        int n = 0;
        final Binding desc = SiteSerializer.descriptor;
        final StructuredDecoder d = decoder.openStructure(desc);
        boolean reading = true;
        String s = null;
        String s2 = null;
        while (reading) {
            final int i = d.decodeElementIndex(desc);
            // -1 ends the structure. Fields may come in any order, and a missing one stays null
            // with its bit clear: a structure holding only url gives mask 2.
            if (i != -1) {
                if (i == 0) {
                    s = d.readString(desc, 0);
                    n |= 0x1;
                } else {
                    if (i != 1) {
                        // An unknown index is reported, and null is returned without calling
                        // endStructure.
                        UserNotifier.reportUnknownIndex(i);
                        return null;
                    }
                    s2 = d.readString(desc, 1);
                    n |= 0x2;
                }
            } else {
                reading = false;
            }
        }
        d.endStructure(desc);
        // The mask goes to the BookmarkSite constructor between title and url.
        return new BookmarkSite(s, n, s2);
    }

    @NonNull
    @Override
    public Binding getDescriptor() {
        return SiteSerializer.descriptor;
    }

    @Override
    public void serialize(@NonNull final ValueEncoder encoder, @NonNull final Object value) {
        final BookmarkSite site = (BookmarkSite) value;
        final Binding desc = SiteSerializer.descriptor;
        final StructuredEncoder output = encoder.openStructure(desc);
        output.writeString(desc, 0, site.title);
        output.writeString(desc, 1, site.url);
        output.endStructure(desc);
    }
}
