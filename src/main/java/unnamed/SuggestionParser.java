/*
 * Parses an XML suggestion response into SearchItem entries. The body's bytes are fed as UTF-8
 * into the one pull parser held in the static parserHolder, and events are walked until the end of
 * the document. Each suggestion start tag contributes its data attribute as the item value,
 * labelled with the localized prefix and the quoted value. Any exception thrown while parsing is
 * rethrown unchanged.
 */
package unnamed;

import android.util.Xml;
import okhttp3.ResponseBody;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public final class SuggestionParser extends SearchSuggestProvider {
   public static final Codec parserHolder;
   public final String suggestionPrefix;

   static {
      parserHolder = new Codec(() -> Xml.newPullParser());
   }

   /**
    * parserType goes only to the superclass, and strings is used only to load the prefix once.
    */
   public SuggestionParser(OkHttpFactory httpFactory, SettingsStore parserType, Locale locale, StringResolver strings, Logger2 logger, CoroutineDispatchers dispatchers) {
      super(httpFactory, parserType, locale, logger, dispatchers);
      // These calls throw on a null argument, but only after super has already received the
      // arguments.
      httpFactory.getClass();
      parserType.getClass();
      locale.getClass();
      strings.getClass();
      logger.getClass();
      dispatchers.getClass();
      this.suggestionPrefix = strings.getString(R.string.suggestion);
   }

   @Override
   public final ArrayList parseResponse(ResponseBody body) {
      try {
         body.getClass();
         Codec parser = parserHolder;
         ((XmlPullParser)parser.getValue()).setInput(body.byteStream(), "UTF-8");
         ArrayList suggestions = new ArrayList();
         int eventType = ((XmlPullParser)parser.getValue()).getEventType();

         String value;
         // 1 is XmlPullParser.END_DOCUMENT, so the loop stops after the last event.
         while(eventType != 1) {
            // 2 is START_TAG; tags with any other name are stepped over.
            if (eventType == 2 && "suggestion".equals(((XmlPullParser)parser.getValue()).getName())) {
               value = ((XmlPullParser)parser.getValue()).getAttributeValue(null, "data");
               // Prefix P and data cats give the label P "cats"; a missing data attribute makes
               // requireNonNull throw after the label is built.
               suggestions.add(new SearchItem(this.suggestionPrefix + " \"" + value + "\"", Objects.requireNonNull(value)));
            }

            eventType = ((XmlPullParser)parser.getValue()).next();
         }

         return suggestions;
      } catch (Throwable error) {
         // The same exception object is rethrown, so callers see its original type, checked or
         // not.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked parser exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
      throw (T) error;
   }
}
