package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

// 地理位置查询
public final class GeoIpLookup {
    /**
     * All lookups are static; this single instance holds no state of its own.
     */
    public static final GeoIpLookup INSTANCE = new GeoIpLookup();
    public static final Map timezonesByCountry;
    public static final Map languagesByCountry;

    static {
        // Keys are upper-case two-letter country codes. Each country gets exactly one zone even
        // where it spans several, so "US" always yields "America/New_York".
        CountryEntry[] timezonePairs = new CountryEntry[]{new CountryEntry("CN", "Asia/Shanghai"), new CountryEntry("HK", "Asia/Hong_Kong"), new CountryEntry("TW", "Asia/Taipei"), new CountryEntry("MO", "Asia/Macau"), new CountryEntry("JP", "Asia/Tokyo"), new CountryEntry("KR", "Asia/Seoul"), new CountryEntry("SG", "Asia/Singapore"), new CountryEntry("MY", "Asia/Kuala_Lumpur"), new CountryEntry("TH", "Asia/Bangkok"), new CountryEntry("VN", "Asia/Ho_Chi_Minh"), new CountryEntry("ID", "Asia/Jakarta"), new CountryEntry("PH", "Asia/Manila"), new CountryEntry("IN", "Asia/Kolkata"), new CountryEntry("AE", "Asia/Dubai"), new CountryEntry("SA", "Asia/Riyadh"), new CountryEntry("IL", "Asia/Jerusalem"), new CountryEntry("TR", "Europe/Istanbul"), new CountryEntry("GB", "Europe/London"), new CountryEntry("IE", "Europe/Dublin"), new CountryEntry("FR", "Europe/Paris"), new CountryEntry("DE", "Europe/Berlin"), new CountryEntry("NL", "Europe/Amsterdam"), new CountryEntry("BE", "Europe/Brussels"), new CountryEntry("CH", "Europe/Zurich"), new CountryEntry("AT", "Europe/Vienna"), new CountryEntry("IT", "Europe/Rome"), new CountryEntry("ES", "Europe/Madrid"), new CountryEntry("PT", "Europe/Lisbon"), new CountryEntry("SE", "Europe/Stockholm"), new CountryEntry("NO", "Europe/Oslo"), new CountryEntry("DK", "Europe/Copenhagen"), new CountryEntry("FI", "Europe/Helsinki"), new CountryEntry("PL", "Europe/Warsaw"), new CountryEntry("CZ", "Europe/Prague"), new CountryEntry("HU", "Europe/Budapest"), new CountryEntry("RO", "Europe/Bucharest"), new CountryEntry("GR", "Europe/Athens"), new CountryEntry("UA", "Europe/Kyiv"), new CountryEntry("RU", "Europe/Moscow"), new CountryEntry("EG", "Africa/Cairo"), new CountryEntry("ZA", "Africa/Johannesburg"), new CountryEntry("NG", "Africa/Lagos"), new CountryEntry("US", "America/New_York"), new CountryEntry("CA", "America/Toronto"), new CountryEntry("MX", "America/Mexico_City"), new CountryEntry("BR", "America/Sao_Paulo"), new CountryEntry("AR", "America/Argentina/Buenos_Aires"), new CountryEntry("CL", "America/Santiago"), new CountryEntry("CO", "America/Bogota"), new CountryEntry("PE", "America/Lima"), new CountryEntry("AU", "Australia/Sydney"), new CountryEntry("NZ", "Pacific/Auckland")};
        timezonesByCountry = MapBuilder.fromEntries(timezonePairs);
        // Values are bare language codes. resolveLanguages appends "-" and the upper-cased
        // country, so "BR" becomes "pt-BR". Countries absent here, such as "MO", "NG" or "ZA",
        // produce no language.
        CountryEntry[] languagePairs = new CountryEntry[]{new CountryEntry("US", "en"), new CountryEntry("GB", "en"), new CountryEntry("CA", "en"), new CountryEntry("AU", "en"), new CountryEntry("SG", "en"), new CountryEntry("IN", "en"), new CountryEntry("NZ", "en"), new CountryEntry("IE", "en"), new CountryEntry("CN", "zh"), new CountryEntry("TW", "zh"), new CountryEntry("HK", "zh"), new CountryEntry("JP", "ja"), new CountryEntry("KR", "ko"), new CountryEntry("DE", "de"), new CountryEntry("AT", "de"), new CountryEntry("CH", "de"), new CountryEntry("FR", "fr"), new CountryEntry("BE", "fr"), new CountryEntry("ES", "es"), new CountryEntry("MX", "es"), new CountryEntry("AR", "es"), new CountryEntry("CO", "es"), new CountryEntry("CL", "es"), new CountryEntry("PE", "es"), new CountryEntry("BR", "pt"), new CountryEntry("PT", "pt"), new CountryEntry("IT", "it"), new CountryEntry("RU", "ru"), new CountryEntry("UA", "uk"), new CountryEntry("PL", "pl"), new CountryEntry("NL", "nl"), new CountryEntry("SE", "sv"), new CountryEntry("NO", "nb"), new CountryEntry("DK", "da"), new CountryEntry("FI", "fi"), new CountryEntry("TR", "tr"), new CountryEntry("SA", "ar"), new CountryEntry("AE", "ar"), new CountryEntry("EG", "ar"), new CountryEntry("IL", "he"), new CountryEntry("TH", "th"), new CountryEntry("VN", "vi"), new CountryEntry("ID", "id"), new CountryEntry("MY", "ms"), new CountryEntry("PH", "en"), new CountryEntry("GR", "el"), new CountryEntry("CZ", "cs"), new CountryEntry("HU", "hu"), new CountryEntry("RO", "ro")};
        languagesByCountry = MapBuilder.fromEntries(languagePairs);
    }

