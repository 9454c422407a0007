/*
 * Reacts to banner ad results on the image matching screen by showing or hiding the banner and
 * rewiring the bottom constraints of the finish bar and the learning scroll view. When an ad
 * arrives both views' bottoms are pinned to the banner's top so the ad does not cover them; when
 * it fails those bottom constraints are dropped and nothing replaces them. Each callback clones
 * the live layout, edits the copy and applies it back, so all other constraints are kept.
 */
package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.ImageMatchingGameActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.startapp.sdk.ads.banner.BannerListener;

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
        constraintSet.clone(activity.constraintLayout);
        // Clearing before connecting leaves each view with a single bottom anchor, the banner's
        // top edge.
        constraintSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.ll_finish_learning, ConstraintSet.BOTTOM, R.id.startappAdView, ConstraintSet.TOP);
        constraintSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.sv_learning_content, ConstraintSet.BOTTOM, R.id.startappAdView, ConstraintSet.TOP);
        constraintSet.applyTo(activity.constraintLayout);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        activity.startAppBanner.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.constraintLayout);
        // Both bottoms are left unconstrained here; no fallback such as the parent's bottom is
        // set.
        constraintSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        constraintSet.applyTo(activity.constraintLayout);
    }

    /**
     * Impressions and clicks need no layout change, so both are empty.
     */
    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}

}
