/*
 * Callback that writes fields from a TLS config into the builder passed as its argument, then
 * returns the unit value. Kind 0 comes from the constructor that takes an ALPN encoder. It writes
 * the server name, the insecure flag, the fingerprint and an encoded ALPN list. Kind 1 writes the
 * server name, a fingerprint with a fixed fallback, and the public key, short id and spiderX
 * fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;

public final class StreamSecurityApplier implements Callback2 {
    public final byte kind;
    public final TlsConfig config;

    public StreamSecurityApplier(TlsConfig tlsConfig) {
        this.kind = (byte) 1;
        this.config = tlsConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TlsConfig tlsConfig = this.config;
        TlsBuilder tlsBuilder = (TlsBuilder) obj;
        switch (this.kind) {
            case 0:
                tlsBuilder.getClass();
                String str = tlsConfig.serverName;
                Collection alpn = tlsConfig.alpn;
                // A null optional field is left out; it is not written as an empty value.
                if (str != null) {
                    ExtensionUtils.putString(tlsBuilder, "serverName", str);
                }
                // The insecure flag is always written, true or false.
                ExtensionUtils.putBoolean(tlsBuilder, "allowInsecure", tlsConfig.allowInsecure);
                String str2 = tlsConfig.fingerprint;
                if (str2 != null) {
                    ExtensionUtils.putString(tlsBuilder, "fingerprint", str2);
                }
                // An empty ALPN collection writes no key. Otherwise the names are copied into an
                // array and encoded together under alpn.
                if (!alpn.isEmpty()) {
                    String[] strArr = (String[]) alpn.toArray(new String[0]);
                    tlsBuilder.put(AlpnEncoder.encode((String[]) Arrays.copyOf(strArr, strArr.length)), "alpn");
                }
                return unit;
            default:
                tlsBuilder.getClass();
                String str3 = tlsConfig.serverName;
                if (str3 != null) {
                    ExtensionUtils.putString(tlsBuilder, "serverName", str3);
                }
                String str4 = tlsConfig.fingerprint;
                // Unlike kind 0, this kind always writes a fingerprint: a null config value
                // becomes a fixed default name.
                ExtensionUtils.putString(tlsBuilder, "fingerprint", str4 == null ? "chrome" : str4);
                String str5 = tlsConfig.publicKey;
                if (str5 != null) {
                    ExtensionUtils.putString(tlsBuilder, "publicKey", str5);
                }
                String str6 = tlsConfig.shortId;
                if (str6 != null) {
                    ExtensionUtils.putString(tlsBuilder, "shortId", str6);
                }
                String str7 = tlsConfig.spiderX;
                if (str7 != null) {
                    ExtensionUtils.putString(tlsBuilder, "spiderX", str7);
                }
                return unit;
        }
    }

    public StreamSecurityApplier(TlsConfig tlsConfig, AlpnEncoder alpnEncoder) {
        this.kind = (byte) 0;
        this.config = tlsConfig;
    }
}
