/*
 * When the action dialog is dismissed, opens the file for the button listener's row through the
 * adapter's openFile.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import dialogs.DismissListener;

class ButtonDismissListener implements DismissListener {

   final ButtonClickListener listener;

    ButtonDismissListener(ButtonClickListener listener){
        this.listener = listener;
    }


        public void onDismiss() {
            listener.adapter.openFile(listener.position);
        }

}
