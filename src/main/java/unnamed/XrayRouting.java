package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The proxy core's routing rules for a RoutingMode: private addresses direct, with
 * BYPASS_MAINLAND_CHINA also China's sites and addresses, then everything else through "proxy".
 * The default case of the merged class ActionHandler (not built yet), moved here; XrayConfig
 * calls it with the rule list.
 */
public final class XrayRouting implements Callback2 {
    public final Object target;

    public XrayRouting(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        RoutingMode mode = (RoutingMode) target;
        RoutingConfig routingConfig = (RoutingConfig) obj;

        routingConfig.getClass();
        // Private-address traffic always gets a direct rule, added first.
        RuleBuilder privateRule = new RuleBuilder();
        RouteBuilderExt.put(privateRule, "type", "field");
        privateRule.putList(Domains.of("geoip:private"), "ip");
        RouteBuilderExt.put(privateRule, "outboundTag", "direct");
        Unit unit = Unit.INSTANCE;
        RouteRule privateRoute = privateRule.build();
        ArrayList rules = routingConfig.rules;
        rules.add(privateRoute);

        // Only this mode adds direct rules for cn sites and IPs, placed between the
        // private rule and the proxy rule.
        if (mode == RoutingMode.BYPASS_MAINLAND_CHINA) {
            RuleBuilder siteRule = new RuleBuilder();
            RouteBuilderExt.put(siteRule, "type", "field");
            siteRule.putList(Domains.of("geosite:cn"), "domain");
            RouteBuilderExt.put(siteRule, "outboundTag", "direct");
            rules.add(siteRule.build());

            RuleBuilder ipRule = new RuleBuilder();
            RouteBuilderExt.put(ipRule, "type", "field");
            ipRule.putList(Domains.of("geoip:cn"), "ip");
            RouteBuilderExt.put(ipRule, "outboundTag", "direct");
            rules.add(ipRule.build());
        }

        // The catch-all tcp,udp proxy rule is appended last, after every direct rule.
        RuleBuilder proxyRule = new RuleBuilder();
        RouteBuilderExt.put(proxyRule, "type", "field");
        RouteBuilderExt.put(proxyRule, "network", "tcp,udp");
        RouteBuilderExt.put(proxyRule, "outboundTag", "proxy");
        rules.add(proxyRule.build());

        return unit;
    }
}