    /**
     * A null ip leaves the path as "/json/", which queries the caller's own address. The fields
     * list limits the response to what is read below. Languages come only from the country table,
     * because the raw list passed is "".
     */
    public static IpGeo lookupIpApi(HttpClient httpClient, String ip) {
        JSONObject json = fetchJson(httpClient,
                "http://ip-api.com/json/" + (ip == null ? "" : ip)
                + "?fields=status,country,countryCode,city,timezone,lat,lon,query");
        // A failed fetch or any status other than "success" yields null.
        if (json == null || !ObjectChecks.areEqual(json.optString("status"), "success")) {
            return null;
        }
        String countryCode = json.optString("countryCode");
        String string = json.optString("query");
        String countryName = json.optString("country");
        // optString returns "" for absent keys, so these null checks do not reject missing fields.
        // Missing coordinates become 0.0. The last two fields are always "".
        return new IpGeo(Objects.requireNonNull(string), Objects.requireNonNull(countryName), Objects.requireNonNull(countryCode), Objects.requireNonNull(json.optString("city")), Objects.requireNonNull(json.optString("timezone")), json.optDouble("lat", 0.0d), json.optDouble("lon", 0.0d), resolveLanguages("", countryCode), System.currentTimeMillis(), "", "");
    }

    public static IpGeo lookupIpApiCo(HttpClient httpClient, String ip) {
        // A null ip queries the caller's own address.
        JSONObject json = fetchJson(httpClient, ip == null ? "https://ipapi.co/json/" : StringConcat.concat("https://ipapi.co/", ip, "/json/"));
        if (json == null || json.optBoolean("error")) {
            return null;
        }
        String string = json.optString("ip");
        // A response without an address counts as no result.
        if (string.length() == 0) {
            return null;
        }
        Object childSerializers = IpGeo.childSerializers;
        String optString = json.optString("country_name");
        optString.getClass();
        String optString2 = json.optString("country_code");
        optString2.getClass();
        String optString3 = json.optString("city");
        optString3.getClass();
        String optString4 = json.optString("timezone");
        optString4.getClass();
        double optDouble = json.optDouble("latitude", 0.0d);
        double optDouble2 = json.optDouble("longitude", 0.0d);
        // This is a comma-separated list. When it is empty, resolveLanguages falls back to the
        // country table.
        String optString5 = json.optString("languages");
        optString5.getClass();
        String optString6 = json.optString("country_code");
        optString6.getClass();
        return new IpGeo(string, optString, optString2, optString3, optString4, optDouble, optDouble2, resolveLanguages(optString5, optString6), System.currentTimeMillis(), "", "");
    }

