package com.github.barteksc.pdfviewer.listener;

/** Stand-in (see PDFView): told which page shows. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
