package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The proxy core's outbounds: case 13 writes the node as the "proxy" outbound (its protocol's
 * settings and, but for shadowsocks, its stream settings), then "direct" and "block"; case 12 is
 * a vnext server with its one user. Cases 12 and 13 of the merged class ContinuationLambda (not
 * built yet), moved here with its constructor; XrayConfig calls case 13. The node, which that
 * class names ProxyConfig with its ProxyProtocol, is ProxyNodeEntry with its NodeProtocol.
 */
public final class XrayOutbounds implements Callback2 {
   public final byte id;
   public final Object first;
   public final Object second;

   public XrayOutbounds(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 12: {
            JsonObjectWriter server = (JsonObjectWriter)value;
            server.getClass();
            ProxyNodeEntry config = (ProxyNodeEntry)this.first;
            Callback2 userWriter = (Callback2)this.second;
            JsonWriters.putString(server, "address", config.address);
            JsonWriters.putInt(server, "port", config.port);
            // The users list always holds exactly one user, filled by userWriter.
            ArrayList users = new ArrayList();
            JsonObjectWriter user = new JsonObjectWriter();
            userWriter.invoke(user);
            users.add(user.build());
            Unit result = Unit.INSTANCE;
            server.put(new JsonList(users), "users");
            return result;
         }
         case 13: {
            JsonArrayWriter outbounds = (JsonArrayWriter)value;
            Unit result = Unit.INSTANCE;
            outbounds.getClass();
            ArrayList items = outbounds.items;
            JsonObjectWriter proxy = new JsonObjectWriter();
            JsonWriters.putString(proxy, "tag", "proxy");
            TlsContext tlsContext = (TlsContext)this.first;
            ProxyNodeEntry config = (ProxyNodeEntry)this.second;
            NodeProtocol protocol = config.protocol;
            String password = config.password;
            int port = config.port;
            String address = config.address;
            // Each protocol writes its own settings object. vmess and vless share a shape and
            // differ only in the user writer kind.
            switch (protocol.ordinal()) {
               case 0: {
                  JsonWriters.putString(proxy, "protocol", "shadowsocks");
                  Map settings = new LinkedHashMap();
                  ArrayList servers = new ArrayList();
                  JsonObjectWriter server = new JsonObjectWriter();
                  JsonWriters.putString(server, "address", address);
                  JsonWriters.putInt(server, "port", port);
                  JsonWriters.putString(server, "method", config.method);
                  JsonWriters.putString(server, "password", password);
                  servers.add(server.build());
                  settings.put("servers", new JsonList(servers));
                  proxy.put(new JsonMap(settings), "settings");
                  break;
               }
               case 1: {
                  JsonWriters.putString(proxy, "protocol", "vmess");
                  Map settings = new LinkedHashMap();
                  ProxyUserWriter userWriter = new ProxyUserWriter(config, (byte)3);
                  JsonArrayWriter vnext = new JsonArrayWriter();
                  JsonWriters.addObject(vnext, new XrayOutbounds(config, userWriter, (byte)12));
                  settings.put("vnext", new JsonList(vnext.items));
                  proxy.put(new JsonMap(settings), "settings");
                  break;
               }
               case 2: {
                  JsonWriters.putString(proxy, "protocol", "vless");
                  Map settings = new LinkedHashMap();
                  ProxyUserWriter userWriter = new ProxyUserWriter(config, (byte)2);
                  JsonArrayWriter vnext = new JsonArrayWriter();
                  JsonWriters.addObject(vnext, new XrayOutbounds(config, userWriter, (byte)12));
                  settings.put("vnext", new JsonList(vnext.items));
                  proxy.put(new JsonMap(settings), "settings");
                  break;
               }
               case 3: {
                  JsonWriters.putString(proxy, "protocol", "trojan");
                  Map settings = new LinkedHashMap();
                  ArrayList servers = new ArrayList();
                  LinkedHashMap server = new LinkedHashMap();
                  // This branch builds the server map directly rather than through
                  // JsonObjectWriter.
                  FormatUtils.putPrimitive(address, server, "address");
                  server.put("port", JsonNumbers.of(port));
                  FormatUtils.putPrimitive(password, server, "password");
                  servers.add(new JsonMap(server));
                  settings.put("servers", new JsonList(servers));
                  proxy.put(new JsonMap(settings), "settings");
                  break;
               }
               default:
                  UnreachableKt.fail();
                  return null;
            }

            // Only non-shadowsocks outbounds get streamSettings.
            if (config.protocol != NodeProtocol.SHADOWSOCKS) {
               StreamSettings stream = config.stream;
               JsonObjectWriter streamWriter = new JsonObjectWriter();
               String network = stream.network;
               String host = stream.host;
               String path = stream.path;
               JsonWriters.putString(streamWriter, "network", network);
               String security = stream.security;
               JsonWriters.putString(streamWriter, "security", security);
               // Other security values write the name but no settings block. Only tls uses
               // tlsContext.
               if (Intrinsics.areEqual(security, "tls")) {
                  JsonWriters.putObject(streamWriter, "tlsSettings", new StreamSecurityApplier(stream, tlsContext));
               } else if (Intrinsics.areEqual(security, "reality")) {
                  JsonWriters.putObject(streamWriter, "realitySettings", new StreamSecurityApplier(stream));
               }

               String transport = stream.network;
               switch (transport) {
                  case "httpupgrade": {
                     LinkedHashMap transportSettings = new LinkedHashMap();
                     // A missing path becomes "/". host is written only when present.
                     FormatUtils.putPrimitive(path == null ? "/" : path, transportSettings, "path");
                     if (host != null) {
                        FormatUtils.putPrimitive(host, transportSettings, "host");
                     }
                     streamWriter.put(new JsonMap(transportSettings), "httpupgradeSettings");
                     break;
                  }
                  case "ws": {
                     LinkedHashMap transportSettings = new LinkedHashMap();
                     FormatUtils.putPrimitive(path == null ? "/" : path, transportSettings, "path");
                     if (host != null) {
                        FormatUtils.putPrimitive(host, transportSettings, "host");
                     }
                     streamWriter.put(new JsonMap(transportSettings), "wsSettings");
                     break;
                  }
                  case "grpc": {
                     LinkedHashMap transportSettings = new LinkedHashMap();
                     String serviceName = stream.serviceName;
                     // serviceName wins over path. If both are null, an empty name is written.
                     if (serviceName == null) {
                        if (path == null) {
                           path = "";
                        }
                     } else {
                        path = serviceName;
                     }
                     FormatUtils.putPrimitive(path, transportSettings, "serviceName");
                     streamWriter.put(new JsonMap(transportSettings), "grpcSettings");
                     break;
                  }
                  // Both names are written under the same xhttpSettings key.
                  case "xhttp":
                  case "splithttp": {
                     LinkedHashMap transportSettings = new LinkedHashMap();
                     FormatUtils.putPrimitive(path == null ? "/" : path, transportSettings, "path");
                     if (host != null) {
                        FormatUtils.putPrimitive(host, transportSettings, "host");
                     }
                     streamWriter.put(new JsonMap(transportSettings), "xhttpSettings");
                     break;
                  }
                  // Unknown networks get only network and security.
                  default:
                     break;
               }

               proxy.put(streamWriter.build(), "streamSettings");
            }

            // The proxy entry comes first, then direct and block, always in this order.
            items.add(proxy.build());
            LinkedHashMap direct = new LinkedHashMap();
            FormatUtils.putPrimitive("direct", direct, "tag");
            FormatUtils.putPrimitive("freedom", direct, "protocol");
            items.add(new JsonMap(direct));
            LinkedHashMap block = new LinkedHashMap();
            FormatUtils.putPrimitive("block", block, "tag");
            FormatUtils.putPrimitive("blackhole", block, "protocol");
            items.add(new JsonMap(block));
            return result;
         }
         default:
            throw new IllegalStateException("XrayOutbounds case " + this.id);
      }
   }
}
