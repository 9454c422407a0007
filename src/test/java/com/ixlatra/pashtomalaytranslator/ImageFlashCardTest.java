/*
 * Checks paging and name search in the image flash card screen's lesson list.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFlashCardTest {
    @Test
    public void listsLessonsSearchesAndPages() {
        for (int i = 1; i <= 17; i++) {
            lesson("Lesson " + i, null);
        }
        ImageFlashCardActivity screen = start(ImageFlashCardActivity.class, new Intent());
        // Of 17 lessons, 15 load first. Selecting index 14, the last one loaded, brings in the
        // other 2, ends loading and removes the footer.
        assertEquals(15, screen.lessons.size());
        screen.lessonListView.setSelection(14);
        idle();
        assertEquals(17, screen.lessons.size());
        assertEquals("Lesson 17", screen.lessons.get(16).name);
        assertEquals(16, screen.lessons.get(15).id.intValue());
        assertFalse(screen.isLoading);
        assertEquals(0, screen.lessonListView.getFooterViewsCount());

        screen.searchInput.setText("Lesson 1");
        // Lesson 1 matches Lesson 1 and Lesson 10 through 17, nine names.
        assertEquals(9, screen.lessons.size());
        screen.searchInput.setText("None");
        assertEquals(0, screen.lessons.size());
    }
}
