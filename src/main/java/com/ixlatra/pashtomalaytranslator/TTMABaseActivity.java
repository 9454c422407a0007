/*
 * Gives every screen a shared base: a camera-or-gallery picture flow, a Play services error
 * dialog, and banner setup tied to the activity lifecycle. A subclass opens the source dialog with
 * showSourceDialog, and its listener calls openCamera or openGallery. onActivityResult then copies
 * the result into a new JPEG under getFilesDir() and passes only the file name to onPictureSaved,
 * which subclasses override; showPicture later joins that name back to getFilesDir(). setUpBanners
 * keeps the AdView, Banner and AdManager in fields so that onPause, onResume and onDestroy can
 * pause, resume and release them; until it runs those fields are null and the lifecycle methods
 * skip them.
 */
package com.ixlatra.pashtomalaytranslator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ads.AdManager;
import app.flashcard.ui.DefaultDialogClickListener;
import util.StringUtils;

/**
 * What the screens share: taking or picking a picture, the Play services error, and the banners.
 */
public class TTMABaseActivity extends AppCompatActivity {
    /**
     * Request codes passed to startActivityForResult; onActivityResult acts only on these two, so
     * a subclass's own request codes must differ from them.
     */
    public static final int CAMERA_REQUEST = 1888, GALLERY_REQUEST = 1889;

    private AdView bannerAdView;
    private Banner bannerStartApp;
    private AdManager bannerAdManager;
    /** The labels of the picture source dialog, which its listeners match. */
    public CharSequence[] sourceItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than at field initialization because getString needs the created
        // activity; index 0 is the camera label and index 1 the gallery label, the order a dialog
        // listener's which argument follows.
        sourceItems = new CharSequence[]{getString(R.string.from_camera), getString(R.string.from_gallery)};
    }

    public void showSourceDialog(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(sourceItems, listener).show();
    }

    public void openCamera() {
        // When no app handles the intent the exception is swallowed, so the tap does nothing.
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } catch (ActivityNotFoundException ignored) {}
    }

    public void openGallery() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    GALLERY_REQUEST);
        } catch (ActivityNotFoundException ignored) {}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array or a denied first permission ends here without opening anything.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Request code 8 opens the camera and 9 the gallery once the permission is granted; any
        // other code does nothing here beyond super.
        if (requestCode == 8) {
            openCamera();
        } else if (requestCode == 9) {
            openGallery();
        }
    }

    /** Saves the taken or picked picture in getFilesDir() and hands its file name on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result intent or another request code returns before any
        // file is created.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != CAMERA_REQUEST && requestCode != GALLERY_REQUEST)) {
            return;
        }
        // The name is img_ plus the current millisecond count plus .jpg, so each save gets a new
        // file.
        File file = new File(getFilesDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The camera intent without an output Uri returns only a small Bitmap in the data
            // extra, compressed here at JPEG quality 90; the gallery returns a content Uri whose
            // bytes are copied unchanged.
            if (requestCode == CAMERA_REQUEST) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // Copies up to 8192 bytes per read until read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[8192];
                    for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // Any failure, including a NullPointerException from a missing extra or Uri, deletes
            // the partly written file and skips onPictureSaved.
            file.delete();
            return;
        }
        // Only the bare name is passed on; callers store it and showPicture later joins it back to
        // getFilesDir().
        onPictureSaved(file.getName());
    }

    /** Shows a picture saved in getFilesDir(), or the placeholder when there is none. */
    public void showPicture(ImageView view, String imagePath) {
        // When StringUtils.isEmpty accepts the path, the placeholder color resource is shown and
        // no file is loaded.
        if (StringUtils.isEmpty(imagePath)) {
            view.setImageResource(R.color.lesson_placeholder);
        } else {
            Glide.with(this).load(Uri.fromFile(new File(getFilesDir(), imagePath))).centerInside().into(view);
        }
    }

    /** Called with the file name, relative to getFilesDir(), of a newly saved picture. */
    protected void onPictureSaved(String imagePath) {
    }

    /**
     * Static so that any Activity, not only a subclass, can show this dialog.
     */
    public static void showPlayServicesError(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.play_services_error)
                .setPositiveButton(R.string.ok_button, DefaultDialogClickListener.INSTANCE)
                .show();
    }

    /**
     * Keeps the banner of the network in use, wired to its listener, and removes the other one from
     * root. The banner may be null where a screen has only the AdMob one.
     */
    public AdManager setUpBanners(AdView adView, Banner banner, ViewGroup root, AdListener adListener,
                                  BannerListener bannerListener) {
        // A new AdManager is made on each call and kept in a field so that onDestroy can destroy
        // it; the caller gets the same object back.
        bannerAdManager = new AdManager(this);
        bannerAdView = adView;
        bannerStartApp = banner;
        // In StartApp mode the AdMob view is hidden and taken out of root, and no ad is requested
        // for it; otherwise the AdMob view loads bannerAdManager.adRequest and the StartApp
        // banner, when there is one, is removed instead.
        if (bannerAdManager.useStartApp()) {
            adView.setVisibility(View.GONE);
            root.removeView(adView);
            if (banner != null) {
                banner.setBannerListener(bannerListener);
            }
        } else {
            adView.setAdListener(adListener);
            adView.loadAd(bannerAdManager.adRequest);
            adView.setVisibility(View.VISIBLE);
            if (banner != null) {
                banner.setVisibility(View.GONE);
                root.removeView(banner);
            }
        }
        return bannerAdManager;
    }

    @Override
    protected void onPause() {
        // bannerAdView is null until setUpBanners runs, so screens without banners skip this.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Both banners drop their listeners and the AdView is destroyed before super.onDestroy,
        // while the fields still hold them.
        if (bannerAdView != null) {
            bannerAdView.setAdListener(null);
            bannerAdView.destroy();
        }
        if (bannerStartApp != null) {
            bannerStartApp.setBannerListener(null);
        }
        if (bannerAdManager != null) {
            bannerAdManager.destroy();
        }
        super.onDestroy();
    }
}
