/*
 * Serializable record of an IP geolocation lookup, with equals, hashCode and toString covering all
 * eleven fields. One constructor serves deserialization: it checks a bitmask of present fields and
 * fills defaults for absent optional ones; the other assigns every field directly. localizedName
 * builds a label from the country name localized by its two-letter code, then region and city when
 * non-empty and passing a Han-script check, dropping repeats that differ only in case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class IpGeo {
    public final String ip;
    public final String country;
    public final String countryCode;
    public final String city;
    public final String timezone;
    public final double latitude;
    public final double longitude;
    public final List<String> languages;
    public final long checkedAt;
    public final String region;
    public final String isp;

    public static final IpGeoCompanion Companion = new IpGeoCompanion();
    public static final Set<String> cjkLanguages;

    /**
     * There is one entry per field in declaration order; only index 7, languages, has a
     * serializer, created lazily in PUBLICATION mode, while the rest are null.
     */
    public static final Lazy[] childSerializers;

    static {
        InitializerLambda languagesSerializer = new InitializerLambda((byte) 28);
        childSerializers = new Lazy[] {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, languagesSerializer),
            null,
            null,
            null
        };
        // These are the values Locale.getLanguage must return for Han characters to be accepted.
        cjkLanguages = SetsKt.setOf(new String[] {"zh", "ja"});
    }

    // The first three fields (bits 0-2 of seen0) are required; the others fall back to defaults.
    public IpGeo(int seen0, String ip, String country, String countryCode, String city, String timezone, double latitude, double longitude, List languages, long checkedAt, String region, String isp) {
        // For example, seen0 15 passes since 15 & 7 = 7 and also keeps city, while seen0 11 fails
        // because 11 & 7 = 3.
        if ((seen0 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, IpGeoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        
        this.ip = ip;
        this.country = country;
        this.countryCode = countryCode;
        // Each bit from 8 for city up to 1024 for isp marks one optional field; a clear bit takes
        // "", 0, 0L or an empty list instead of the passed argument.
        if ((seen0 & 8) == 0) {
            this.city = "";
        } else {
            this.city = city;
        }

        if ((seen0 & 16) == 0) {
            this.timezone = "";
        } else {
            this.timezone = timezone;
        }

        if ((seen0 & 32) == 0) {
            this.latitude = 0.0;
        } else {
            this.latitude = latitude;
        }

        if ((seen0 & 64) == 0) {
            this.longitude = 0.0;
        } else {
            this.longitude = longitude;
        }

        if ((seen0 & 128) == 0) {
            this.languages = EmptyList.INSTANCE;
        } else {
            this.languages = languages;
        }

        if ((seen0 & 256) == 0) {
            this.checkedAt = 0L;
        } else {
            this.checkedAt = checkedAt;
        }

        if ((seen0 & 512) == 0) {
            this.region = "";
        } else {
            this.region = region;
        }

        if ((seen0 & 1024) == 0) {
            this.isp = "";
        } else {
            this.isp = isp;
        }
    }

    public IpGeo(String ip, String country, String countryCode, String city, String timezone, double latitude, double longitude, List languages, long checkedAt, String region, String isp) {
        this.ip = ip;
        this.country = country;
        this.countryCode = countryCode;
        this.city = city;
        this.timezone = timezone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.languages = languages;
        this.checkedAt = checkedAt;
        this.region = region;
        this.isp = isp;
    }

    // Han characters are only accepted when the locale's language is Chinese or Japanese.
    public static boolean isSafeForLocale(String str, Locale loc) {
        String lang = loc.getLanguage();
        if (!IpGeo.cjkLanguages.contains(lang)) {
            // Every character is checked, so a single Han character anywhere rejects the string;
            // for zh or ja the loop does not run.
            for (int i = 0; i < str.length(); i++) {
                Character.UnicodeScript script = Character.UnicodeScript.of(str.charAt(i));
                if (script == Character.UnicodeScript.HAN) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The country's name in the locale (the first part of localizedName), or the stored name. */
    public final String localizedCountry(Locale locale) {
        // Only a two-letter code is looked up; a display name that is empty or equals the code
        // ignoring case falls back to the stored country, as does any code of another length.
        String name = countryCode.length() == 2 ? new Locale("", countryCode).getDisplayCountry(locale) : null;
        return name != null && name.length() > 0 && !name.equalsIgnoreCase(countryCode) ? name : country;
    }

    public final String localizedName(Locale locale) {
        String localizedCountry;
        String str;
        String cc = this.countryCode;
        boolean valid = false;
        int len = cc.length();
        // The same lookup as localizedCountry, including the fallbacks to the stored country.
        if (len == 2) {
            valid = true;
        }
        if (valid) {
            Locale cLoc = new Locale("", cc);
            String name = cLoc.getDisplayCountry(locale);
            if (name != null) {
                if (name.length() > 0 && !name.equalsIgnoreCase(cc)) {
                    str = name;
                } else {
                    str = null;
                }
                
                if (str == null) {
                    str = this.country;
                }
                
                localizedCountry = str;
            } else {
                localizedCountry = this.country;
            }
        } else {
            localizedCountry = this.country;
        }

        // The parts are ordered country, region, city; region and city are kept only when
        // non-empty and passing the script check.
        List<String> countryPart = CollectionsKt.listOf(localizedCountry);
        Iterable<String> candidates = CollectionsKt.listOf(new String[] {this.region, this.city});
        List<String> filtered = new ArrayList<>();
        for (String candidate : candidates) {
            if (candidate.length() > 0 && isSafeForLocale(candidate, locale)) {
                filtered.add(candidate);
            }
        }
        List<String> parts = CollectionsKt.plus(countryPart, filtered);

        // Drop parts that repeat an earlier one, ignoring case.
        Set<String> seen = new HashSet<>();
        List<String> unique = new ArrayList<>();
        for (String p : parts) {
            // Keys are lowercased with the given locale; for example country Japan, region Tokyo
            // and city tokyo give "Japan Tokyo".
            String key = p.toLowerCase(locale);
            if (seen.add(key)) {
                unique.add(p);
            }
        }

        // The parts are joined with single spaces, without prefix, suffix or length limit.
        return CollectionsKt.joinToString(unique, " ", "", "", -1, "...", null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IpGeo)) return false;

        IpGeo y = (IpGeo) other;
        if (!Intrinsics.areEqual(ip, y.ip)) return false;
        if (!Intrinsics.areEqual(country, y.country)) return false;
        if (!Intrinsics.areEqual(countryCode, y.countryCode)) return false;
        if (!Intrinsics.areEqual(city, y.city)) return false;
        if (!Intrinsics.areEqual(timezone, y.timezone)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // the Double.hashCode used in hashCode.
        if (Double.compare(latitude, y.latitude) != 0) return false;
        if (Double.compare(longitude, y.longitude) != 0) return false;
        if (!Intrinsics.areEqual(languages, y.languages)) return false;
        if (checkedAt != y.checkedAt) return false;
        if (!Intrinsics.areEqual(region, y.region)) return false;
        return Intrinsics.areEqual(isp, y.isp);
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, so equal
        // objects produce equal hashes.
        int result = ip.hashCode();
        result = HashCombiner.combine(result * 31, country, 31);
        result = HashCombiner.combine(result, countryCode, 31);
        result = HashCombiner.combine(result, city, 31);
        result = HashCombiner.combine(result, timezone, 31);

        int temp = Double.hashCode(latitude);
        result = (result + temp) * 31;
        temp = Double.hashCode(longitude);
        result = (result + temp) * 31;

        result = (result + languages.hashCode()) * 31;
        result = (result + Long.hashCode(checkedAt)) * 31;
        result = HashCombiner.combine(result, region, 31);
        return result + isp.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order inside IpGeo(...).
        StringBuilder created = StringConcatKt.concat("IpGeo(ip=", ip, ", country=", country, ", countryCode=");
        created.append(countryCode).append(", city=").append(city).append(", timezone=");
        created.append(timezone);
        created.append(", latitude=");
        created.append(latitude);
        created.append(", longitude=");
        created.append(longitude);
        created.append(", languages=");
        created.append(languages);
        created.append(", checkedAt=");
        created.append(checkedAt);
        created.append(", region=").append(region).append(", isp=").append(isp);
        return created.append(")").toString();
    }
}
