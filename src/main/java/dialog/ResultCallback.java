/*
 * Delivers a dialog's result together with a DialogHandle, so the receiver can dismiss the dialog
 * when it is done.
 */
package dialog;

public interface ResultCallback<T> {
    void onResult(DialogHandle dialogHandle, T result);
}
