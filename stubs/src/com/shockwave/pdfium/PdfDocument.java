package com.shockwave.pdfium;

import java.util.List;

/** Stand-in (see com.github.barteksc.pdfviewer.PDFView): what was read from a document. */
public class PdfDocument {
    /**
     * Keeps only the title; the library's Meta also holds author, subject and more.
     */
    public static class Meta {
        private final String title;

        public Meta(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Bookmark {
        private final List<Bookmark> children;

        public Bookmark(List<Bookmark> children) {
            this.children = children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
