package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenveria.app.legal.LegalDocumentActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The WebView of a legal document: the default branch of the first commit's SwitchContinuation
 * (rm1(document, 29) in ContentLambda3), moved here (that merged file stays out of the build). Its
 * helpers are renamed in place: LegalSpec = LegalDocument, TextConcat.concatStrings = string
 * concatenation, VaultUiHelpers.readText = the stream read as UTF-8, StringPredicates.trimText =
 * String.trim, StreamCloser.closeWithCause = Closeables.closeFinally.
 */
public final class LegalWebViewFactory implements Function1<Object, Object> {
   public final Object state;

   public LegalWebViewFactory(Object state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         String url = null;
         Object target = this.state;
               LegalDocument spec = (LegalDocument) target;
               Context context = (Context) arg;
               int documentIndex = LegalDocumentActivity.DEFAULT_DOCUMENT_INDEX;
               WebView view = new WebView(context);
               // JavaScript and file access are off; only bundled HTML or a plain URL is shown.
               view.getSettings().setJavaScriptEnabled(false);
               view.getSettings().setAllowFileAccess(false);
               view.setWebViewClient(new WebViewClient());
               if (StringPredicates.startsWith("", "https://", false) || StringPredicates.startsWith("", "http://", false)) {
                  url = "";
               }

               if (url != null) {
                  view.loadUrl(url);
               } else {
                  AssetManager assets = context.getAssets();
                  Locale locale = Locale.getDefault();
                  // Picks legal/<documentName>_zh.html for a Chinese locale, otherwise the _en
                  // file. Example: documentName "terms" in a German locale loads
                  // legal/terms_en.html.
                  InputStream stream = assets.open("legal/" + spec.documentName + "_"
                        + (!Equality.areEqual(locale.getLanguage(), "zh") ? "en" : "zh") + ".html");
                  String html;
                  try {
                     html = new String(kotlin.io.ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8).trim();
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        // If reading fails, the stream is closed with that error attached, and the
                        // error propagates.
                        Closeables.closeFinally(stream, error);
                     }
                  }

                  stream.close();
                  view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
               }

               return view;
      } catch (Throwable thrown) {
         // Rethrows the original throwable as is, so callers see, for example, an IOException from
         // assets.open unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
