/*
 * Covers the picture step of the add and edit lesson forms: the dialog's two sources, the
 * permission each needs, the intent each sends and the saved result. The gallery path needs a
 * permission request and its result before ACTION_PICK is sent. The camera path, with permission
 * granted up front, goes straight to the capture intent. Without Play services, neither source
 * sends an intent and a dialog shows instead.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LessonFormTest {
    @Test
    public void addsALessonWithAPictureFromTheGallery() throws Exception {
        installPlayServices();
        AddLessonActivity add = start(AddLessonActivity.class, new Intent());
        add.findViewById(R.id.btn_pick_picture).performClick();
        // Item 1 is the gallery. Storage permission is not yet granted, so code 9 is requested and
        // the permission request activity starts.
        clickDialogItem(1);
        assertEquals(9, shadowOf(add).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(add).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is set first. The result then reports 0, PERMISSION_GRANTED, under the same
        // code 9.
        add.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is started for a result under code 1889, which receiveResult below answers with
        // a file URI.
        assertEquals(1889, pick.requestCode);
        File source = YourLessonsTest.picture(add, "source.jpg");
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        add.nameInput.setText("Kitchen");
        add.findViewById(R.id.btn_save).performClick();
        // Saving a new lesson finishes the form.
        assertTrue(add.isFinishing());
        Lesson saved = add.database.getAllLessons().get(0);
        assertEquals("Kitchen", saved.name);
        // The stored image path is relative to the files directory, and the file there must be 3
        // bytes long.
        assertEquals(3, new File(add.getFilesDir(), saved.imagePath).length());
    }

    @Test
    public void editsALessonWithAPictureFromTheCamera() {
        installPlayServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The misspelt name must appear in the form before it is corrected to Kitchen.
        int id = lesson("Kitchn", null);
        UpdateLessonActivity edit = start(UpdateLessonActivity.class, "LESSON_ID", id);
        assertEquals("Kitchn", edit.nameInput.getText().toString());
        edit.findViewById(R.id.btn_pick_picture).performClick();
        clickDialogItem(0);
        Intent camera = next(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The camera's Bitmap in the "data" extra is saved as a file whose path is relative to the
        // files directory.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        edit.nameInput.setText("Kitchen");
        edit.findViewById(R.id.btn_save).performClick();
        Lesson saved = edit.database.getLesson(id);
        assertEquals("Kitchen", saved.name);
        assertTrue(new File(edit.getFilesDir(), saved.imagePath).exists());
    }

    @Test
    public void withoutPlayServicesTheErrorShowsInsteadOfCameraOrGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddLessonActivity add = start(AddLessonActivity.class, new Intent());
        add.findViewById(R.id.btn_pick_picture).performClick();
        clickDialogItem(0);
        // Item 0, the camera, shows a dialog and starts nothing, even with both permissions
        // granted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(add));
        UpdateLessonActivity edit = start(UpdateLessonActivity.class, "LESSON_ID", lesson("Any", null));
        edit.findViewById(R.id.btn_pick_picture).performClick();
        // The edit form's item 1 behaves the same way.
        clickDialogItem(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(edit));
    }
}
