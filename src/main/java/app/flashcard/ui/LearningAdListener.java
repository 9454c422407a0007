/*
 * Adjusts the learning screen's RelativeLayout to the outcome of a Google Mobile Ads banner load.
 * On load, the ad view is shown and contentScroll and finishLayout are placed above R.id.adView.
 * On failure, their ABOVE rule is removed and the ad view is gone, so the content can reach the
 * bottom.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.LearningActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class LearningAdListener extends com.google.android.gms.ads.AdListener {
    public final LearningActivity activity;

    public LearningAdListener(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        RelativeLayout.LayoutParams contentScrollParams = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
        // The params are edited in place. The visibility change in the same callback requests a
        // layout, and that layout applies the edit.
        contentScrollParams.removeRule(RelativeLayout.ABOVE);

        RelativeLayout.LayoutParams finishLayoutParams = (RelativeLayout.LayoutParams) activity.finishLayout.getLayoutParams();
        finishLayoutParams.removeRule(RelativeLayout.ABOVE);

        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams contentScrollParams = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
        // Any earlier ABOVE anchor is replaced, so R.id.adView is the only view these params sit
        // above.
        contentScrollParams.removeRule(RelativeLayout.ABOVE);
        contentScrollParams.addRule(RelativeLayout.ABOVE, R.id.adView);

        RelativeLayout.LayoutParams finishLayoutParams = (RelativeLayout.LayoutParams) activity.finishLayout.getLayoutParams();
        finishLayoutParams.removeRule(RelativeLayout.ABOVE);
        finishLayoutParams.addRule(RelativeLayout.ABOVE, R.id.adView);
    }
}
