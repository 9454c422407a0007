/*
 * Deletes a lesson when the removal dialog's confirm button is pressed. The lesson's words are
 * read first, then the lesson is deleted in the database. The image paths of the lesson and of
 * each word that has one are gathered, and the matching files under the app's files directory are
 * removed. Finally the lesson leaves the activity's list and the list is refreshed.
 */
package app.flashcard.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.ixlatra.pashtomalaytranslator.model.Lesson;
import com.ixlatra.pashtomalaytranslator.model.Word;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public final class LessonDeleteListener implements DialogInterface.OnClickListener {
    public final LessonListAdapter adapter;
    public final Lesson lesson;

    public LessonDeleteListener(LessonListAdapter adapter, Lesson lesson) {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Words are fetched before deleteLesson so that their image paths are read before the
        // lesson is deleted.
        final ArrayList<Word> words = adapter.activity.database.getLessonWords(lesson.id);
        adapter.activity.database.deleteLesson(lesson.id);
        final ArrayList<String> paths = new ArrayList<>();

        //region Delete lesson's picture

        if (!StringUtils.isEmpty(lesson.imagePath)) {
            paths.add(lesson.imagePath);
        }
        //endregion

        //region Delete lesson's words' pictures
        for (Word word : words) {
            if (!StringUtils.isEmpty(word.imagePath)) {
                paths.add(word.imagePath);
            }
        }
        //endregion

        //region Delete the pictures
        for (String path : paths) {
            // Paths are relative to the app's files directory; for example, "img/a.jpg" resolves
            // to filesDir + "/img/a.jpg".
            File imgFile = new  File(
                    adapter.activity.getFilesDir() + "/" + path);

            // A file that doesn't exist is skipped. A failed delete is only logged and doesn't
            // stop the loop.
            if (imgFile.exists() && !imgFile.delete()) {
                Log.d("TTMA_LOG", "Can't delete file " + imgFile.getAbsolutePath());
            }
        }
        //endregion

        adapter.activity.lessons.remove(lesson);
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
