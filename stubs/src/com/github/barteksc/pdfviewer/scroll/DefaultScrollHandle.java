package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

/** Stand-in (see PDFView): the handle for scrolling through pages; it draws nothing. */
public class DefaultScrollHandle extends View {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
