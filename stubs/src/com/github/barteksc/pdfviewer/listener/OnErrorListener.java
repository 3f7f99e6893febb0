package com.github.barteksc.pdfviewer.listener;

/** Stand-in (see PDFView): told when a document can't be read. */
public interface OnErrorListener {
    void onError(Throwable t);
}
