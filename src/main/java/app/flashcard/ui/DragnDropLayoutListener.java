package app.flashcard.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixlatra.pashtomalaytranslator.DragnDropGameActivity;
import com.ixlatra.pashtomalaytranslator.R;

/**
 * Does the same re-anchoring as DragnDropBannerListener, but for adView. The finish layout and
 * learning content are tied to the ad only while it is visible.
 */
public final class DragnDropLayoutListener extends com.google.android.gms.ads.AdListener  {
    public final DragnDropGameActivity activity;

    public DragnDropLayoutListener(DragnDropGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // The view is hidden first, then the constraints are rebuilt and reapplied to rootLayout.
        activity.adView.setVisibility(View.GONE);

        // 4 is the bottom side of a constraint.
        androidx.constraintlayout.widget.ConstraintSet changeAdSet = new androidx.constraintlayout.widget.ConstraintSet();
        changeAdSet.clone(activity.rootLayout);
        changeAdSet.clear(R.id.ll_finish_learning, 4);
        changeAdSet.clear(R.id.sv_learning_content, 4);
        changeAdSet.applyTo(activity.rootLayout);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);

        androidx.constraintlayout.widget.ConstraintSet changeAdSet = new androidx.constraintlayout.widget.ConstraintSet();
        changeAdSet.clone(activity.rootLayout);
        changeAdSet.clear(R.id.ll_finish_learning, 4);
        changeAdSet.connect(R.id.ll_finish_learning, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        changeAdSet.clear(R.id.sv_learning_content, 4);
        changeAdSet.connect(R.id.sv_learning_content, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        changeAdSet.applyTo(activity.rootLayout);
    }

}
