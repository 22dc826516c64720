/*
 * Serves as the WebViewClient for one tab. It filters or serves each request, rewrites
 * navigations, shows dialogs for form resubmission, HTTP auth and certificate errors, and
 * publishes page state through Kotlin flows. A navigation goes through shouldOverrideUrlLoading,
 * which hands the link to another app or to the internal handlers, or else to rewriteUrl.
 * rewriteUrl strips tracking parameters and may try https; pendingUrl and pendingJob track that
 * attempt, and consumePendingUrl falls back to the http URL when the https load fails.
 * onPageStarted, onPageCommitVisible and onPageFinished then update currentUrl, loadingUrl, the
 * theme color and the offline error page, while shouldInterceptRequest reads loadingUrl to
 * classify and filter every subresource of the current page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.MailTo;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.zenveria.app.global.R;
import com.zenveria.app.js.ElementHiding;
import com.zenveria.app.js.TextReflow;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.webkit.WebViewCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.CharsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The constructor sets every dependency, and the callbacks below read them without null checks.
 * The mutable fields hold per-page and per-attempt state that the callbacks share, so their order
 * of calls matters.
 */
public final class BrowserWebViewClient extends WebViewClient {
    /**
     * One shared empty array that serves as the body of every blocked response. Each blocked
     * request wraps it in a new ByteArrayInputStream, so readers never share a stream position.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Six seconds as a kotlin.time.Duration, which Java code sees as its packed long form. It is
     * assigned in the static block.
     */
    public static final long DEFAULT_TIMEOUT;
    /**
     * Shared by all instances. onPageCommitVisible reads its value as a Boolean to decide whether
     * it evaluates user scripts and element hiding itself.
     */
    public static final Codec documentStartScripts;
    public final Application application;
    /**
     * Holds the FilterEngine that shouldInterceptRequest consults. While its engine is null, no
     * request is blocked.
     */
    public final ContentSyncHolder filterEngine;
    /**
     * Batches the counts of blocked requests. Each block adds to pending, and only the first add
     * after a flush is scheduled launches a CounterTask, through the flushScheduled flag.
     */
    public final BlockCounter blockCounter;
    /**
     * shouldInterceptRequest skips ad blocking for the whole page when the exemptions cover
     * loadingUrl.
     */
    public final Exemptions exemptions;
    /**
     * Supplies the activity and intent launcher for links that leave the browser. While suspended
     * is set, every link goes to handleInternally instead.
     */
    public final ExternalLinkHandler externalLinkHandler;
    /**
     * Passed unchanged to ExternalLinkHandler.handleInternally on each path that keeps a link
     * inside the browser.
     */
    public final Map intentHandlers;
    /**
     * Its rules map a host name to a remembered SslDecision, which onReceivedSslError applies
     * before any dialog is shown.
     */
    public final CertificatePolicy certificatePolicy;
    public final TextReflow textReflow;
    public final ElementHiding elementHiding;
    public final Logger2 logger;
    /**
     * While its state is a ProxyActiveState, shouldInterceptRequest answers every http and https
     * request with a 403 response.
     */
    public final ProxyState proxyState;
    /**
     * Its rules flow holds the ScriptMatch list that onPageCommitVisible evaluates when
     * document-start injection is not used.
     */
    public final WebViewRepository ruleStore;
    /**
     * Its adBlocking flow switches request filtering on and off.
     */
    public final SettingsStore settingsStore;
    /**
     * Builds the JavaScript for one ScriptMatch, given this client's secret and bridgeName. Both
     * updateScripts and onPageCommitVisible call it.
     */
    public final ScriptHost scriptGenerator;
    /**
     * When true, the theme-color probes and the blockCounter updates are skipped.
     */
    public final boolean themeColorDisabled;
    /**
     * Its httpOnlyHosts set keeps hosts from being upgraded to https. remember receives the http
     * URL each time an upgrade attempt ends in the fallback.
     */
    public final DnsCache dnsCache;
    public final ResponseCache responseCache;
    public final StorageHolder storageOne;
    public final StorageHolder storageTwo;
    /**
     * Serves file: requests whose path starts with assetsDir's path. It receives the path with
     * that prefix removed.
     */
    public final AssetResolver assetResolver;
    /**
     * Serves file: requests under errorPagesDir, again with the directory prefix removed.
     */
    public final AssetResolver errorPageResolver;
    /**
     * The coroutine scope of every task this client launches.
     */
    public final CoroutineScopeRef scopeRef;
    /**
     * Holds the switches read here: tracking-parameter removal, https upgrade, the zoom check and
     * external links.
     */
    public final BrowserSettings settings;
    /**
     * A Codec built from a ClientLambda of this client. Its value is read as a File whose path is
     * the prefix that marks asset requests.
     */
    public final Codec assetsDir;
    public final Codec errorPagesDir;
    /**
     * Created like the other event channels below, with createChannel(0, 7, null).
     */
    public final MutableSharedFlow navigationEvents;
    /**
     * Holds the page's theme color as delivered through ThemeColorCallback. Each onPageStarted
     * resets it to null, so a color never carries over to the next page.
     */
    public final MutableStateFlow themeColor;
    /**
     * Optional. When set, onPageStarted folds repeated starts of one URL into a single snapshot.
     */
    public NavigationTracker navigationTracker;
    /**
     * Media URLs seen in the current page's subresource requests, at most 50 and one per URL. Each
     * main-frame request clears the list.
     */
    public final MutableStateFlow mediaCandidates;
    /**
     * The number of requests blocked on the current page. Each main-frame request resets it to 0,
     * and a compare-and-set loop raises it so that concurrent request threads lose no increment.
     */
    public final MutableStateFlow blockedCount;
    /**
     * Starts at HttpScheme.DEFAULT.
     */
    public final MutableStateFlow schemeState;
    public final MutableSharedFlow loadEvents;
    public final MutableSharedFlow sslEvents;
    public final MutableSharedFlow authEvents;
    public final MutableSharedFlow downloadEvents;
    public final MutableSharedFlow zoomEvents;
    public final MutableSharedFlow blockEvents;
    /**
     * The URL from the latest onPageStarted, or "" when that URL is blank.
     */
    public String currentUrl;
    public Pair currentRange;
    /**
     * Written by onPageStarted and read by shouldInterceptRequest, which WebView calls off the UI
     * thread. That is why the field is volatile.
     */
    public volatile String loadingUrl;
    /**
     * Built from 24 bytes of SecureRandom output, fresh for each client. It is passed to every
     * script that scriptGenerator builds.
     */
    public final String secret;
    /**
     * "__bb" followed by the joined text of 8 random bytes, so each client instance gets its own
     * name. getUserScriptCallback derives the page callback name from it.
     */
    public final String bridgeName;
    /**
     * The original http URL while an https upgrade of it is in flight, else null.
     * consumePendingUrl, rewriteUrl and onPageCommitVisible compare against its normalized form.
     */
    public String pendingUrl;
    /**
     * The coroutine launched for the current upgrade attempt. It is cancelled when the attempt
     * succeeds, falls back, or is replaced by a new attempt.
     */
    public Job pendingJob;
    /**
     * The last list that updateScripts registered. An equal list makes a later call return at
     * once.
     */
    public List lastSnapshot;
    /**
     * Handles of the document-start scripts registered now. updateScripts removes them before it
     * registers the new set.
     */
    public List scriptTargets;
    public WebView webView;
    /**
     * The scale that onScaleChanged measures deviation against.
     */
    public float initialScale;
    /**
     * True while a ZoomCheckRunnable is queued. It keeps onScaleChanged from queuing another one.
     */
    public boolean zoomCheckPending;
    /**
     * The WebView's own URL at the moment a certificate error arrived, which can differ from the
     * failing resource's URL.
     */
    public String sslErrorUrl;
    /**
     * Set by onReceivedError for a main-frame error whose code is in ErrorPages.errorCodes.
     * onPageFinished consumes it for that same URL and draws the offline page.
     */
    public OfflineError offlineError;
    /** The user-script bridge of this client's WebView, set when WebViewController configures it. */
    public UserScriptsBridge userScriptsBridge;
    /** GM_getValue/GM_setValue values of the user scripts in this tab. */
    public final UserScriptStorage userScriptStorage = new UserScriptStorage();
    /** GM_xmlhttpRequest calls of the user scripts in this tab. */
    public final UserScriptRequests userScriptRequests = new UserScriptRequests();
    /**
     * The filter lists' scriptlet ("+js") code. No scriptlet library ships with the app, so it is
     * an empty script.
     */
    public final PageScript scriptlets = new PageScript("");

