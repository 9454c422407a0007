/*
 * Google Mobile Ads counterpart of the StartApp banner handling on the drag-and-drop game screen.
 * Both callbacks clone the root layout's constraints into a ConstraintSet, edit the bottom edges
 * of ll_finish_learning and sv_learning_content, and apply the set back. On load, the ad view is
 * shown and both edges are tied to its top. On failure, the ad view is gone and both edges are
 * left unanchored.
 */
package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.DragnDropGameActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class DragnDropLayoutListener extends com.google.android.gms.ads.AdListener  {
    public final DragnDropGameActivity activity;

    public DragnDropLayoutListener(DragnDropGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        activity.adView.setVisibility(View.GONE);

        ConstraintSet changeAdSet = new ConstraintSet();
        // Edits go to a copy of the root layout's constraints and only take effect at applyTo.
        changeAdSet.clone(activity.rootLayout);
        changeAdSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        changeAdSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        changeAdSet.applyTo(activity.rootLayout);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);

        ConstraintSet changeAdSet = new ConstraintSet();
        changeAdSet.clone(activity.rootLayout);
        changeAdSet.clear(R.id.ll_finish_learning, ConstraintSet.BOTTOM);
        // Tying both bottoms to R.id.adView's top keeps the content above the loaded ad.
        changeAdSet.connect(R.id.ll_finish_learning, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        changeAdSet.clear(R.id.sv_learning_content, ConstraintSet.BOTTOM);
        changeAdSet.connect(R.id.sv_learning_content, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        changeAdSet.applyTo(activity.rootLayout);
    }

}
