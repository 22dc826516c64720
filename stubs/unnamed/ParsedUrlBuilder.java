// Adapter: okhttp3.HttpUrl.Builder under the name ParsedUrlBuilder; encodedQueryNamesAndValues is the builder's own list.
package unnamed;

import java.util.List;

import okhttp3.HttpUrl;

public final class ParsedUrlBuilder {
    public HttpUrl.Builder builder;
    public List encodedQueryNamesAndValues;

    /**
     * The byte argument is ignored, and the query list stays null, as for a new HttpUrl.Builder.
     */
    public ParsedUrlBuilder(byte unused) {
        this.builder = new HttpUrl.Builder();
    }

    public ParsedUrlBuilder(HttpUrl.Builder builder) {
        this.builder = builder;
        this.encodedQueryNamesAndValues = builder.getEncodedQueryNamesAndValues$okhttp();
    }

    public ParsedUrlBuilder parse(HttpUrl base, String input) {
        builder = builder.parse$okhttp(base, input);
        encodedQueryNamesAndValues = builder.getEncodedQueryNamesAndValues$okhttp();
        return this;
    }

    public ParsedUrlBuilder scheme(String scheme) {
        builder.scheme(scheme);
        return this;
    }

    public ParsedUrlBuilder port(int port) {
        builder.port(port);
        return this;
    }

    public ParsedUrl build() {
        builder.setEncodedQueryNamesAndValues$okhttp(encodedQueryNamesAndValues);
        return new ParsedUrl(builder.build());
    }
}