    static {
        // Six seconds, as a kotlin.time Duration.
        DEFAULT_TIMEOUT = DurationKt.toDuration(6, DurationUnit.SECONDS);
        documentStartScripts = new Codec(new GlobalLambda((byte) 17));
    }

    /**
     * Stores the dependencies, then creates the flows and the random identifiers. Each instance
     * gets its own secret and bridge name, so two tabs never share them.
     */
    public BrowserWebViewClient(Application application, ContentSyncHolder filterEngine, BlockCounter blockCounter, Exemptions exemptions, ExternalLinkHandler externalLinkHandler, Map intentHandlers, CertificatePolicy certificatePolicy, TextReflow textReflow, ElementHiding elementHiding, Logger2 logger, ProxyState proxyState, WebViewRepository ruleStore, SettingsStore settingsStore, ScriptHost scriptGenerator, boolean themeColorDisabled, DnsCache dnsCache, ResponseCache responseCache, StorageHolder storageOne, StorageHolder storageTwo, AssetResolver assetResolver, AssetResolver errorPageResolver, CoroutineScopeRef scopeRef, BrowserSettings settings) {
        super();
        this.application = application;
        this.filterEngine = filterEngine;
        this.blockCounter = blockCounter;
        this.exemptions = exemptions;
        this.externalLinkHandler = externalLinkHandler;
        this.intentHandlers = intentHandlers;
        this.certificatePolicy = certificatePolicy;
        this.textReflow = textReflow;
        this.elementHiding = elementHiding;
        this.logger = logger;
        this.proxyState = proxyState;
        this.ruleStore = ruleStore;
        this.settingsStore = settingsStore;
        this.scriptGenerator = scriptGenerator;
        this.themeColorDisabled = themeColorDisabled;
        this.dnsCache = dnsCache;
        this.responseCache = responseCache;
        this.storageOne = storageOne;
        this.storageTwo = storageTwo;
        this.assetResolver = assetResolver;
        this.errorPageResolver = errorPageResolver;
        this.scopeRef = scopeRef;
        this.settings = settings;
        // Both directory Codecs wrap a lambda over this client, so the directory is derived from
        // this instance.
        this.assetsDir = new Codec(new ClientLambda(this, (byte) 1));
        this.errorPagesDir = new Codec(new ClientLambda(this, (byte) 2));
        // One boxed zero shared by blockedCount's start value and currentRange.
        Integer zero = 0;
        // The event channels are created here, before any callback can emit into them.
        this.navigationEvents = Closeables.createChannel(0, 7, null);
        this.schemeState = StateFlowKt.MutableStateFlow(HttpScheme.DEFAULT);
        this.blockedCount = StateFlowKt.MutableStateFlow(zero);
        this.mediaCandidates = StateFlowKt.MutableStateFlow(Collections.emptyList());
        this.loadEvents = Closeables.createChannel(0, 7, null);
        this.sslEvents = Closeables.createChannel(0, 7, null);
        this.authEvents = Closeables.createChannel(0, 7, null);
        this.downloadEvents = Closeables.createChannel(0, 7, null);
        this.zoomEvents = Closeables.createChannel(0, 7, null);
        this.blockEvents = Closeables.createChannel(0, 7, null);
        this.currentUrl = "";
        this.currentRange = new Pair(zero, zero);
        this.loadingUrl = "";
        // Fills 24 bytes from a new SecureRandom and joins them into text for the secret.
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        this.secret = ArrayText.joinToString(bytes, "", new MappingLambda((byte) 16), 30);
        byte[] randomBytes = new byte[8];
        new SecureRandom().nextBytes(randomBytes);
        // The same joining is applied to 8 more random bytes, and the result is prefixed with
        // "__bb" to form the bridge name.
        this.bridgeName = "__bb".concat(ArrayText.joinToString(randomBytes, "", new MappingLambda((byte) 16), 30));
        this.scriptTargets = Collections.emptyList();
        this.themeColor = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Adds a media candidate in a lock-free way, because request callbacks can run on several
     * threads. The loop reads the list, builds the new value, and retries when compareAndSet finds
     * that another thread changed it in between. A full list or a known URL leaves the value as it
     * was, and the compare-and-set then writes the same list back.
     */
    public final void recordRequest(MediaCandidate candidate) {
        MutableStateFlow mediaCandidates = this.mediaCandidates;
        Object value;
        List list;
        do {
            value = mediaCandidates.getValue();
            list = (List) value;
            // Keeps at most 50 candidates, one per URL.
            if (list.size() < 50) {
                boolean known = false;
                for (Object item : list) {
                    if (Equality.areEqual(((MediaCandidate) item).url, candidate.url)) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    // plus returns a new list and leaves the flow's current value untouched.
                    // compareAndSet relies on this, since it compares against the old list.
                    list = CollectionUtil.plus(list, candidate);
                }
            }
        } while (!mediaCandidates.compareAndSet(value, list));
    }

    /**
     * Ends an https upgrade attempt as a failure. A failing https URL whose normalized form equals
     * the normalized pendingUrl clears the attempt, cancels its job, remembers the http URL in
     * dnsCache and queues a load of that http URL. The method returns true so that the caller
     * drops the error. Any other URL returns false and leaves the state untouched.
     */
    public final boolean consumePendingUrl(WebView webView, String url) {
        String pendingUrl = this.pendingUrl;
        if (pendingUrl == null || !Equality.areEqual(url != null ? UrlNormalizer.normalizeUrl(url) : null, UrlNormalizer.normalizeUrl(pendingUrl))) {
            return false;
        }
        // pendingUrl is cleared before the fallback load, so that the fallback does not match this
        // attempt again in a later callback.
        this.pendingUrl = null;
        Job pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        this.dnsCache.remember(pendingUrl);
        // Posting queues the load after the current callback returns, rather than loading from
        // inside WebView's error handling.
        webView.post(new LoadUrlRunnable(webView, pendingUrl, this, (byte) 1));
        return true;
    }

    /**
     * Keeps the WebView's document-start scripts in step with the list of script matches. Each
     * enabled match becomes one script registered for every origin ("*"), and each disabled match
     * is left out. An unchanged list returns at once, so repeated calls with an equal list add no
     * copies.
     */
    public final void updateScripts(WebView webView, List snapshot) {
        if (snapshot.equals(this.lastSnapshot)) {
            return;
        }
        this.lastSnapshot = snapshot;
        // Unregisters every old script first. Without this, a disabled or edited script would keep
        // running on new documents, or run twice.
        for (Object target : this.scriptTargets) {
            ((ScriptTarget) target).handle.remove();
        }
        ArrayList enabled = new ArrayList<>();
        for (Object item : snapshot) {
            if (((ScriptMatch) item).options.enabled) {
                enabled.add(item);
            }
        }
        // Sizes the list from the enabled matches, through CollectionSizes.sizeOrDefault with 10
        // as the fallback.
        ArrayList targets = new ArrayList<>(CollectionSizes.sizeOrDefault(enabled, 10));
        for (Object item : enabled) {
            targets.add(new ScriptTarget(WebViewCompat.addDocumentStartJavaScript(webView, this.scriptGenerator.build((ScriptMatch) item, this.secret, this.bridgeName), SetsKt.setOf("*"))));
        }
        // The new handles replace the old list, so the next call removes exactly these.
        this.scriptTargets = targets;
    }

    /**
     * Removes tracking query parameters and upgrades plain http to https where enabled.
     * Returns the new URL, or null when nothing changed.
     */
    public final String rewriteUrl(String url) {
        BrowserSettings settings = this.settings;
        // result starts as the input. The return at the end compares against url, so a call that
        // changes nothing returns null.
        String result = url;
        if (settings.trackingParamsEnabled) {
            // A URL that does not parse leaves parsed null. Only tracking removal is skipped then,
            // and the https step below still runs.
            ParsedUrl parsed = null;
            try {
                ParsedUrlBuilder builder = new ParsedUrlBuilder((byte) 0);
                builder.parse(null, url);
                parsed = builder.build();
            } catch (IllegalArgumentException e) {
            }
            if (parsed != null) {
                String host = parsed.host;
                ArrayList hostParams = new ArrayList<>();
                // Collects the site-specific parameters of entries whose key is the host itself or
                // a parent domain. Key "example.com" matches "example.com" and "shop.example.com"
                // but not "badexample.com", because of the leading dot in the suffix test.
                for (Object item : TrackingParams.hostParams.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    if (Equality.areEqual(host, key) || StringPredicates.endsWith(host, "." + key, false)) {
                        CollectionAdds.addAll((Iterable) entry.getValue(), hostParams);
                    }
                }
                // toSet drops the duplicates that overlapping parent-domain entries can
                // contribute.
                Set siteParams = CollectionUtil.toSet(hostParams);
                List queryNamesAndValues = parsed.queryNamesAndValues;
                Set names;
                if (queryNamesAndValues == null) {
                    names = Collections.emptySet();
                } else {
                    // queryNamesAndValues alternates name and value, so the even indexes hold the
                    // names. For "a=1&b=2&a=3" the list is [a, 1, b, 2, a, 3], and the set becomes
                    // {a, b}, in first-seen order.
                    LinkedHashSet collected = new LinkedHashSet<>(queryNamesAndValues.size() / 2, 1.0F);
                    for (int index = 0; index < queryNamesAndValues.size(); index += 2) {
                        collected.add(queryNamesAndValues.get(index));
                    }
                    names = Collections.unmodifiableSet(collected);
                }
                ArrayList removed = new ArrayList<>();
                for (Object item : names) {
                    String name = (String) item;
                    // The generic names and prefixes are matched against the lower-cased name. The
                    // site-specific set is matched with the name exactly as written, at the test
                    // below.
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    boolean tracking = TrackingParams.names.contains(lowerName);
                    if (!tracking) {
                        // A prefix match also counts as tracking, so a whole family of parameters
                        // can be listed as one prefix.
                        for (Object prefix : TrackingParams.prefixes) {
                            if (StringPredicates.startsWith(lowerName, (String) prefix, false)) {
                                tracking = true;
                                break;
                            }
                        }
                    }
                    if (tracking || siteParams.contains(name)) {
                        removed.add(name);
                    }
                }
                if (!removed.isEmpty()) {
                    ParsedUrlBuilder builder = parsed.newBuilder();
                    for (Object item : removed) {
                        String name = (String) item;
                        // Once the query list is gone, the remaining names have nothing to remove
                        // from.
                        if (builder.encodedQueryNamesAndValues == null) {
                            continue;
                        }
                        // Turns the decoded name into its encoded form, so it compares equal to
                        // the encoded entries in the builder's list.
                        String encodedName = KotlinHelpers.canonicalize(name, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 91);
                        List encoded = (List) builder.encodedQueryNamesAndValues;
                        // Walks the pairs from the end, so removing a pair never shifts a pair
                        // still to be visited. It removes the value before the name. For example,
                        // removing "utm_x" from [utm_x, 1, id, 7] starts at index 2 ("id", no
                        // match), then index 0, leaving [id, 7].
                        for (int index = encoded.size() - 2; index >= 0; index -= 2) {
                            if (encodedName.equals(encoded.get(index))) {
                                encoded.remove(index + 1);
                                encoded.remove(index);
                                // An empty list is replaced by null, which means no query at all,
                                // and no pairs are left to scan.
                                if (encoded.isEmpty()) {
                                    builder.encodedQueryNamesAndValues = null;
                                    break;
                                }
                            }
                        }
                    }
                    ParsedUrl cleaned = builder.build();
                    String query = cleaned.query();
                    // When every pair was removed but an empty query remains, the query is rebuilt
                    // as null so that the URL drops its bare "?".
                    if (query != null && query.length() == 0) {
                        ParsedUrlBuilder withoutQuery = cleaned.newBuilder();
                        withoutQuery.encodedQueryNamesAndValues = null;
                        cleaned = withoutQuery.build();
                    }
                    result = cleaned.url;
                }
            }
        }
        if (settings.httpsUpgradeEnabled) {
            String pendingUrl = this.pendingUrl;
            DnsCache dnsCache = this.dnsCache;
            // Applies only to an http URL that matches the pending attempt by normalized form.
            if (pendingUrl != null && StringPredicates.startsWith(result, "http://", false) && Equality.areEqual(UrlNormalizer.normalizeUrl(pendingUrl), UrlNormalizer.normalizeUrl(result))) {
                // The https attempt failed already, so the http URL loads as it is.
                dnsCache.remember(result);
                this.pendingUrl = null;
            } else {
                ParsedUrl parsed = null;
                try {
                    ParsedUrlBuilder builder = new ParsedUrlBuilder((byte) 0);
                    builder.parse(null, result);
                    parsed = builder.build();
                } catch (IllegalArgumentException e) {
                }
                // upgraded stays null unless every test below passes, and then the URL goes on
                // unchanged.
                String upgraded = null;
                if (parsed != null) {
                    String host = parsed.host;
                    if (Equality.areEqual(parsed.scheme, "http") && StringSearch.contains(host, '.') && !DnsCache.IPV4_PATTERN.matches(host)
                            && (host.length() <= 0 || !CharsKt.equals(host.charAt(0), '[', false)) && !StringSearch.contains(host, ':')) {
                        boolean excluded = false;
                        // Hosts ending in one of the excluded suffixes keep http.
                        for (Object suffix : DnsCache.EXCLUDED_SUFFIXES) {
                            if (StringPredicates.endsWith(host, (String) suffix, false)) {
                                excluded = true;
                                break;
                            }
                        }
                        if (!excluded && !dnsCache.httpOnlyHosts.contains(host) && parsed.port == 80) {
                            ParsedUrlBuilder builder = parsed.newBuilder();
                            builder.scheme("https");
                            // The port is set to 443 explicitly along with the scheme.
                            builder.port(443);
                            upgraded = builder.build().url;
                        }
                    }
                }
                if (upgraded != null) {
                    // Records the original http URL as the pending attempt, cancels any earlier
                    // attempt's job, and launches a ClientTask for the https URL before the https
                    // URL is returned for loading.
                    this.pendingUrl = result;
                    Job pendingJob = this.pendingJob;
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    this.pendingJob = KotlinHelpers.launch(this.scopeRef, null, null, new ClientTask(this, upgraded, null, (byte) 1), 3);
                    result = upgraded;
                }
            }
        }
        // Returns null when neither step changed the text. An https URL without tracking
        // parameters gives null.
        return !result.equals(url) ? result : null;
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        Context context = view.getContext();
        AlertBuilder builder = new AlertBuilder(context);
        builder.setTitle(context.getString(R.string.title_form_resubmission));
        String stringValue = context.getString(R.string.message_form_resubmission);
        DialogParams params = builder.params;
        params.message = stringValue;
        params.cancelable = true;
        String stringValue5 = context.getString(R.string.action_yes);
        MessageSender positiveListener = new MessageSender(resend, (byte) 0);
        params.positiveText = stringValue5;
        params.positiveListener = positiveListener;
        String stringValue3 = context.getString(R.string.action_no);
        MessageSender negativeListener = new MessageSender(dontResend, (byte) 1);
        params.negativeText = stringValue3;
        params.negativeListener = negativeListener;
        AlertDialog dialog = builder.create();
        Context context2 = builder.getContext();
        DialogUtils.show(context2, dialog);
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (!this.themeColorDisabled) {
            // The script returns the computed color of the first theme-color meta tag whose media
            // query matches and whose content is a valid CSS color, or '' when none qualifies.
            // Drawing a probe element turns any CSS color form into the browser's computed color
            // string.
            String str = "(function() {\n  var tags = document.querySelectorAll('meta[name=\"theme-color\" i]');\n"
                    + "  for (var i = 0; i < tags.length; i++) {\n    var tag = tags[i], media = tag.getAttribute('media');\n"
                    + "    if (media && !window.matchMedia(media).matches) continue;\n"
                    + "    var probe = document.createElement('i');\n    probe.style.color = tag.getAttribute('content') || '';\n"
                    + "    if (!probe.style.color) continue;\n    (document.body || document.documentElement).appendChild(probe);\n"
                    + "    var color = getComputedStyle(probe).color;\n    probe.remove();\n    return color;\n  }\n  return '';\n})()";
            view.evaluateJavascript(str, new ThemeColorCallback(this, (byte) 0));
        }
        // An https page that commits and matches the pending URL means that the upgrade worked.
        // The attempt is cleared and its job cancelled, so no fallback can follow.
        if (StringPredicates.startsWith(url, "https://", false)) {
            String pendingUrl = this.pendingUrl;
            if (Equality.areEqual(UrlNormalizer.normalizeUrl(url), pendingUrl == null ? null : UrlNormalizer.normalizeUrl(pendingUrl))) {
                this.pendingUrl = null;
                Job pendingJob = this.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
            }
        }
        // User scripts and element hiding are evaluated here only when documentStartScripts yields false.
        if (!(Boolean) documentStartScripts.getValue()) {
            // A null rules value is treated as an empty list.
            List rules = (List) this.ruleStore.rules.getValue();
            Iterable iterable = rules == null ? Collections.emptyList() : rules;
            ArrayList enabled = new ArrayList<>();
            for (Object item : iterable) {
                if (((ScriptMatch) item).options.enabled) {
                    enabled.add(item);
                }
            }
            for (Object item : enabled) {
                // Each enabled user script is evaluated once in the page, with no result callback.
                view.evaluateJavascript(this.scriptGenerator.build((ScriptMatch) item, this.secret, this.bridgeName), null);
            }
            // The element-hiding script reads its selectors through the window.bbElementHiding
            // bridge and runs at most once per window. It hides the page's specific selectors
            // first, then asks for generic selectors for each id and class that appears, now or
            // later through a MutationObserver.
            view.evaluateJavascript("/*\n * Hides ad elements with CSS. Runs at document start in every frame. The selectors come from\n * ElementHidingBridge: the page's specific selectors once, then the generic selectors for the\n * classes and ids that appear on the page.\n */\n(function () {\n    'use strict';\n\n    var bridge = window.bbElementHiding;\n    if (!bridge || window.bbElementHidingRan) {\n        return;\n    }\n    Object.defineProperty(window, 'bbElementHidingRan', { value: true });\n    if (location.protocol !== 'http:' && location.protocol !== 'https:') {\n        return;\n    }\n\n    var page;\n    try {\n        page = JSON.parse(bridge.page(location.href, window.top === window));\n    } catch (e) {\n        return;\n    }\n    if (!page) {\n        return;\n    }\n\n    var CHUNK_SIZE = 100;\n    var sheet = null;\n\n    function createSheet() {\n        try {\n            var constructed = new CSSStyleSheet();\n            document.adoptedStyleSheets = document.adoptedStyleSheets.concat([constructed]);\n            return constructed;\n        } catch (e) {\n            var parent = document.head || document.documentElement;\n            if (!parent) {\n                return null;\n            }\n            var style = document.createElement('style');\n            parent.appendChild(style);\n            return style.sheet;\n        }\n    }\n\n    function insertRule(selector) {\n        try {\n            sheet.insertRule(selector + '{display:none!important}', sheet.cssRules.length);\n            return true;\n        } catch (e) {\n            /* An invalid or unsupported selector. */\n            return false;\n        }\n    }\n\n    function hide(selectors) {\n        if (!selectors.length) {\n            return;\n        }\n        sheet = sheet || createSheet();\n        if (!sheet) {\n            return;\n        }\n        for (var i = 0; i < selectors.length; i += CHUNK_SIZE) {\n            var chunk = selectors.slice(i, i + CHUNK_SIZE);\n            /* One invalid selector invalidates the whole rule, so retry them one by one. */\n            if (!insertRule(chunk.join(','))) {\n                chunk.forEach(insertRule);\n            }\n        }\n    }\n\n    hide(page.selectors);\n    if (!page.generic) {\n        return;\n    }\n\n    var seen = Object.create(null);\n    var pending = [];\n\n    function add(key) {\n        if (!seen[key]) {\n            seen[key] = true;\n            pending.push(key);\n        }\n    }\n\n    function collect(element) {\n        if (typeof element.id === 'string' && element.id) {\n            add('#' + element.id);\n        }\n        var classList = element.classList;\n        if (classList) {\n            for (var i = 0; i < classList.length; i++) {\n                add('.' + classList[i]);\n            }\n        }\n    }\n\n    function scan(node) {\n        if (node.nodeType !== 1) {\n            return;\n        }\n        collect(node);\n        var elements = node.querySelectorAll('[id],[class]');\n        for (var i = 0; i < elements.length; i++) {\n            collect(elements[i]);\n        }\n    }\n\n    function flush() {\n        if (!pending.length) {\n            return;\n        }\n        var keys = pending;\n        pending = [];\n        try {\n            hide(JSON.parse(bridge.generic(location.href, JSON.stringify(keys))));\n        } catch (e) {\n            /* Ignore, the bridge is gone or the response is malformed. */\n        }\n    }\n\n    new MutationObserver(function (mutations) {\n        for (var i = 0; i < mutations.length; i++) {\n            var mutation = mutations[i];\n            if (mutation.type === 'attributes') {\n                collect(mutation.target);\n            } else {\n                for (var j = 0; j < mutation.addedNodes.length; j++) {\n                    scan(mutation.addedNodes[j]);\n                }\n            }\n        }\n        flush();\n    }).observe(document, {\n        childList: true,\n        subtree: true,\n        attributes: true,\n        attributeFilter: ['id', 'class']\n    });\n\n    if (document.documentElement) {\n        scan(document.documentElement);\n        flush();\n    }\n}());\n",
                    null);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            super.onPageFinished(view, url);
            OfflineError offlineError = this.offlineError;
            // An error recorded for a different URL stays stored until that URL's own finish
            // arrives.
            if (offlineError != null && Equality.areEqual(offlineError.url, url)) {
                String failedUrl = (String) offlineError.url;
                int code = ((Number) offlineError.code).intValue();
                String description = (String) offlineError.description;
                this.offlineError = null;
                Context context = this.application;
                // The template is read from assets once and then cached in the static
                // ErrorPages.template for later pages.
                String template = ErrorPages.template;
                if (template == null) {
                    InputStream stream = context.getAssets().open("error/offline.html");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextCharsets.UTF_8), 8192);
                    // On a failed read, the reader is closed with the failure attached and the
                    // failure rethrown. On success it is closed normally.
                    try {
                        template = TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        Closeables.closeFinally(reader, e);
                        throw e;
                    }
                    reader.close();
                    ErrorPages.template = template;
                }
                String host = Uri.parse(failedUrl).getHost();
                if (host != null) {
                    failedUrl = host;
                }
                // Without a ConnectivityManager the device is taken as online. Otherwise the
                // active network must report internet capability, and no active network gives null
                // capabilities, so the device counts as offline.
                ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                boolean online;
                if (connectivityManager == null) {
                    online = true;
                } else {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    online = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
                String language = context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
                // The message is chosen in order: offline first, then a failed host lookup, then a
                // generic connection failure.
                int messageRes = !online ? R.string.error_offline_message
                        : code == WebViewClient.ERROR_HOST_LOOKUP ? R.string.error_host_lookup
                        : R.string.error_connect;
                Pair[] entries = new Pair[8];
                entries[0] = new Pair("LANG", language);
                entries[1] = new Pair("TITLE", context.getString(!online ? R.string.error_offline_title : R.string.error_site_title));
                entries[2] = new Pair("MESSAGE", context.getString(messageRes, failedUrl));
                entries[3] = new Pair("CODE", description);
                entries[4] = new Pair("RETRY", context.getString(R.string.error_retry));
                entries[5] = new Pair("HINT", context.getString(R.string.error_game_hint));
                entries[6] = new Pair("BEST", context.getString(R.string.error_game_best));
                entries[7] = new Pair("AGAIN", context.getString(R.string.error_game_again));
                // Replaces each {{KEY}} placeholder with its HTML-encoded value, with apostrophes
                // ending up as &#39;. A description "a<b" goes in as "a&lt;b".
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(entries).entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    String placeholder = "{{" + key + "}}";
                    String encoded = TextUtils.htmlEncode(value);
                    template = StringPredicates.replace(template, placeholder, StringPredicates.replace(encoded, "'", "&#39;"));
                }
                // JSONObject.quote turns the page into a valid JavaScript string literal.
                // document.open, write and close then replace the current document with it.
                view.evaluateJavascript("(function(){document.open();document.write(" + JSONObject.quote(template)
                        + ");document.close();})()", null);
            }
            // Repeats the commit-time probe on the finished document.
            if (!this.themeColorDisabled) {
                String str = "(function() {\n  var tags = document.querySelectorAll('meta[name=\"theme-color\" i]');\n"
                        + "  for (var i = 0; i < tags.length; i++) {\n    var tag = tags[i], media = tag.getAttribute('media');\n"
                        + "    if (media && !window.matchMedia(media).matches) continue;\n"
                        + "    var probe = document.createElement('i');\n    probe.style.color = tag.getAttribute('content') || '';\n"
                        + "    if (!probe.style.color) continue;\n    (document.body || document.documentElement).appendChild(probe);\n"
                        + "    var color = getComputedStyle(probe).color;\n    probe.remove();\n    return color;\n  }\n  return '';\n})()";
                view.evaluateJavascript(str, new ThemeColorCallback(this, (byte) 0));
            }
            // Launches a FinishTask with the finished URL and the view.
            KotlinHelpers.launch(this.scopeRef, null, null, new FinishTask(this, url, view, null, (byte) 18), 3);
            // PageVisualStateCallback is invoked once the current page state has been drawn. The
            // request id is 1.
            view.postVisualStateCallback(1L, new PageVisualStateCallback(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.themeColor.setValue(null);
        // A blank URL becomes "", so currentUrl is never null.
        this.currentUrl = !UrlUtils.isBlank(url) ? url : "";
        this.currentRange = new Pair(0, this.currentUrl.length());
        this.loadingUrl = url;
        NavigationTracker navigationTracker = this.navigationTracker;
        if (navigationTracker != null) {
            ClockSource clock = navigationTracker.clock;
            MutableStateFlow snapshot = navigationTracker.snapshot;
            // Another compare-and-set retry loop. With a snapshot for the same URL at time 1000, a
            // start at 3500 keeps that snapshot (a 2500 ms gap), while a start at 4500 replaces it
            // with a fresh snapshot stamped 4500.
            while (true) {
                Object value = snapshot.getValue();
                NavigationSnapshot current = (NavigationSnapshot) value;
                NavigationSnapshot next;
                // The same URL within three seconds counts as the same navigation.
                if (Equality.areEqual(current.url, url) && ((Number) clock.invoke()).longValue() - current.time < 3000L) {
                    next = current;
                } else {
                    next = new NavigationSnapshot(url, null, ((Number) clock.invoke()).longValue(), 10);
                }
                if (snapshot.compareAndSet(value, next)) {
                    break;
                }
            }
        }
        // Launches a NavigationTask with the started URL.
        KotlinHelpers.launch(this.scopeRef, null, null, new NavigationTask(this, url, null, (byte) 19), 3);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && Equality.areEqual(request.getUrl().getScheme(), "https")
                && this.consumePendingUrl(view, request.getUrl().toString())) {
            return;
        }
        if (request.isForMainFrame()) {
            if (ErrorPages.errorCodes.contains(error.getErrorCode())) {
                CharSequence description = error.getDescription();
                String text = description != null ? description.toString() : null;
                // A null description is stored as "", so the CODE placeholder always receives a
                // string.
                this.offlineError = new OfflineError(request.getUrl().toString(), error.getErrorCode(), text == null ? "" : text);
            }
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Context context = view.getContext();
        AlertBuilder builder = new AlertBuilder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_auth_request, null, false);
        int missingId = R.id.auth_request_password_edittext;
        EditText passwordText = (EditText) root.findViewById(R.id.auth_request_password_edittext);
        if (passwordText != null) {
            missingId = R.id.auth_request_realm_textview;
            TextView realmText = (TextView) root.findViewById(R.id.auth_request_realm_textview);
            if (realmText != null) {
                missingId = R.id.auth_request_username_edittext;
                EditText usernameText = (EditText) root.findViewById(R.id.auth_request_username_edittext);
                if (usernameText != null) {
                    // The layout root is cast to LinearLayout and set as the dialog's view.
                    LinearLayout layout = (LinearLayout) root;
                    realmText.setText(context.getString(R.string.label_realm, realm));
                    builder.setView(layout);
                    builder.setTitle(R.string.title_sign_in);
                    builder.params.cancelable = true;
                    // Sign-in hands both fields and the handler to AuthSubmitListener. Cancel
                    // hands the handler to an ActionClickListener.
                    builder.setPositiveButton(R.string.title_sign_in, new AuthSubmitListener(usernameText, passwordText, handler, this, (byte) 1));
                    builder.setNegativeButton(R.string.action_cancel, new ActionClickListener(handler, (byte) 2));
                    AlertDialog dialog = builder.create();
                    Context context2 = builder.getContext();
                    DialogUtils.show(context2, dialog);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (consumePendingUrl(view, error.getUrl())) {
            handler.cancel();
            return;
        }
        Context context = view.getContext();
        // Stored before the dialog appears, along with a BrowserCoroutine launched with the error.
        this.sslErrorUrl = view.getUrl();
        KotlinHelpers.launch(this.scopeRef, null, null, new BrowserCoroutine(error, this, null, (byte) 20), 3);
        String url = error.getUrl();
        SslDecision decision = null;
        if (url != null) {
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            if (host != null) {
                // A null URL or a URL without a host leaves decision null, so the dialog is shown.
                decision = (SslDecision) this.certificatePolicy.rules.get(host);
            }
        }
        int branch;
        if (decision == null) {
            branch = -1;
        } else {
            // The switch map turns the decision's ordinal into branch 1 (proceed) or 2 (cancel).
            // -1 stands for no stored decision.
            branch = SslDecisionMappings.$SwitchMap$unnamed$SslDecision[decision.ordinal()];
        }
        // A remembered decision for the host skips the dialog.
        if (branch != -1) {
            if (branch == 1) {
                handler.proceed();
                return;
            }
            if (branch == 2) {
                handler.cancel();
                return;
            }
            WhenBranches.noMatch();
            return;
        }
        // Each error bit that the certificate reports adds one message. An error both expired and
        // untrusted produces two lines, each written as " - text" followed by a line break.
        ArrayList arrayList = new ArrayList<>(1);
        if (error.hasError(4)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_date_invalid));
        }
        if (error.hasError(1)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_expired));
        }
        if (error.hasError(2)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_domain_mismatch));
        }
        if (error.hasError(0)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_not_yet_valid));
        }
        if (error.hasError(3)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_untrusted));
        }
        if (error.hasError(5)) {
            arrayList.add(Integer.valueOf(R.string.message_certificate_invalid));
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        for (Object item : arrayList) {
            int intValue2 = ((Number) item).intValue();
            stringBuilder2.append(" - ");
            stringBuilder2.append(context.getString(intValue2));
            stringBuilder2.append('\n');
        }
        // The list of problems is formatted into the insecure-connection message.
        String message = context.getString(R.string.message_insecure_connection, stringBuilder2.toString());
        AlertBuilder alertBuilder = new AlertBuilder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_ssl_warning, null, false);
        CheckBox dontAskAgain = (CheckBox) root.findViewById(R.id.checkBoxDontAskAgain);
        if (dontAskAgain != null) {
            LinearLayout layout = (LinearLayout) root;
            alertBuilder.setTitle(context.getString(R.string.title_warning));
            DialogParams params = alertBuilder.params;
            params.message = message;
            params.cancelable = true;
            alertBuilder.setView(layout);
            // Cancelling the dialog goes to SslCancelListener with the handler.
            params.onCancelListener = new SslCancelListener(handler, (byte) 1);
            String string2 = context.getString(R.string.action_yes);
            // Yes and No both receive the "don't ask again" checkbox, this client, the error and
            // the handler, so either answer can act on the checkbox.
            SslDecisionListener sslDecisionListener = new SslDecisionListener(dontAskAgain, this, error, handler, (byte) 1);
            params.positiveText = string2;
            params.positiveListener = sslDecisionListener;
            String string4 = context.getString(R.string.action_no);
            SslDecisionListener sslDecisionListener2 = new SslDecisionListener(dontAskAgain, this, error, handler, (byte) 0);
            params.negativeText = string4;
            params.negativeListener = sslDecisionListener2;
            AlertDialog alertDialog = alertBuilder.create();
            Context context2 = alertBuilder.getContext();
            DialogUtils.show(context2, alertDialog);
            return;
        }
        // A layout without the checkbox raises an exception that names that id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.checkBoxDontAskAgain)));
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (view.isShown() && this.settings.zoomCheckEnabled) {
            if (!this.zoomCheckPending && Math.abs(100.0f - 100.0f / this.initialScale * newScale) > 2.5f) {
                if (!this.zoomCheckPending) {
                    // postDelayed returns true when the runnable was queued. That result becomes
                    // the pending flag.
                    this.zoomCheckPending = view.postDelayed(new ZoomCheckRunnable(this, newScale, view), 100L);
                }
            }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Map emptyMap = Collections.emptyMap();
        String scheme = request.getUrl().getScheme();
        // While the proxy state is active, every http and https request gets a 403 carrying the
        // localized text, and other schemes continue.
        if (this.proxyState.state.getValue() instanceof ProxyActiveState && (Equality.areEqual(scheme, "http") || Equality.areEqual(scheme, "https"))) {
            String string = view.getContext().getString(R.string.proxy_blocked_request);
            return new WebResourceResponse("text/plain", "utf-8", 403, "Forbidden", emptyMap,
                    new ByteArrayInputStream(Objects.requireNonNull(string.getBytes(TextCharsets.UTF_8))));
        }
        // A main-frame request opens a new page, so the blocked count and the media list start
        // again from empty.
        if (request.isForMainFrame()) {
            this.blockedCount.setValue(0);
            this.mediaCandidates.setValue(Collections.emptyList());
        }
        // Reads the volatile loadingUrl once, so the whole decision uses a single value.
        String loadingUrl = this.loadingUrl;
        boolean forMainFrame = request.isForMainFrame();
        String requestScheme = request.getUrl().getScheme();
        String path = request.getUrl().getPath();
        Map requestHeaders = request.getRequestHeaders();
        if (requestHeaders == null) {
            requestHeaders = emptyMap;
        }
        // The type comes from the first rule that applies: main frame, then WebSocket scheme, then
        // the XMLHttpRequest header, then file extension, then Accept header. When none applies it
        // stays null.
        ResourceType type;
        if (forMainFrame) {
            type = ResourceType.DOCUMENT;
        } else if (!Equality.areEqual(requestScheme, "ws") && !Equality.areEqual(requestScheme, "wss")) {
            HeaderLookup headers = new HeaderLookup(requestHeaders, (byte) 0);
            if (headers.get("X-Requested-With").equals("XMLHttpRequest")) {
                type = ResourceType.XMLHTTPREQUEST;
            } else {
                String extension;
                if (path != null) {
                    // Takes the extension of the last path segment. "/a/b.min.JS" gives
                    // "b.min.JS", then "JS", then "js", so the type is SCRIPT. "/a/b" has no dot,
                    // gives "", and falls through to the Accept header.
                    extension = StringSearch.substringAfterLast(StringSearch.substringAfterLast(path, '/', path), '.', "").toLowerCase(Locale.ROOT);
                } else {
                    extension = null;
                }
                if (Equality.areEqual(extension, "js") || Equality.areEqual(extension, "mjs")) {
                    type = ResourceType.SCRIPT;
                } else if (Equality.areEqual(extension, "css")) {
                    type = ResourceType.STYLESHEET;
                } else if (CollectionUtil.contains((Iterable) ResourceType.IMAGE_EXTENSIONS, extension)) {
                    type = ResourceType.IMAGE;
                } else if (CollectionUtil.contains((Iterable) ResourceType.FONT_EXTENSIONS, extension)) {
                    type = ResourceType.FONT;
                } else if (CollectionUtil.contains((Iterable) ResourceType.MEDIA_EXTENSIONS, extension)) {
                    type = ResourceType.MEDIA;
                } else {
                    // The Accept header is tested by prefix only, so
                    // "text/html,application/xhtml+xml" counts as a subdocument.
                    String accept = (String) headers.get("Accept");
                    if (StringPredicates.startsWith(accept, "text/css", false)) {
                        type = ResourceType.STYLESHEET;
                    } else if (StringPredicates.startsWith(accept, "image/", false)) {
                        type = ResourceType.IMAGE;
                    } else if (StringPredicates.startsWith(accept, "text/html", false)) {
                        type = ResourceType.SUBDOCUMENT;
                    } else {
                        type = null;
                    }
                }
            }
        } else {
            type = ResourceType.WEBSOCKET;
        }
        // Filtering needs ad blocking switched on and a page that is not exempt. Documents are
        // never filtered, and neither is any request while no engine is loaded.
        if (this.settingsStore.adBlocking.getValue() && !this.exemptions.isExempt(loadingUrl)) {
            ContentSyncHolder filterEngine = this.filterEngine;
            Uri url = request.getUrl();
            FilterEngine rules = filterEngine.engine;
            if (rules != null && type != ResourceType.DOCUMENT) {
                String urlScheme = url.getScheme();
                if (Equality.areEqual(urlScheme, "http") || Equality.areEqual(urlScheme, "https") || Equality.areEqual(urlScheme, "ws") || Equality.areEqual(urlScheme, "wss")) {
                    String host = url.getHost();
                    if (host != null) {
                        // Hosts are compared in lower case. An empty page host is treated as no
                        // page at all.
                        String requestHost = host.toLowerCase(Locale.ROOT);
                        String pageHost = Uri.parse(loadingUrl).getHost();
                        if (pageHost != null) {
                            pageHost = pageHost.toLowerCase(Locale.ROOT);
                            if (pageHost.length() <= 0) {
                                pageHost = null;
                            }
                        }
                        // The page-level exemption is checked only when there is a page host.
                        if (pageHost == null || !filterEngine.isExempt(rules, loadingUrl, pageHost)) {
                            // The third-party flag is set when filterEngine.baseDomain differs
                            // between the request host and the page host. Without a page host it
                            // is false.
                            FilterRequest info = new FilterRequest(Objects.requireNonNull(url.toString()), requestHost, pageHost,
                                    pageHost != null && !filterEngine.baseDomain(requestHost).equals(filterEngine.baseDomain(pageHost)), type);
                            // Important rules block outright; allow rules only exempt ordinary block matches.
                            Object result;
                            // Important rules win before anything else. If a block rule and an
                            // allow rule both match, the result is ExemptResult, and the request
                            // goes on, because only a BlockedResult stops it.
                            RuleMatch important = rules.important.find(info);
                            if (important != null) {
                                result = new BlockedResult((CookieMatcher) important.rule);
                            } else {
                                RuleMatch block = rules.block.find(info);
                                if (block == null) {
                                    result = AllowedResult.INSTANCE;
                                } else {
                                    RuleMatch allow = rules.allow.find(info);
                                    if (allow != null) {
                                        result = new ExemptResult(Objects.requireNonNull((CookieMatcher) allow.rule));
                                    } else {
                                        result = new BlockedResult((CookieMatcher) block.rule);
                                    }
                                }
                            }
                            if (result instanceof BlockedResult) {
                                CookieMatcher rule = ((BlockedResult) result).rule;
                                String rawRule;
                                // A rule with no name is described as "||host^" built from the
                                // request host.
                                if (rule == null || (rawRule = rule.name) == null) {
                                    rawRule = "||" + requestHost + "^";
                                }
                                new StringBuilder("Blocked ").append(url).append(" by ").append(rawRule);
                                MutableStateFlow blockedCount = this.blockedCount;
                                Object value;
                                // Retries the increment until no other thread has changed the
                                // count in between.
                                while (!blockedCount.compareAndSet(value = blockedCount.getValue(), ((Number) value).intValue() + 1)) {
                                }
                                if (!this.themeColorDisabled) {
                                    BlockCounter counter = this.blockCounter;
                                    if (!counter.disabled) {
                                        counter.pending.incrementAndGet();
                                        // Only the add that flips flushScheduled from false to
                                        // true launches a CounterTask. Later adds just raise
                                        // pending.
                                        if (counter.flushScheduled.compareAndSet(false, true)) {
                                            KotlinHelpers.launch(counter.scope, null, null, new CounterTask(counter, null, (byte) 6), 3);
                                        }
                                    }
                                }
                                // The blocked resource is replaced by an empty text/plain body.
                                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(EMPTY_BYTES));
                            }
                        }
                    }
                }
            }
        }
        // Subresource requests are offered to MediaCandidate.fromUrl. A Range header, matched in
        // any letter case, is passed along as ranged.
        if (!request.isForMainFrame()) {
            Map headers = request.getRequestHeaders();
            boolean ranged = false;
            for (Object name : (headers != null ? headers : emptyMap).keySet()) {
                if (StringPredicates.equalsIgnoreCase((String) name, "Range")) {
                    ranged = true;
                    break;
                }
            }
            String requestUrl = request.getUrl().toString();
            MediaCandidate candidate = MediaCandidate.fromUrl(requestUrl, ranged);
            if (candidate != null) {
                recordRequest(candidate);
            }
        }
        // Any scheme other than file: gets WebView's default handling.
        if (!Equality.areEqual(scheme, "file")) {
            return super.shouldInterceptRequest(view, request);
        }
        String filePath = request.getUrl().getPath();
        if (filePath != null) {
            // Error pages are checked before assets. With an error directory "/d/error", the path
            // "/d/error/offline.html" is resolved as "/offline.html".
            String errorPagesPath = ((File) this.errorPagesDir.getValue()).getPath();
            if (StringPredicates.startsWith(filePath, errorPagesPath, false)) {
                return this.errorPageResolver.resolve(filePath.substring(((File) this.errorPagesDir.getValue()).getPath().length()));
            }
            String assetsPath = ((File) this.assetsDir.getValue()).getPath();
            if (StringPredicates.startsWith(filePath, assetsPath, false)) {
                return this.assetResolver.resolve(filePath.substring(((File) this.assetsDir.getValue()).getPath().length()));
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean internalScheme = Equality.areEqual(request.getUrl().getScheme(), "zenveria");
        if (!internalScheme) {
            Uri overriddenUrl = request.getUrl();
            boolean userScript;
            String path;
            // A main-frame GET of an http or https path ending in ".user.js" is handed to a
            // BrowserCoroutine and not loaded as a page.
            if (request.isForMainFrame() && Equality.areEqual(request.getMethod(), "GET")
                    && (Equality.areEqual(overriddenUrl.getScheme(), "https") || Equality.areEqual(overriddenUrl.getScheme(), "http"))
                    && (path = overriddenUrl.getPath()) != null && StringPredicates.endsWith(path, ".user.js", false)) {
                userScript = true;
            } else {
                userScript = false;
            }
            if (userScript) {
                KotlinHelpers.launch(this.scopeRef, null, null, new BrowserCoroutine(this, overriddenUrl, null, (byte) 19), 3);
                return true;
            }
            ExternalLinkHandler linkHandler = this.externalLinkHandler;
            boolean externalLinksEnabled = this.settings.externalLinksEnabled;
            String link = request.getUrl().toString();
            Map intentHandlers = this.intentHandlers;
            boolean handled;
            // External handling needs the setting on and the handler not suspended. Otherwise the
            // link goes straight to handleInternally.
            if (externalLinksEnabled && !linkHandler.suspended) {
                if (URLUtil.isAboutUrl(link)) {
                    handled = ExternalLinkHandler.handleInternally(view, link, intentHandlers);
                } else if (StringPredicates.startsWith(link, "mailto:", false)) {
                    // A mailto: link becomes a SEND intent carrying its recipient, subject, body
                    // and cc. A missing mail app is ignored, and the view is reloaded either way.
                    MailTo mailTo = MailTo.parse(link);
                    String[] recipients = new String[1];
                    recipients[0] = mailTo.getTo();
                    String subject = mailTo.getSubject();
                    String body = mailTo.getBody();
                    String cc = mailTo.getCc();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.TEXT", body);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.CC", cc);
                    intent.setType("message/rfc822");
                    try {
                        ((Activity) linkHandler.activity).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    view.reload();
                    handled = true;
                } else {
                    boolean done = false;
                    if (StringPredicates.startsWith(link, "intent://", false)) {
                        Intent intent = null;
                        try {
                            // A link that does not parse leaves intent null, and it falls through
                            // to the launcher path below.
                            intent = Intent.parseUri(link, 1);
                        } catch (URISyntaxException e) {
                        }
                        if (intent != null) {
                            // Only browsable activities, never an explicit component or selector.
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setFlags(intent.getFlags() & ~0xc3);
                            try {
                                ((Activity) linkHandler.activity).startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                            // A parsed intent counts as handled even when no activity accepts it.
                            done = true;
                        }
                    } else if (URLUtil.isFileUrl(link) && !UrlUtils.isBlank(link)) {
                        File file = new File(StringPredicates.replace(link, "file://", ""));
                        if (file.exists()) {
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String fileName = file.toString();
                            // The extension starts after the last dot. For "/x/a.pdf" it is "pdf".
                            // A name without a dot, or one ending in a dot, passes null to the
                            // MIME lookup.
                            int extensionStart = StringSearch.lastIndexOf(fileName, '.', 0, 6) + 1;
                            String mimeType = singleton.getMimeTypeFromExtension(extensionStart > 0
                                    && fileName.length() > extensionStart ? fileName.substring(extensionStart) : null);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setFlags(1);
                            // The file is shared through the FileProvider authority
                            // "<package>.fileprovider" and not as a raw file path.
                            intent.setDataAndType(FileProvider.getUriForFile((Activity) linkHandler.activity, ((Activity) linkHandler.activity).getPackageName() + ".fileprovider", file), mimeType);
                            try {
                                ((Activity) linkHandler.activity).startActivity(intent);
                            } catch (Exception e) {
                                "Cannot open downloaded file: ".concat(link);
                            }
                        } else {
                            Activity activity = (Activity) linkHandler.activity;
                            // A missing file shows a short Snackbar anchored on the activity's
                            // content view.
                            View candidate = activity.findViewById(android.R.id.content);
                            CharSequence text = candidate.getResources().getText(R.string.message_open_download_fail);
                            // Snackbar.make walks up from the content view to a CoordinatorLayout or the
                            // content FrameLayout, as the inlined code did.
                            Snackbar.make(candidate, text, Snackbar.LENGTH_SHORT).show();
                        }
                        // A file: link is handled whether or not the file exists.
                        done = true;
                    }
                    if (done) {
                        handled = true;
                    } else {
                        IntentLauncher launcher = (IntentLauncher) linkHandler.intentLauncher;
                        Activity activity = launcher.activity;
                        boolean launched = false;
                        if (!UrlUtils.isBlank(link)) {
                            // Below API level 30, the link is parsed and resolved by hand. From
                            // level 30 on, a plain VIEW intent is launched, and
                            // startActivityIfNeeded reports whether another app took it.
                            if (Build.VERSION.SDK_INT < 30) {
                                Intent intent = null;
                                try {
                                    intent = Intent.parseUri(link, 1);
                                    intent.addCategory("android.intent.category.BROWSABLE");
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    intent.setFlags(intent.getFlags() & ~0xc3);
                                } catch (URISyntaxException e) {
                                    String errorMessage = e.getMessage();
                                    new StringBuilder("Bad URI ").append(link).append(": ").append(errorMessage);
                                }
                                if (intent != null) {
                                    // When no activity resolves the intent, only an intent that
                                    // names a package leads to the store search.
                                    if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                                        // No app installed: offer the app store page of the target package.
                                        String packageName = intent.getPackage();
                                        if (packageName != null) {
                                            Intent marketIntent = new Intent("android.intent.action.VIEW",
                                                    Objects.requireNonNull(Uri.parse("market://search?q=pname:".concat(packageName))));
                                            marketIntent.addCategory("android.intent.category.BROWSABLE");
                                            try {
                                                activity.startActivity(marketIntent);
                                                launched = true;
                                            } catch (ActivityNotFoundException e) {
                                                "No app store available for ".concat(packageName);
                                            }
                                        }
                                    } else {
                                        // Tags the intent with the view's hash code under
                                        // URL_INTENT_ORIGIN.
                                        intent.putExtra("URL_INTENT_ORIGIN", view.hashCode());
                                        Matcher matcher = IntentLauncher.WEB_URL.matcher(link);
                                        boolean proceed = true;
                                        // Web links only leave the browser for apps that claim specific hosts.
                                        if (matcher.matches()) {
                                            // A web link proceeds only when some matching
                                            // activity's filter declares data authorities. If none
                                            // does, it stays in the browser.
                                            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 64);
                                            proceed = false;
                                            for (ResolveInfo info : list) {
                                                IntentFilter filter = info.filter;
                                                if (filter != null && filter.countDataAuthorities() != 0) {
                                                    proceed = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (proceed) {
                                            try {
                                                // startActivityIfNeeded returns false when no other
                                                // activity was started, and the link then stays
                                                // internal.
                                                if (activity.startActivityIfNeeded(intent, -1)) {
                                                    launched = true;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else {
                                Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(link)));
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setFlags(268436992);
                                intent.putExtra("URL_INTENT_ORIGIN", view.hashCode());
                                try {
                                    launched = activity.startActivityIfNeeded(intent, -1);
                                    if (launched) {
                                        "Started activity for URL: ".concat(link);
                                    }
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        }
                        // A link that no app took goes to handleInternally.
                        if (launched) {
                            handled = true;
                        } else {
                            handled = ExternalLinkHandler.handleInternally(view, link, intentHandlers);
                        }
                    }
                }
            } else {
                handled = ExternalLinkHandler.handleInternally(view, link, intentHandlers);
            }
            // An unhandled main-frame GET whose rewritten URL differs is loaded as that URL
            // through a post. Returning true cancels the original request.
            if (!handled) {
                if (request.isForMainFrame() && Equality.areEqual(request.getMethod(), "GET")) {
                    String rewritten = rewriteUrl(request.getUrl().toString());
                    if (rewritten != null) {
                        view.post(new LoadUrlRunnable(view, rewritten, this, (byte) 0));
                        return true;
                    }
                }
                // When super returns true, the code falls through to the final return true.
                if (!super.shouldOverrideUrlLoading(view, request)) {
                    return false;
                }
            }
        } else {
            // A zenveria: link is never loaded by the WebView. Its task runs only when the view
            // already has a page URL.
            String schemeSpecificPart = request.getUrl().getSchemeSpecificPart();
            // A null scheme-specific part becomes "" before it is passed to the task.
            if (schemeSpecificPart == null) {
                schemeSpecificPart = "";
            }
            if (UrlUtils.hasValue(view.getUrl())) {
                KotlinHelpers.launch(this.scopeRef, null, null, new ClientTask(this, schemeSpecificPart, null, (byte) 0), 3);
            }
        }
        // Every path that reaches this line stops WebView from loading the URL itself.
        return true;
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is erased at run time, so checked
     * exceptions pass too, and the return type lets a caller write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The page function the user-script bridge answers requests through. */
    public final String getUserScriptCallback() {
        // Appends "_result" to the per-instance bridge name. "__bbXYZ" gives "__bbXYZ_result".
        return this.bridgeName + "_result";
    }
}
