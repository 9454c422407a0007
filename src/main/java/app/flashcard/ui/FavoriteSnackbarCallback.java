package app.flashcard.ui;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.ixlatra.pashtomalaytranslator.FavoriteActivity;
import data.FavoriteItem;
import util.StringUtils;

import java.io.File;

/**
 * Deletes the favorite's image file only when the snackbar ends with event 2. Other events leave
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

        Snackbar snackbar = (Snackbar) transientBottomBar;

        // 2: the snackbar was dismissed by timeout, so the removal is final.
        if (event == 2) {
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
