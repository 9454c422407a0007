/*
 * Exercises the favorites screen against the database: moving a favorite into a lesson, and
 * removing one with undo. Each step checks the counter text, the adapter's list and the stored
 * favorites together. A change that updates only the screen or only the database therefore fails.
 * Rows are read from the RecyclerView only after it has been laid out.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Test
    public void listsAndMovesAFavoriteIntoALesson() {
        lesson("Food", null);
        int drinks = lesson("Drinks", null);
        favorite("obe", "air", "water.jpg", "ps");
        favorite("shodey", "susu", null, "ms");
        MainActivity home = start(MainActivity.class, new Intent());
        home.findViewById(R.id.btn_favorites).performClick();
        FavoriteActivity screen = start(FavoriteActivity.class, next(home));
        assertEquals("2 favorites", screen.counterText.getText().toString());

        // Row 0 is obe, the first favorite added. Dialog item 1 is Drinks, as the lesson words
        // checked below confirm.
        row(screen, 0).findViewById(R.id.btn_move_favorite).performClick();
        clickDialogItem(1);
        // Picking a lesson must also close the dialog.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1 favorites", screen.counterText.getText().toString());
        assertEquals(1, screen.favorites.size());
        assertEquals("shodey", screen.favorites.get(0).word);
        assertEquals(1, screen.database.getFavorites().size());
        com.ixlatra.pashtomalaytranslator.model.Word moved = screen.database.getLessonWords(drinks).get(0);
        // Moving keeps the word, meaning, picture path and language unchanged.
        assertEquals("obe air water.jpg ps",
                moved.word + " " + moved.meaning + " " + moved.imagePath + " " + moved.language);
        // The id just below Drinks is taken to be Food, which relies on consecutive ids; it must
        // get no word.
        assertEquals(0, screen.database.countWords(drinks - 1));
    }

    @Test
    public void removeShowsUndoAndThePictureGoesOnlyOnTimeout() throws Exception {
        favorite("lamar", "matahari", "sun.jpg", "ps");
        favorite("spogmay", "bulan", "moon.jpg", "ps");
        FavoriteActivity screen = start(FavoriteActivity.class, new Intent());
        File sun = YourLessonsTest.picture(screen, "sun.jpg");
        File moon = YourLessonsTest.picture(screen, "moon.jpg");

        // The counter and the database drop at once, before any undo timeout.
        row(screen, 0).findViewById(R.id.btn_remove_favorite).performClick();
        idle();
        assertEquals("1 favorites", screen.counterText.getText().toString());
        assertEquals(1, screen.database.getFavorites().size());
        // Undo puts lamar back at position 0 and in the database, and sun.jpg is untouched.
        snackbarAction(screen).performClick();
        idle();
        assertEquals("2 favorites", screen.counterText.getText().toString());
        assertEquals("lamar", screen.favorites.get(0).word);
        assertEquals(2, screen.database.getFavorites().size());
        assertTrue(sun.exists());

        row(screen, 1).findViewById(R.id.btn_remove_favorite).performClick();
        // Advancing the main looper ten seconds lets the undo window pass. Only then is moon.jpg
        // deleted, while the restored sun.jpg stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(moon.exists());
        assertTrue(sun.exists());
        assertEquals(1, screen.favorites.size());
    }

    private static View snackbarAction(FavoriteActivity screen) {
        // Searched from the decor view, so the snackbar's action button is found wherever it sits
        // in the window.
        return screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
    }

    private static View row(FavoriteActivity screen, int position) {
        // Idling first lets the list lay out. Without a laid-out holder at that position,
        // findViewHolderForAdapterPosition returns null and the call throws NullPointerException.
        idle();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_favorites);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
