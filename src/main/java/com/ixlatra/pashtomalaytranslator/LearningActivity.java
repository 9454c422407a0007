/*
 * Runs a quiz over one lesson's words. onCreate loads the words from the word database, shuffles
 * them and shows the first in a single choice view. The choice view reports each answer to
 * onAnswered, which counts it as right or wrong and either moves to the next word or, after the
 * last word, swaps the quiz for a result panel with a percentage. The restart button resets the
 * counters, reshuffles and starts again. Only one of the two banner ads is kept, and the lifecycle
 * methods pause, resume and release it.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.ixlatra.pashtomalaytranslator.model.TestItem;
import com.ixlatra.pashtomalaytranslator.model.Word;
import com.ixlatra.pashtomalaytranslator.view.ChoiceTestView;
import com.startapp.sdk.ads.banner.Banner;

import db.WordDatabaseHelper;
import app.flashcard.ui.LearningAdListener;
import app.flashcard.ui.LearningBannerListener;
import ads.AdManager;
import listener.AnswerListener;

import java.util.ArrayList;
import java.util.Collections;

public class LearningActivity extends TTMABaseActivity implements AnswerListener {
    /**
     * Intent extra key for the lesson number; when the extra is absent, onCreate falls back to
     * lesson 1.
     */
    private static final String LESSON_ID = "LESSON_ID";

    public ProgressBar progressBar;
    public TextView percentText;
    public TextView progressText;
    public TextView resultText;

    public LinearLayout contentLayout;
    public ScrollView contentScroll;
    public LinearLayout finishLayout;
    public WordDatabaseHelper database;
    public Button restartButton;
    public ArrayList<Word> words;
    /**
     * Only the restart button resets correctCount and wrongCount. currentIndex must stay below
     * words.size() whenever showCurrentItem runs.
     */
    public int currentIndex, correctCount = 0, wrongCount = 0;

    public int lessonId;

    public AdView adView;
    public Banner startAppBanner;
    public AdManager adManager = null;
    public RelativeLayout rootLayout;
    public ChoiceTestView choiceView = null;

    /**
     * Requires a non-empty word list and a valid currentIndex, or words.get throws. The progress
     * text is 1-based: index 2 of 10 words formats 3 and 10 into the string.
     */
    public final void showCurrentItem() {

        if (choiceView==null) {
            // Clears the content layout once, before the first choice view is added, so the layout
            // holds only that view.
            contentLayout.removeAllViews();

            // The choice view is created once and reused for every word of the lesson
            choiceView = new ChoiceTestView(this, null);
            choiceView.database = this.database;
            choiceView.learningMode = true;
            // Answers given in the view come back to this activity through onAnswered.
            choiceView.answerListener = this;
            contentLayout.addView(choiceView);
        }
        choiceView.showWord(words.get(currentIndex));

        progressText.setText(String.format(getString(R.string.learning_write_progress), currentIndex + 1, words.size()));
    }

    @Override
    public final void onAnswered(TestItem item) {
        if (item.correct)
            correctCount++;
        else
            wrongCount++;

        // Moves on while a later word remains. The answer to the last word falls through to the
        // result panel instead.
        if (currentIndex < words.size() - 1) {
            currentIndex++;
            showCurrentItem();
        }

        else {
            finishLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            contentScroll.setVisibility(View.GONE);
            progressText.setText(getString(R.string.learning_finish));
            // A tie counts as a good result, because only strictly more wrong than right answers
            // picks the bad text.
            if (correctCount < wrongCount)
                resultText.setText(getString(R.string.learning_write_result_bad));
            else
                resultText.setText(getString(R.string.learning_write_result_good));

            // The divisor is at least 1 here, since an answer has just been counted. Seven right
            // and three wrong give 70.0. Two right of three give 66.67, which the int casts below
            // truncate to 66.
            double percent = correctCount * 100.0 / (correctCount + wrongCount);

            progressBar.setProgress((int)percent);
            // The doubled percent sign prints a literal percent sign after the number.
            percentText.setText(String.format("%d %%", (int)percent));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        this.contentLayout = findViewById(R.id.ll_learning_content);
        this.finishLayout = findViewById(R.id.ll_finish_learning);
        this.contentScroll = findViewById(R.id.sv_learning_content);
        this.adManager = new AdManager(this);
        this.adView = findViewById(R.id.adView);
        this.startAppBanner = findViewById(R.id.startappAdView);
        this.rootLayout = findViewById(R.id.rl_learning);
        // Only one ad network is used. The other banner is hidden and taken out of the root
        // layout, so it takes no space.
        if(adManager.useStartApp()){
            if(adView != null) {
                adView.setVisibility(View.GONE);
                if(rootLayout != null){
                    rootLayout.removeView(adView);
                }
            }
            if(startAppBanner != null){
                startAppBanner.setBannerListener(new LearningBannerListener(this));
            }
        }else {
            if(adView != null){
                adView.loadAd(adManager.adRequest);
                adView.setAdListener(new LearningAdListener(this));
                adView.setVisibility(View.VISIBLE);
            }
            if(startAppBanner != null){
                startAppBanner.setVisibility(View.GONE);
                if(rootLayout != null){
                    rootLayout.removeView(startAppBanner);
                }
            }
        }
        // The helper must exist before getLessonWords is called and before showCurrentItem hands
        // it to the choice view.
        this.database = new WordDatabaseHelper(getApplicationContext());
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.restartButton = findViewById(R.id.btn_restart);
        this.progressText = findViewById(R.id.tv_progress);
        this.resultText = findViewById(R.id.tv_result);
        this.progressBar = findViewById(R.id.progress_bar);
        this.percentText = findViewById(R.id.text_view_progress);

        Intent intent = getIntent();
        this.lessonId = intent.getIntExtra(LESSON_ID, 1);

        ImageView closeIcon = findViewById(R.id.iv_close);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.words = this.database.getLessonWords(this.lessonId);
        // Shuffled so each run asks the lesson's words in a new order.
        Collections.shuffle(this.words);

        currentIndex = 0;
        // A lesson without words shows no question.
        if (!words.isEmpty()) {
            showCurrentItem();
        }
        // Restoring the quiz views and resetting the index to 0 before showCurrentItem undoes the
        // result panel set up in onAnswered.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongCount = 0;
                correctCount = 0;
                finishLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                contentScroll.setVisibility(View.VISIBLE);
                currentIndex = 0;
                Collections.shuffle(words);
                showCurrentItem();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Releases the database helper created in onCreate.
        if (this.database != null)
            this.database.close();
        // The listener is cleared and the view is detached before destroy, so the banner no longer
        // refers to this activity.
        if (adView != null) {
            adView.setAdListener(null);
            if (rootLayout != null) {
                rootLayout.removeView(adView);
            }
            adView.destroy();
        }
        if (startAppBanner != null) {
            startAppBanner.setBannerListener(null);
            if (rootLayout != null) {
                rootLayout.removeView(startAppBanner);
            }
        }
        // adManager is always created in onCreate, so no null check is needed here.
        adManager.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the AdView along with the activity.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume(){
        // Resumes the AdView paused in onPause.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
