/*
 * Appends the next page of lesson search results to the flash card list, using the current text of
 * the search box. Pages are 1-based with 15 lessons each, so page 3 asks the database for offset
 * 30 and limit 15. The loading footer is taken down first and the loading flag is cleared last,
 * after the adapter has been told about the new rows.
 */
package app.flashcard.ui;

import com.ixlatra.pashtomalaytranslator.ImageFlashCardActivity;
import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

public final class LessonPageLoader implements Runnable {
    public final ImageFlashCardActivity activity;
    public final int page;

    // constructor
    public LessonPageLoader(ImageFlashCardActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        // Removed before the query so the footer does not stay at the bottom of the list.
        activity.lessonListView.removeFooterView(activity.loadingFooter);
        ArrayList<Lesson> moreLessons = activity.database.searchLessons(activity.searchInput.getText().toString(), ((page - 1) * 15), 15);
        for (int i = 0; i < moreLessons.size(); i++) {
            // Each result becomes a new Lesson carrying only id, name and imagePath.
            Lesson lesson = new Lesson();
            lesson.id = moreLessons.get(i).id;
            lesson.name = moreLessons.get(i).name;
            lesson.imagePath = moreLessons.get(i).imagePath;
            activity.lessons.add(lesson);
        }
        activity.lessonAdapter.notifyDataSetChanged();
        // Cleared last so another page can be asked for only after this one is in the list.
        activity.isLoading = false;
    }

}
