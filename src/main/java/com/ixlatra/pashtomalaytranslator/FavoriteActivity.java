/*
 * Loads the favorites once from WordDatabaseHelper into a list that FavoriteAdapter reads
 * directly, and keeps a separate count shown in the counter text. Removing deletes from the
 * database and the list at once and offers an undo Snackbar. Moving opens LessonChooserDialog with
 * a FavoriteRemoveCallback for the item. Every count change goes through setCount, which also
 * refreshes the list.
 */
package com.ixlatra.pashtomalaytranslator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import adapter.FavoriteAdapter;
import app.flashcard.ui.FavoriteRemoveCallback;
import app.flashcard.ui.FavoriteSnackbarCallback;
import data.FavoriteItem;
import db.WordDatabaseHelper;
import dialog.LessonChooserDialog;

/**
 * The saved favorites. Each moves into a lesson, or is removed with an undo.
 */
public class FavoriteActivity extends TTMABaseActivity {
    public WordDatabaseHelper database;
    public ArrayList<FavoriteItem> favorites;
    public FavoriteAdapter favoriteAdapter;
    /**
     * Kept alongside favorites.size(); it starts equal to it and moves by one on each remove or
     * undo.
     */
    public int favoriteCount;
    public TextView counterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        database = new WordDatabaseHelper(this);
        favorites = database.getFavorites();
        favoriteCount = favorites.size();
        counterText = findViewById(R.id.tv_counter);
        counterText.setText(getString(R.string.counter, favoriteCount));
        favoriteAdapter = new FavoriteAdapter(this);
        RecyclerView list = findViewById(R.id.rv_favorites);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(favoriteAdapter);
    }

    public void moveFavorite(FavoriteItem item) {
        new LessonChooserDialog(this, database, new FavoriteRemoveCallback(this, item));
    }

    /** Deletes the favorite; the Snackbar's undo brings it back. */
    public void removeFavorite(final FavoriteItem item) {
        // The position is taken before removal so the undo can put the item back in the same
        // place.
        final int position = favorites.indexOf(item);
        database.deleteFavorite(item.id);
        favorites.remove(position);
        setCount(favoriteCount - 1);
        Snackbar.make(counterText, getString(R.string.favorite_removed, item.word), Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, v -> {
                    // Undo writes the item back through addFavorite and restores the list and the
                    // count.
                    database.addFavorite(item);
                    favorites.add(position, item);
                    setCount(favoriteCount + 1);
                })
                .addCallback(new FavoriteSnackbarCallback(this, item))
                .show();
    }

    /**
     * Sets the count, redraws the counter and notifies the adapter, so the list and the number
     * change together.
     */
    private void setCount(int count) {
        favoriteCount = count;
        counterText.setText(getString(R.string.counter, favoriteCount));
        favoriteAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
