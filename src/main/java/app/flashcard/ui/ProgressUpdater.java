/*
 * Sets the activity's progress dialog to a fixed percent when run; the download poller posts it to
 * the UI handler so the dialog changes on the UI thread.
 */
package app.flashcard.ui;

import com.ixlatra.pashtomalaytranslator.AddLessonActivity;

public final class ProgressUpdater implements Runnable {
    public final AddLessonActivity.AddLessonDownloadTask owner;
    public final int progress;

    // constructor
    public ProgressUpdater(AddLessonActivity.AddLessonDownloadTask owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.setProgress(progress);
    }

}
