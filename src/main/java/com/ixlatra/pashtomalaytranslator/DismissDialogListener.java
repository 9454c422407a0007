/*
 * Closes whatever dialog it is attached to when any of its buttons is clicked, whichever button
 * was pressed.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.DialogInterface;

/**
 * Listener class to dismiss dialog.
 *
 */

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
