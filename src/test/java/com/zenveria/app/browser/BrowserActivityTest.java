package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void viewIntentLoadsTheUrlAndShowsItInTheAddressField() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.html", exchange -> {
            byte[] body = "<html><title>Page</title><body>Hello</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            DefaultBrowserActivity activity =
                    Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            WebView webView = null;
            for (int i = 0; i < 40 && (webView == null || !ComposeTree.texts(root).contains(url)); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                webView = findWebView(root);
            }
            System.err.println("DBG tabs=" + activity.presenter.tabs.list + " sel=" + activity.presenter.tabs.current() + " texts=" + ComposeTree.texts(root));
            if (activity.presenter.tabs.current() != null) { unnamed.BrowserTab t = activity.presenter.tabs.current(); System.err.println("DBG ctl=" + t.controller + " url=" + t.url.getValue()); if (t.controller != null) { System.err.println("DBG ready=" + t.controller.getWebViewReady() + " lease=" + t.controller.getLease()); } }
            assertTrue("no WebView in the window", webView != null);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains(url));
        } finally {
            server.stop(0);
        }
    }
}
