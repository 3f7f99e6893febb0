package com.github.barteksc.pdfviewer.listener;

/** Stand-in (see PDFView): told when a document has been read. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
