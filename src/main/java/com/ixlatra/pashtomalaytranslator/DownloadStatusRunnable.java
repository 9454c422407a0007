/*
 * Wraps a showProgress call and its language index in a Runnable, so it can be posted to a Handler
 * such as the activity's uiHandler.
 */
package com.ixlatra.pashtomalaytranslator;

/**
 * Shows the progress dialog again, from 0, for the next part of a language download.
 */
public final class DownloadStatusRunnable implements Runnable {
    public final AddLessonActivity.AddLessonDownloadTask owner;
    public final int languageIndex;

    public DownloadStatusRunnable(AddLessonActivity.AddLessonDownloadTask owner, int languageIndex) {
        this.owner = owner;
        this.languageIndex = languageIndex;
    }

    @Override
    public void run() {
        owner.showProgress(languageIndex);
    }
}
