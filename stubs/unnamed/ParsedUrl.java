// Adapter: okhttp3.HttpUrl under the name ParsedUrl (fields as the inlined okhttp code reads them).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public final class ParsedUrl {
    public final HttpUrl httpUrl;
    public final String scheme;
    public final String host;
    public final int port;
    public final String url;
    /** Decoded query names and values, alternating; null without a query. */
    public final List queryNamesAndValues;

    public ParsedUrl(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.scheme = httpUrl.scheme();
        this.host = httpUrl.host();
        this.port = httpUrl.port();
        this.url = httpUrl.toString();
        if (httpUrl.encodedQuery() == null) {
            this.queryNamesAndValues = null;
        } else {
            ArrayList list = new ArrayList();
            for (int i = 0; i < httpUrl.querySize(); i++) {
                list.add(httpUrl.queryParameterName(i));
                list.add(httpUrl.queryParameterValue(i));
            }
            this.queryNamesAndValues = list;
        }
    }

    public String query() {
        return httpUrl.query();
    }

    public ParsedUrlBuilder newBuilder() {
        return new ParsedUrlBuilder(httpUrl.newBuilder());
    }
}
