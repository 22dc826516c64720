/*
 * Serves element-hiding selectors to page scripts through two JavaScript interface methods, both
 * answering with JSON text. generic takes the class and id keys found in a page and returns the
 * matching selectors for the URL's host. page returns the domain-specific selectors for a frame,
 * plus the generic ones unless an exception applies, or null when the page is ignored, exempt or
 * covered by a document exception. Both read the current FilterEngine from filterSettings on every
 * call and give an empty answer while it is null.
 */
package unnamed;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.zenveria.app.js.ElementHiding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class WebFilterBridge {

    /**
     * Holds the current engine, which may be null, and decides whether a page is exempt.
     */
    @NonNull
    public final ContentSyncHolder filterSettings;

    @NonNull
    public final ElementHiding urlValidator;

    /**
     * Only its current URL is read, for frames that are not the top frame.
     */
    @NonNull
    public final BrowserWebViewClient browserState;

    public WebFilterBridge(
            @NonNull ContentSyncHolder filterSettings,
            @NonNull ElementHiding urlValidator,
            @NonNull BrowserWebViewClient browserState
    ) {
        this.filterSettings = (ContentSyncHolder) Objects.requireNonNull(filterSettings);
        this.urlValidator = (ElementHiding) Objects.requireNonNull(urlValidator);
        this.browserState = browserState;
    }

    @JavascriptInterface
    @NonNull
    public final String generic(@NonNull String url, @NonNull String jsonStr) {
        Json json;
        Collection<String> classIdList;
        try {
            json = Json.Default;
            SerializersModule parser = json.getSerializersModule();
            classIdList = (List<String>) json.decodeFromString(
                    BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)),
                    jsonStr
            );
        } catch (IllegalArgumentException e) {
            return "[]";
        }
        // Stays empty, and encodes to "[]", when there is no engine or the URL has no non-empty
        // host.
        Object selectors = Collections.emptyList();
        FilterEngine engine = filterSettings.engine;
        if (engine != null) {
            String host = Uri.parse(url).getHost();
            if (host != null) {
                // Hosts are lower-cased with Locale.ROOT so that rule keys compare the same in
                // every locale.
                String domain = host.toLowerCase(Locale.ROOT);
                if (domain.length() <= 0) {
                    domain = null;
                }
                if (domain != null) {
                    SelectorIndex index = engine.selectors;
                    // The exception set is only resolved on first use
                    Lazy exceptions = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BoundSupplier(index, domain, (byte) 24));
                    ArrayList matched = new ArrayList<>();
                    // A selector is kept when its rule is listed under one of the page's keys, is
                    // not among the domain's exceptions, and applies to the domain. Keys with no
                    // rules are skipped.
                    for (String key : classIdList) {
                        List<SelectorRule> rules = (List<SelectorRule>) index.byKey.get(key);
                        if (rules != null) {
                            for (SelectorRule rule : rules) {
                                if (!((Set) exceptions.getValue()).contains(rule.selector) && rule.appliesTo(domain)) {
                                    matched.add(rule.selector);
                                }
                            }
                        }
                    }
                    selectors = matched;
                }
            }
        }
        return json.encodeToString(
                (KSerializer) BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)),
                selectors
        );
    }

    @JavascriptInterface
    @NonNull
    public final String page(@NonNull String url, boolean isTopFrame) {
        // When isTopFrame is true the passed URL is checked; otherwise the browser's current
        // URL is.
        String urlToCheck = isTopFrame ? url : browserState.currentUrl;
        // An ignored URL skips all filtering and gives the JSON null literal.
        if (urlValidator.isIgnored(urlToCheck)) {
            return "null";
        } else {
            ContentSyncHolder settings = filterSettings;
            FilterEngine engine = settings.engine;
            RuleResult result = null;
            if (engine != null) {
                String pageHost = Uri.parse(urlToCheck).getHost();
                String pageDomain;
                if (pageHost != null) {
                    pageDomain = pageHost.toLowerCase(Locale.ROOT);
                    if (pageDomain.length() <= 0) {
                        pageDomain = null;
                    }
                } else {
                    pageDomain = null;
                }
                // A page with no usable host skips the exemption check; an exempt page leaves
                // result null.
                if (pageDomain == null || !settings.isExempt(engine, urlToCheck, pageDomain)) {
                    // The rules are chosen by the frame's own host, even when the exemption check
                    // used the browser's current URL.
                    String host = Uri.parse(url).getHost();
                    if (host != null) {
                        String domain = host.toLowerCase(Locale.ROOT);
                        if (domain.length() <= 0) {
                            domain = null;
                        }
                        if (domain != null) {
                            FilterRequest request = new FilterRequest(url, domain, domain, false, null);
                            // A document-level exception turns hiding off for this frame entirely,
                            // so result stays null.
                            if (engine.documentExceptions.find(request) == null) {
                                RuleMatch genericException = engine.genericExceptions.find(request);
                                // A generic exception keeps the site-specific selectors but leaves
                                // out genericRules, and the false flag is sent in the payload.
                                boolean includeGeneric = genericException == null;
                                SelectorIndex index = engine.selectors;
                                HashMap byDomain = index.byDomain;
                                HashSet exceptions = index.exceptionsFor(domain);
                                // LinkedHashSet drops selectors repeated across keys and keeps the
                                // order in which they were first seen.
                                AbstractCollection collected = new LinkedHashSet<>();
                                int start = 0;
                                // Looks up every domain suffix and every "label.*" wildcard key
                                while (true) {
                                    // For "a.b.com" the lookups are "a.b.com", "a.*", "b.com",
                                    // "b.*" and "com", followed by the generic rules once no dot
                                    // is left.
                                    List<SelectorRule> rules = (List<SelectorRule>) byDomain.get(start == 0 ? domain : domain.substring(start));
                                    if (rules != null) {
                                        for (SelectorRule rule : rules) {
                                            if (!exceptions.contains(rule.selector) && rule.appliesTo(domain)) {
                                                collected.add(rule.selector);
                                            }
                                        }
                                    }
                                    int dot = domain.indexOf('.', start);
                                    if (dot < 0) {
                                        if (includeGeneric) {
                                            ArrayList genericRules = index.genericRules;
                                            int size = genericRules.size();
                                            int i = 0;
                                            while (i < size) {
                                                Object item = genericRules.get(i);
                                                i++;
                                                SelectorRule rule = (SelectorRule) item;
                                                if (!exceptions.contains(rule.selector) && rule.appliesTo(domain)) {
                                                    collected.add(rule.selector);
                                                }
                                            }
                                        }
                                        List list = CollectionUtil.toList(collected);
                                        result = new RuleResult(list, includeGeneric);
                                        break;
                                    }
                                    // Stepping past the dot keeps it in the wildcard key, as in
                                    // "a.*", and starts the next suffix just after it.
                                    dot++;
                                    List<SelectorRule> wildcardRules = (List<SelectorRule>) byDomain.get(domain.substring(start, dot).concat("*"));
                                    if (wildcardRules != null) {
                                        for (SelectorRule rule : wildcardRules) {
                                            if (!exceptions.contains(rule.selector) && rule.appliesTo(domain)) {
                                                collected.add(rule.selector);
                                            }
                                        }
                                    }
                                    start = dot;
                                }
                            }
                        }
                    }
                }
            }
            // The payload carries the generic flag and the ordered selectors; without a result the
            // answer is null.
            if (result != null) {
                Json json = Json.Default;
                ElementHidingPage payload = new ElementHidingPage(result.includesGeneric, result.selectors);
                SerializersModule parser = json.getSerializersModule();
                return json.encodeToString(
                        (KSerializer) ElementHidingPage.Companion.serializer(),
                        payload
                );
            } else {
                return "null";
            }
        }
    }
}
