/*
 * Checks the lesson detail screen in five areas. These are the texts it fills from the lesson, and
 * the intents its tiles and buttons start. Also checked are how back depends on the DIRECTION
 * extra, which tiles an empty or Malay-only lesson hides or disables, and the lesson dropdown with
 * search, paging and switching. Each intent is read right after the click that started it.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import helper.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {
    @Test
    public void showsTheLessonAndItsTilesOpenTheirScreens() {
        int id = lesson("Animals", null);
        word(id, "spay", "anjing", null, "ps");
        word(id, "pisho", "kucing", null, "ms");
        LessonDetailActivity detail = start(LessonDetailActivity.class, "LESSON_ID", id);
        assertEquals("Animals", detail.titleView.getText().toString());
        assertEquals("Animals", detail.lessonNameView.getText().toString());
        // The description is the count followed by words, with no singular form, so one word shows
        // as 1 words.
        assertEquals("2 words", detail.lessonDescView.getText().toString());
        assertEquals(View.VISIBLE, detail.learningLayout.getVisibility());
        assertTrue(detail.listeningLayout.isEnabled());

        // Tiles and expected screens are parallel arrays, and every tile must pass the current
        // lesson's id as LESSON_ID.
        View[] tiles = {detail.learningLayout, detail.memoryCardLayout, detail.matchGameLayout, detail.writeLayout,
                detail.listeningLayout, detail.flashCardLayout, detail.dragDropLayout, detail.imageChoiceLayout,
                detail.imageMatchingLayout, detail.testLayout};
        Class<?>[] screens = {LearningActivity.class, MemoryCardActivity.class, MatchGameActivity.class,
                LearnWritingActivity.class, ListeningActivity.class, FlashCardActivity.class, DragnDropGameActivity.class,
                ImageChoiceGameActivity.class, ImageMatchingGameActivity.class, TestSettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent intent = next(detail);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(id, intent.getIntExtra("LESSON_ID", 0));
        }
        detail.testLayout.performClick();
        // The test tile also passes LESSON_WORD_COUNT, 2 for Animals.
        assertEquals(2, next(detail).getIntExtra("LESSON_WORD_COUNT", 0));

        detail.editButton.performClick();
        assertEquals(UpdateLessonActivity.class.getName(), next(detail).getComponent().getClassName());
        // The edit menu item must pass the lesson's id to the screen it starts.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        assertEquals(id, next(detail).getIntExtra("LESSON_ID", 0));
        detail.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void backWithDirectionTwoReturnsToYourLessons() {
        int id = lesson("Colours", null);
        // DIRECTION 2 makes back start Your lessons; without the extra, back just finishes the
        // screen.
        Intent intent = new Intent().putExtra("LESSON_ID", id).putExtra("DIRECTION", 2);
        LessonDetailActivity detail = start(LessonDetailActivity.class, intent);
        detail.backButton.performClick();
        assertEquals(YourLessonsActivity.class.getName(), next(detail).getComponent().getClassName());
        LessonDetailActivity plain = start(LessonDetailActivity.class, "LESSON_ID", id);
        plain.backButton.performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void anEmptyLessonHidesItsTilesAndListeningFollowsTheLanguages() {
        int empty = lesson("Empty", null);
        int malay = lesson("Malay only", null);
        word(malay, "kitab", "buku", null, "ms");
        LessonDetailActivity detail = start(LessonDetailActivity.class, "LESSON_ID", empty);
        // A lesson with no words hides its learning and test tiles.
        assertEquals(View.GONE, detail.learningLayout.getVisibility());
        assertEquals(View.GONE, detail.testLayout.getVisibility());

        // LanguageSettings is changed on its shared instance, so screens started afterwards see
        // the new values.
        LanguageSettings.instance.init(detail, false, false, null, null);
        LessonDetailActivity malayDetail = start(LessonDetailActivity.class, "LESSON_ID", malay);
        assertEquals(View.VISIBLE, malayDetail.learningLayout.getVisibility());
        // countWordsWithAudio counts only words whose language is in the list: 0 for ps alone, 1
        // once ms is added. The listening tile here is disabled, not hidden.
        assertFalse(malayDetail.listeningLayout.isEnabled());
        assertEquals(0, malayDetail.database.countWordsWithAudio(malay, java.util.Arrays.asList("ps")));
        assertEquals(1, malayDetail.database.countWordsWithAudio(malay, java.util.Arrays.asList("ps", "ms")));
        LanguageSettings.instance.init(detail, true, false, null, null);
        // With the first flag set to true, listening stays disabled for this lesson.
        assertFalse(start(LessonDetailActivity.class, "LESSON_ID", malay).listeningLayout.isEnabled());
    }

    @Test
    public void theDropdownSearchesPagesAndSwitchesLessons() {
        // Twenty Lesson names plus Lesson with words give 21 matches for Lesson, more than one
        // page of 15.
        for (int i = 1; i <= 20; i++) {
            lesson("Lesson " + i, null);
        }
        int other = lesson("Other", null);
        int target = lesson("Lesson with words", null);
        word(target, "lamar", "matahari", null, "ps");
        LessonDetailActivity detail = start(LessonDetailActivity.class, "LESSON_ID", other);
        detail.spinnerLayout.performClick();
        assertEquals(View.VISIBLE, detail.lessonListView.getVisibility());
        assertEquals(View.VISIBLE, detail.lessonNameEdit.getVisibility());

        detail.lessonNameEdit.setText("Lesson");
        assertEquals(15, detail.lessons.size());
        ListView list = detail.lessonListView;
        // Selecting row 14, relaying and idling the looper starts the next page. loadingMore is
        // true while it is pending and false once idle() has added the rest, 21 in all.
        list.setSelection(14);
        shadowOf(Looper.getMainLooper()).idle();
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.loadingMore);
        idle();
        assertEquals(21, detail.lessons.size());
        assertFalse(detail.loadingMore);
        // Reaching the end again loads nothing more, so the count stays 21.
        list.setSelection(20);
        idle();
        assertEquals(21, detail.lessons.size());

        detail.lessonNameEdit.setText("words");
        idle();
        // Clicking the single filtered row switches lessons in place. The list closes, the texts
        // and tiles follow the new lesson, and the learning tile passes its id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(View.GONE, detail.lessonListView.getVisibility());
        assertEquals("Lesson with words", detail.titleView.getText().toString());
        assertEquals("1 words", detail.lessonDescView.getText().toString());
        assertEquals(View.VISIBLE, detail.learningLayout.getVisibility());
        detail.learningLayout.performClick();
        assertEquals(target, next(detail).getIntExtra("LESSON_ID", 0));

        detail.lessonNameEdit.setText("Other");
        idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Switching to a lesson with no words hides listening as well as learning.
        assertEquals(View.GONE, detail.learningLayout.getVisibility());
        assertEquals(View.GONE, detail.listeningLayout.getVisibility());
    }
}
