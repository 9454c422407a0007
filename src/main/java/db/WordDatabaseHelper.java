/*
 * Holds all app data in the SQLite file words.db at schema version 1, with the lesson, word and
 * favorite tables created once in onCreate. Reads use rawQuery or DatabaseUtils.longForQuery with
 * ? arguments and map columns by index into Lesson, Word and FavoriteItem, which is why the column
 * constants fix the order. Writes build ContentValues through lessonValues and favoriteValues,
 * neither of which includes id. deleteLesson removes a lesson's words before the lesson, and
 * addFavoriteToLesson moves a favorite into word inside one transaction. Callers close the helper
 * when done.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlatra.pashtomalaytranslator.model.Lesson;
import com.ixlatra.pashtomalaytranslator.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.FavoriteItem;

/**
 * The lessons, their words and the favorites. Image paths are file names relative to
 * getFilesDir().
 */
public class WordDatabaseHelper extends SQLiteOpenHelper {
    /**
     * readLessons reads by index, so this order must stay id, name, image.
     */
    private static final String LESSON_COLUMNS = "id, name, image";
    /**
     * getLessonWords reads indexes 0 to 5 in exactly this order.
     */
    private static final String WORD_COLUMNS = "id, lesson_id, word, meaning, image, language";

    public WordDatabaseHelper(Context context) {
        super(context, "words.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // word.lesson_id is a plain integer with no foreign key, so deleteLesson removes a
        // lesson's words itself.
        db.execSQL("CREATE TABLE lesson (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image TEXT)");
        db.execSQL("CREATE TABLE word (id INTEGER PRIMARY KEY AUTOINCREMENT, lesson_id INTEGER, word TEXT,"
                + " meaning TEXT, image TEXT, language TEXT)");
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT,"
                + " image TEXT, language TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The lesson with this id, or null when there is none. */
    public Lesson getLesson(int id) {
        ArrayList<Lesson> lessons = readLessons("SELECT " + LESSON_COLUMNS + " FROM lesson WHERE id = ?",
                String.valueOf(id));
        // id is the primary key, so at most one row matches; an unknown id gives an empty list and
        // null.
        return lessons.isEmpty() ? null : lessons.get(0);
    }

    public ArrayList<Lesson> getAllLessons() {
        return readLessons("SELECT " + LESSON_COLUMNS + " FROM lesson ORDER BY id");
    }

    /** Lessons whose name contains filter. */
    public int countLessons(String filter) {
        // The pattern is built in SQL, so a filter of cat becomes %cat% and matches any name
        // containing cat; SQLite's LIKE ignores case only for ASCII letters.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(*) FROM lesson WHERE name LIKE '%' || ? || '%'", new String[]{filter});
    }

    /** One page of the lessons whose name contains filter, in the order they were added. */
    public ArrayList<Lesson> searchLessons(String filter, int offset, int limit) {
        // ORDER BY id keeps pages in a fixed order: offset 15 with limit 15 returns the 16th to
        // 30th matches.
        return readLessons("SELECT " + LESSON_COLUMNS + " FROM lesson WHERE name LIKE '%' || ? || '%'"
                + " ORDER BY id LIMIT ? OFFSET ?", filter, String.valueOf(limit), String.valueOf(offset));
    }

    public long addLesson(Lesson lesson) {
        // Returns the new row id, or -1 when the insert fails; lesson.id is not set from it.
        return getWritableDatabase().insert("lesson", null, lessonValues(lesson));
    }

    public void updateLesson(Lesson lesson) {
        // Matches on lesson.id, so the lesson must already have its database id; the id column
        // itself is never rewritten.
        getWritableDatabase().update("lesson", lessonValues(lesson), "id = ?",
                new String[]{String.valueOf(lesson.id)});
    }

    /** Deletes the lesson with its words. */
    public void deleteLesson(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Words are deleted first, by lesson_id, then the lesson row.
        db.delete("word", "lesson_id = ?", new String[]{String.valueOf(id)});
        db.delete("lesson", "id = ?", new String[]{String.valueOf(id)});
    }

    public int countWords(int lessonId) {
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(*) FROM word WHERE lesson_id = ?", new String[]{String.valueOf(lessonId)});
    }

    public ArrayList<Word> getLessonWords(int lessonId) {
        ArrayList<Word> words = new ArrayList<>();
        // try-with-resources closes the cursor even when mapping a row throws.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + WORD_COLUMNS + " FROM word WHERE lesson_id = ?"
                + " ORDER BY id", new String[]{String.valueOf(lessonId)})) {
            while (c.moveToNext()) {
                Word word = new Word();
                word.id = c.getInt(0);
                word.lessonId = c.getInt(1);
                word.word = c.getString(2);
                word.meaning = c.getString(3);
                word.imagePath = c.getString(4);
                word.language = c.getString(5);
                words.add(word);
            }
        }
        return words;
    }

