/*
 * Handles the choice made in the main screen's image source dialog by comparing the clicked label
 * with the from_camera and from_gallery strings. Each branch checks its runtime permission and
 * requests it when missing. With the permission granted, it checks Google Play services and shows
 * the activity's error if they aren't available. Otherwise the camera branch calls openCamera and
 * the gallery branch starts a pick intent for a result. A label matching neither string does
 * nothing.
 */
package app.flashcard.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.ixlatra.pashtomalaytranslator.MainActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class MainSourceChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final CharSequence[] items;

    public MainSourceChoiceListener(MainActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The item is matched by its label, not its index, so items may come in any order, but
        // each label must equal the resource string exactly.
        if (items[which].equals(activity.getResources().getString(R.string.from_camera))) {
            boolean permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;

            if (permissionStatus) {
                // Any status other than success (0) goes to showPlayServicesError instead of
                // opening the camera.
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext()) != 0)
                {
                    MainActivity.showPlayServicesError(activity);
                }
                else {
                    activity.openCamera();
                }
            } else {
                // Nothing opens now. The grant or denial arrives in the activity's permission
                // result callback with request code 8.
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 8);
            }
        } else if (items[which].equals(activity.getResources().getString(R.string.from_gallery))) {
            boolean permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;

            if (permissionStatus) {
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext()) != 0)
                {
                    MainActivity.showPlayServicesError(activity);
                }
                else {
                    try {
                        // ACTION_PICK on the external images URI lets the user choose one existing
                        // picture, which is returned to the activity's result handler.
                        Intent pickImage = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // GALLERY_REQUEST is the request code the result handler must check for the
                        // picked image. It matches the code used in SourceChoiceListener.
                        activity.startActivityForResult(pickImage, MainActivity.GALLERY_REQUEST);
                    }
                    catch (ActivityNotFoundException e) {
                        // No app can pick an image; ignore.
                    }
                }
            } else {
                // Same pattern as the camera branch, using request code 9 for the storage
                // permission.
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            }
        }
    }
}
