/*
 * Runs the multiple-choice learning screen through full rounds, then checks the choice view on its
 * own. A round walks the words in order, counting right and wrong answers. After the last word,
 * the finish layout shows a result text and a whole-number percentage, and restart clears the
 * counts. The choice view is also built directly, with its database and answer listener set by
 * hand. That checks how choices are drawn and how a wrong pick is reported.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlatra.pashtomalaytranslator.model.TestItem;
import com.ixlatra.pashtomalaytranslator.view.ChoiceTestView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    @Test
    public void aRunCountsTheAnswersShowsTheResultAndRestarts() {
        int id = lesson("Numbers", null);
        word(id, "yaw", "satu", null, "ps");
        word(id, "dwa", "dua", null, "ps");
        word(id, "dre", "tiga", null, "ps");
        LessonDetailActivity detail = start(LessonDetailActivity.class, "LESSON_ID", id);
        detail.learningLayout.performClick();
        LearningActivity learning = start(LearningActivity.class, next(detail));
        // Progress shows the current word's 1-based position out of the lesson's word count.
        assertEquals("1 / 3", learning.progressText.getText().toString());
        answer(learning, true);
        answer(learning, false);
        assertEquals("3 / 3", learning.progressText.getText().toString());
        answer(learning, true);
        assertEquals(View.VISIBLE, learning.finishLayout.getVisibility());
        assertEquals("Finished", learning.progressText.getText().toString());
        assertEquals("Well done!", learning.resultText.getText().toString());
        // Two right of three gives 66, not 67, so the percentage is truncated; the same value
        // drives the progress bar.
        assertEquals("66 %", learning.percentText.getText().toString());
        assertEquals(66, learning.progressBar.getProgress());

        learning.restartButton.performClick();
        assertEquals(0, learning.correctCount + learning.wrongCount);
        assertEquals(View.GONE, learning.finishLayout.getVisibility());
        answer(learning, false);
        answer(learning, false);
        answer(learning, true);
        // One right of three gives 33 % and the other result text.
        assertEquals("Keep practising!", learning.resultText.getText().toString());
        assertEquals("33 %", learning.percentText.getText().toString());
        learning.findViewById(R.id.iv_close).performClick();
        assertTrue(learning.isFinishing());
        // A lesson with no words starts the screen without a choice view.
        assertNull(start(LearningActivity.class, "LESSON_ID", lesson("Empty", null)).choiceView);
    }

    /** Picks the right or a wrong meaning; a wrong one first shows the right meaning. */
    private static void answer(LearningActivity learning, boolean right) {
        // Also the text expected in the Right answer line after a wrong pick.
        String meaning = learning.words.get(learning.currentIndex).meaning;
        Button pick = null;
        for (Button button : buttons(learning.choiceView)) {
            // Keeps the last button whose text equals the meaning when right is true, or differs
            // from it when false. If none qualifies, pick stays null and the click throws
            // NullPointerException.
            if (button.getText().toString().equals(meaning) == right) {
                pick = button;
            }
        }
        int answered = learning.correctCount + learning.wrongCount;
        pick.performClick();
        // A wrong pick is not counted at once. The right meaning is first added as the view's last
        // child, and the count moves only after idle().
        if (!right) {
            assertEquals(answered, learning.correctCount + learning.wrongCount);
            TextView shown = (TextView) learning.choiceView.getChildAt(learning.choiceView.getChildCount() - 1);
            assertEquals("Right answer: " + meaning, shown.getText().toString());
        }
        idle();
        assertEquals(answered + 1, learning.correctCount + learning.wrongCount);
    }

    /**
     * Keeps only Button children, so the Right answer TextView is skipped.
     */
    private static ArrayList<Button> buttons(ChoiceTestView view) {
        ArrayList<Button> buttons = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof Button) {
                buttons.add((Button) view.getChildAt(i));
            }
        }
        return buttons;
    }

    @Test
    public void choicesHoldTheRightMeaningOnceAmongAtMostThreeOthers() {
        int id = lesson("Colours", null);
        // merah is the meaning of both the first and the last word, so a repeated merah would show
        // as a missing entry in the set of texts.
        String[] meanings = {"merah", "biru", "hijau", "kuning", "hitam", "merah"};
        for (String meaning : meanings) {
            word(id, "w-" + meaning, meaning, null, "ps");
        }
        int single = lesson("One", null);
        word(single, "spin", "putih", null, "ps");
        ChoiceTestView view = new ChoiceTestView(start(MainActivity.class, new android.content.Intent()), null);
        view.database = db();
        final ArrayList<TestItem> reported = new ArrayList<>();
        view.answerListener = reported::add;
        // Ten showWord calls must each give four buttons with four distinct texts, one of them
        // merah, so the duplicate meaning never appears twice.
        for (int round = 0; round < 10; round++) {
            view.showWord(view.database.getLessonWords(id).get(0));
            HashSet<String> shown = new HashSet<>();
            for (Button button : buttons(view)) {
                shown.add(button.getText().toString());
            }
            assertEquals(4, buttons(view).size());
            assertEquals(4, shown.size());
            assertTrue(shown.contains("merah"));
        }
        view.showWord(view.database.getLessonWords(single).get(0));
        // A one-word lesson has no other meanings, so only the right one is offered.
        assertEquals(1, buttons(view).size());

        view.showWord(view.database.getLessonWords(id).get(1));
        // The word at index 1 means biru. The first button is taken unless it is biru, in which
        // case the second is.
        Button wrong = buttons(view).get(buttons(view).get(0).getText().equals("biru") ? 1 : 0);
        wrong.performClick();
        assertEquals(1, reported.size());
        // A wrong pick disables that button and reports one TestItem, with correct false and the
        // picked text as answer.
        assertFalse(wrong.isEnabled());
        assertFalse(reported.get(0).correct);
        assertEquals(wrong.getText().toString(), reported.get(0).answer);
    }
}
