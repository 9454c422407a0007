/*
 * Handles the lesson picked in a dialog for one favorite item. The result's id, name and image
 * path are copied into a new Lesson, which the database receives together with the item. The item
 * then leaves the activity's favorites list, the adapter is refreshed, and favoriteCount is
 * decremented and shown before the dialog closes.
 */
package app.flashcard.ui;

import com.ixlatra.pashtomalaytranslator.FavoriteActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.model.Lesson;
import data.FavoriteItem;
import data.FavoriteLessonData;
import dialog.DialogHandle;
import dialog.ResultCallback;

public final class FavoriteRemoveCallback implements ResultCallback<FavoriteLessonData> {
    public final FavoriteActivity activity;
    public final FavoriteItem item;

    public FavoriteRemoveCallback(FavoriteActivity activity, FavoriteItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResult(DialogHandle dialogHandle, FavoriteLessonData results) {
        Lesson lesson = new Lesson();
        lesson.id = results.id;
        lesson.name = results.name;
        lesson.imagePath = results.imagePath;
        activity.database.addFavoriteToLesson(item, lesson);

        activity.favorites.remove(item);
        activity.favoriteAdapter.notifyDataSetChanged();
        // The counter text is rebuilt from the decremented count; for example, 5 favorites show as
        // 4 after this line.
        --activity.favoriteCount;
        activity.counterText.setText(activity.getResources().getString(R.string.counter, activity.favoriteCount));
        dialogHandle.dismiss();
    }
}
