/*
 * Shows or hides the main screen's Google Mobile Ads view as it loads or fails. bottomView is
 * repositioned only when adManager reports the banner as shown and bottomView is set. On load,
 * bottomView sits above R.id.admobAdView; on failure it aligns to the parent's bottom. Close and
 * open events are ignored.
 */
package app.flashcard.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixlatra.pashtomalaytranslator.MainActivity;
import com.ixlatra.pashtomalaytranslator.R;

public final class MainLayoutListener extends com.google.android.gms.ads.AdListener {
    public final MainActivity activity;

    public MainLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        activity.admobAdView.setVisibility(View.GONE);

        // When bottomView is null or the banner isn't shown, the layout is left as it is.
        if (activity.adManager.isBannerShown() && activity.bottomView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomView.getLayoutParams();

            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
    }

    @Override
    public void onAdLoaded() {
        activity.admobAdView.setVisibility(View.VISIBLE);

        if (activity.adManager.isBannerShown() && activity.bottomView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomView.getLayoutParams();

            // Both rules set the view's bottom edge, so the parent-bottom rule is removed before
            // the view is anchored above the ad.
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ABOVE, R.id.admobAdView);
        }
    }

    @Override
    public void onAdOpened() {
    }
}
