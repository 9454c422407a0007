/*
 * Does the same constraint switch as the banner listener on the image matching screen, but driven
 * by the Google ads view with id adView. A loaded ad becomes visible and both the finish bar and
 * the learning scroll view end at its top; a failed load hides it and removes those bottom links.
 * Work is done on a cloned ConstraintSet that is applied back to the activity's layout in one
 * step.
 */
package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.ImageMatchingGameActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class ImageMatchingLayoutAdListener extends com.google.android.gms.ads.AdListener {
    public final ImageMatchingGameActivity activity;

    // constructor
    public ImageMatchingLayoutAdListener(ImageMatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError state) {
        // onAdFailedToLoad hides the ad, and both views lose their link to it.
        activity.adView.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies every child's current constraints, so applyTo changes only the bottom
        // edits made below.
        constraintSet.clone(activity.constraintLayout);
        constraintSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        constraintSet.applyTo(activity.constraintLayout);
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded shows the ad and ties both views to the adView id.
        activity.adView.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.constraintLayout);
        constraintSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        // The bottom is cleared first so any earlier anchor, such as the other banner's, is
        // replaced rather than kept.
        constraintSet.connect(R.id.ll_finish_learning, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        constraintSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.sv_learning_content, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        constraintSet.applyTo(activity.constraintLayout);
    }

}
