package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/** Base for search suggestion providers that query Google's suggest endpoint. */
public abstract class SearchSuggestProvider implements SuggestionProvider {

    public final OkHttpFactory presenterScope;
    public final HttpService http;
    public final Logger2 parser;
    public final CoroutineDispatchers dispatcher;
    public final String language;

    /**
     * An empty locale language falls back to "en" for the hl parameter.
     */
    public SearchSuggestProvider(OkHttpFactory presenterScope, HttpService http, Locale locale, Logger2 parser, CoroutineDispatchers dispatcher) {
        this.presenterScope = presenterScope;
        this.http = http;
        this.parser = parser;
        this.dispatcher = dispatcher;
        String lang = locale.getLanguage();
        if (lang.length() <= 0) {
            lang = null;
        }
        this.language = lang == null ? "en" : lang;
    }

    @Override // unnamed.SuggestionProvider
    public final Object fetchSuggestions(String str, SerializerContext serializerContext) {
        // Runs the fetch on the IO dispatcher, so callers may invoke this from the main thread.
        return CoroutineBuilders.withContext(this.dispatcher.io, new SuggestionFetchLambda(this, str, null, (byte) 6), serializerContext);
    }

    /**
     * Builds the suggest request URL for a query and language code.
     */
    public WebUrl buildUrl(String query, String hl) {
        HttpUrlBuilder hostname = new HttpUrlBuilder((byte) 0);
        hostname.scheme("https");
        hostname.host("suggestqueries.google.com");
        hostname.path("/complete/search");
        hostname.addQueryParam("output", "toolbar");
        hostname.addQueryParam("hl", hl);
        // q goes through the encoded variant while hl does not, so the two values are treated
        // differently when the URL is built.
        hostname.addEncodedQueryParam("q", query);
        return hostname.build();
    }

    public abstract ArrayList parseResponse(ResponsePayload responseBody);
}
