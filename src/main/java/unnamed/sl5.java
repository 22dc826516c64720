package unnamed;

import android.graphics.pdf.PdfRenderer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * An open PDF as its page items (BitmapContent) read it: the renderer and, in m0, each page's size
 * (width to height, in points), read once when the document is shown.
 */
public final class sl5 {
    public final PdfRenderer renderer;
    public final List<Pair<Integer, Integer>> m0 = new ArrayList<>();

    public sl5(PdfRenderer renderer) {
        this.renderer = renderer;
        synchronized (renderer) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    m0.add(new Pair<>(page.getWidth(), page.getHeight()));
                }
            }
        }
    }
}
