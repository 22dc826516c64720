package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Case 18 of SettingsLoader (moved here, that file stays out of the build): where the client's
 * network comes out, by the three lookups of GeoIpLookup; null when none answers. Run by the
 * workspace editor's network check (SpaceNetworkCheck) on the io dispatcher.
 */
public final class NetworkLookupLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super IpGeo>, Object> {
    public final byte kind;
    public final Object target;

    public NetworkLookupLambda(OkHttpClient target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NetworkLookupLambda((OkHttpClient) target, continuation, kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super IpGeo> continuation) {
        return ((NetworkLookupLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OkHttpClient.Builder newBuilder = ((OkHttpClient) this.target).newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        timeUnit.getClass();
        // The 15-second limit covers each whole call. It applies only to the engine
        // built here, which every lookup below uses.
        newBuilder.callTimeout(15L, timeUnit);
        OkHttpClient httpEngine = newBuilder.build();
        GeoIpLookup geoIpLookup = GeoIpLookup.INSTANCE;
        JSONObject fetchJson = GeoIpLookup.fetchJson(httpEngine, "https://www.i5p.com/api/myip");
        IpGeo ipGeo = null;
        // The first response counts only when it has code 0 and a data object with a
        // non-empty ip. Anything else falls through to the two lookups at the end.
        if (fetchJson != null && fetchJson.optInt("code", -1) == 0) {
            JSONObject optJSONObject = fetchJson.optJSONObject("data");
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("ip");
                if (optString.length() != 0) {
                    String optString2 = optJSONObject.optString("ip_country_code");
                    optString2.getClass();
                    // Locale.ROOT keeps the upper-casing the same whatever the device
                    // locale is.
                    String upperCase = optString2.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    // A second lookup for the same ip fills the fields the first left
                    // blank. It may be null, in which case blanks become "" or 0.0.
                    IpGeo lookupIpApiCo = GeoIpLookup.lookupIpApiCo(httpEngine, optString);
                    if (lookupIpApiCo == null) {
                        lookupIpApiCo = GeoIpLookup.lookupIpApi(httpEngine, optString);
                    }
                    String optString3 = optJSONObject.optString("country");
                    if (optString3.length() == 0) {
                        if (lookupIpApiCo != null) {
                            optString3 = lookupIpApiCo.country;
                        }
                        if (optString3 == null) {
                            optString3 = "";
                        }
                    }
                    // Uses the first response's code when non-empty, else the second
                    // lookup's code, else "".
                    String str = upperCase.length() == 0 ? lookupIpApiCo != null ? lookupIpApiCo.countryCode : null : upperCase;
                    if (str == null) {
                        str = "";
                    }
                    String optString4 = optJSONObject.optString("city");
                    if (optString4.length() == 0) {
                        optString4 = lookupIpApiCo != null ? lookupIpApiCo.city : null;
                        if (optString4 == null) {
                            optString4 = "";
                        }
                    }
                    String optString5 = optJSONObject.optString("province");
                    // The province is compared with the raw city from the first
                    // response, not with the fallback city. A province equal to it
                    // becomes "".
                    if (Intrinsics.areEqual(optString5, optJSONObject.optString("city"))) {
                        optString5 = null;
                    }
                    String str2 = optString5 == null ? "" : optString5;
                    String optString6 = optJSONObject.optString("isp");
                    optString6.getClass();
                    String str3 = lookupIpApiCo != null ? lookupIpApiCo.timezone : null;
                    if (str3 != null && str3.length() <= 0) {
                        str3 = null;
                    }
                    if (str3 == null) {
                        // The timezone table is keyed by the first response's code,
                        // not by the fallback code chosen above.
                        String str4 = (String) GeoIpLookup.timezonesByCountry.get(upperCase);
                        str3 = str4 == null ? "" : str4;
                    }
                    // isNull is true for an absent key as well as a JSON null, and
                    // then the second lookup's coordinate or 0.0 is used. A value that
                    // is present but not numeric gives 0.0.
                    double optDouble = optJSONObject.isNull("lat") ? lookupIpApiCo != null ? lookupIpApiCo.latitude : 0.0d : optJSONObject.optDouble("lat", 0.0d);
                    double optDouble2 = optJSONObject.isNull("lng") ? lookupIpApiCo != null ? lookupIpApiCo.longitude : 0.0d : optJSONObject.optDouble("lng", 0.0d);
                    List list3 = lookupIpApiCo != null ? lookupIpApiCo.languages : null;
                    // When the second lookup gives no languages, they are derived from
                    // the country code.
                    if (list3 == null || list3.isEmpty()) {
                        list3 = GeoIpLookup.resolveLanguages("", upperCase);
                    }
                    ipGeo = new IpGeo(optString, optString3, str, optString4, str3, optDouble, optDouble2, list3, System.currentTimeMillis(), str2, optString6);
                }
            }
        }
        // With no usable first result, both lookups run without an ip. The task can
        // still return null.
        if (ipGeo == null) {
            ipGeo = GeoIpLookup.lookupIpApiCo(httpEngine, null);
            if (ipGeo == null) {
                ipGeo = GeoIpLookup.lookupIpApi(httpEngine, null);
            }
        }
        return ipGeo;
    }
}
