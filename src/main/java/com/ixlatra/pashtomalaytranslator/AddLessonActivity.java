/*
 * Creates a lesson from a name and an optional picture, and offers OCR data for a chosen language.
 * A picture path, from the IMAGE_PATH extra or from the source dialog, always goes through
 * onPictureSaved. If OcrHelper already has a language's data, OcrInitTask sets that language.
 * Otherwise AddLessonDownloadTask enqueues the first part, shows a progress dialog and starts an
 * OcrDataDownloader thread, and the part counters, ids and dialog are kept on the activity.
 */
package com.ixlatra.pashtomalaytranslator;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.Arrays;

import app.flashcard.ui.AddLessonSourceListener;
import app.flashcard.ui.OcrDataDownloader;
import db.WordDatabaseHelper;
import helper.OcrHelper;

/**
 * A new lesson: its name and picture. It also downloads the OCR data of a language, part by part.
 */
public class AddLessonActivity extends TTMABaseActivity {
    /**
     * Extra key for a picture path, set by MainActivity when a new lesson starts from a picture.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH";

    public WordDatabaseHelper database;
    public EditText nameInput;
    public ImageView pictureView;
    public String imagePath;
    public Spinner languageSpinner;

    /** languageCodes, languageNames and ocrDownloadUrls are parallel, and so are ocrLanguageCodes and ocrFileNames. */
    public String[] languageCodes, languageNames, ocrDownloadUrls, ocrLanguageCodes, ocrFileNames;
    public DownloadManager downloadManager;
    /**
     * One DownloadManager id per part of the current language, filled from index 0. currentPart
     * and partCount track the same download, and start resets all three.
     */
    public long[] downloadIds;
    public int currentPart, partCount;
    /**
     * Created on first use and reused for later parts and languages.
     */
    public ProgressDialog progressDialog;
    public OcrHelper ocrHelper;
    public Handler uiHandler;
    public OcrInitTask initTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_form);
        database = new WordDatabaseHelper(this);
        nameInput = findViewById(R.id.edt_lesson_name);
        pictureView = findViewById(R.id.img_lesson_picture);
        languageCodes = getResources().getStringArray(R.array.language_codes);
        languageNames = getResources().getStringArray(R.array.language_names);
        ocrDownloadUrls = getResources().getStringArray(R.array.ocr_download_urls);
        ocrLanguageCodes = getResources().getStringArray(R.array.ocr_language_codes);
        ocrFileNames = getResources().getStringArray(R.array.ocr_file_names);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        ocrHelper = new OcrHelper(this);
        uiHandler = new Handler(Looper.getMainLooper());
        languageSpinner = findViewById(R.id.sp_ocr_language);
        languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, languageNames));
        findViewById(R.id.ll_ocr).setVisibility(View.VISIBLE);
        // MainActivity passes the picture the user took or picked, so the form opens with it
        // already set.
        if (getIntent().hasExtra(IMAGE_PATH)) {
            onPictureSaved(getIntent().getStringExtra(IMAGE_PATH));
        }
        findViewById(R.id.btn_pick_picture).setOnClickListener(
                v -> showSourceDialog(new AddLessonSourceListener(this, sourceItems)));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The lesson is stored with the typed name, even an empty one, and with the current
            // imagePath, which is null if no picture was chosen; then the screen closes.
            Lesson lesson = new Lesson();
            lesson.name = nameInput.getText().toString();
            lesson.imagePath = imagePath;
            database.addLesson(lesson);
            finish();
        });
        findViewById(R.id.btn_ocr_download).setOnClickListener(v -> {
            // The spinner lists languageNames, so its position indexes the parallel languageCodes
            // and ocrDownloadUrls arrays.
            int index = languageSpinner.getSelectedItemPosition();
            // A language whose data is all there already skips the download.
            if (ocrHelper.isLanguageReady(languageCodes[index])) {
                initTask = new OcrInitTask();
                // executeOnExecutor runs it on the shared pool rather than the serial default, so
                // other AsyncTasks do not hold it back.
                initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, languageCodes[index]);
            } else {
                new AddLessonDownloadTask(this).start(index);
            }
        });
    }

    @Override
    protected void onPictureSaved(String imagePath) {
        this.imagePath = imagePath;
        showPicture(pictureView, imagePath);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /** Makes a downloaded language the OCR language and tells the user. */
    public class OcrInitTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... languages) {
            // This is the only work done off the main thread: the helper's language becomes the
            // chosen code.
            ocrHelper.language = languages[0];
            return languages[0];
        }

        @Override
        protected void onPostExecute(String language) {
            // The code came from languageCodes, so indexOf finds it, and the same index gives its
            // display name.
            String name = languageNames[Arrays.asList(languageCodes).indexOf(language)];
            Toast.makeText(AddLessonActivity.this, getString(R.string.ocr_ready, name), Toast.LENGTH_SHORT).show();
        }
    }

    /** Downloads the parts of one language, one after another, with a progress dialog. */
    public static class AddLessonDownloadTask {
        public final AddLessonActivity activity;

        public AddLessonDownloadTask(AddLessonActivity activity) {
            this.activity = activity;
        }

        /** Enqueues the first part of the language at index and follows the parts on a background thread. */
        public void start(int index) {
            // A language's download entry is a comma-separated list of part URLs. For example, two
            // URLs give partCount 2 and a two-slot downloadIds.
            String[] urls = activity.ocrDownloadUrls[index].split(",");
            activity.partCount = urls.length;
            activity.currentPart = 0;
            activity.downloadIds = new long[urls.length];
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urls[0]));
            request.setTitle(activity.getString(R.string.ocr_data_for, activity.languageNames[index]));
            activity.downloadIds[0] = activity.downloadManager.enqueue(request);
            showProgress(index);
            // The thread gets this task, the language code and the index, so it can reach the
            // activity's counters and call showProgress again.
            new Thread(new OcrDataDownloader(this, activity.languageCodes[index], index)).start();
        }

        /** Shows the progress dialog, from 0, for a part of the language at index. */
        public void showProgress(int index) {
            // Dialog settings are applied once; later calls only change the message, reset the bar
            // to 0 and show it.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                activity.progressDialog.setMax(100);
            }
            activity.progressDialog.setMessage(
                    activity.getString(R.string.ocr_data_for, activity.languageNames[index]));
            activity.progressDialog.setProgress(0);
            activity.progressDialog.show();
        }
    }
}
