/*
 * Opens the tapped row's file through the adapter once the action dialog is dismissed, using the
 * position captured by the card listener.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import dialogs.DismissListener;

class CardDismissListener implements DismissListener {
   final CardClickListener listener;
    CardDismissListener(CardClickListener listener){
        this.listener = listener;
    }

        public void onDismiss() {
            listener.adapter.openFile(listener.position);

    }

}
