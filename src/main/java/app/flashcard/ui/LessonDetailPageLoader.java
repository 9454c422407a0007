/*
 * Loads the next page into LessonDetailActivity's list: it takes the progress footer off, fetches
 * one page for the current search text, appends it to the list the adapter shows, and clears
 * loadingMore.
 */
package app.flashcard.ui;

import com.ixlatra.pashtomalaytranslator.LessonDetailActivity;
import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

/**
 * Appends one page of lessons matching the name filter, then clears loadingMore so another page
 * may load.
 */
public final class LessonDetailPageLoader implements Runnable {
    public final int page;
    public final LessonDetailActivity activity;

    public LessonDetailPageLoader(LessonDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.lessonListView.removeFooterView(activity.progressBar);

        // Pages start at 1 and hold 15 rows, so page 3 reads from offset 30.
        ArrayList<Lesson> tmpLessons =
                activity.database.searchLessons(activity.lessonNameEdit.getText().toString(), (page - 1) * 15, 15);

        for (int i = 0; i < tmpLessons.size(); i++) {
            // Each row is copied into a new Lesson that carries only id, name and imagePath.
            Lesson lesson = new Lesson();
            lesson.id = tmpLessons.get(i).id;
            lesson.name = tmpLessons.get(i).name;
            lesson.imagePath = tmpLessons.get(i).imagePath;

            activity.lessons.add(lesson);
        }

        activity.lessonAdapter.notifyDataSetChanged();

        // Cleared only after the rows are in and the adapter is notified, which lets the next page
        // start.
        activity.loadingMore = false;
    }
}
