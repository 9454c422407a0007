/*
 * Robolectric tests of the lesson list screen. They check that seeded lessons are shown, and that
 * opening, editing and adding lessons start the right intents. They also check that more lessons
 * load in pages as the list scrolls, that search text filters the list, and that removing a lesson
 * after a confirmation dialog deletes its words and picture files too. Lessons are seeded through
 * TestData before the screen starts, so its first load already sees them.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class YourLessonsTest {
    @Test
    public void listsOpensEditsAndAdds() {
        int id = lesson("Family", null);
        YourLessonsActivity screen = start(YourLessonsActivity.class, new Intent());
        // Once loading is done, the loading view is hidden and the list is shown with its one
        // seeded lesson.
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(View.VISIBLE, screen.lessonRecyclerView.getVisibility());
        assertEquals(1, screen.adapter.getItemCount());
        View row = screen.lessonRecyclerView.getChildAt(0);
        row.performClick();
        Intent open = next(screen);
        assertEquals(LessonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("LESSON_ID", 0));
        // Opening a lesson from this list passes DIRECTION 2 along with the lesson id.
        assertEquals(2, open.getIntExtra("DIRECTION", 0));
        row.findViewById(R.id.btn_edit_lesson).performClick();
        Intent edit = next(screen);
        assertEquals(UpdateLessonActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("LESSON_ID", 0));
        screen.findViewById(R.id.btn_add_lesson).performClick();
        assertEquals(AddLessonActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void searchesAndPagesOnScroll() {
        for (int i = 1; i <= 32; i++) {
            lesson("Lesson " + i, null);
        }
        YourLessonsActivity screen = start(YourLessonsActivity.class, new Intent());
        // The 32 lessons load in pages of 15: the first page holds 15, while totalLessons already
        // counts all 32.
        assertEquals(15, screen.lessons.size());
        assertEquals(32, screen.totalLessons);
        screen.lessonRecyclerView.scrollToPosition(14);
        idle();
        // Scrolling to index 14, the last loaded row, loads the next page in order, giving 30
        // rows, so index 15 is "Lesson 16".
        assertEquals(30, screen.lessons.size());
        assertEquals("Lesson 16", screen.lessons.get(15).name);
        // Index 29 is the last of the 30 loaded rows, which fetches the remaining 2; scrolling on
        // to index 31 must load nothing more, so the list stays at 32.
        screen.lessonRecyclerView.scrollToPosition(29);
        idle();
        screen.lessonRecyclerView.scrollToPosition(31);
        idle();
        assertEquals(32, screen.lessons.size());

        screen.searchInput.setText("Lesson 3");
        // Four names contain "Lesson 3": Lesson 3, 30, 31 and 32. No idle is needed, so the filter
        // runs as soon as the text changes.
        assertEquals(4, screen.lessons.size());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_result).getVisibility());
        screen.searchInput.setText("Nothing");
        assertEquals(0, screen.lessons.size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void removeAsksThenDeletesTheLessonItsWordsAndPictures() throws IOException {
        int id = lesson("Fruit", "fruit.jpg");
        word(id, "manra", "epal", "apple.jpg", "ps");
        YourLessonsActivity screen = start(YourLessonsActivity.class, new Intent());
        // The files go into the screen's files directory under the names stored in the lesson row
        // and the word row.
        File lessonPicture = picture(screen, "fruit.jpg");
        File wordPicture = picture(screen, "apple.jpg");

        screen.lessonRecyclerView.getChildAt(0).findViewById(R.id.btn_remove_lesson).performClick();
        // The negative button only closes the dialog, so the lesson and its picture stay.
        screen.removeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.removeDialog.isShowing());
        assertEquals(1, screen.lessons.size());
        assertTrue(lessonPicture.exists());

        screen.lessonRecyclerView.getChildAt(0).findViewById(R.id.btn_remove_lesson).performClick();
        AlertDialog dialog = screen.removeDialog;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, screen.lessons.size());
        // Confirming removes the lesson row and its words, and deletes the picture files named by
        // both.
        assertNull(screen.database.getLesson(id));
        assertEquals(0, screen.database.countWords(id));
        assertFalse(lessonPicture.exists());
        assertFalse(wordPicture.exists());
    }

    /**
     * Writes three bytes so the file exists for the deletion checks; a file already there is
     * overwritten.
     */
    static File picture(android.content.Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
