/*
 * Dialog click listener with an empty onClick. A button given this listener only gets the dialog's
 * usual dismissal.
 */
package app.flashcard.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
