/*
 * A single shared click handler that ignores every click, for dialog buttons that need a listener
 * but no action.
 */
package app.flashcard.ui;

import android.content.DialogInterface;

public final class DefaultDialogClickListener implements DialogInterface.OnClickListener {
    public static final DefaultDialogClickListener INSTANCE;

    static {
        // Created once when the class loads and reused everywhere.
        INSTANCE = new DefaultDialogClickListener();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}

}
