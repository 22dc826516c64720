/*
 * Looks up where an IP address is, using two public geolocation services, and turns each JSON
 * reply into an IpGeo record. Both lookup methods build a URL and call fetchJson, which sends a
 * GET request through local() and returns the parsed body or null. The parsed fields then go to
 * resolveLanguages, which picks the preferred languages from the reply or from the country code.
 * The two static country tables are built once when the class loads and are only read after that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 地理位置查询
public final class GeoIpLookup {
    public static final GeoIpLookup INSTANCE = new GeoIpLookup();
    /**
     * Maps an upper-case two-letter country code to one IANA time zone, for example "US" to
     * America/New_York, so a country that spans several zones still gets a single zone.
     */
    public static final Map timezonesByCountry;
    /**
     * Maps an upper-case country code to a bare language code; resolveLanguages joins the two into
     * a tag, so "AT" with "de" becomes "de-AT".
     */
    public static final Map languagesByCountry;
    /**
     * The lookup server to ask instead of the hosts named below (scheme, host and port, e.g.
     * http://127.0.0.1:8089), from the system property geoip.server; null asks the named hosts.
     */
    public static String server = System.getProperty("geoip.server");

    static {
        Pair[] timezonePairs = new Pair[]{new Pair("CN", "Asia/Shanghai"), new Pair("HK", "Asia/Hong_Kong"), new Pair("TW", "Asia/Taipei"), new Pair("MO", "Asia/Macau"), new Pair("JP", "Asia/Tokyo"), new Pair("KR", "Asia/Seoul"), new Pair("SG", "Asia/Singapore"), new Pair("MY", "Asia/Kuala_Lumpur"), new Pair("TH", "Asia/Bangkok"), new Pair("VN", "Asia/Ho_Chi_Minh"), new Pair("ID", "Asia/Jakarta"), new Pair("PH", "Asia/Manila"), new Pair("IN", "Asia/Kolkata"), new Pair("AE", "Asia/Dubai"), new Pair("SA", "Asia/Riyadh"), new Pair("IL", "Asia/Jerusalem"), new Pair("TR", "Europe/Istanbul"), new Pair("GB", "Europe/London"), new Pair("IE", "Europe/Dublin"), new Pair("FR", "Europe/Paris"), new Pair("DE", "Europe/Berlin"), new Pair("NL", "Europe/Amsterdam"), new Pair("BE", "Europe/Brussels"), new Pair("CH", "Europe/Zurich"), new Pair("AT", "Europe/Vienna"), new Pair("IT", "Europe/Rome"), new Pair("ES", "Europe/Madrid"), new Pair("PT", "Europe/Lisbon"), new Pair("SE", "Europe/Stockholm"), new Pair("NO", "Europe/Oslo"), new Pair("DK", "Europe/Copenhagen"), new Pair("FI", "Europe/Helsinki"), new Pair("PL", "Europe/Warsaw"), new Pair("CZ", "Europe/Prague"), new Pair("HU", "Europe/Budapest"), new Pair("RO", "Europe/Bucharest"), new Pair("GR", "Europe/Athens"), new Pair("UA", "Europe/Kyiv"), new Pair("RU", "Europe/Moscow"), new Pair("EG", "Africa/Cairo"), new Pair("ZA", "Africa/Johannesburg"), new Pair("NG", "Africa/Lagos"), new Pair("US", "America/New_York"), new Pair("CA", "America/Toronto"), new Pair("MX", "America/Mexico_City"), new Pair("BR", "America/Sao_Paulo"), new Pair("AR", "America/Argentina/Buenos_Aires"), new Pair("CL", "America/Santiago"), new Pair("CO", "America/Bogota"), new Pair("PE", "America/Lima"), new Pair("AU", "Australia/Sydney"), new Pair("NZ", "Pacific/Auckland")};
        timezonesByCountry = MapsKt.mapOf(timezonePairs);
        Pair[] languagePairs = new Pair[]{new Pair("US", "en"), new Pair("GB", "en"), new Pair("CA", "en"), new Pair("AU", "en"), new Pair("SG", "en"), new Pair("IN", "en"), new Pair("NZ", "en"), new Pair("IE", "en"), new Pair("CN", "zh"), new Pair("TW", "zh"), new Pair("HK", "zh"), new Pair("JP", "ja"), new Pair("KR", "ko"), new Pair("DE", "de"), new Pair("AT", "de"), new Pair("CH", "de"), new Pair("FR", "fr"), new Pair("BE", "fr"), new Pair("ES", "es"), new Pair("MX", "es"), new Pair("AR", "es"), new Pair("CO", "es"), new Pair("CL", "es"), new Pair("PE", "es"), new Pair("BR", "pt"), new Pair("PT", "pt"), new Pair("IT", "it"), new Pair("RU", "ru"), new Pair("UA", "uk"), new Pair("PL", "pl"), new Pair("NL", "nl"), new Pair("SE", "sv"), new Pair("NO", "nb"), new Pair("DK", "da"), new Pair("FI", "fi"), new Pair("TR", "tr"), new Pair("SA", "ar"), new Pair("AE", "ar"), new Pair("EG", "ar"), new Pair("IL", "he"), new Pair("TH", "th"), new Pair("VN", "vi"), new Pair("ID", "id"), new Pair("MY", "ms"), new Pair("PH", "en"), new Pair("GR", "el"), new Pair("CZ", "cs"), new Pair("HU", "hu"), new Pair("RO", "ro")};
        languagesByCountry = MapsKt.mapOf(languagePairs);
    }

    /**
     * A null ip leaves the path segment empty, so the service reports the caller's own address;
     * returns null when the request fails or status is not "success".
     */
    public static IpGeo lookupIpApi(OkHttpClient httpClient, String ip) {
        JSONObject json = fetchJson(httpClient,
                "http://ip-api.com/json/" + (ip == null ? "" : ip)
                + "?fields=status,country,countryCode,city,timezone,lat,lon,query");
        if (json == null || !Intrinsics.areEqual(json.optString("status"), "success")) {
            return null;
        }
        // org.json's optString returns "" for a missing key, so the requireNonNull checks below
        // pass even when a field is absent.
        String countryCode = json.optString("countryCode");
        String string = json.optString("query");
        String countryName = json.optString("country");
        // Latitude and longitude fall back to 0.0 when missing. No language list is passed, so
        // resolveLanguages derives languages from the country code alone.
        return new IpGeo(Objects.requireNonNull(string), Objects.requireNonNull(countryName), Objects.requireNonNull(countryCode), Objects.requireNonNull(json.optString("city")), Objects.requireNonNull(json.optString("timezone")), json.optDouble("lat", 0.0d), json.optDouble("lon", 0.0d), resolveLanguages("", countryCode), System.currentTimeMillis(), "", "");
    }

    public static IpGeo lookupIpApiCo(OkHttpClient httpClient, String ip) {
        // A null ip asks for the caller's own address, as in lookupIpApi.
        JSONObject json = fetchJson(httpClient, ip == null ? "https://ipapi.co/json/" : "https://ipapi.co/" + ip + "/json/");
        if (json == null || json.optBoolean("error")) {
            return null;
        }
        String string = json.optString("ip");
        // A reply without an ip field counts as a failed lookup, just like an error flag.
        if (string.length() == 0) {
            return null;
        }
        Object childSerializers = IpGeo.childSerializers;
        String optString = json.optString("country_name");
        // getClass() works as a null check: it would throw NullPointerException on a null value.
        optString.getClass();
        String optString2 = json.optString("country_code");
        optString2.getClass();
        String optString3 = json.optString("city");
        optString3.getClass();
        String optString4 = json.optString("timezone");
        optString4.getClass();
        double optDouble = json.optDouble("latitude", 0.0d);
        double optDouble2 = json.optDouble("longitude", 0.0d);
        // A comma-separated language list, such as "en-US,es-US", which resolveLanguages trims and
        // shortens.
        String optString5 = json.optString("languages");
        optString5.getClass();
        String optString6 = json.optString("country_code");
        optString6.getClass();
        return new IpGeo(string, optString, optString2, optString3, optString4, optDouble, optDouble2, resolveLanguages(optString5, optString6), System.currentTimeMillis(), "", "");
    }

    // 请求失败或出现异常时返回 null
    public static JSONObject fetchJson(OkHttpClient httpClient, String url) {
        Response httpResponse;
        try {
            Request.Builder builder = new Request.Builder();
            // Every request goes through local(), so setting server redirects both services at
            // once.
            builder.url(local(url));
            builder.addHeader("Accept", "application/json");
            Request httpRequest = builder.build();
            // A synchronous call that blocks the calling thread. Connection errors end here as
            // null, and no response is left open.
            httpResponse = httpClient.newCall(httpRequest).execute();
        } catch (Exception e) {
            return null;
        }
        JSONObject json;
        try {
            // A non-2xx status gives null, while a body that is not valid JSON throws and lands in
            // the catch below.
            json = httpResponse.isSuccessful() ? new JSONObject(httpResponse.body().string()) : null;
        } catch (Throwable t) {
            try {
                // closeFinally closes the response before the exception is rethrown, and the
                // rethrow is caught right away and turned into null.
                CloseableKt.closeFinally(httpResponse, t);
                throw t;
            } catch (Exception e2) {
                return null;
            }
        }
        try {
            // The response is closed before the JSON is returned, which releases the connection on
            // the success path too.
            httpResponse.close();
            return json;
        } catch (Exception e3) {
            return null;
        }
    }

    /** The url on the lookup server set in server, with its path and query kept. */
    static String local(String url) {
        // The regex strips the scheme and host with its port, so a URL with path "/json/" becomes
        // server + "/json/". A URL the pattern does not match is appended whole.
        return server == null ? url : server + url.replaceFirst("^[a-z]+://[^/]+", "");
    }

    /**
     * Returns up to two languages from rawLanguages, or one tag derived from the country. "en" is
     * appended when no entry starts with "en". For example, ("", "de") gives ["de-DE", "en"],
     * ("en-US, es-US,haw", "US") gives ["en-US", "es-US"], and ("", "ZZ") gives an empty list.
     */
    public static List resolveLanguages(String rawLanguages, String countryCode) {
        Iterable split = StringsKt.split(rawLanguages, new char[]{','}, false, 0);
        ArrayList queue = new ArrayList(CollectionSizes.sizeOrDefault(split, 10));
        Iterator it = split.iterator();
        while (it.hasNext()) {
            String part = (String) it.next();
            CharSequence trimmed = StringsKt.trim(part);
            queue.add(trimmed.toString());
        }
        ArrayList filtered = new ArrayList();
        for (Object element : queue) {
            // Splitting "" or "a,,b" produces empty parts, and these are dropped here.
            if (((String) element).length() > 0) {
                filtered.add(element);
            }
        }
        // Only the first two non-empty entries are kept.
        List languages = CollectionsKt.take(filtered, 2);
        if (languages.isEmpty()) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing independent of the device locale, so "tr" does
            // not become a dotted-I variant.
            String upperCase = countryCode.toUpperCase(locale);
            upperCase.getClass();
            String language = (String) languagesByCountry.get(upperCase);
            if (language != null) {
                String upperCase2 = countryCode.toUpperCase(locale);
                upperCase2.getClass();
                languages = CollectionsKt.listOf(language + "-" + upperCase2);
            } else {
                languages = EmptyList.INSTANCE;
            }
        }
        List fallback = EmptyList.INSTANCE;
        // 列表中没有英语时追加 "en" 作为备选
        boolean hasEnglish = false;
        for (Object element : languages) {
            // A case-sensitive prefix test, so "en-GB" counts as English but "EN" does not.
            if (((String) element).startsWith("en")) {
                hasEnglish = true;
                break;
            }
        }
        // An empty list stays empty instead of becoming just ["en"].
        if (!hasEnglish && !languages.isEmpty()) {
            fallback = CollectionsKt.listOf("en");
        }
        // toSet removes duplicates and keeps their first-seen order, so "fr, fr" with country "FR"
        // gives ["fr", "en"].
        return CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.plus(languages, fallback)));
    }
}
