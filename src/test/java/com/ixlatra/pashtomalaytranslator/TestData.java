/*
 * Shared helpers for the Robolectric tests. The seeding helpers write lessons and favorites
 * through a WordDatabaseHelper on the test application, so the screens find the same rows when
 * they load. Each of these helpers opens its own database helper and closes it with
 * try-with-resources. The screen helpers build activities, drain the main looper, read the next
 * started intent and click items in dialogs.
 */
package com.ixlatra.pashtomalaytranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import data.FavoriteItem;
import db.WordDatabaseHelper;

/** Seeds the database the way the app fills it, and drives screens. */
final class TestData {
    static WordDatabaseHelper db() {
        return new WordDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static int lesson(String name, String imagePath) {
        Lesson lesson = new Lesson();
        lesson.name = name;
        lesson.imagePath = imagePath;
        try (WordDatabaseHelper db = db()) {
            // The long id from addLesson is narrowed to int because the screens and tests pass
            // lesson ids as int extras.
            return (int) db.addLesson(lesson);
        }
    }

    static FavoriteItem favorite(String word, String meaning, String imagePath, String language) {
        FavoriteItem item = new FavoriteItem();
        item.word = word;
        item.meaning = meaning;
        item.imagePath = imagePath;
        item.language = language;
        try (WordDatabaseHelper db = db()) {
            db.addFavorite(item);
        }
        // The same object is returned so that word() can pass it straight to addFavoriteToLesson.
        return item;
    }

    /** A word enters a lesson as the app does it: a favorite moved into the lesson. */
    static void word(int lessonId, String word, String meaning, String imagePath, String language) {
        Lesson lesson = new Lesson();
        // Only the id is set, because the bare Lesson serves just to name the target lesson.
        lesson.id = lessonId;
        try (WordDatabaseHelper db = db()) {
            db.addFavoriteToLesson(favorite(word, meaning, imagePath, language), lesson);
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() runs create, start and resume; idling afterwards lets any work the screen posted
        // finish before the caller inspects it.
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen, String key, int value) {
        // This builds an explicit intent that names the screen and carries one int extra, e.g.
        // start(LessonDetailActivity.class, "LESSON_ID", id).
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
    }

    static void idle() {
        // Advancing the main looper by two seconds runs posted tasks and delayed tasks that fall
        // due within that time; anything delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Intent next(Activity activity) {
        // Reading the next started intent also removes it, so a second call returns the intent
        // after it, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only the latest dialog is used, and it must be an androidx AlertDialog; item indexes start
     * at 0.
     */
    static void clickDialogItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, 0);
        idle();
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        // Registering this package name makes the GoogleApiAvailability stub report Play services
        // as available.
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
