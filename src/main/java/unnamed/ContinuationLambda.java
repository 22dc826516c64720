package unnamed;

import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;

import com.zenveria.app.userscript.manager.UserScriptsActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class serves many callbacks, chosen by id. What first, second and the argument mean depends
 * on the case. Case 10 (the workspace editor's lock row) is moved to WorkspaceLockAction.
 */
public final class ContinuationLambda implements Callback2 {
   public final byte id;
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)this.first;
            ScopeNode node = (ScopeNode)this.second;
            EffectScope effectScope = (EffectScope)value;
            // Started undispatched, so the node job runs in the caller right away until its first
            // suspension.
            BuildersKt.launch(scope, null, StartMode.UNDISPATCHED, new NodeStartJob(node, null), 1);
            return new EffectDisposal((byte) 2);
         }
         case 1: {
            ScopeNode parent = (ScopeNode)this.second;
            ScopeNode child = (ScopeNode)this.first;
            EffectScope effectScope = (EffectScope)value;
            // The child is added on entry. The returned disposal receives the same parent and
            // child.
            parent.children.add(child);
            return new PairedDisposal(parent, child, (byte) 7);
         }
         case 2: {
            ScopeNode node = (ScopeNode)this.second;
            ScopeItem item = (ScopeItem)this.first;
            EffectScope effectScope = (EffectScope)value;
            return new PairedDisposal(node, item, (byte) 8);
         }
         case 3: {
            ScopeNode node = (ScopeNode)this.second;
            ScopeEntry entry = (ScopeEntry)this.first;
            EffectScope effectScope = (EffectScope)value;
            node.entries.add(entry);
            return new PairedDisposal(node, entry, (byte) 9);
         }
         case 4: {
            ((Long)value).getClass();
            DeltaAccumulator accumulator = (DeltaAccumulator)this.first;
            Callback2 consumer = (Callback2)this.second;
            // pending is read and zeroed before the consumer runs. Deltas added during the call
            // are then kept for the next round instead of being sent twice.
            float delta = accumulator.pending;
            accumulator.pending = 0.0F;
            consumer.invoke(delta);
            return Unit.INSTANCE;
         }
         case 5: {
            WaiterRegistry registry = (WaiterRegistry)this.first;
            Waiter waiter = (Waiter)this.second;
            Throwable cause = (Throwable)value;
            // Removal holds the registry lock so it cannot interleave with other changes to
            // waiters. The cause is ignored.
            synchronized (registry.lock) {
               registry.waiters.remove(waiter);
            }
            return Unit.INSTANCE;
         }
         // Case 6 moved to ScriptSaveCallback.
         case 7: {
            String text = (String)value;
            MutableState2 textState = (MutableState2)this.first;
            MutableState2 visibleState = (MutableState2)this.second;
            textState.setValue(text);
            visibleState.setValue(false);
            return Unit.INSTANCE;
         }
         case 8:
            // Either grants the resources in second or denies the whole request, so the request
            // always gets an answer.
            if ((Boolean)value) {
               ((PermissionRequest)this.first).grant((String[])this.second);
            } else {
               ((PermissionRequest)this.first).deny();
            }
            return Unit.INSTANCE;
         case 9: {
            ViewAttacher attacher = (ViewAttacher)this.first;
            View view = (View)this.second;
            EffectScope effectScope = (EffectScope)value;
            attacher.attach(view);
            return new PairedDisposal(attacher, view, (byte) 10);
         }
         case 11: {
            ViewTreeOwners event = (ViewTreeOwners)value;
            CompositionWrapper wrapper = (CompositionWrapper)this.first;
            ComposeLambdaWrapper2 content = (ComposeLambdaWrapper2)this.second;
            // A disposed wrapper ignores later owner events.
            if (!wrapper.disposed) {
               LifecycleProvider lifecycleOwner = event.lifecycleOwner();
               View view = event.view;
               LifecycleHandle previousLifecycleOwner = lifecycleOwner.getLifecycle();
               wrapper.content = content;
               // The first event only attaches the lifecycle observer and returns without setting
               // content.
               if (wrapper.lifecycle == null) {
                  // the observer must be registered on the view's own thread
                  if (!Intrinsics.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                     view.post(new LifecycleRunnable(wrapper, previousLifecycleOwner, (byte) 4));
                  } else {
                     wrapper.lifecycle = previousLifecycleOwner;
                     previousLifecycleOwner.addObserver(wrapper);
                  }
                  return Unit.INSTANCE;
               }

               // Content is set only once the lifecycle is at least CREATED.
               if (previousLifecycleOwner.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                  CompositionHandle composition = wrapper.composition;
                  ComposeContentLambda composeContentLambda = new ComposeContentLambda(wrapper, event, content, (byte)26);
                  composition.setContent(new ComposeLambdaWrapper2(-1723985096, true, composeContentLambda));
               }
            }
            return Unit.INSTANCE;
         }
         case 12: {
            JsonObjectWriter server = (JsonObjectWriter)value;
            server.getClass();
            ProxyConfig config = (ProxyConfig)this.first;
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
            ProxyConfig config = (ProxyConfig)this.second;
            ProxyProtocol protocol = config.protocol;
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
                  JsonWriters.addObject(vnext, new ContinuationLambda(config, userWriter, (byte)12));
                  settings.put("vnext", new JsonList(vnext.items));
                  proxy.put(new JsonMap(settings), "settings");
                  break;
               }
               case 2: {
                  JsonWriters.putString(proxy, "protocol", "vless");
                  Map settings = new LinkedHashMap();
                  ProxyUserWriter userWriter = new ProxyUserWriter(config, (byte)2);
                  JsonArrayWriter vnext = new JsonArrayWriter();
                  JsonWriters.addObject(vnext, new ContinuationLambda(config, userWriter, (byte)12));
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
            if (config.protocol != ProxyProtocol.SHADOWSOCKS) {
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
         default: {
            // Places the child at the origin, layered by the node's zIndex.
            MeasuredChild child = (MeasuredChild)this.first;
            LayerNode node = (LayerNode)this.second;
            ((ChildPlacer)value).place(child, 0, 0, node.zIndex);
            return Unit.INSTANCE;
         }
      }
   }

   public ContinuationLambda(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   /**
    * Puts node in second, which is where cases 1 to 3 read it from.
    */
   public ContinuationLambda(ScopeNode node, Object first, byte id) {
      this.id = id;
      this.second = node;
      this.first = first;
   }
}
