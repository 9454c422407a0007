/*
 * Drives the app from its launcher entry through the home screen. The launched activity is built
 * with Robolectric, and its visible texts are printed and checked. Every home button is clicked
 * and matched against the screen or service it starts. Banner placement is checked by calling the
 * ad listener's failure callback directly. The new-lesson test walks the permission request, the
 * camera result and the saved picture in the order the activity needs them.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.flashcard.ui.MainLayoutListener;

/**
 * The app's start: the manifest's launcher entry, started in its host, prints what its screen
 * shows. It also checks the home screen's job.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensHomeScreenAndItsButtons() throws Exception {
        installPlayServices();
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to this package keeps entries from other installed apps out of the
        // single entry expected below.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, entries.size());
        // The activity class comes from the manifest rather than from the test. The later cast to
        // MainActivity fails with ClassCastException if the launcher points elsewhere.
        Class<? extends Activity> screen = Class.forName(entries.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs the create, start and resume steps, so the views and listeners wired there
        // exist before the screen is read.
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();
        idle();
        StringBuilder shown = new StringBuilder();
        // Starting from the decor view collects every visible text in the window, not only the
        // content view's.
        print(home.getWindow().getDecorView(), shown);
        System.out.println("Screen of " + screen.getSimpleName() + ":\n" + shown);

        MainActivity main = (MainActivity) home;
        assertTrue(shown.toString().contains("Your lessons"));
        // The AdMob banner loaded: the bottom bar sits above it, and back at the bottom on a failure.
        RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams) main.bottomView.getLayoutParams();
        // getRule gives the anchor id while a rule is set and 0 once it is removed; this is how
        // the bar's two positions are told apart.
        assertEquals(R.id.admobAdView, bar.getRule(RelativeLayout.ABOVE));
        // The failure callback is called directly with a null error, and it acts on the views of
        // the activity it was built with.
        new MainLayoutListener(main).onAdFailedToLoad(null);
        assertEquals(0, bar.getRule(RelativeLayout.ABOVE));
        assertNotEquals(0, bar.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(View.GONE, main.admobAdView.getVisibility());

        // Buttons and expected screens are parallel arrays, so entry i of one must match entry i
        // of the other.
        int[] buttons = {R.id.btn_your_lessons, R.id.btn_favorites, R.id.btn_image_flashcards, R.id.btn_settings};
        Class<?>[] screens = {YourLessonsActivity.class, FavoriteActivity.class, ImageFlashCardActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The started intent is read right after each click, so every button must start
            // exactly its own screen.
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        // The translator button starts a service, not an activity, so it is checked through the
        // application's started services.
        main.findViewById(R.id.btn_translator).performClick();
        assertEquals(CBTranslatorWatcherService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A new lesson from a picture: the camera is asked for, then the picture opens Add lesson.
        main.findViewById(R.id.btn_new_lesson).performClick();
        // Item 0 of the new-lesson dialog leads to the camera, which first asks for the camera
        // permission under request code 8.
        clickDialogItem(0);
        assertEquals(8, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the shadow application first. The hand-made result then reports 0,
        // PackageManager.PERMISSION_GRANTED, under the same code 8.
        main.onRequestPermissionsResult(8, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent camera = next(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's picture comes back as a Bitmap in the "data" extra; a 4 by 4 bitmap is
        // enough to produce a non-empty file.
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, picture);
        Intent add = next(main);
        assertEquals(AddLessonActivity.class.getName(), add.getComponent().getClassName());
        // IMAGE_PATH is relative to the files directory. A non-empty file there shows the picture
        // was written before Add lesson opened.
        assertTrue(new java.io.File(main.getFilesDir(), add.getStringExtra(AddLessonActivity.IMAGE_PATH)).length() > 0);
    }

    @Test
    public void withoutPlayServicesTheAdMobBannerGoes() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Without Play services the banner is detached from its parent, not just hidden.
        assertNull(main.admobAdView.getParent());
        main.findViewById(R.id.btn_new_lesson).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Even with storage permission granted, dialog item 1 starts no activity when Play
        // services are absent.
        clickDialogItem(1);
        assertNull(next(main));
    }

    /**
     * Walks the tree depth-first, adding one indented line per non-empty TextView, buttons
     * included since they extend TextView. A view that is not visible ends the walk for its whole
     * subtree.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
