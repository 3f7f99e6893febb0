/*
 * Handles a tap on a whole file row the same way the download button does. It sets the adapter's
 * shared localFile, then shows the action dialog for a saved file, downloads a missing one when
 * online, or reports that internet is required.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.app.Activity;
import android.view.View;

import dialogs.ActionDialog;

class CardClickListener implements View.OnClickListener {
    final FileAdapter adapter;
    final int position;

    CardClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the row is bound, and a fresh listener is attached on each
        // bind.
        adapter.localFile = adapter.context.getFileStreamPath((String)
                adapter.names.get(position));
        if (adapter.localFile.exists()) {
            new ActionDialog(
                    new CardDismissListener(this)
            ).show((Activity) adapter.context, true);
        } else {
            if (AppUtils.isOnline(adapter.context)) {
                adapter.downloadFile(adapter.urls[position], (String) adapter.names.get(position));
            } else {
                AppUtils.showInternetDialog(adapter.context);
            }
        }
    }
}
