/*
 * Handles the download button of a file row. It points the adapter's shared localFile at the row's
 * name in the app's private files directory. It then offers the action dialog if that file exists,
 * starts a download if the device is online, or otherwise shows the internet dialog.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.app.Activity;
import android.view.View;

import dialogs.ActionDialog;

class ButtonClickListener implements View.OnClickListener {
    final int position;
    final FileAdapter adapter;

    ButtonClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // localFile must be set before downloadFile runs, because the download writes to this
        // field rather than to the name it is passed.
        adapter.localFile = adapter.context.getFileStreamPath((String) adapter.names.get(position));
        if (adapter.localFile.exists()) {

            new ActionDialog(
                    new ButtonDismissListener(this)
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
