/*
 * Polls the system download manager every 200 ms for the current part of a multi-part OCR language
 * download and posts percent progress to the UI handler. When a part finishes, its file is copied
 * into the tessdata folder under that part's name, an OCR init task starts once the helper reports
 * the language ready, and the next part's URL is queued while currentPart moves forward. Download
 * ids, currentPart, partCount and the progress dialog all live on the activity, and this loop
 * advances currentPart itself, so nothing else should change it while the loop runs. The loop ends
 * after the last part or on any exception, which is reported to the user.
 */
package app.flashcard.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixlatra.pashtomalaytranslator.AddLessonActivity;
import com.ixlatra.pashtomalaytranslator.DownloadStatusRunnable;
import com.ixlatra.pashtomalaytranslator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class OcrDataDownloader implements Runnable {
    /**
     * The download task; its activity holds every piece of shared state used below.
     */
    public final AddLessonActivity.AddLessonDownloadTask owner;
    /**
     * Language code of the data, used to find the file names and to check readiness.
     */
    public final String language;
    /**
     * Selects the comma-separated URL list in ocrDownloadUrls and the name shown in the failure
     * toast.
     */
    public final int index;

    // constructor
    public OcrDataDownloader(AddLessonActivity.AddLessonDownloadTask owner, String language, int index) {
        this.owner = owner;
        this.language = language;
        this.index = index;
    }

    @Override
    public void run() {
        final AddLessonActivity activity = owner.activity;
        // Leaves only through break, either after the last part or from the catch.
        while (true) {
            Cursor cursor = null;
            try {
                // Pause between polls; an interrupt here throws and ends the loop through the
                // catch.
                Thread.sleep(200);
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(activity.downloadIds[activity.currentPart]);
                cursor = activity.downloadManager.query(q);
                cursor.moveToFirst();
                long bytes_downloaded = 0;
                long bytes_total = 0;
                int bytesIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                // A missing column leaves the count at 0 instead of failing.
                if (bytesIdx >= 0) {
                    bytes_downloaded = cursor.getLong(bytesIdx);
                }
                int totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                if (totalIdx >= 0) {
                    bytes_total = cursor.getLong(totalIdx);
                }
                int statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int dl_progress;
                // Only a finished part is copied; a pending or running part goes straight to the
                // progress update.
                if (statusIdx >= 0 && cursor.getInt(statusIdx) == DownloadManager.STATUS_SUCCESSFUL) {
                    activity.progressDialog.dismiss();
                    // Get Uri
                    DownloadManager.Query q_file = new DownloadManager.Query();
                    q_file.setFilterById(activity.downloadIds[activity.currentPart]);
                    // A second query on the same id supplies the local file URI.
                    Cursor fileCursor = activity.downloadManager.query(q_file);
                    if (fileCursor.moveToFirst() &&
                            DownloadManager.STATUS_SUCCESSFUL == fileCursor.getInt
                                    (fileCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        String uriString = "";
                        int uriIdx = fileCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        if (uriIdx >= 0) {
                            uriString = fileCursor.getString(uriIdx);
                        }
                        // Data files go under tessdata in the helper's data path.
                        final File dir = new File(activity.ocrHelper.dataPath + "/tessdata");
                        if (!dir.exists()) {
                            dir.mkdirs(); // just in case data folder not created.
                        }
                        try {
                            // The first country code is the default; the second is used only when
                            // language is the second language id.
                            String currentCountry = activity.getString(R.string.first_country_code);
                            if (language.equals(activity.getString(R.string.second_language_id))) {
                                currentCountry = activity.getString(R.string.second_country_code);
                            }
                            int langPosition;
                            // An exact code match wins; otherwise code, "-" and country are tried,
                            // so "xx" with country "YY" looks up "xx-YY".
                            if (Arrays.asList(activity.ocrLanguageCodes).indexOf(language) != -1) {
                                langPosition = Arrays.asList(activity.ocrLanguageCodes).indexOf(language);
                            } else {
                                langPosition = Arrays.asList(activity.ocrLanguageCodes).indexOf(language + "-" + currentCountry);
                            }
                            // The entry at that position lists one file name per part, separated
                            // by commas, and currentPart picks this part's name.
                            final String[] splittedLangNames = activity.ocrFileNames[langPosition].split(",");
                            try (InputStream inputStream = activity.getContentResolver().openInputStream(Uri.parse
                                    (uriString));
                                 OutputStream output = new FileOutputStream(activity.ocrHelper.dataPath + "/tessdata/" +
                                         splittedLangNames[activity.currentPart])) {
                                // Copies in 1 KB chunks until read returns -1 at end of stream.
                                byte[] buffer = new byte[1024];
                                int read;
                                read = inputStream.read(buffer);
                                while (read != -1) {
                                    output.write(buffer, 0, read);
                                    read = inputStream.read(buffer);
                                }
                            }
                        } catch (Exception e) {
                            // a failed copy is reported, and still goes on to the check below
                            reportFailure(activity);
                        }
                        // start the task once the data for this language is ready
                        if (activity.ocrHelper.isLanguageReady(language)) {
                            // A new task object each time, run on the shared thread pool with the
                            // language as its argument.
                            activity.initTask = activity.new OcrInitTask();
                            activity.initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, language);
                        }

                    }
                    fileCursor.close();

                    activity.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    /* download next part */
                    int languageIndex = Arrays.asList(activity.languageCodes).indexOf(language);
                    // URLs for every part of this language, comma-separated, with position i
                    // holding part i.
                    final String[] splittedLang = activity.ocrDownloadUrls[index].split(",");
                    // Advanced before the bound check: with partCount 2, finishing part 0 moves to
                    // 1 and queues the second URL, and finishing part 1 moves to 2 and breaks.
                    activity.currentPart++;
                    if (activity.currentPart >= activity.partCount) {
                        break;
                    }
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse
                            (splittedLang[activity.currentPart]));
                    request.setTitle(String.format(activity.getString(R.string.ocr_data_for),
                            activity.languageNames[languageIndex]));
                    // Stored at the new index so the next poll queries the new download.
                    activity.downloadIds[activity.currentPart] = activity.downloadManager.enqueue(request);
                    activity.runOnUiThread(new DownloadStatusRunnable(owner, languageIndex));
                }
                // Integer percent: 512 of 2048 bytes gives 25. Right after a part finishes, the
                // old part's counts are still used, giving 100.
                dl_progress = (int) ((bytes_downloaded * 100L) / bytes_total);
                activity.uiHandler.post(new ProgressUpdater(owner, dl_progress));
            } catch (Exception ignored) {
                reportFailure(activity);
                // Sets the interrupt flag again, since catching InterruptedException clears it.
                Thread.currentThread().interrupt();
                break;
            } finally {
                // Also closed when the loop ends through break.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /** Closes the progress dialog and tells the user that the data of this language did not arrive. */
    private void reportFailure(final AddLessonActivity activity) {
        // Posted to the UI thread because the dialog and toast cannot be touched from the polling
        // thread.
        activity.runOnUiThread(() -> {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, activity.getString(R.string.ocr_download_failed, activity.languageNames[index]),
                    Toast.LENGTH_SHORT).show();
        });
    }

}