    /** Words of the lesson whose language is one of languageIds. */
    public int countWordsWithAudio(int lessonId, List<String> languageIds) {
        // An empty list returns 0 without querying.
        if (languageIds.isEmpty()) {
            return 0;
        }
        // The lesson id is prepended so that it binds to the first ?; for lesson 4 and ids a and b
        // the arguments are 4, a, b and the marks are ?, ?.
        ArrayList<String> args = new ArrayList<>(languageIds);
        args.add(0, String.valueOf(lessonId));
        String marks = String.join(", ", Collections.nCopies(languageIds.size(), "?"));
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(*) FROM word WHERE lesson_id = ? AND language IN (" + marks + ")",
                args.toArray(new String[0]));
    }

    public ArrayList<FavoriteItem> getFavorites() {
        ArrayList<FavoriteItem> favorites = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id, word, meaning, image, language FROM favorite ORDER BY id", null)) {
            while (c.moveToNext()) {
                FavoriteItem item = new FavoriteItem();
                item.id = c.getInt(0);
                item.word = c.getString(1);
                item.meaning = c.getString(2);
                item.imagePath = c.getString(3);
                item.language = c.getString(4);
                favorites.add(item);
            }
        }
        return favorites;
    }

    /** Saves the favorite, under its own id when it has one, and sets that id. */
    public void addFavorite(FavoriteItem item) {
        ContentValues values = favoriteValues(item);
        // A given id is written as well, so the row keeps that id; without one SQLite assigns the
        // next. insert returns -1 on failure, such as an id already in use, and that -1 is stored
        // in item.id.
        if (item.id != null) {
            values.put("id", item.id);
        }
        item.id = (int) getWritableDatabase().insert("favorite", null, values);
    }

    public void deleteFavorite(int id) {
        getWritableDatabase().delete("favorite", "id = ?", new String[]{String.valueOf(id)});
    }

    /** The favorite becomes a word of the lesson and leaves the favorites. */
    public void addFavoriteToLesson(FavoriteItem item, Lesson lesson) {
        SQLiteDatabase db = getWritableDatabase();
        // The insert and the delete take effect together only when setTransactionSuccessful is
        // reached; an exception between them rolls both back in endTransaction.
        db.beginTransaction();
        try {
            ContentValues values = favoriteValues(item);
            // The values carry no id, so the new word gets a fresh one, and lesson_id ties it to
            // the lesson.
            values.put("lesson_id", lesson.id);
            db.insert("word", null, values);
            db.delete("favorite", "id = ?", new String[]{String.valueOf(item.id)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The columns that a favorite and a word share. */
    private ContentValues favoriteValues(FavoriteItem item) {
        // id is left out so that each caller decides whether the row keeps an id.
        ContentValues values = new ContentValues();
        values.put("word", item.word);
        values.put("meaning", item.meaning);
        values.put("image", item.imagePath);
        values.put("language", item.language);
        return values;
    }

    private ContentValues lessonValues(Lesson lesson) {
        ContentValues values = new ContentValues();
        values.put("name", lesson.name);
        values.put("image", lesson.imagePath);
        return values;
    }

    private ArrayList<Lesson> readLessons(String sql, String... args) {
        ArrayList<Lesson> lessons = new ArrayList<>();
        // Columns are read by position 0 to 2, and try-with-resources closes the cursor even when
        // mapping throws.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Lesson lesson = new Lesson();
                lesson.id = c.getInt(0);
                lesson.name = c.getString(1);
                lesson.imagePath = c.getString(2);
                lessons.add(lesson);
            }
        }
        return lessons;
    }
}
