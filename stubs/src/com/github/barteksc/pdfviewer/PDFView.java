/*
 * Unlike the library, which decodes documents in the background and renders their pages, this
 * stub's load reads the whole document on the calling thread with PDFBox. It calls the listeners
 * before returning and never draws a page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the PDF viewer library, a renderer that is not rebuilt here: it draws no pages, but
 * really reads the document with PDFBox for its page count, title and outline.
 */
public class PDFView extends View {
    private int pageCount;
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = Collections.emptyList();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public int getPageCount() {
        return pageCount;
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDOutlineNode node) {
        List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
        if (node != null) {
            for (PDOutlineItem item : node.children()) {
                bookmarks.add(new PdfDocument.Bookmark(bookmarks(item)));
            }
        }
        return bookmarks;
    }

    interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * enableSwipe, enableDoubletap, swipeHorizontal, enableAnnotationRendering and
         * scrollHandle ignore their arguments in this stub, unlike the library, which applies them
         * to how pages are moved through and drawn.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Reads the document; a source that is not a readable PDF goes to the error listener. */
        public void load() {
            try (InputStream input = source.open(); PDDocument document = Loader.loadPDF(input.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                documentMeta = new PdfDocument.Meta(document.getDocumentInformation().getTitle());
                tableOfContents = bookmarks(document.getDocumentCatalog().getDocumentOutline());
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pageCount);
            }
        }
    }
}
