/*
 * Checks that DocumentViewerActivity shows a two-page PDF and draws each page at screen width.
 * PageReader shadows the hidden PdfProcessor class. Its create() parses page sizes from the raw
 * file, the size getters answer from that list, and renderPage() fills the bitmap and records its
 * index and size in the static rendered list, which the test polls.
 */
package com.zenveria.app.viewer;

import static com.zenveria.app.ComposeTree.idleUntil;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.open;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.root;
import static com.zenveria.app.viewer.DocumentViewerActivityTest.write;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;


import com.zenveria.app.ComposeTree;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp", shadows = PdfViewerTest.PageReader.class)
public class PdfViewerTest {

    /**
     * Robolectric has no PDF engine (pdfium) behind PdfRenderer: this stand-in reads the pages'
     * MediaBox sizes from the file and draws a page as a plain grey frame.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class PageReader {
        /**
         * One {width, height} pair per page, in the order the pages appear in the file, filled by
         * create().
         */
        private final List<int[]> pages = new ArrayList<>();
        /** The pages drawn, as "index:widthxheight". */
        static final List<String> rendered = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws Exception {
            String pdf;
            try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
                // ISO-8859-1 maps each byte to one char, so binary bytes cannot break the text the
                // pattern scans.
                pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            }
            // The \b after Page rules out /Pages objects, and [^>]*? keeps each match within one
            // dictionary; only boxes starting at 0 0 count, and their third and fourth numbers
            // become the width and height.
            Matcher page = Pattern.compile("/Type\\s*/Page\\b[^>]*?/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*\\]").matcher(pdf);
            while (page.find()) pages.add(new int[]{Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
            // A file with no matching page fails to open, as a broken PDF would.
            if (pages.isEmpty()) throw new java.io.IOException("not a PDF");
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int index) {
            // An index past the last page throws IndexOutOfBoundsException from the list.
            return pages.get(index)[0];
        }

        @Implementation
        protected int getPageHeight(int index) {
            return pages.get(index)[1];
        }

        @Implementation
        protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
            // The clip, transform and params are ignored, and the whole bitmap is filled.
            new android.graphics.Canvas(bitmap).drawColor(0xFFDDDDDD);
            // The bitmap's size is recorded rather than the page's, so the test sees the size the
            // viewer asked for.
            rendered.add(index + ":" + bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        /**
         * Retaining, releasing and destroying need no work, since nothing native is held.
         */
        @Implementation
        protected void retainPage(int index) {
        }

        @Implementation
        protected void releasePage(int index) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }

    @Test
    public void aPdfOfTwoPagesShowsItsPages() throws Exception {
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        File file = write("two-pages.pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
        View root = root(open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))));
        // Each page item draws its page as wide as the screen, at the page's aspect ratio (300 x 400)
        int width = root.getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates: a width of 481 pixels gives 481 * 400 / 300 = 641.
        String size = width + "x" + (width * 400 / 300);
        // The list is the failure message, so a failure shows what was drawn; both pages must
        // appear at the same size.
        assertTrue(PageReader.rendered.toString(), idleUntil(() -> PageReader.rendered.containsAll(List.of("0:" + size, "1:" + size))));
        assertTrue(ComposeTree.texts(root).contains("two-pages.pdf"));
    }
}
