/*
 * Lists the user's lessons in a RecyclerView, in pages of 15 filtered by the search box, with the
 * shared lessons list backing the adapter. Typing resets the list to the first page and recounts
 * the matches into totalLessons. Scrolling to the last row appends the next page while
 * lessons.size() is below totalLessons. On every resume a YourLessonsLoader, given this activity,
 * is posted to the main looper. The add button opens AddLessonActivity, and the database helper
 * lives from onCreate to onDestroy.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

import app.flashcard.ui.LessonListAdapter;
import app.flashcard.ui.YourLessonsLoader;
import db.WordDatabaseHelper;

/**
 * The user's lessons, 15 a page, with a search box. Each row opens, edits or removes its lesson.
 */
public class YourLessonsActivity extends TTMABaseActivity {
    public WordDatabaseHelper database;
    public ArrayList<Lesson> lessons = new ArrayList<>();
    public LessonListAdapter adapter;
    public RecyclerView lessonRecyclerView;
    public LinearLayout searchLayout;
    public View loadingView;
    public View noResultView;
    public EditText searchInput;
    /**
     * currentPage is the number of 15-lesson pages loaded so far and totalLessons the match count
     * for the current filter; together they decide whether scrolling loads more.
     */
    public int currentPage, totalLessons;
    public AlertDialog removeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_lessons);
        database = new WordDatabaseHelper(this);
        lessonRecyclerView = findViewById(R.id.rv_lessons);
        searchLayout = findViewById(R.id.ll_search);
        searchInput = findViewById(R.id.edt_search);
        loadingView = findViewById(R.id.pb_loading);
        noResultView = findViewById(R.id.tv_no_result);
        adapter = new LessonListAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lessonRecyclerView.setLayoutManager(layoutManager);
        lessonRecyclerView.setAdapter(adapter);
        lessonRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page loads once the last row shows and more lessons match.
                if (!adapter.isLoading && lessons.size() < totalLessons
                        && layoutManager.findLastVisibleItemPosition() == lessons.size() - 1) {
                    // isLoading is true only while this block runs the query and notifies the
                    // adapter on the main thread.
                    adapter.isLoading = true;
                    // The offset is currentPage * 15: after the first page currentPage is 1, so
                    // matches 16 to 30 load next and currentPage becomes 2.
                    lessons.addAll(database.searchLessons(searchInput.getText().toString(), currentPage * 15, 15));
                    currentPage++;
                    adapter.notifyDataSetChanged();
                    adapter.isLoading = false;
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit rebuilds the list from page one: clear, first 15 matches, a fresh
                // count, and currentPage 1 so that the next scroll asks for offset 15.
                lessons.clear();
                lessons.addAll(database.searchLessons(editable.toString(), 0, 15));
                totalLessons = database.countLessons(editable.toString());
                currentPage = 1;
                adapter.notifyDataSetChanged();
                // The no-result view shows only when the first page is empty, that is when no
                // lesson name contains the filter.
                showNoResult(lessons.isEmpty());
            }
        });
        findViewById(R.id.btn_add_lesson).setOnClickListener(
                v -> startActivity(new Intent(this, AddLessonActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting runs the loader on a later main-thread turn instead of inside onResume.
        new Handler(Looper.getMainLooper()).post(new YourLessonsLoader(this));
    }

    public void showNoResult(boolean show) {
        noResultView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
