/*
 * Reads every lesson once, shows their names in an AlertDialog straight from the constructor, and
 * on a tap copies that lesson into a FavoriteLessonData for the callback. The callback receives
 * this object as its DialogHandle, so it decides when to call dismiss.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

import data.FavoriteLessonData;
import db.WordDatabaseHelper;

/**
 * Lists the lessons; a pick calls back with that lesson.
 */
public class LessonChooserDialog implements DialogHandle {
    public final AlertDialog dialog;

    public LessonChooserDialog(Context context, WordDatabaseHelper database,
                               final ResultCallback<FavoriteLessonData> callback) {
        // names and lessons share indexes, so the which of a click maps straight back to its
        // lesson; the list is fixed when the dialog is built.
        final ArrayList<Lesson> lessons = database.getAllLessons();
        CharSequence[] names = new CharSequence[lessons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lessons.get(i).name;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.choose_lesson)
                .setItems(names, (d, which) -> {
                    FavoriteLessonData data = new FavoriteLessonData();
                    data.id = lessons.get(which).id;
                    data.name = lessons.get(which).name;
                    data.imagePath = lessons.get(which).imagePath;
                    callback.onResult(this, data);
                })
                .show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
