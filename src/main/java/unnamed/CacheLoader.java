/*
 * Fetches each subscribed filter list over HTTP and stores its body in that list's cache file,
 * returning whether it was stored. The suspending load hands the blocking download to the io
 * dispatcher. The body is streamed through an AtomicFile, so the target is replaced only once the
 * whole body has been copied. The OkHttp client is built on first use and shared by later loads.
 * Its proxy selector defers to the JVM default on each connection.
 */
package unnamed;

import android.util.AtomicFile;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads and caches the filter lists of the ad blocker (filterProvider). Each list is kept in
 * files.fileFor(list); a failed download leaves the cached copy as it was.
 */
public final class CacheLoader {
    public final SourceFactory sources;
    public final OkHttpFactory httpFactory;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;
    public final FilterListFiles files;
    private OkHttpClient client;

    public CacheLoader(SourceFactory sources, OkHttpFactory httpFactory, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.sources = sources;
        this.httpFactory = httpFactory;
        this.dispatchers = dispatchers;
        this.settings = settings;
        // Every list's cache file lives under filesDir/adblock/cache.
        this.files = new FilterListFiles(new File(sources.context.getFilesDir(), "adblock/cache"));
    }

    /** Suspends: downloads the list into its cache file on the io dispatcher; true when it was stored. */
    public final Object load(CacheLoadState state, Continuation<? super Boolean> continuation) {
        // withContext resumes the continuation with download's Boolean; the network call blocks,
        // so it must not run on the caller's thread.
        return BuildersKt.withContext(dispatchers.io, (scope, c) -> download(state), continuation);
    }

    private boolean download(CacheLoadState state) {
        File target = files.fileFor(state);
        // The cache folder may not exist before the first download, and startWrite needs it to
        // create its file.
        target.getParentFile().mkdirs();
        AtomicFile file = new AtomicFile(target);
        FileOutputStream out = null;
        // try-with-resources closes the response on every path, including the early return false.
        try (Response response = client().newCall(new Request.Builder().url(state.url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body returns before startWrite, so nothing is written.
            if (!response.isSuccessful() || body == null) {
                Log.w("CacheLoader", "Filter list " + state.url + " returned " + response.code());
                return false;
            }
            out = file.startWrite();
            try (InputStream in = body.byteStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            file.finishWrite(out);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: a stored url that is not http(s).
            if (out != null) {
                // out is non-null only once startWrite ran; a failure before it, such as a refused
                // connection, leaves nothing to discard.
                file.failWrite(out);
            }
            Log.w("CacheLoader", "Unable to download filter list " + state.url, e);
            return false;
        }
    }

    /**
     * synchronized so loads running at once on the io pool build a single client.
     */
    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .proxySelector(JVM_PROXY_SELECTOR)
                    .build();
        }
        return client;
    }

    // OkHttp reads ProxySelector.getDefault() once, when the client is built; this asks the
    // JVM-wide selector on every connection instead.
    private static final ProxySelector JVM_PROXY_SELECTOR = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            ProxySelector selector = ProxySelector.getDefault();
            // Without a default selector, connections go direct.
            return selector != null ? selector.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException error) {
            ProxySelector selector = ProxySelector.getDefault();
            if (selector != null) {
                selector.connectFailed(uri, address, error);
            }
        }
    };
}