    // 请求失败或出现异常时返回 null
    public static JSONObject fetchJson(HttpClient httpClient, String url) {
        HttpResponse httpResponse;
        try {
            Refresher builder = new Refresher((byte) 21);
            builder.setUrl(url);
            builder.addHeader("Accept", "application/json");
            HttpRequest httpRequest = new HttpRequest(builder);
            httpResponse = new HttpCall(httpClient, httpRequest).execute();
        } catch (Exception e) {
            return null;
        }
        JSONObject json;
        try {
            json = httpResponse.successful ? new JSONObject(httpResponse.body.string()) : null;
        } catch (Throwable t) {
            try {
                CloseUtils.closeSuppressed(httpResponse, t);
                throw t;
            } catch (Exception e2) {
                return null;
            }
        }
        try {
            httpResponse.close();
            return json;
        } catch (Exception e3) {
            return null;
        }
    }

    /**
     * Splits on commas, trims, drops blanks and keeps at most the first two, so "fr-CA, fr,,de"
     * gives ["fr-CA", "fr"]. When nothing is left, the country table is used: "jp" gives
     * ["ja-JP"]. An unknown country gives an empty list. "en" is appended when no entry starts
     * with "en", so the earlier result becomes ["fr-CA", "fr", "en"].
     */
    public static List resolveLanguages(String rawLanguages, String countryCode) {
        Iterable split = StringSplitUtils.split(rawLanguages, new char[]{','});
        // Only a capacity hint; 10 is used when the split size is unknown.
        ArrayList queue = new ArrayList(IterableUtils.collectionSizeOrDefault(split, 10));
        Iterator it = split.iterator();
        while (it.hasNext()) {
            String part = (String) it.next();
            CharSequence trimmed = StringSplitUtils.trim(part);
            queue.add(trimmed.toString());
        }
        ArrayList filtered = new ArrayList();
        for (Object element : queue) {
            if (((String) element).length() > 0) {
                filtered.add(element);
            }
        }
        List languages = CollectionUtils.take(filtered, 2);
        if (languages.isEmpty()) {
            Locale locale = Locale.ROOT;
            // ROOT keeps the case mapping independent of the device locale, for example Turkish
            // dotless i.
            String upperCase = countryCode.toUpperCase(locale);
            upperCase.getClass();
            String language = (String) languagesByCountry.get(upperCase);
            if (language != null) {
                String upperCase2 = countryCode.toUpperCase(locale);
                upperCase2.getClass();
                languages = ListUtils.listOf(language + "-" + upperCase2);
            } else {
                languages = EmptyLists.EMPTY;
            }
        }
        List fallback = EmptyLists.EMPTY;
        // 列表中没有英语时追加 "en" 作为备选
        boolean hasEnglish = false;
        for (Object element : languages) {
            if (StringMatchUtils.startsWith((String) element, "en", false)) {
                hasEnglish = true;
                break;
            }
        }
        // An empty list stays empty rather than becoming ["en"].
        if (!hasEnglish && !languages.isEmpty()) {
            fallback = ListUtils.listOf("en");
        }
        // The set removes duplicates, such as a raw list that already contains "en" twice.
        return CollectionUtils.toList(CollectionUtils.toSet(CollectionUtils.plus(languages, fallback)));
    }
}
