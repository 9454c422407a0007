/*
 * Shows the word count passed as LESSON_WORD_COUNT and, on the start button, opens TestActivity
 * with the same LESSON_ID it was given.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Before a test: the lesson's word count, and a start button that opens the test.
 */
public class TestSettingActivity extends TTMABaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_setting);
        // Missing extras default to 0, so a missing id opens the test for lesson 0 and a missing
        // count shows 0.
        final int lessonId = getIntent().getIntExtra("LESSON_ID", 0);
        TextView wordCount = findViewById(R.id.tv_word_count);
        int count = getIntent().getIntExtra("LESSON_WORD_COUNT", 0);
        wordCount.setText(getString(R.string.learning_title_definition, count));
        findViewById(R.id.btn_start_test).setOnClickListener(
                v -> startActivity(new Intent(this, TestActivity.class).putExtra("LESSON_ID", lessonId)));
    }
}
