package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.ImageMatchingGameActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

/**
 * Shows or hides the banner and rebuilds the constraints of the finish bar and the content scroll
 * to match.
 */
public final class ImageMatchingBannerListener implements BannerListener {
    public final ImageMatchingGameActivity activity;

    // constructor
    public ImageMatchingBannerListener(ImageMatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(View view) {
        activity.startAppBanner.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(activity.constraintLayout);
        // Both views get the same edits. On success they are also tied to the startappAdView id.
        constraintSet.e(R.id.ll_finish_learning, 4);
        constraintSet.g(R.id.ll_finish_learning, R.id.startappAdView);
        constraintSet.e(R.id.sv_learning_content, 4);
        constraintSet.g(R.id.sv_learning_content, R.id.startappAdView);
        constraintSet.b(activity.constraintLayout);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // On failure the banner is GONE and only the first edit is applied, so neither view still
        // refers to the banner.
        activity.startAppBanner.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(activity.constraintLayout);
        constraintSet.e(R.id.ll_finish_learning, 4);
        constraintSet.e(R.id.sv_learning_content, 4);
        constraintSet.b(activity.constraintLayout);
    }

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
