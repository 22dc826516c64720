/*
 * Holds a download's url, location, title and content size as final strings, with value equality,
 * hashing and a readable toString over all four.
 */
package unnamed;

public final class DownloadEntry {
    public final String contentSize;
    public final String location;
    public final String title;
    public final String url;

    public DownloadEntry(String str, String str2, String str3, String str4) {
        // Throws NullPointerException on a null url. Only the url is checked here, though equals
        // calls methods on the other three and hashCode calls one on contentSize.
        str.getClass();
        this.url = str;
        this.location = str2;
        this.title = str3;
        this.contentSize = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry downloadEntry = (DownloadEntry) obj;
        // The url comparison accepts null on either side, while the other three fields are
        // compared by calling equals on this entry's values.
        return Intrinsics.areEqual(this.url, downloadEntry.url) && this.location.equals(downloadEntry.location) && this.title.equals(downloadEntry.title) && this.contentSize.equals(downloadEntry.contentSize);
    }

    @Override
    public final int hashCode() {
        return this.contentSize.hashCode() + HashCombiner.combine(HashCombiner.combine(this.url.hashCode() * 31, this.location, 31), this.title, 31);
    }

    @Override
    public final String toString() {
        return StringJoinKt.concat(StringConcatKt.concat("DownloadEntry(url=", this.url, ", location=", this.location, ", title="), this.title, ", contentSize=", this.contentSize, ")");
    }
}
