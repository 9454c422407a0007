/*
 * Opens the lesson editor for a clicked row, passing the lesson's id as LESSON_ID, or -1 when the
 * list holds null at that position. FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK are added
 * through IntentUtils before the activity starts.
 */
package app.flashcard.ui;

import android.content.Intent;

import com.ixlatra.pashtomalaytranslator.UpdateLessonActivity;
import listener.ItemClickListener;

public final class UpdateLessonClickListener implements ItemClickListener {
    public final LessonListAdapter adapter;

    public UpdateLessonClickListener(LessonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(adapter.activity, UpdateLessonActivity.class);
        IntentUtils.putExtraWithFlags(
            intent,
            "LESSON_ID",
            adapter.activity.lessons.get(position) != null ? adapter.activity.lessons.get(position).id : -1,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            Intent.FLAG_ACTIVITY_NEW_TASK
        );
        adapter.activity.startActivity(intent);
    }
}
