/*
 * Lets a ResultCallback dismiss the dialog that produced its result without knowing the dialog's
 * type.
 */
package dialog;

public interface DialogHandle {
    void dismiss();
}
