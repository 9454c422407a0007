package app.flashcard.ui;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.ixlatra.pashtomalaytranslator.FavoriteActivity;
import data.FavoriteItem;
import util.StringUtils;

import java.io.File;

/**
 * Deletes the favorite's image file only when the snackbar ends by timeout. Other events leave
 * the file in place.
 */
public final class FavoriteSnackbarCallback extends Snackbar.Callback {
    private static final String TAG = "TTMA_FAVORITEACTIVITY";

    public final FavoriteActivity activity;
    public final FavoriteItem item;

    public FavoriteSnackbarCallback(FavoriteActivity activity, FavoriteItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {

        // A dismissal by timeout makes the removal final.
        if (event == DISMISS_EVENT_TIMEOUT) {
            String path = item.imagePath;

            if (!StringUtils.isEmpty(path)) {
                // The path is relative to the app's files directory. An empty path deletes
                // nothing, and a failed delete is only logged.
                File imgFile = new  File(activity.getFilesDir() + "/" + path);

                if (imgFile.exists() && !imgFile.delete()) {
                    Log.e(TAG, "Delete file " + imgFile.getAbsolutePath() + " error!");
                }
            }
        }
    }
}
