/*
 * Handles the image source dialog of the lesson editor by comparing the clicked label with the
 * from_camera and from_gallery strings. The camera branch needs the CAMERA permission and the
 * gallery branch needs WRITE_EXTERNAL_STORAGE, and each requests its permission when missing. With
 * the permission granted, unavailable Google Play services lead to UpdateLessonActivity's error.
 * Otherwise the camera branch calls openCamera and the gallery branch starts an image pick for a
 * result. Labels matching neither string are ignored.
 */
package app.flashcard.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.UpdateLessonActivity;

public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final UpdateLessonActivity lessonActivity;
    public final CharSequence[] items;

    public SourceChoiceListener(UpdateLessonActivity lessonActivity, CharSequence[] items) {
        this.lessonActivity = lessonActivity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The comparison uses the label text, so items must hold the same strings as these
        // resources for a branch to run.
        if (items[which].equals(lessonActivity.getResources().getString(R.string.from_camera))) {
            boolean permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(lessonActivity, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;

            if (permissionStatus) {
                // isGooglePlayServicesAvailable returns 0 only on success; any other code shows
                // the error and skips the camera.
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(lessonActivity.getApplicationContext()) != 0)
                {
                    UpdateLessonActivity.showPlayServicesError(lessonActivity);
                }
                else {
                    lessonActivity.openCamera();
                }
            } else {
                // The camera isn't opened on this click. The permission outcome is delivered to
                // the activity with request code 8.
                androidx.core.app.ActivityCompat.requestPermissions(lessonActivity, new String[]{Manifest.permission.CAMERA}, 8);
            }
        } else if (items[which].equals(lessonActivity.getResources().getString(R.string.from_gallery))) {
            boolean permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(lessonActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;

            if (permissionStatus) {
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(lessonActivity.getApplicationContext()) != 0)
                {
                    UpdateLessonActivity.showPlayServicesError(lessonActivity);
                }
                else {
                    try {
                        // The pick intent browses existing external images, and the chosen one
                        // comes back through the activity's result handler.
                        Intent pickImage = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // GALLERY_REQUEST is the request code the activity's result handler must
                        // match to receive the picked image.
                        lessonActivity.startActivityForResult(pickImage, UpdateLessonActivity.GALLERY_REQUEST);
                    }
                    catch (ActivityNotFoundException e) {
                        // No app can pick an image; ignore.
                    }
                }
            } else {
                // Storage permission is requested with code 9, and the gallery isn't opened on
                // this click.
                androidx.core.app.ActivityCompat.requestPermissions(lessonActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            }
        }
    }
}
