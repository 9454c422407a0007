/*
 * Builds one multiple-choice question at a time: showWord replaces all child views with the word
 * and up to four shuffled meaning buttons, and reports the pick to answerListener. database,
 * learningMode and answerListener are public fields that must be set beforehand, because showWord
 * queries database and a pick calls answerListener. After a pick every button is disabled, so each
 * question reports at most once; the next showWord call starts a new question.
 */
package com.ixlatra.pashtomalaytranslator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.model.TestItem;
import com.ixlatra.pashtomalaytranslator.model.Word;

import java.util.ArrayList;
import java.util.Collections;

import db.WordDatabaseHelper;
import listener.AnswerListener;

/**
 * One choice question: a word and its meaning among up to three other meanings of its lesson. A
 * pick reports one TestItem; in learning mode a wrong pick first shows the right meaning.
 */
public class ChoiceTestView extends LinearLayout {
    /** How long the right meaning shows after a wrong pick in learning mode. */
    public static final long SHOW_ANSWER_MILLIS = 1500;

    public WordDatabaseHelper database;
    public boolean learningMode;
    public AnswerListener answerListener;

    public ChoiceTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showWord(final Word word) {
        // Clearing first drops the previous question, its buttons and any right-answer line.
        removeAllViews();
        TextView question = new TextView(getContext());
        question.setText(word.word);
        question.setTextSize(24);
        addView(question);
        ArrayList<String> choices = new ArrayList<>();
        for (Word other : database.getLessonWords(word.lessonId)) {
            // Wrong choices are distinct meanings from the same lesson that differ from the right
            // one; for lesson meanings a, b, b, c with the answer a, the candidates are b and c.
            if (!other.meaning.equals(word.meaning) && !choices.contains(other.meaning)) {
                choices.add(other.meaning);
            }
        }
        Collections.shuffle(choices);
        // Keeps three random wrong choices, or fewer when the lesson has fewer: five candidates
        // give three, one gives one, and none leaves only the right answer; the answer is then
        // added and the list shuffled again so its position varies.
        choices = new ArrayList<>(choices.subList(0, Math.min(3, choices.size())));
        choices.add(word.meaning);
        Collections.shuffle(choices);
        final ArrayList<Button> buttons = new ArrayList<>();
        for (final String choice : choices) {
            Button button = new Button(getContext());
            button.setText(choice);
            button.setOnClickListener(v -> {
                // Disabling every button first keeps a second tap from reporting another answer
                // for the same question.
                for (Button b : buttons) {
                    b.setEnabled(false);
                }
                final TestItem item = new TestItem();
                item.word = word;
                item.answer = choice;
                item.correct = choice.equals(word.meaning);
                // In learning mode a wrong pick adds a line with the right meaning and delays the
                // report by SHOW_ANSWER_MILLIS through the view's handler; a right pick, or any
                // pick outside learning mode, reports at once.
                if (learningMode && !item.correct) {
                    TextView answer = new TextView(getContext());
                    answer.setText(getContext().getString(R.string.right_answer, word.meaning));
                    addView(answer);
                    postDelayed(() -> answerListener.onAnswered(item), SHOW_ANSWER_MILLIS);
                } else {
                    answerListener.onAnswered(item);
                }
            });
            buttons.add(button);
            addView(button);
        }
    }
}
