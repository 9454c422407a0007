/*
 * Click listener that ignores the event. The dialog's own button handling still applies.
 */
package app.flashcard.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
