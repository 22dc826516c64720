/*
 * Robolectric tests that start the legal document screen with an integer "document" extra and
 * check both its visible texts and the HTML it loads into its WebView. The open helper sets up the
 * activity, runs pending main-thread work, finds the first WebView in the view tree and reads the
 * shadow's record of the last loadDataWithBaseURL call. Tests change the default locale, so an
 * @After hook puts back the one captured when the test instance was made.
 */
package com.zenveria.app.legal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenveria.app.ComposeTree;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class LegalDocumentActivityTest {
    /**
     * JUnit builds a new instance for each test method, so this holds the locale from before that
     * test's body changed it.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /** Opens the screen with the given document extra; returns the window's texts and the WebView's HTML. */
    private static String[] open(int document) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDocumentActivity.class).putExtra("document", document);
        View root = Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get().getWindow().getDecorView();
        // Runs anything posted to the main thread during setup before the WebView and its loaded
        // data are read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webViewUnder(root);
        // If no WebView was found or nothing was loaded, the next line throws a
        // NullPointerException instead of failing an assertion.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        // Element 0 is the list of texts joined by toString, so contains matches a substring
        // across all of them; element 1 is the raw HTML.
        return new String[] {ComposeTree.texts(root).toString(), loaded.data};
    }

    /**
     * Depth-first and in child order: the first WebView reached is returned, or null when the tree
     * has none.
     */
    private static WebView webViewUnder(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewUnder(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachDocumentOpensInEnglishAndChinese() {
        Locale.setDefault(Locale.US);
        String[] privacy = open(0);
        assertTrue(privacy[0], privacy[0].contains("Privacy policy"));
        assertTrue(privacy[1], privacy[1].contains("<h1>Privacy Policy</h1>"));
        String[] agreement = open(1);
        assertTrue(agreement[0], agreement[0].contains("User agreement"));
        assertTrue(agreement[1], agreement[1].contains("<h1>User Agreement</h1>"));

        // Only the HTML headings are checked in Chinese; each open builds a new activity under the
        // locale set here.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertTrue(open(0)[1].contains("<h1>隐私政策</h1>"));
        assertTrue(open(1)[1].contains("<h1>用户协议</h1>"));
    }

    @Test
    public void anOutOfRangeDocumentFallsBackToThePrivacyPolicy() {
        Locale.setDefault(Locale.US);
        // 2 is one past the second document's index and -1 is below the first; both are expected
        // to show the same screen as 0.
        for (int document : new int[] {2, -1}) {
            String[] shown = open(document);
            assertTrue(shown[0], shown[0].contains("Privacy policy"));
            assertTrue(shown[1], shown[1].contains("<h1>Privacy Policy</h1>"));
        }
    }

    @Test
    public void backFinishesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDocumentActivity.class).putExtra("document", 1);
        LegalDocumentActivity activity = Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must find and press the "Back" node; isFinishing then shows the press made the
        // activity call finish.
        assertTrue(ComposeTree.click(activity.getWindow().getDecorView(), "Back"));
        assertTrue(activity.isFinishing());
    }
}
