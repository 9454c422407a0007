/*
 * Tests downloading text-recognition data for a lesson language. The download runs on its own
 * thread in two parts, each a DownloadManager request. For each part, the test fakes the progress
 * and the file, waits for the activity to see it, and only then marks the part finished. A
 * language counts as ready only when its files are in tessdata, and a ready language is set
 * without downloading.
 */
package com.ixlatra.pashtomalaytranslator;

import static com.ixlatra.pashtomalaytranslator.TestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OcrDownloadTest {
    @Test
    public void downloadsBothPartsIntoTessdataThenMakesTheLanguageReady() throws Exception {
        AddLessonActivity add = start(AddLessonActivity.class, new Intent());
        add.languageSpinner.setSelection(0);
        add.findViewById(R.id.btn_ocr_download).performClick();
        assertTrue(add.progressDialog.isShowing());
        // Pashto, at spinner position 0, has two parts, and the progress dialog shows before
        // either finishes.
        assertEquals(2, add.partCount);
        ShadowDownloadManager downloads = shadowOf(add.downloadManager);

        finishPart(add, downloads, 0, "first part");
        File tessdata = new File(add.ocrHelper.dataPath, "tessdata");
        // The second request's id is awaited only after the first part is marked done.
        waitFor(() -> add.downloadIds[1] != 0);
        finishPart(add, downloads, 1, "second part");
        waitFor(() -> add.currentPart == 2 && add.ocrHelper.language != null);
        assertEquals("first part", new String(java.nio.file.Files.readAllBytes(new File(tessdata, "pus.traineddata").toPath())));
        // The second part's content, "second part", is 11 characters, so this length shows it was
        // copied to Arabic.traineddata.
        assertEquals(11, new File(tessdata, "Arabic.traineddata").length());
        idle();
        assertEquals("ps", add.ocrHelper.language);
        assertEquals("Text recognition for Pashto is ready", ShadowToast.getTextOfLatestToast());
    }

    /** Reports the part as half done, then done with its file at a local URI. */
    private static void finishPart(AddLessonActivity add, ShadowDownloadManager downloads, int part, String content)
            throws Exception {
        DownloadManager.Request request = downloads.getRequest(add.downloadIds[part]);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        // A total of 100 with 50 received gives 50 percent, which the dialog must show before the
        // part is marked successful.
        shadow.setTotalSize(100);
        shadow.setBytesSoFar(50);
        File file = File.createTempFile("part", ".bin");
        java.nio.file.Files.write(file.toPath(), content.getBytes());
        // Points the request at a local file holding the content, which is what ends up in
        // tessdata.
        request.setDestinationUri(Uri.fromFile(file));
        waitFor(() -> add.progressDialog.getProgress() == 50);
        shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }

    /** Waits up to 5 s for the download thread, running what it posts to the main thread. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 1000 turns of 5 ms make the 5 s limit. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aLanguageIsReadyOnlyWithEveryPartAndMalayIsFoundUnderItsCountry() throws Exception {
        AddLessonActivity add = start(AddLessonActivity.class, new Intent());
        File tessdata = new File(add.ocrHelper.dataPath, "tessdata");
        assertTrue(tessdata.mkdirs());
        assertTrue(new File(tessdata, "pus.traineddata").createNewFile());
        assertTrue(new File(tessdata, "msa.traineddata").createNewFile());
        // ps is not ready with only pus.traineddata, while ms is ready with msa.traineddata alone.
        assertFalse(add.ocrHelper.isLanguageReady("ps"));
        assertTrue(add.ocrHelper.isLanguageReady("ms"));

        add.languageSpinner.setSelection(1);
        add.findViewById(R.id.btn_ocr_download).performClick();
        // A ready language is set without downloading, so the progress dialog is never created.
        assertNull(add.progressDialog);
        waitFor(() -> add.ocrHelper.language != null);
        assertEquals("ms", add.ocrHelper.language);
    }
}
