/*
 * Loads the first page of lessons into the lessons screen when run. It calls searchLessons with an
 * empty query and the arguments 0 and 15, sets currentPage to 1, and reads totalLessons from
 * countLessons with the same empty query. The list contents are replaced and the adapter is
 * notified. Then the list and search layout are shown, the loading view is hidden, the adapter's
 * isLoading flag is cleared, and showNoResult(false) is called.
 */
package app.flashcard.ui;

import android.view.View;

import com.ixlatra.pashtomalaytranslator.YourLessonsActivity;
import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

public final class YourLessonsLoader implements Runnable {
    public final YourLessonsActivity activity;

    public YourLessonsLoader(YourLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<Lesson> tmpLessons = activity.database.searchLessons("", 0, 15);

        activity.currentPage = 1;
        activity.totalLessons = activity.database.countLessons("");

        // The same list object is kept and only its contents are replaced, so holders of the list
        // see the new lessons.
        activity.lessons.clear();
        activity.lessons.addAll(tmpLessons);
        activity.adapter.notifyDataSetChanged();

        activity.lessonRecyclerView.setVisibility(View.VISIBLE);
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);

        // isLoading is cleared only after the list has been filled.
        activity.adapter.isLoading = false;

        activity.showNoResult(false);
    }
}
