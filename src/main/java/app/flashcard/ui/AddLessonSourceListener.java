/*
 * Handles a pick in a lesson-source dialog by matching the chosen label against the camera and
 * gallery strings, then either opens that source on the activity or asks for the permission it
 * needs. For both sources a granted permission is followed by a Google Play services check, and
 * only a status of zero lets the camera or image picker open; any other status shows the
 * activity's services error instead. Permission answers reach the activity under request code 8
 * for the camera and 9 for storage, so its result handler has to use those same numbers.
 */
package app.flashcard.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.ixlatra.pashtomalaytranslator.AddLessonActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class AddLessonSourceListener implements DialogInterface.OnClickListener {
    /**
     * Dialog item labels in display order; onClick indexes this array with which, so it must match
     * the list the dialog was built from.
     */
    public final CharSequence[] sequences;
    public final AddLessonActivity activity;

    // constructor
    public AddLessonSourceListener(AddLessonActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are compared by text rather than by position, so an item matching neither string
        // does nothing.
        if (sequences[which].equals(activity.getResources().getString(R.string.from_camera))) {
            // The camera opens only when the permission is granted. Otherwise a request goes out
            // with code 8.
            boolean result = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (result) {
                final int servicesStatus = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext());
                // Zero is the Play services success code; every other code goes to the error
                // dialog instead of the camera.
                if (servicesStatus != 0) {
                    AddLessonActivity.showPlayServicesError(activity);
                } else {
                    activity.openCamera();
                }
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 8);
            }
        } else if (sequences[which].equals(activity.getResources().getString(R.string.from_gallery))) {
            // The gallery path is gated on the storage write permission, checked the same way as
            // the camera one.
            boolean result = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (result) {
                final int servicesStatus = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext());
                if (servicesStatus != 0) {
                    AddLessonActivity.showPlayServicesError(activity);
                } else {
                    // If no app can handle the pick intent, the exception is dropped and nothing
                    // is shown.
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The picked image comes back under request code GALLERY_REQUEST.
                        activity.startActivityForResult(intent,
                                AddLessonActivity.GALLERY_REQUEST);
                    } catch (ActivityNotFoundException ignored) {}
                }
            } else {
                // Code 9 tells the storage request apart from the camera's 8.
                androidx.core.app.ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        9);
            }
        }
    }

}
