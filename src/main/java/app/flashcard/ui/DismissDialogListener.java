/*
 * Dialog button handler that closes the dialog it belongs to, whichever button was clicked.
 */
package app.flashcard.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
