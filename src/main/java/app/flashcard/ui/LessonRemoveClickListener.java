/*
 * Asks for confirmation before a lesson is removed from the list. The message fills the
 * remove_lesson format with the lesson's name. OK hands the lesson to LessonDeleteListener and
 * Cancel only dismisses. The shown dialog is stored in the activity's removeDialog field.
 */
package app.flashcard.ui;

import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.model.Lesson;
import listener.ItemClickListener;

public final class LessonRemoveClickListener implements ItemClickListener {
    public final LessonListAdapter adapter;

    public LessonRemoveClickListener(LessonListAdapter adapter) {
        this.adapter = adapter;
    }

    //region Impl. of ItemClickListener

    @Override
    public void onItemClick(int position) {
        // A null entry at this position shows no dialog and does nothing.
        final Lesson lesson = adapter.activity.lessons.get(position);
        if (lesson != null) {
            androidx.appcompat.app.AlertDialog.Builder builder
                    = new androidx.appcompat.app.AlertDialog.Builder(adapter.activity);

            String message = String.format(adapter.activity.getString(R.string.remove_lesson), lesson.name);
            builder.setMessage(message);

            builder.setPositiveButton(adapter.activity.getResources().getString(R.string.ok_button),
                    new LessonDeleteListener(adapter, lesson));

            builder.setNegativeButton(adapter.activity.getResources().getString(R.string.cancel_button),
                    new DismissDialogListener());
            // show() builds and displays the dialog in one step, and the returned instance is kept
            // on the activity.
            adapter.activity.removeDialog = builder.show();
        }
    }

    //endregion
}
