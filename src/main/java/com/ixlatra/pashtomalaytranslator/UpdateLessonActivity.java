/*
 * Loads the lesson from WordDatabaseHelper, fills the name field and the picture, and writes the
 * edited lesson back with updateLesson when save is pressed. A picture picked through the source
 * dialog arrives in onPictureSaved, which changes only the in-memory lesson and the preview; it
 * reaches the database on save, together with the name. The database helper is opened in onCreate
 * and closed in onDestroy.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import app.flashcard.ui.SourceChoiceListener;
import db.WordDatabaseHelper;

/**
 * Edits the name and picture of the lesson given as LESSON_ID.
 */
public class UpdateLessonActivity extends TTMABaseActivity {
    public WordDatabaseHelper database;
    public Lesson lesson;
    public EditText nameInput;
    public ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_form);
        database = new WordDatabaseHelper(this);
        lesson = database.getLesson(getIntent().getIntExtra("LESSON_ID", 0));
        // An unknown id finishes the screen at once; onDestroy still runs and closes the database
        // opened above.
        if (lesson == null) {
            finish();
            return;
        }
        nameInput = findViewById(R.id.edt_lesson_name);
        pictureView = findViewById(R.id.img_lesson_picture);
        nameInput.setText(lesson.name);
        showPicture(pictureView, lesson.imagePath);
        findViewById(R.id.btn_pick_picture).setOnClickListener(
                v -> showSourceDialog(new SourceChoiceListener(this, sourceItems)));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            lesson.name = nameInput.getText().toString();
            database.updateLesson(lesson);
            finish();
        });
    }

    @Override
    protected void onPictureSaved(String imagePath) {
        // Only the in-memory lesson changes here; leaving without save keeps the old image path in
        // the database.
        lesson.imagePath = imagePath;
        showPicture(pictureView, imagePath);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
