package unnamed;

import com.zenveria.app.BrowserApp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import org.jsoup.nodes.Element;

/**
 * Moved from TaggedHolder (a merged file that stays out of the build): its kind 24, which holds
 * the application and the dispatchers for AppEnvironment. The dispatchers were typed AppConfig
 * there; createEnvironment passes the graph's dispatchers. It is the bookmark import's HTML importer
 * (HtmlImportLambda), with TaggedHolder's parseBookmarks, moved here too (its library calls by their real
 * names: kotlin's listOf, emptyList and addAll; the folder is the path itself, as Bookmark keeps it).
 */
public final class AppDispatchersHolder {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public AppDispatchersHolder(BrowserApp app, CoroutineDispatchers appConfig) {
        this.kind = (byte) 24;
        appConfig.getClass();
        this.primary = app;
        this.secondary = appConfig;
    }

    /** The dispatchers (the merged class's secondary) as the bookmark import reads them. */
    public CoroutineDispatchers getDispatchers() {
        return (CoroutineDispatchers) this.secondary;
    }

    /**
     * Reads a bookmark tree: DT children whose first child is H3 are folders whose contents are
     * the H3's next sibling; A children are links tagged with folder path str. Other DT content
     * yields nothing.
     */
    public static ArrayList parseBookmarks(String str, Element element) {
        ArrayList children = element.children();
        // getClass() calls here and below act as null checks and throw NullPointerException on
        // null.
        children.getClass();
        ArrayList arrayList = new ArrayList();
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object obj = children.get(i);
            i++;
            Element child = (Element) obj;
            child.getClass();
            if (StringPredicates.equalsIgnoreCase(child.tagName(), "DT")) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size2 = arrayList.size();
        int i2 = 0;
        while (i2 < size2) {
            Object obj = arrayList.get(i2);
            i2++;
            // A DT with no element child yields nothing.
            if (((Element) obj).children().isEmpty()) {
                continue;
            }
            Element child = ((Element) obj).child(0);
            child.getClass();
            List entries;
            if (StringPredicates.equalsIgnoreCase(child.tagName(), "H3")) {
                Element nextElementSibling = child.nextElementSibling();
                nextElementSibling.getClass();
                String textContent = child.text();
                textContent.getClass();
                // Nested folder names join with "/": "Work" then "Docs" gives "Work/Docs". At the
                // top level str is empty, so no leading slash appears.
                if (str.length() != 0) {
                    textContent = FormatUtils.concat(str, "/", textContent);
                }
                entries = parseBookmarks(textContent, nextElementSibling);
            } else if (StringPredicates.equalsIgnoreCase(child.tagName(), "A")) {
                entries = CollectionsKt.listOf(new Bookmark(Objects.requireNonNull(child.attr("HREF")), Objects.requireNonNull(child.text()), 0, str));
            } else {
                entries = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(arrayList2, entries);
        }
        return arrayList2;
    }
}
