/*
 * Lists lessons by name, 15 at a time, from WordDatabaseHelper. The lessons list is shared with
 * LessonListAdapter, so new search text refills it in place, and scrolling to the end appends
 * pages through LessonPageLoader. isLoading is set when a page load is posted, so the scroll check
 * does not post another.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

import adapter.LessonListAdapter;
import app.flashcard.ui.LessonPageLoader;
import db.WordDatabaseHelper;

/**
 * The lessons for image flash cards, 15 a page, with a search box.
 */
public class ImageFlashCardActivity extends TTMABaseActivity {
    public EditText searchInput;
    public ListView lessonListView;
    public ProgressBar loadingFooter;
    public ArrayList<Lesson> lessons;
    public LessonListAdapter lessonAdapter;
    /**
     * True once a page load is posted; while it is set, scrolling posts no other load.
     */
    public boolean isLoading;
    public WordDatabaseHelper database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_flashcard);
        database = new WordDatabaseHelper(this);
        searchInput = findViewById(R.id.edt_search);
        lessonListView = findViewById(R.id.lv_lessons);
        loadingFooter = new ProgressBar(this);
        // The first page is offset 0 and 15 rows, for an empty search.
        lessons = database.searchLessons("", 0, 15);
        lessonAdapter = new LessonListAdapter(this, lessons);
        lessonListView.setAdapter(lessonAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing and refilling keeps the same list object the adapter holds, and each
                // new search starts again from page 1.
                lessons.clear();
                lessons.addAll(database.searchLessons(editable.toString(), 0, 15));
                lessonAdapter.notifyDataSetChanged();
            }
        });
        lessonListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the end of the list, the next page of 15 loads while more lessons match.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !isLoading
                        && lessons.size() < database.countLessons(searchInput.getText().toString())) {
                    // Set before posting, since onScroll fires many times while the list sits at
                    // its end.
                    isLoading = true;
                    lessonListView.addFooterView(loadingFooter);
                    // The next page number follows from the rows loaded: 15 rows give 15 / 15 + 1
                    // = 2, and 30 rows give page 3. The loader runs 100 ms later on the main
                    // thread, after the footer is shown.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new LessonPageLoader(ImageFlashCardActivity.this, lessons.size() / 15 + 1), 100);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
