/*
 * Shared base for suggestion providers. resolve runs SuggestionFetchLambda for the query on the io
 * dispatcher, buildUrl forms the request URL from the suggestion server setting, and subclasses
 * turn the response body into a list through parseResponse. The constructor fixes a language code
 * from the given locale.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Locale;

/** Base for search suggestion providers that query a suggest endpoint (the suggestion server setting). */
public abstract class SearchSuggestProvider implements SuggestionProvider {

    public final OkHttpFactory presenterScope;
    public final SettingsStore http;
    public final Logger2 parser;
    public final CoroutineDispatchers dispatcher;
    public final String language;

    public SearchSuggestProvider(OkHttpFactory presenterScope, SettingsStore http, Locale locale, Logger2 parser, CoroutineDispatchers dispatcher) {
        this.presenterScope = presenterScope;
        this.http = http;
        this.parser = parser;
        this.dispatcher = dispatcher;
        String lang = locale.getLanguage();
        // An empty language, as with Locale.ROOT, falls back to "en".
        if (lang.length() <= 0) {
            lang = null;
        }
        this.language = lang == null ? "en" : lang;
    }

    @Override // unnamed.SuggestionProvider
    public final Object resolve(String str, Continuation serializerContext) {
        return BuildersKt.withContext(this.dispatcher.io, new SuggestionFetchLambda(this, str, null, (byte) 6), serializerContext);
    }

    public HttpUrl buildUrl(String query, String hl) {
        // The suggestion server is a setting (SettingsStore.suggestionServer).
        HttpUrl.Builder hostname = HttpUrl.get(http.suggestionServer.getValue()).newBuilder();
        hostname.addQueryParameter("output", "toolbar");
        hostname.addQueryParameter("hl", hl);
        // q goes in as already-encoded text, so callers pass a percent-encoded query, while the
        // builder encodes output and hl itself.
        hostname.addEncodedQueryParameter("q", query);
        return hostname.build();
    }

    public abstract ArrayList parseResponse(ResponseBody responseBody);
}
